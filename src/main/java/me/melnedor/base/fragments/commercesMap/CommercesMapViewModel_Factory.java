/*
 * Provider that builds CommercesMapViewModel from three use cases, which fetch commerces by a list
 * of ids, by a Calendar and by a single id. Each get asks every provider for a value again and
 * passes the values to newInstance in constructor order, so the providers decide whether instances
 * are shared. create wraps three providers in a factory, while newInstance builds the view model
 * directly from ready use cases.
 */
package me.melnedor.base.fragments.commercesMap;

import com.zenrezo.core.domain.interactors.UseCase;
import com.zenrezo.core.domain.poko.catalog.Commerce;

import java.util.Calendar;
import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class CommercesMapViewModel_Factory implements Provider {
  /**
   * Providers are stored rather than their values, so every get call asks them again.
   */
  private final Provider<UseCase<List<Long>, Flow<List<Commerce>>>> getCommerceByIdsUCProvider;

  private final Provider<UseCase<Calendar, Flow<List<Commerce>>>> getCommercesUCProvider;

  private final Provider<UseCase<Long, Flow<Commerce>>> getCommerceByIdUCProvider;

  public CommercesMapViewModel_Factory(
      Provider<UseCase<List<Long>, Flow<List<Commerce>>>> getCommerceByIdsUCProvider,
      Provider<UseCase<Calendar, Flow<List<Commerce>>>> getCommercesUCProvider,
      Provider<UseCase<Long, Flow<Commerce>>> getCommerceByIdUCProvider) {
    this.getCommerceByIdsUCProvider = getCommerceByIdsUCProvider;
    this.getCommercesUCProvider = getCommercesUCProvider;
    this.getCommerceByIdUCProvider = getCommerceByIdUCProvider;
  }

  @Override
  public CommercesMapViewModel get() {
    // The argument order must match CommercesMapViewModel's constructor; the three use case types
    // differ, so a swapped argument does not type-check.
    return newInstance(getCommerceByIdsUCProvider.get(), getCommercesUCProvider.get(), getCommerceByIdUCProvider.get());
  }

  public static CommercesMapViewModel_Factory create(
      Provider<UseCase<List<Long>, Flow<List<Commerce>>>> getCommerceByIdsUCProvider,
      Provider<UseCase<Calendar, Flow<List<Commerce>>>> getCommercesUCProvider,
      Provider<UseCase<Long, Flow<Commerce>>> getCommerceByIdUCProvider) {
    return new CommercesMapViewModel_Factory(getCommerceByIdsUCProvider, getCommercesUCProvider, getCommerceByIdUCProvider);
  }

  public static CommercesMapViewModel newInstance(
      UseCase<List<Long>, Flow<List<Commerce>>> getCommerceByIdsUC,
      UseCase<Calendar, Flow<List<Commerce>>> getCommercesUC,
      UseCase<Long, Flow<Commerce>> getCommerceByIdUC) {
    return new CommercesMapViewModel(getCommerceByIdsUC, getCommercesUC, getCommerceByIdUC);
  }
}

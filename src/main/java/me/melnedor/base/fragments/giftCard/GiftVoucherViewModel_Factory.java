/*
 * Builds GiftVoucherViewModel instances for dependency injection. It keeps one provider per
 * constructor dependency: local user data, plus use cases that exchange a voucher, read a voucher
 * balance from a string argument, and fetch exchange history. Each get call asks all four
 * providers for a value at that moment and passes the results, in constructor order, to
 * newInstance. The scoping of each provider therefore decides whether separate view models share a
 * dependency.
 */
package me.melnedor.base.fragments.giftCard;

import com.zenrezo.core.data.local.UserLocalDataSource;
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest;
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest;
import com.zenrezo.core.domain.interactors.UseCase;
import com.zenrezo.core.domain.poko.campaign.HistoryMovement;
import com.zenrezo.core.domain.poko.campaign.VoucherBalance;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class GiftVoucherViewModel_Factory implements Provider<GiftVoucherViewModel> {
  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<UseCase<GiftVoucherExchangeRequest, Flow<Unit>>> giftCardExchangeUCProvider;

  private final Provider<UseCase<String, Flow<VoucherBalance>>> getVoucherBalanceUCProvider;

  private final Provider<UseCase<GiftVoucherExchangesHistoryRequest, Flow<List<HistoryMovement>>>> getGiftCardExchangesHistoryUCProvider;

  public GiftVoucherViewModel_Factory(Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UseCase<GiftVoucherExchangeRequest, Flow<Unit>>> giftCardExchangeUCProvider,
      Provider<UseCase<String, Flow<VoucherBalance>>> getVoucherBalanceUCProvider,
      Provider<UseCase<GiftVoucherExchangesHistoryRequest, Flow<List<HistoryMovement>>>> getGiftCardExchangesHistoryUCProvider) {
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.giftCardExchangeUCProvider = giftCardExchangeUCProvider;
    this.getVoucherBalanceUCProvider = getVoucherBalanceUCProvider;
    this.getGiftCardExchangesHistoryUCProvider = getGiftCardExchangesHistoryUCProvider;
  }

  @Override
  public GiftVoucherViewModel get() {
    // Providers are resolved on every call, not in the constructor, so each view model gets
    // whatever the providers return now; the argument order must match the GiftVoucherViewModel
    // constructor.
    return newInstance(userLocalDataSourceProvider.get(), giftCardExchangeUCProvider.get(), getVoucherBalanceUCProvider.get(), getGiftCardExchangesHistoryUCProvider.get());
  }

  public static GiftVoucherViewModel_Factory create(
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UseCase<GiftVoucherExchangeRequest, Flow<Unit>>> giftCardExchangeUCProvider,
      Provider<UseCase<String, Flow<VoucherBalance>>> getVoucherBalanceUCProvider,
      Provider<UseCase<GiftVoucherExchangesHistoryRequest, Flow<List<HistoryMovement>>>> getGiftCardExchangesHistoryUCProvider) {
    // Static entry point equivalent to the constructor; it only stores the providers and resolves
    // none of them.
    return new GiftVoucherViewModel_Factory(userLocalDataSourceProvider, giftCardExchangeUCProvider, getVoucherBalanceUCProvider, getGiftCardExchangesHistoryUCProvider);
  }

  public static GiftVoucherViewModel newInstance(UserLocalDataSource userLocalDataSource,
      UseCase<GiftVoucherExchangeRequest, Flow<Unit>> giftCardExchangeUC,
      UseCase<String, Flow<VoucherBalance>> getVoucherBalanceUC,
      UseCase<GiftVoucherExchangesHistoryRequest, Flow<List<HistoryMovement>>> getGiftCardExchangesHistoryUC) {
    // Bypasses providers entirely, so a caller already holding the four dependencies can build a
    // view model directly.
    return new GiftVoucherViewModel(userLocalDataSource, giftCardExchangeUC, getVoucherBalanceUC, getGiftCardExchangesHistoryUC);
  }
}

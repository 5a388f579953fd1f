/*
 * Copies a CoreWrapper and an AuthLocalDataSource from two Dagger providers into the matching
 * fields of a LoginActivity. The create method wraps the two providers in an injector. Its
 * injectMembers method then takes one value from each provider and passes it to the static
 * setters, which can also be called on their own.
 */
package me.melnedor.base.activities;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.local.AuthLocalDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<AuthLocalDataSource> authLocalDataSourceProvider;

  public LoginActivity_MembersInjector(
      Provider<CoreWrapper> coreWrapperProvider,
      Provider<AuthLocalDataSource> authLocalDataSourceProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.authLocalDataSourceProvider = authLocalDataSourceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<CoreWrapper> coreWrapperProvider,
      Provider<AuthLocalDataSource> authLocalDataSourceProvider) {
    return new LoginActivity_MembersInjector(coreWrapperProvider, authLocalDataSourceProvider);}

  /**
   * Each call asks both providers again, so whether the activity gets a shared or a new object
   * depends on how the providers are scoped; the core wrapper is set before the data source.
   */
  public void injectMembers(LoginActivity instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
    injectAuthLocalDataSource(instance, authLocalDataSourceProvider.get());
  }

  public static void injectCoreWrapper(LoginActivity instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }

  public static void injectAuthLocalDataSource(LoginActivity instance,
      AuthLocalDataSource authLocalDataSource) {
    instance.authLocalDataSource = authLocalDataSource;
  }
}

/*
 * Builds UserDataRegisterViewModel from seven injected providers: user registration, set-user and
 * app-configuration use cases, the local user data source, a zip code regex, and minimum and
 * maximum ages. get pulls a fresh value from every provider on each call and passes them to
 * newInstance, so each call returns a new view model. create and newInstance are static entry
 * points for building the factory or the view model directly.
 */
package me.melnedor.base.fragments.userDataRegister;

import com.zenrezo.core.data.local.UserLocalDataSource;
import com.zenrezo.core.domain.interactors.UseCase;
import com.zenrezo.core.domain.parameters.user.UserRegisterParameters;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import javax.inject.Provider;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class UserDataRegisterViewModel_Factory implements Provider<UserDataRegisterViewModel> {
  private final Provider<UseCase<UserRegisterParameters, Flow<Unit>>> registerUserUCProvider;

  private final Provider<UseCase<User, Flow<Unit>>> setUserUCProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<UseCase<Unit, Flow<AppConfiguration>>> getAppConfigurationUCProvider;

  private final Provider<String> zipCodeRegexProvider;

  /**
   * Ages come as boxed Integer and are unboxed into newInstance's int parameters, so a provider
   * returning null makes get throw NullPointerException.
   */
  private final Provider<Integer> minAgeProvider;

  private final Provider<Integer> maxAgeProvider;

  public UserDataRegisterViewModel_Factory(Provider<UseCase<UserRegisterParameters, Flow<Unit>>> registerUserUCProvider,
      Provider<UseCase<User, Flow<Unit>>> setUserUCProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UseCase<Unit, Flow<AppConfiguration>>> getAppConfigurationUCProvider,
      Provider<String> zipCodeRegexProvider, Provider<Integer> minAgeProvider,
      Provider<Integer> maxAgeProvider) {
    this.registerUserUCProvider = registerUserUCProvider;
    this.setUserUCProvider = setUserUCProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.getAppConfigurationUCProvider = getAppConfigurationUCProvider;
    this.zipCodeRegexProvider = zipCodeRegexProvider;
    this.minAgeProvider = minAgeProvider;
    this.maxAgeProvider = maxAgeProvider;
  }

  @Override
  public UserDataRegisterViewModel get() {
    // Providers are queried left to right in constructor parameter order, and none of the values
    // is cached here.
    return newInstance(registerUserUCProvider.get(), setUserUCProvider.get(), userLocalDataSourceProvider.get(), getAppConfigurationUCProvider.get(), zipCodeRegexProvider.get(), minAgeProvider.get(), maxAgeProvider.get());
  }

  public static UserDataRegisterViewModel_Factory create(
      Provider<UseCase<UserRegisterParameters, Flow<Unit>>> registerUserUCProvider,
      Provider<UseCase<User, Flow<Unit>>> setUserUCProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UseCase<Unit, Flow<AppConfiguration>>> getAppConfigurationUCProvider,
      Provider<String> zipCodeRegexProvider, Provider<Integer> minAgeProvider,
      Provider<Integer> maxAgeProvider) {
    // Returns a new factory on each call; it only stores the providers and queries none of them
    // until get.
    return new UserDataRegisterViewModel_Factory(registerUserUCProvider, setUserUCProvider, userLocalDataSourceProvider, getAppConfigurationUCProvider, zipCodeRegexProvider, minAgeProvider, maxAgeProvider);
  }

  public static UserDataRegisterViewModel newInstance(
      UseCase<UserRegisterParameters, Flow<Unit>> registerUserUC,
      UseCase<User, Flow<Unit>> setUserUC, UserLocalDataSource userLocalDataSource,
      UseCase<Unit, Flow<AppConfiguration>> getAppConfigurationUC, String zipCodeRegex,
      int minAge, int maxAge) {
    // Values go to the constructor unchanged, with no check of the regex or of minAge against
    // maxAge.
    return new UserDataRegisterViewModel(registerUserUC, setUserUC, userLocalDataSource, getAppConfigurationUC, zipCodeRegex, minAge, maxAge);
  }
}

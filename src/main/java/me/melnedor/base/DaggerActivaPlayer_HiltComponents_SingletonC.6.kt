package me.melnedor.base

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.android.gms.measurement.internal.K
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.db.dao.CategoryDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.data.db.entities.VisitPointLocal
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.AuthLocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.repositories.CampaignsRepositoryImpl
import com.zenrezo.core.data.repositories.CommerceRepositoryImpl
import com.zenrezo.core.data.repositories.ProposalRepositoryImpl
import com.zenrezo.core.data.repositories.RouteRepositoryImpl
import com.zenrezo.core.data.repositories.UserRepositoryImpl
import com.zenrezo.core.data.repositories.UserStoreTicketRepositoryImpl
import com.zenrezo.core.data.repository.TaoRepositoryImpl
import com.zenrezo.core.data.datasource.tao.TaoRestDataSource
import com.zenrezo.core.data.rest.AuthInterceptor
import com.zenrezo.core.data.rest.datasources.proposal.ProposalNetworkDataSource
import com.zenrezo.core.data.rest.datasources.route.RouteNetworkDataSource
import com.zenrezo.core.data.rest.datasources.ticket.UserStoreTicketNetworkDataSource
import com.zenrezo.core.data.rest.datasources.user.UserNetworkDataSource
import com.zenrezo.core.data.rest.services.ProposalService
import com.zenrezo.core.data.rest.services.RouteService
import com.zenrezo.core.data.rest.services.UserService
import com.zenrezo.core.data.rest.tao.TaoIntegrationHttpClientWrapper
import com.zenrezo.core.data.rest.tao.TaoIntegrationRestClient
import com.zenrezo.core.data.rest.tao.TaoRestApi
import com.zenrezo.core.di.GsonModule
import com.zenrezo.core.di.LanguageModule
import com.zenrezo.core.di.LocationModule
import com.zenrezo.core.di.NetworkModule
import com.zenrezo.core.di.ProposalModule
import com.zenrezo.core.di.RetrofitModule
import com.zenrezo.core.di.RouteModule
import com.zenrezo.core.di.TaoModule
import com.zenrezo.core.di.UserModule
import com.zenrezo.core.di.UserStoreTicketModule
import com.zenrezo.core.di.FileModule
import com.zenrezo.core.di.VisitListModule
import com.zenrezo.core.di.WeatherModule
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.interactors.app_config.RefreshAppConfigurationUseCase
import com.zenrezo.core.domain.interactors.catalog.RefreshContentUseCase
import com.zenrezo.core.domain.interactors.feedback.SaveFeedbackUseCase
import com.zenrezo.core.domain.interactors.file.UploadFileUseCase
import com.zenrezo.core.domain.interactors.proposal.AddEventToCalendarUseCase
import com.zenrezo.core.domain.interactors.proposal.RedeemCouponUseCase
import com.zenrezo.core.domain.interactors.proposal.SearchProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.SetLikeStatusUseCase
import com.zenrezo.core.domain.interactors.proposal.SetProposalAsReadUseCase
import com.zenrezo.core.domain.interactors.proposal.SetProposalAsVotedUseCase
import com.zenrezo.core.domain.interactors.proposal.ShowCouponExchangeReminderUseCase
import com.zenrezo.core.domain.interactors.storeTickets.UploadUserStoreTicketUseCase
import com.zenrezo.core.domain.interactors.user.RefreshMeUseCase
import com.zenrezo.core.domain.interactors.user.RegisterNewUserChildUseCase
import com.zenrezo.core.domain.interactors.user.RegisterUserUseCase
import com.zenrezo.core.domain.interactors.user.ResetPasswordUseCase
import com.zenrezo.core.domain.interactors.user.SetUserUseCase
import com.zenrezo.core.domain.interactors.user.SignInWithCitizenCardUseCase
import com.zenrezo.core.domain.interactors.user.UploadUserImageUseCase
import com.zenrezo.core.domain.interactors.user.UserGetMeUseCase
import com.zenrezo.core.domain.parameters.file.UploadFileParameters
import com.zenrezo.core.domain.parameters.storeTicket.UserStoreTicketParameter
import com.zenrezo.core.domain.parameters.user.UserLoginParameters
import com.zenrezo.core.domain.parameters.user.UserRegisterParameters
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.location.ZoneSalida
import com.zenrezo.core.domain.poko.weather.WeatherInfo
import com.zenrezo.core.domain.repositories.ProposalRepository
import com.zenrezo.core.domain.repositories.RouteRepository
import com.zenrezo.core.domain.repositories.UserRepository
import com.zenrezo.core.domain.repositories.UserStoreTicketRepository
import com.zenrezo.core.domain.repository.TaoRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import java.net.URL
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// This excerpt is one section of the generated Dagger singleton component, covering the private
// accessors that build use cases, repositories, data sources and network services for the app.
// Members used here but declared in other sections of the class:
// private fun addEventToCalendarUseCase(): AddEventToCalendarUseCase
// private fun appConfigurationRepository(): AppConfigurationRepository
// private fun authInterceptor(): AuthInterceptor
// private fun authLocalDataSource(): AuthLocalDataSource
// private fun campaignsRepositoryImpl(): CampaignsRepositoryImpl
// private fun catalogRepositoryImpl(): CatalogRepositoryImpl
// private fun categoriesDao(): CategoryDao
// private fun commerceRepositoryImpl(): CommerceRepositoryImpl
// private fun commercesDao(): CommerceDao
// private fun deleteUserUseCase(): DeleteUserUseCase
// private fun feedbackRepository(): FeedbackRepository
// private fun fileNetworkDataSource(): FileNetworkDataSource
// private fun fileRepository(): FileRepository
// private fun getCurrentZoneUseCase(): GetCurrentZoneUseCase
// private fun getWeatherInfoUseCase(): GetWeatherInfoUseCase
// private fun injectTaoRepositoryImpl(instance: TaoRepositoryImpl): TaoRepositoryImpl
// private fun loginUseCase(): LoginUseCase
// private fun logoutUseCase(): LogoutUseCase
// private fun manageVisitListUseCase(): ManageVisitListUseCase
// private fun namedInteger(): Int
// private fun namedInterceptor(): Interceptor
// private fun namedString2(): String
// private fun namedString4(): String
// private fun namedString6(): String
// private fun namedString7(): String
// private fun namedString8(): String
// private fun userStoreTicketService(): UserStoreTicketService
// private fun userTypeDao(): UserTypeDao
// private fun verifyEmailUseCase(): VerifyEmailUseCase
class DaggerActivaPlayer_HiltComponents_SingletonC {
  /**
   * The outer class is never instantiated; it only namespaces the component implementation below.
   */
  private constructor() {
  }

  /**
   * None of these accessors cache their result. Each call builds a fresh object graph, except
   * where a value comes from one of the Provider fields, whose reuse depends on that provider.
   */
  class SingletonCImpl : ActivaPlayer_HiltComponents.SingletonC() {
    /**
     * All lateinit modules and providers must be assigned before any accessor runs. Reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var applicationContextModule: ApplicationContextModule

    private lateinit var userModule: UserModule

    private lateinit var proposalModule: ProposalModule

    private lateinit var locationModule: LocationModule

    private lateinit var userStoreTicketModule: UserStoreTicketModule

    private lateinit var fileModule: FileModule

    private lateinit var visitListModule: VisitListModule

    private lateinit var weatherModule: WeatherModule

    private lateinit var taoModule: TaoModule

    private lateinit var routeModule: RouteModule

    private lateinit var appConfigurationLocalDataSourceProvider:
        Provider<AppConfigurationLocalDataSource>

    private lateinit var proposalRepositoryImplProvider: Provider<ProposalRepositoryImpl>

    private lateinit var provideDatabaseProvider: Provider<KotlinDatabase>

    private lateinit var userLocalDataSourceProvider: Provider<UserLocalDataSource>

    /**
     * These casts are unchecked because generic arguments are erased at runtime. A mismatch in the
     * type arguments does not fail here; it surfaces later as a ClassCastException where the
     * result is used.
     */
    private fun namedUseCaseOfUnitAndFlowOfUnit(): UseCase<Unit, Flow<Unit>> {
      return verifyEmailUseCase() as UseCase<Unit, Flow<Unit>>
    }

    private fun namedUseCaseOfUnitAndFlowOfUnit2(): UseCase<Unit, Flow<Unit>> {
      return logoutUseCase() as UseCase<Unit, Flow<Unit>>
    }

    private fun namedUseCaseOfUnitAndFlowOfUnit3(): UseCase<Unit, Flow<Unit>> {
      return deleteUserUseCase() as UseCase<Unit, Flow<Unit>>
    }

    private fun namedUseCaseOfUnitAndFlowOfUser(): UseCase<Unit, Flow<User>> {
      return refreshMeUseCase() as UseCase<Unit, Flow<User>>
    }

    private fun namedUseCaseOfUnitAndFlowOfWeatherInfo(): UseCase<Unit, Flow<WeatherInfo>> {
      return getWeatherInfoUseCase() as UseCase<Unit, Flow<WeatherInfo>>
    }

    private fun namedUseCaseOfUnitAndFlowOfZoneSalida(): UseCase<Unit, Flow<ZoneSalida>> {
      return getCurrentZoneUseCase() as UseCase<Unit, Flow<ZoneSalida>>
    }

    private fun namedUseCaseOfUploadFileParametersAndFlowOfURL(): UseCase<UploadFileParameters,
        Flow<URL>> {
      return uploadFileUseCase() as UseCase<UploadFileParameters, Flow<URL>>
    }

    private fun namedUseCaseOfUserAndFlowOfUnit(): UseCase<User, Flow<Unit>> {
      return setUserUseCase() as UseCase<User, Flow<Unit>>
    }

    private fun namedUseCaseOfUserLoginParametersAndFlowOfUnit(): UseCase<UserLoginParameters,
        Flow<Unit>> {
      return loginUseCase() as UseCase<UserLoginParameters, Flow<Unit>>
    }

    private fun namedUseCaseOfUserRegisterParametersAndFlowOfUnit(): UseCase<UserRegisterParameters,
        Flow<Unit>> {
      return registerUserUseCase() as UseCase<UserRegisterParameters, Flow<Unit>>
    }

    private fun namedUseCaseOfUserStoreTicketParameterAndFlowOfUnit():
        UseCase<UserStoreTicketParameter, Flow<Unit>> {
      return uploadUserStoreTicketUseCase() as UseCase<UserStoreTicketParameter, Flow<Unit>>
    }

    private fun namedUseCaseOfVisitPointLocalAndFlowOfUnit(): UseCase<VisitPointLocal, Flow<Unit>> {
      return manageVisitListUseCase() as UseCase<VisitPointLocal, Flow<Unit>>
    }

    /**
     * A new client is built on every call, so services created from separate retrofit() calls do
     * not share a connection pool. The interceptors are passed in this order: named, auth, then
     * logging. The order in which they run is decided inside provideOkHttpClient.
     */
    private fun okHttpClient(): OkHttpClient {
      val interceptor: Interceptor = namedInterceptor()
      val authInterceptor: AuthInterceptor = authInterceptor()
      return NetworkModule.provideOkHttpClient(interceptor, authInterceptor,
          HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
      })
    }

    /**
     * Every call creates a new OkHttpClient and a new Gson instance along with the Retrofit. The
     * application context comes from applicationContextModule, so that module must already be set.
     */
    private fun retrofit(): Retrofit {
      return RetrofitModule.provideRetrofit(GsonModule.provideGson(), okHttpClient(),
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    }

    /**
     * Use cases share a ProposalRepositoryImpl only if this provider returns the same instance
     * each time.
     */
    private fun proposalRepository(): ProposalRepository {
      return proposalRepositoryImplProvider.get()
    }

    private fun refreshAppConfigurationUseCase(): RefreshAppConfigurationUseCase {
      return RefreshAppConfigurationUseCase(appConfigurationRepository())
    }

    private fun refreshContentUseCase(): RefreshContentUseCase {
      return RefreshContentUseCase(catalogRepositoryImpl(), userRepositoryImpl())
    }

    private fun refreshMeUseCase(): RefreshMeUseCase {
      return RefreshMeUseCase(userRepository())
    }

    private fun registerNewUserChildUseCase(): RegisterNewUserChildUseCase {
      return RegisterNewUserChildUseCase(userRepository())
    }

    private fun registerUserUseCase(): RegisterUserUseCase {
      return RegisterUserUseCase(userRepository())
    }

    private fun resetPasswordUseCase(): ResetPasswordUseCase {
      return ResetPasswordUseCase(userRepository())
    }

    /**
     * This uses the application context rather than an activity, so the default preferences file
     * is the same one for the whole process.
     */
    private fun sharedPreferences(): SharedPreferences {
      val context: Context =
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return PreferenceManager.getDefaultSharedPreferences(context)
    }

    private fun taoRepository(): TaoRepository {
      return taoRepositoryImpl()
    }

    /**
     * The Retrofit api here has its own literal base URL and
     * TaoIntegrationHttpClientWrapper.client. It does not go through okHttpClient(), so the named,
     * auth and logging interceptors do not apply to it. The baseUrl property is assigned
     * separately from namedString6 and does not feed into this Retrofit. Retrofit requires its
     * base URL to end with "/", which the literal does.
     */
    private fun taoIntegrationRestClient(): TaoIntegrationRestClient {
      return TaoIntegrationRestClient().apply {
        baseUrl = namedString6()
        clientSecret = namedString7()
        api = Retrofit.Builder().baseUrl("https://connected.octopuswifi.com/")
            .client(TaoIntegrationHttpClientWrapper.client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            .create(TaoRestApi::class.java)
      }
    }

    /**
     * Each data source gets its own freshly built rest client, and a fresh Retrofit with it.
     */
    private fun taoRestDataSource(): TaoRestDataSource {
      return TaoRestDataSource().apply {
        client = taoIntegrationRestClient()
        token = namedString8()
      }
    }

    private fun routeNetworkDataSource(): RouteNetworkDataSource {
      return RouteNetworkDataSource(routeService())
    }

    private fun routeRepository(): RouteRepository {
      return routeRepositoryImpl()
    }

    private fun routeRepositoryImpl(): RouteRepositoryImpl {
      return RouteRepositoryImpl(routeNetworkDataSource())
    }

    private fun proposalService(): ProposalService {
      val retrofit = retrofit()
      return retrofit.create(ProposalService::class.java)
    }

    /**
     * The current language is read once, when the data source is built. A language change only
     * reaches data sources created after it.
     */
    private fun proposalNetworkDataSource(): ProposalNetworkDataSource {
      return ProposalNetworkDataSource(proposalService(), namedString4(),
          LanguageModule.provideCurrentLanguage())
    }

    /**
     * The DAO comes from the database held by provideDatabaseProvider. It is passed to K.c before
     * being returned.
     */
    private fun proposalsDao(): ProposalDao {
      val database = provideDatabaseProvider.get()
      val dao = database.proposalDao()
      K.c(dao)
      return dao
    }

    private fun userGetMeUseCase(): UserGetMeUseCase {
      return UserGetMeUseCase(userRepository())
    }

    private fun uploadUserStoreTicketUseCase(): UploadUserStoreTicketUseCase {
      return UploadUserStoreTicketUseCase(userStoreTicketRepository())
    }

    private fun uploadUserImageUseCase(): UploadUserImageUseCase {
      return UploadUserImageUseCase(userRepository())
    }

    private fun uploadFileUseCase(): UploadFileUseCase {
      return UploadFileUseCase(fileRepository())
    }

    /**
     * dataSource is assigned before the instance goes to injectTaoRepositoryImpl. The object
     * returned is the result of that call.
     */
    private fun taoRepositoryImpl(): TaoRepositoryImpl {
      return injectTaoRepositoryImpl(TaoRepositoryImpl().apply {
        dataSource = taoRestDataSource()
      })
    }

    private fun saveFeedbackUseCase(): SaveFeedbackUseCase {
      return SaveFeedbackUseCase(feedbackRepository())
    }

    private fun searchProposalsUseCase(): SearchProposalsUseCase {
      return SearchProposalsUseCase(proposalRepository())
    }

    private fun setLikeStatusUseCase(): SetLikeStatusUseCase {
      return SetLikeStatusUseCase(proposalRepository())
    }

    private fun setProposalAsVotedUseCase(): SetProposalAsVotedUseCase {
      return SetProposalAsVotedUseCase(proposalRepository())
    }

    private fun setUserUseCase(): SetUserUseCase {
      return SetUserUseCase(userRepository())
    }

    private fun routeService(): RouteService {
      val retrofit = retrofit()
      return retrofit.create(RouteService::class.java)
    }

    private fun redeemCouponUseCase(): RedeemCouponUseCase {
      return RedeemCouponUseCase(proposalRepository())
    }

    /**
     * namedInteger and namedString2 are resolved on every call, along with a new UserService, and
     * with it a new Retrofit and OkHttpClient.
     */
    private fun userNetworkDataSource(): UserNetworkDataSource {
      return UserNetworkDataSource(userService(), namedInteger(), namedString2())
    }

    private fun setProposalAsReadUseCase(): SetProposalAsReadUseCase {
      return SetProposalAsReadUseCase(proposalRepository())
    }

    private fun signInWithCitizenCardUseCase(): SignInWithCitizenCardUseCase {
      return SignInWithCitizenCardUseCase(userRepository())
    }

    private fun userService(): UserService {
      val retrofit = retrofit()
      return retrofit.create(UserService::class.java)
    }

    private fun showCouponExchangeReminderUseCase(): ShowCouponExchangeReminderUseCase {
      return ShowCouponExchangeReminderUseCase(proposalRepository())
    }

    /**
     * The network data source and userTypeDao are rebuilt per call. The app configuration source,
     * the user local source and the database come from providers, so instances are shared only as
     * far as those providers share them.
     */
    private fun userRepositoryImpl(): UserRepositoryImpl {
      return UserRepositoryImpl(userNetworkDataSource(),
          appConfigurationLocalDataSourceProvider.get(), userLocalDataSourceProvider.get(),
          authLocalDataSource(), provideDatabaseProvider.get(), userTypeDao())
    }

    /**
     * Callers that depend on the interface still receive a new UserRepositoryImpl on every call.
     */
    private fun userRepository(): UserRepository {
      return userRepositoryImpl()
    }

    private fun userStoreTicketNetworkDataSource(): UserStoreTicketNetworkDataSource {
      return UserStoreTicketNetworkDataSource(userStoreTicketService())
    }

    private fun userStoreTicketRepository(): UserStoreTicketRepository {
      return userStoreTicketRepositoryImpl()
    }

    /**
     * The ticket repository combines the ticket network source with fileNetworkDataSource. Both
     * are obtained anew on each call.
     */
    private fun userStoreTicketRepositoryImpl(): UserStoreTicketRepositoryImpl {
      return UserStoreTicketRepositoryImpl(userStoreTicketNetworkDataSource(),
          fileNetworkDataSource())
    }

    // Static accessors that let other parts of the component reach these private providers.
    companion object {
      @JvmStatic
      fun accessAddEventToCalendarUseCase(impl: SingletonCImpl): AddEventToCalendarUseCase {
        return impl.addEventToCalendarUseCase()
      }

      @JvmStatic
      fun accessAuthInterceptor(impl: SingletonCImpl): AuthInterceptor {
        return impl.authInterceptor()
      }

      @JvmStatic
      fun accessAuthLocalDataSource(impl: SingletonCImpl): AuthLocalDataSource {
        return impl.authLocalDataSource()
      }

      @JvmStatic
      fun accessCampaignsRepositoryImpl(impl: SingletonCImpl): CampaignsRepositoryImpl {
        return impl.campaignsRepositoryImpl()
      }

      @JvmStatic
      fun accessCategoriesDao(impl: SingletonCImpl): CategoryDao {
        return impl.categoriesDao()
      }

      @JvmStatic
      fun accessCommerceRepositoryImpl(impl: SingletonCImpl): CommerceRepositoryImpl {
        return impl.commerceRepositoryImpl()
      }

      @JvmStatic
      fun accessCommercesDao(impl: SingletonCImpl): CommerceDao {
        return impl.commercesDao()
      }
    }
  }
}

package me.melnedor.base

import android.content.ContentResolver
import android.provider.Settings
import com.zenrezo.core.data.IntegerRes
import com.zenrezo.core.data.StringRes
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.WeatherLocalDataSource
import com.zenrezo.core.data.local.catalog.CatalogPreferences
import com.zenrezo.core.data.repositories.FileRepositoryImpl
import com.zenrezo.core.data.repositories.LocationRepositoryImpl
import com.zenrezo.core.data.repositories.ProposalRepositoryImpl
import com.zenrezo.core.data.repository.TaoRepositoryImpl
import com.zenrezo.core.data.rest.services.FileService
import com.zenrezo.core.data.utils.InternetConnectionChecker
import com.zenrezo.core.data.utils.MenuButtonsUrlUtils
import com.zenrezo.core.data.utils.UrlBuilder
import com.zenrezo.core.di.AppConfigurationModule
import com.zenrezo.core.di.AuthInterceptor
import com.zenrezo.core.di.BuildingModule
import com.zenrezo.core.di.CampaignsModule
import com.zenrezo.core.di.CatalogModule
import com.zenrezo.core.di.CategoryModule
import com.zenrezo.core.di.CommerceModule
import com.zenrezo.core.di.DBModule
import com.zenrezo.core.di.FeedbackModule
import com.zenrezo.core.di.FileModule
import com.zenrezo.core.di.LocationModule
import com.zenrezo.core.di.ProposalModule
import com.zenrezo.core.di.RouteModule
import com.zenrezo.core.di.TaoModule
import com.zenrezo.core.di.UserModule
import com.zenrezo.core.di.UserStoreTicketModule
import com.zenrezo.core.di.VisitListModule
import com.zenrezo.core.di.WeatherModule
import com.zenrezo.core.domain.interactors.app_config.GetAppConfigUseCase
import com.zenrezo.core.domain.interactors.building.GetBuildingUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetActiveCampaignsUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignByIdUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignDetailsUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignsByTypeUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignsListUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetGiftVouchersUseCase
import com.zenrezo.core.domain.interactors.categories.GetCategoriesUseCase
import com.zenrezo.core.domain.interactors.categories.SaveCategoriesUseCase
import com.zenrezo.core.domain.interactors.commerce.GetItemByCodeUseCase
import com.zenrezo.core.domain.interactors.commerce.GetItemByIdUseCase
import com.zenrezo.core.domain.interactors.commerce.GetItemsByDateUseCase
import com.zenrezo.core.domain.interactors.commerce.SaveItemsUseCase
import com.zenrezo.core.domain.interactors.commerce.UpdateItemsUseCase
import com.zenrezo.core.domain.interactors.location.GetBuildingsUseCase
import com.zenrezo.core.domain.interactors.location.GetCurrentLocationUseCase
import com.zenrezo.core.domain.interactors.location.GetLocationPermissionUseCase
import com.zenrezo.core.domain.interactors.location.GetLocationsUseCase
import com.zenrezo.core.domain.interactors.proposal.CountProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.LoadProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.ObserveProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.ProposalByIdUseCase
import com.zenrezo.core.domain.interactors.proposal.ProposalDetailsUseCase
import com.zenrezo.core.domain.interactors.proposal.ProposalStatusUseCase
import com.zenrezo.core.domain.interactors.proposal.RemoveProposalUseCase
import com.zenrezo.core.domain.interactors.proposal.SearchProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.SetProposalsVisibleUseCase
import com.zenrezo.core.domain.interactors.proposal.GetProposalUseCase
import com.zenrezo.core.domain.interactors.route.GetRouteUseCase
import com.zenrezo.core.domain.interactors.storeTickets.StoreTicketListUseCase
import com.zenrezo.core.domain.interactors.user.FindUserUseCase
import com.zenrezo.core.domain.interactors.user.GetSessionUseCase
import com.zenrezo.core.domain.interactors.user.GetUserByIdUseCase
import com.zenrezo.core.domain.interactors.user.LogoutUseCase
import com.zenrezo.core.domain.interactors.user.RegisterUseCase
import com.zenrezo.core.domain.interactors.user.SignInUseCase
import com.zenrezo.core.domain.interactors.visitlist.GetVisitLists
import com.zenrezo.core.domain.interactors.visitlist.SaveVisitList
import com.zenrezo.core.domain.interactors.weather.GetWeather
import com.zenrezo.core.domain.repositories.FileRepository
import com.zenrezo.core.domain.repositories.LocationRepository
import com.zenrezo.core.utils.DeviceUtils
import com.pelretia.common.Zenrezo
import com.pelretia.salida.Salida
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import java.util.UUID
import javax.inject.Provider
import me.melnedor.base.receivers.BootCompleteReceiver
import me.melnedor.base.receivers.BootCompleteReceiver_MembersInjector
import okhttp3.Interceptor

/**
 * Private constructor: this type only holds SingletonCImpl and is never instantiated.
 */
class DaggerActivaPlayer_HiltComponents_SingletonC private constructor() {
  /**
   * Modules kept as properties are read later by the accessor methods. The rest are used only
   * while initialize() runs.
   */
  class SingletonCImpl(
    private val dBModule: DBModule,
    private val commerceModule: CommerceModule,
    private val userModule: UserModule,
    private val proposalModule: ProposalModule,
    private val locationModule: LocationModule,
    private val feedbackModule: FeedbackModule,
    private val applicationContextModule: ApplicationContextModule,
    userStoreTicketModule: UserStoreTicketModule,
    categoryModule: CategoryModule,
    appConfigurationModule: AppConfigurationModule,
    private val fileModule: FileModule,
    routeModule: RouteModule,
    visitListModule: VisitListModule,
    weatherModule: WeatherModule,
    campaignsModule: CampaignsModule,
    buildingModule: BuildingModule,
    catalogModule: CatalogModule,
    private val taoModule: TaoModule,
    private val activaPlayerModule: ActivaPlayerModule,
  ) : ActivaPlayer_HiltComponents.SingletonC() {
    /**
     * Handed to every SwitchingProvider in initialize(). Kotlin runs property initializers and
     * init blocks in declaration order, so this must stay above the init block or the providers
     * would receive null.
     */
    private val singletonCImpl: SingletonCImpl = this

    private lateinit var localDataSourceProvider: Provider<LocalDataSource>

    private lateinit var appConfigurationLocalDataSourceProvider:
        Provider<AppConfigurationLocalDataSource>

    private lateinit var catalogLocalDataSourceProvider: Provider<CatalogPreferences>

    private lateinit var userLocalDataSourceProvider: Provider<UserLocalDataSource>

    private lateinit var provideDatabaseProvider: Provider<KotlinDatabase>

    private lateinit var proposalRepositoryImplProvider: Provider<ProposalRepositoryImpl>

    private lateinit var locationRepositoryImplProvider: Provider<LocationRepositoryImpl>

    private lateinit var weatherLocalDataSourceProvider: Provider<WeatherLocalDataSource>

    /**
     * Every lateinit provider below is assigned here. Nothing may call get() on one before this
     * block has run, or it throws UninitializedPropertyAccessException.
     */
    init {
      initialize(activaPlayerModule, applicationContextModule, appConfigurationModule,
          buildingModule, campaignsModule, catalogModule, categoryModule, commerceModule,
          feedbackModule, locationModule, fileModule, proposalModule, userModule,
          userStoreTicketModule, visitListModule, weatherModule, taoModule, routeModule,
          dBModule)
    }

    /**
     * Unscoped: every call builds a new FileRepositoryImpl over a fresh network data source.
     */
    private fun fileRepository(): FileRepository = fileRepositoryImpl()

    private fun fileRepositoryImpl(): FileRepositoryImpl =
            FileRepositoryImpl(fileNetworkDataSource())

    /**
     * Calls Retrofit.create on every call, so each caller gets its own FileService proxy.
     */
    private fun fileService(): FileService = retrofit().create(FileService::class.java)

    private fun initialize(
      activaPlayerModule: ActivaPlayerModule,
      applicationContextModule: ApplicationContextModule,
      appConfigurationModule: AppConfigurationModule,
      buildingModule: BuildingModule,
      campaignsModule: CampaignsModule,
      catalogModule: CatalogModule,
      categoryModule: CategoryModule,
      commerceModule: CommerceModule,
      feedbackModule: FeedbackModule,
      locationModule: LocationModule,
      fileModule: FileModule,
      proposalModule: ProposalModule,
      userModule: UserModule,
      userStoreTicketModule: UserStoreTicketModule,
      visitListModule: VisitListModule,
      weatherModule: WeatherModule,
      taoModule: TaoModule,
      routeModule: RouteModule,
      dBModule: DBModule,
    ) {
      // Scoped bindings are wrapped so they are created only once; the database provider is not.
      this.localDataSourceProvider = DoubleCheck.provider(SwitchingProvider<LocalDataSource>(singletonCImpl, 1))
      // The integer picks which binding the SwitchingProvider builds and must match its case
      // numbering. Assignment order here does not matter, because DoubleCheck.provider defers
      // creation until the first get().
      this.appConfigurationLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider<AppConfigurationLocalDataSource>(singletonCImpl, 0))
      this.catalogLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider<CatalogPreferences>(singletonCImpl, 2))
      this.userLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider<UserLocalDataSource>(singletonCImpl, 3))
      // Each get() goes straight to the SwitchingProvider, with no cached instance in between.
      this.provideDatabaseProvider = SwitchingProvider<KotlinDatabase>(singletonCImpl, 4)
      this.proposalRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<ProposalRepositoryImpl>(singletonCImpl, 5))
      this.locationRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<LocationRepositoryImpl>(singletonCImpl, 6))
      this.weatherLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider<WeatherLocalDataSource>(singletonCImpl, 7))
    }

    /**
     * The use-case factories below build a new use case on every call. They share whatever their
     * repository accessor returns, e.g. the single scoped proposal and location repositories.
     */
    private fun getAppConfigurationUseCase(): GetAppConfigUseCase =
            GetAppConfigUseCase(appConfigurationRepository())

    private fun getBuildingUseCase(): GetBuildingUseCase = GetBuildingUseCase(buildingRespository())

    private fun getCampaignByIdUseCase(): GetCampaignByIdUseCase =
            GetCampaignByIdUseCase(campaignsRepository())

    private fun getCampaignTicketsUseCase(): GetCampaignDetailsUseCase =
            GetCampaignDetailsUseCase(campaignsRepository())

    private fun getCampaignsByTypeUseCase(): GetCampaignsByTypeUseCase =
            GetCampaignsByTypeUseCase(campaignsRepository())

    private fun getChildCategoriesFromParentUseCase(): SaveCategoriesUseCase =
            SaveCategoriesUseCase(categoriesRepository())

    private fun getCommerceByIdUseCase(): GetItemByIdUseCase =
            GetItemByIdUseCase(commerceRepository())

    private fun getCommerceByIdsLocatedUseCase(): SaveItemsUseCase =
            SaveItemsUseCase(commerceRepository())

    private fun getCommercesByCategoriesUseCase(): UpdateItemsUseCase =
            UpdateItemsUseCase(commerceRepository())

    private fun getCommercesByZoneUseCase(): GetItemByCodeUseCase =
            GetItemByCodeUseCase(commerceRepository())

    private fun getCommercesUseCase(): GetItemsByDateUseCase =
            GetItemsByDateUseCase(commerceRepository())

    private fun getCrmCampaignUseCase(): GetActiveCampaignsUseCase =
            GetActiveCampaignsUseCase(campaignsRepository())

    private fun getCurrentZoneUseCase(): GetLocationsUseCase =
            GetLocationsUseCase(locationRepository())

    private fun getEventProposalsUseCase(): LoadProposalsUseCase =
            LoadProposalsUseCase(proposalRepository())

    private fun getFeaturedProposalsUseCase(): CountProposalsUseCase =
            CountProposalsUseCase(proposalRepository())

    private fun getGiftVouchersUseCase(): GetGiftVouchersUseCase =
            GetGiftVouchersUseCase(campaignsRepository())

    private fun getLastInBuildingUseCase(): GetCurrentLocationUseCase =
            GetCurrentLocationUseCase(locationRepository())

    private fun getLastLocationUseCase(): GetLocationPermissionUseCase =
            GetLocationPermissionUseCase(locationRepository())

    private fun getProposalByIdUseCase(): ProposalByIdUseCase =
            ProposalByIdUseCase(proposalRepository())

    private fun getProposalsByCategoryUseCase(): GetProposalUseCase =
            GetProposalUseCase(proposalRepository())

    private fun getProposalsByCommerceUseCase(): ProposalDetailsUseCase =
            ProposalDetailsUseCase(proposalRepository())

    private fun getProposalsByUserTypeUseCase(): SearchProposalsUseCase =
            SearchProposalsUseCase(proposalRepository())

    private fun getProposalsUseCase(): SetProposalsVisibleUseCase =
            SetProposalsVisibleUseCase(proposalRepository())

    private fun getRankingProposalsUseCase(): RemoveProposalUseCase =
            RemoveProposalUseCase(proposalRepository())

    private fun getRootCategoriesUseCase(): GetCategoriesUseCase =
            GetCategoriesUseCase(categoriesRepository())

    private fun getRouteUseCase(): GetRouteUseCase = GetRouteUseCase(routeRepository())

    private fun getSalidaBuildingUseCase(): GetBuildingsUseCase =
            GetBuildingsUseCase(locationRepository())

    private fun getUserCampaignsUseCase(): GetCampaignsListUseCase =
            GetCampaignsListUseCase(campaignsRepository())

    private fun getUserChildrenUseCase(): GetSessionUseCase = GetSessionUseCase(userRepository())

    private fun getUserStoreTicketUseCase(): StoreTicketListUseCase =
            StoreTicketListUseCase(userStoreTicketRepository())

    private fun getVisitListEventsUseCase(): ObserveProposalsUseCase =
            ObserveProposalsUseCase(proposalRepository())

    private fun getVisitListNewsUseCase(): ProposalStatusUseCase =
            ProposalStatusUseCase(proposalRepository())

    private fun getVisitListUseCase(): GetVisitLists = GetVisitLists(visitListRepository())

    private fun getWeatherInfoUseCase(): GetWeather = GetWeather(weatherRepository())

    private fun googleLoginUseCase(): SignInUseCase = SignInUseCase(userRepository())

    /**
     * Member injectors set fields on an already constructed instance and return that same instance
     * so calls can be chained.
     */
    private fun injectActivaPlayer2(instance: ActivaPlayer): ActivaPlayer {
      ActivaPlayer_MembersInjector.injectCoreWrapper(instance, coreWrapper())
      return instance
    }

    private fun injectBootCompleteReceiver2(instance: BootCompleteReceiver): BootCompleteReceiver {
      BootCompleteReceiver_MembersInjector.injectCoreWrapper(instance, coreWrapper())
      return instance
    }

    /**
     * Field injection only: the constructor has already run, so internetConnectionChecker is
     * null-or-unset until this returns.
     */
    private fun injectTaoRepositoryImpl(instance: TaoRepositoryImpl): TaoRepositoryImpl {
      instance.internetConnectionChecker = internetConnectionChecker()
      return instance
    }

    /**
     * A new checker per call. Its connectivityManager is assigned after construction, so it is not
     * set while InternetConnectionChecker's constructor runs.
     */
    private fun internetConnectionChecker(): InternetConnectionChecker {
      val manager = connectivityManager()
      val instance = InternetConnectionChecker()
      instance.connectivityManager = manager
      return instance
    }

    private fun isUserRegisterUseCase(): GetUserByIdUseCase =
            GetUserByIdUseCase(userRepository())

    /**
     * Backed by a DoubleCheck provider, so every use case and logoutUseCase get the same
     * LocationRepositoryImpl.
     */
    private fun locationRepository(): LocationRepository = locationRepositoryImplProvider.get()

    private fun loginUseCase(): RegisterUseCase = RegisterUseCase(userRepository())

    private fun loginWithFacebookUseCase(): FindUserUseCase = FindUserUseCase(userRepository())

    /**
     * The third argument is the SDK license string, the same one namedBoolean2 checks.
     */
    private fun logoutUseCase(): LogoutUseCase =
            LogoutUseCase(userRepository(), locationRepository(), namedString())

    private fun manageVisitListUseCase(): SaveVisitList =
            SaveVisitList(visitListRepository())

    /**
     * Combines the scoped user data source with the center_id integer resource. UrlBuilder is
     * created fresh each time.
     */
    private fun menuButtonsUrlUtils(): MenuButtonsUrlUtils =
            MenuButtonsUrlUtils(userLocalDataSourceProvider.get(), namedInteger(), UrlBuilder())

    /**
     * 0 is PackageManager.PERMISSION_GRANTED. The check runs on every call, so a permission
     * granted or revoked at runtime is reflected the next time this is asked.
     */
    private fun namedBoolean(): Boolean {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0
    }

    // Starts the SDK only when a license is configured.
    private fun namedBoolean2(): Boolean {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val sdkLicense = namedString()
      // Only an empty string skips initialization. A license made of spaces is non-empty and still
      // reaches Zenrezo.init.
      return if (sdkLicense.length == 0) {
        false
      } else {
        // Runs on every call that sees a non-empty license; nothing here remembers a previous
        // init.
        Zenrezo.init(context, sdkLicense)
        true
      }
    }

    private fun namedContentResolver(): ContentResolver {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.contentResolver
    }

    /**
     * Read from resources each call rather than cached.
     */
    private fun namedInteger(): Int {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.resources.getInteger(IntegerRes.center_id)
    }

    /**
     * Delegates to the module with the application context; evaluated again on every call, as is
     * namedInteger3.
     */
    private fun namedInteger2(): Int = activaPlayerModule.provideMinAge(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

    private fun namedInteger3(): Int = activaPlayerModule.provideMaxAge(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

    /**
     * A new AuthInterceptor per call, wrapping the auth local data source.
     */
    private fun namedInterceptor(): Interceptor {
      val source = authLocalDataSource()
      return AuthInterceptor(source)
    }

    /**
     * Salida.createInstance is invoked on every call; nothing in this component keeps the result.
     */
    private fun namedSalida(): Salida {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return Salida.createInstance(context)
    }

    private fun namedString(): String {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.resources.getString(StringRes.sdk_license)
    }

    private fun namedString2(): String {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.resources.getString(StringRes.account_type)
    }

    private fun namedString3(): String? {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // versionName can be null, hence the nullable return. getPackageInfo throws for an unknown
      // package, but the app's own package name is always installed.
      return context.packageManager.getPackageInfo(context.packageName, 4096).versionName
    }

    // Device id: the secure android id, or a generated id kept in preferences when it is
    // missing or the known shared value.
    private fun namedString4(): String {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // Serialises read, generate and write, so concurrent first callers cannot each store a
      // different UUID.
      synchronized(DeviceUtils) {
        var androidId: String? = Settings.Secure.getString(context.contentResolver, "android_id")
        if (androidId == null || androidId == "9774d56d682e549c") {
          // Mode 0 is Context.MODE_PRIVATE. The preferences file and the key share the same name.
          val sharedPreferences = context.getSharedPreferences("PREF_UNIQUE_ID", 0)
          androidId = sharedPreferences.getString("PREF_UNIQUE_ID", null)
          if (androidId == null) {
            // Generated only once per install: later calls find it in preferences. Example shape:
            // 36 characters, four hyphens.
            androidId = UUID.randomUUID().toString()
            val editor = sharedPreferences.edit()
            editor.putString("PREF_UNIQUE_ID", androidId)
            // apply() writes to disk asynchronously, but the in-memory preferences already hold
            // the value, so a later call in this process reads it back.
            editor.apply()
          }
        }
        // Never null here: either the secure id passed the checks or the stored or new UUID
        // replaced it.
        return androidId
      }
    }

    // External cache directory when available, internal cache directory otherwise.
    private fun namedString5(): String {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // externalCacheDir is null when shared storage is unavailable, and then the internal cache
      // directory is used.
      var absolutePath: String? = if (context.externalCacheDir != null) {
        val externalCacheDir = context.externalCacheDir
        externalCacheDir!!.absolutePath
      } else {
        null
      }
      if (absolutePath == null) {
        // The internal cache directory is always present for the app, so the result is never null.
        absolutePath = context.cacheDir.absolutePath
      }
      return absolutePath
    }

    /**
     * The Tao connection URL, ping domain and cipher key are all read from resources on each call,
     * with no caching.
     */
    private fun namedString6(): String {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.resources.getString(StringRes.tao_connection_url)
    }

    private fun namedString7(): String {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.resources.getString(StringRes.tao_ping_domain)
    }

    private fun namedString8(): String {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.resources.getString(StringRes.tao_cipher_key)
    }

    /**
     * The zip-code pattern comes from the module factory, using the application context.
     */
    private fun namedString9(): String = ActivaPlayerModule_ProvideZipCodeRegexFactory.provideZipCodeRegex(activaPlayerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
  }
}

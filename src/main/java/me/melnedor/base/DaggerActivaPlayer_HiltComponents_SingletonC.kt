package me.melnedor.base

import android.net.ConnectivityManager
import com.google.android.gms.measurement.internal.K
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.db.dao.CatalogDao
import com.zenrezo.core.data.db.dao.CategoryDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.AuthLocalDataSource
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.WeatherLocalDataSource
import com.zenrezo.core.data.local.catalog.CatalogPreferences
import com.zenrezo.core.data.repositories.AppConfigurationRepositoryImpl
import com.zenrezo.core.data.repositories.BuildingRepositoryImpl
import com.zenrezo.core.data.repositories.CampaignsRepositoryImpl
import com.zenrezo.core.data.repositories.CatalogRepositoryImpl
import com.zenrezo.core.data.repositories.CategoriesRepositoryImpl
import com.zenrezo.core.data.repositories.CommerceRepositoryImpl
import com.zenrezo.core.data.repositories.LocationRepositoryImpl
import com.zenrezo.core.data.repositories.ProposalRepositoryImpl
import com.zenrezo.core.data.rest.AuthInterceptor
import com.zenrezo.core.data.rest.datasources.app_config.AppConfigurationNetworkDataSource
import com.zenrezo.core.data.rest.datasources.building.BuildingDataSource
import com.zenrezo.core.data.rest.datasources.campaign.CampaignNetworkDataSource
import com.zenrezo.core.data.rest.datasources.catalog.CatalogNetworkDataSource
import com.zenrezo.core.data.rest.services.AppConfigurationService
import com.zenrezo.core.data.rest.services.BuildingService
import com.zenrezo.core.data.rest.services.CampaignsService
import com.zenrezo.core.data.rest.services.CatalogService
import com.zenrezo.core.di.ApiConfig
import com.zenrezo.core.di.AppConfigurationModule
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
import com.zenrezo.core.domain.interactors.location.SetLocationEnabledUseCase
import com.zenrezo.core.domain.interactors.proposal.ProposalEventUseCase
import com.zenrezo.core.domain.interactors.tao.ConnectToTaoNetworkUseCase
import com.zenrezo.core.domain.interactors.user.ChangePasswordUseCase
import com.zenrezo.core.domain.interactors.user.GetCurrentUserUseCase
import com.zenrezo.core.domain.repositories.AppConfigurationRepository
import com.zenrezo.core.domain.repositories.BuildingRepository
import com.zenrezo.core.domain.repositories.CampaignRepository
import com.zenrezo.core.domain.repositories.CatalogRepository
import com.zenrezo.core.domain.repositories.CategoriesRepository
import com.zenrezo.core.domain.repositories.CommerceRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The constructor is private, so components are only obtained through builder(), which returns a
 * new Builder each time.
 */
class DaggerActivaPlayer_HiltComponents_SingletonC private constructor() {
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * A builder of [ActivaPlayer_HiltComponents.SingletonC].
     */
    class Builder internal constructor() {
        /**
         * Every module slot stays null until its setter is called. build() fills each unset slot
         * with a default instance, except applicationContextModule.
         */
        private var activaPlayerModule: ActivaPlayerModule? = null
        private var appConfigurationModule: AppConfigurationModule? = null
        private var applicationContextModule: ApplicationContextModule? = null
        private var buildingModule: BuildingModule? = null
        private var campaignsModule: CampaignsModule? = null
        private var catalogModule: CatalogModule? = null
        private var categoryModule: CategoryModule? = null
        private var commerceModule: CommerceModule? = null
        private var dBModule: DBModule? = null
        private var feedbackModule: FeedbackModule? = null
        private var fileModule: FileModule? = null
        private var locationModule: LocationModule? = null
        private var proposalModule: ProposalModule? = null
        private var routeModule: RouteModule? = null
        private var taoModule: TaoModule? = null
        private var userModule: UserModule? = null
        private var userStoreTicketModule: UserStoreTicketModule? = null
        private var visitListModule: VisitListModule? = null
        private var weatherModule: WeatherModule? = null

        /**
         * Each setter overwrites the slot and returns the same builder for chaining, so calling a
         * setter twice keeps only the last module.
         */
        fun activaPlayerModule(activaPlayerModule: ActivaPlayerModule): Builder {
            this.activaPlayerModule = activaPlayerModule
            return this
        }

        /**
         * @see dagger.hilt.android.internal.modules.ApplicationContextModule
         */
        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            this.applicationContextModule = applicationContextModule
            return this
        }

        fun appConfigurationModule(appConfigurationModule: AppConfigurationModule): Builder {
            this.appConfigurationModule = appConfigurationModule
            return this
        }

        fun buildingModule(buildingModule: BuildingModule): Builder {
            this.buildingModule = buildingModule
            return this
        }

        fun campaignsModule(campaignsModule: CampaignsModule): Builder {
            this.campaignsModule = campaignsModule
            return this
        }

        fun catalogModule(catalogModule: CatalogModule): Builder {
            this.catalogModule = catalogModule
            return this
        }

        fun categoryModule(categoryModule: CategoryModule): Builder {
            this.categoryModule = categoryModule
            return this
        }

        fun commerceModule(commerceModule: CommerceModule): Builder {
            this.commerceModule = commerceModule
            return this
        }

        fun dBModule(dBModule: DBModule): Builder {
            this.dBModule = dBModule
            return this
        }

        fun feedbackModule(feedbackModule: FeedbackModule): Builder {
            this.feedbackModule = feedbackModule
            return this
        }

        fun fileModule(fileModule: FileModule): Builder {
            this.fileModule = fileModule
            return this
        }

        fun locationModule(locationModule: LocationModule): Builder {
            this.locationModule = locationModule
            return this
        }

        fun proposalModule(proposalModule: ProposalModule): Builder {
            this.proposalModule = proposalModule
            return this
        }

        fun routeModule(routeModule: RouteModule): Builder {
            this.routeModule = routeModule
            return this
        }

        fun taoModule(taoModule: TaoModule): Builder {
            this.taoModule = taoModule
            return this
        }

        fun userModule(userModule: UserModule): Builder {
            this.userModule = userModule
            return this
        }

        fun userStoreTicketModule(userStoreTicketModule: UserStoreTicketModule): Builder {
            this.userStoreTicketModule = userStoreTicketModule
            return this
        }

        fun visitListModule(visitListModule: VisitListModule): Builder {
            this.visitListModule = visitListModule
            return this
        }

        fun weatherModule(weatherModule: WeatherModule): Builder {
            this.weatherModule = weatherModule
            return this
        }

        /**
         * Creates an instance of [ActivaPlayer_HiltComponents.SingletonC] based on the set
         * values of this builder.
         */
        fun build(): ActivaPlayer_HiltComponents.SingletonC {
            // The defaults are filled in the same order as the SingletonCImpl constructor
            // parameters, not the order of the setters. Keep the two lists aligned when adding a
            // module.
            if (activaPlayerModule == null) {
                activaPlayerModule = ActivaPlayerModule()
            }
            // The application context module has no default and must have been set
            K.a(applicationContextModule, ApplicationContextModule::class.java)
            // Each default module comes from a no-argument constructor. A module without one must
            // always be supplied through its setter.
            if (appConfigurationModule == null) {
                appConfigurationModule = AppConfigurationModule()
            }
            if (buildingModule == null) {
                buildingModule = BuildingModule()
            }
            if (campaignsModule == null) {
                campaignsModule = CampaignsModule()
            }
            if (catalogModule == null) {
                catalogModule = CatalogModule()
            }
            if (categoryModule == null) {
                categoryModule = CategoryModule()
            }
            if (commerceModule == null) {
                commerceModule = CommerceModule()
            }
            if (feedbackModule == null) {
                feedbackModule = FeedbackModule()
            }
            if (locationModule == null) {
                locationModule = LocationModule()
            }
            if (fileModule == null) {
                fileModule = FileModule()
            }
            if (proposalModule == null) {
                proposalModule = ProposalModule()
            }
            if (userModule == null) {
                userModule = UserModule()
            }
            if (userStoreTicketModule == null) {
                userStoreTicketModule = UserStoreTicketModule()
            }
            if (visitListModule == null) {
                visitListModule = VisitListModule()
            }
            if (weatherModule == null) {
                weatherModule = WeatherModule()
            }
            if (taoModule == null) {
                taoModule = TaoModule()
            }
            if (routeModule == null) {
                routeModule = RouteModule()
            }
            if (dBModule == null) {
                dBModule = DBModule()
            }

            // Every argument except applicationContextModule was given a value above. If that one
            // is still null here, its `!!` throws NullPointerException.
            return SingletonCImpl(
                activaPlayerModule!!,
                applicationContextModule!!,
                appConfigurationModule!!,
                buildingModule!!,
                campaignsModule!!,
                catalogModule!!,
                categoryModule!!,
                commerceModule!!,
                feedbackModule!!,
                locationModule!!,
                fileModule!!,
                proposalModule!!,
                userModule!!,
                userStoreTicketModule!!,
                visitListModule!!,
                weatherModule!!,
                taoModule!!,
                routeModule!!,
                dBModule!!
            )
        }
    }

    /**
     * Modules are held as constructor values and never reassigned, so a component keeps the
     * modules it was built with for its whole life.
     */
    class SingletonCImpl internal constructor(
        private val activaPlayerModule: ActivaPlayerModule,
        private val applicationContextModule: ApplicationContextModule,
        private val appConfigurationModule: AppConfigurationModule,
        private val buildingModule: BuildingModule,
        private val campaignsModule: CampaignsModule,
        private val catalogModule: CatalogModule,
        private val categoryModule: CategoryModule,
        private val commerceModule: CommerceModule,
        private val feedbackModule: FeedbackModule,
        private val locationModule: LocationModule,
        private val fileModule: FileModule,
        private val proposalModule: ProposalModule,
        private val userModule: UserModule,
        private val userStoreTicketModule: UserStoreTicketModule,
        private val visitListModule: VisitListModule,
        private val weatherModule: WeatherModule,
        private val taoModule: TaoModule,
        private val routeModule: RouteModule,
        private val dBModule: DBModule
    ) : ActivaPlayer_HiltComponents.SingletonC() {
        /**
         * This is a second name for this same instance, not a separate object.
         */
        private val singletonCImpl: SingletonCImpl = this

        /**
         * Every method below that calls get() on one of these providers needs it assigned first.
         * Reading an unassigned lateinit property throws UninitializedPropertyAccessException.
         */
        private lateinit var provideDatabaseProvider: Provider<KotlinDatabase>

        private lateinit var appConfigurationLocalDataSourceProvider: Provider<AppConfigurationLocalDataSource>

        private lateinit var userLocalDataSourceProvider: Provider<UserLocalDataSource>

        private lateinit var catalogLocalDataSourceProvider: Provider<CatalogPreferences>

        private lateinit var locationRepositoryImplProvider: Provider<LocationRepositoryImpl>

        private lateinit var weatherLocalDataSourceProvider: Provider<WeatherLocalDataSource>

        private lateinit var proposalRepositoryImplProvider: Provider<ProposalRepositoryImpl>

        private lateinit var localDataSourceProvider: Provider<LocalDataSource>

        /**
         * Each call builds a new use case and a new repository chain. The only state these factory
         * methods share is what comes from the lateinit providers.
         */
        private fun addEventToCalendarUseCase(): ProposalEventUseCase =
            ProposalEventUseCase(proposalRepo = proposalRepository())

        /**
         * The noSuccessChange argument is filled from namedInteger() here. The catalog data source
         * below fills a parameter of the same name from ApiConfig.provideConfig().
         */
        private fun appConfigurationNetworkDataSource(): AppConfigurationNetworkDataSource =
            AppConfigurationNetworkDataSource(
                service = appConfigurationService(),
                noSuccessChange = namedInteger(),
            )

        /**
         * The interface is satisfied by a fresh AppConfigurationRepositoryImpl on every call, each
         * with its own network data source.
         */
        private fun appConfigurationRepository(): AppConfigurationRepository =
            appConfigurationRepositoryImpl()

        private fun appConfigurationRepositoryImpl(): AppConfigurationRepositoryImpl =
            AppConfigurationRepositoryImpl(
                networkDataSource = appConfigurationNetworkDataSource(),
                appConfigurationLocalDataSource = appConfigurationLocalDataSourceProvider.get(),
                userLocalDataSource = userLocalDataSourceProvider.get(),
                menuButtonsUrlUtils = menuButtonsUrlUtils()
            )

        /**
         * Each call runs retrofit().create again. Retrofit returns a new proxy for every create
         * call, so services are not reused between data sources.
         */
        private fun appConfigurationService(): AppConfigurationService =
            retrofit().create(AppConfigurationService::class.java)

        /**
         * DoubleCheck.lazy wraps the database provider, so building the interceptor does not
         * resolve the database. The first Lazy.get() resolves it, and later calls return that same
         * value.
         */
        private fun authInterceptor(): AuthInterceptor = AuthInterceptor(authLocalDataSource =
        authLocalDataSource(), db = DoubleCheck.lazy(provideDatabaseProvider))

        /**
         * The context always comes from applicationContextModule, which is why build() refuses to
         * proceed without that module.
         */
        private fun authLocalDataSource(): AuthLocalDataSource = AuthLocalDataSource(userLocalDataSourceProvider.get(),
            context = `ApplicationContextModule_ProvideContextFactory`.provideContext(applicationContextModule))

        private fun bindLocationUseCase(): SetLocationEnabledUseCase =
            SetLocationEnabledUseCase(locationRepository())

        private fun buildingNetworkDataSource(): BuildingDataSource =
            BuildingDataSource(service = buildingService())

        private fun buildingRepositoryImpl(): BuildingRepositoryImpl =
            (BuildingRepositoryImpl(networkDataSource = buildingNetworkDataSource()))

        private fun buildingRespository(): BuildingRepository =
            buildingRepositoryImpl()

        private fun buildingService(): BuildingService =
            retrofit().create(BuildingService::class.java)

        /**
         * ApiConfig.provideConfig() is called again for every data source built here.
         */
        private fun campaignNetworkDataSource(): CampaignNetworkDataSource =
            CampaignNetworkDataSource(service = campaignsService(),
                apiConfig = ApiConfig.provideConfig())

        private fun campaignsRepository(): CampaignRepository =
            campaignsRepositoryImpl()

        private fun campaignsRepositoryImpl(): CampaignsRepositoryImpl =
            (CampaignsRepositoryImpl(networkDataSource = campaignNetworkDataSource()))

        private fun campaignsService(): CampaignsService =
            retrofit().create(CampaignsService::class.java)

        /**
         * The database is requested from provideDatabaseProvider on every DAO access.
         * categoriesDao() and commercesDao() follow the same pattern and also need the provider
         * assigned.
         */
        private fun catalogDao(): CatalogDao {
            val catalogDao = provideDatabaseProvider.get().catalogDao()
            K.c(catalogDao)
            return catalogDao
        }

        /**
         * The host argument comes from namedString3(), and noSuccessChange comes from the
         * ApiConfig value rather than namedInteger().
         */
        private fun catalogNetworkDataSource(): CatalogNetworkDataSource =
            CatalogNetworkDataSource(service = catalogService(), noSuccessChange =
            ApiConfig.provideConfig(), host = namedString3())

        private fun catalogRepository(): CatalogRepository =
            catalogRepositoryImpl()

        /**
         * All four DAOs come from provideDatabaseProvider. The local preferences and proposal
         * repository come from their providers, so all of these must be assigned before this runs.
         */
        private fun catalogRepositoryImpl(): CatalogRepositoryImpl =
            CatalogRepositoryImpl(context =
            `ApplicationContextModule_ProvideContextFactory`.provideContext(applicationContextModule),
                catalogDao = catalogDao(),
                commercesDao = commercesDao(),
                proposalList = proposalsDao(),
                categoriesDao = categoriesDao(),
                catalogNetworkDataSource = catalogNetworkDataSource(),
                catalogLocalPreferences = catalogLocalDataSourceProvider.get(),
                proposalRepositoryImpl = proposalRepositoryImplProvider.get()
            )

        private fun catalogService(): CatalogService =
            retrofit().create(CatalogService::class.java)

        private fun categoriesDao(): CategoryDao {
            val categoryDao = provideDatabaseProvider.get().categoryDao()
            K.c(categoryDao)
            return categoryDao
        }

        private fun categoriesRepository(): CategoriesRepository =
            categoriesRepositoryImpl()

        /**
         * This takes only the category DAO. No network source is involved in categories here.
         */
        private fun categoriesRepositoryImpl(): CategoriesRepositoryImpl =
            (CategoriesRepositoryImpl(categoriesDao()))

        private fun changePasswordUseCase(): ChangePasswordUseCase = ChangePasswordUseCase(userRepository())

        private fun checkUserDataMandatoryFieldsCompleteUseCase(): GetCurrentUserUseCase =
            GetCurrentUserUseCase(userRepository())

        private fun commerceRepository(): CommerceRepository =
            commerceRepositoryImpl()

        /**
         * commerceDao, categoryDao and proposalDao are each fetched again from
         * provideDatabaseProvider for this one repository.
         */
        private fun commerceRepositoryImpl(): CommerceRepositoryImpl =
            (CommerceRepositoryImpl(commerceDao = commercesDao(), categoryDao = categoriesDao(),
                proposalDao = proposalsDao()))

        private fun commercesDao(): CommerceDao {
            val commerceDao = provideDatabaseProvider.get().commerceDao()
            K.c(commerceDao)
            return commerceDao
        }

        private fun connectToTaoNetworkUseCase(): ConnectToTaoNetworkUseCase = ConnectToTaoNetworkUseCase(taoRepository())

        /**
         * The string "connectivity" is the value of Context.CONNECTIVITY_SERVICE. If
         * getSystemService returns null, the non-null cast throws instead of returning.
         */
        private fun connectivityManager(): ConnectivityManager =
            `ApplicationContextModule_ProvideContextFactory`.provideContext(applicationContextModule)
                .getSystemService("connectivity") as ConnectivityManager
    }
}

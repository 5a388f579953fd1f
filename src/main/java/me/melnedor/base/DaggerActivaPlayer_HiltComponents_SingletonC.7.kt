package me.melnedor.base

import android.app.Service
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.google.android.gms.measurement.internal.K
import com.google.android.gms.measurement.internal.W
import com.google.common.collect.ImmutableSet
import com.zenrezo.core.CoreWrapper
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.db.dao.UserTypeDao
import com.zenrezo.core.data.db.dao.VisitListDao
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.WeatherLocalDataSource
import com.zenrezo.core.data.local.catalog.CatalogLocalDataSource
import com.zenrezo.core.data.repositories.LocationRepositoryImpl
import com.zenrezo.core.data.repositories.ProposalRepositoryImpl
import com.zenrezo.core.data.repositories.VisitListRepositoryImpl
import com.zenrezo.core.data.repositories.WeatherRepositoryImpl
import com.zenrezo.core.data.rest.datasources.weather.WeatherNetworkDataSource
import com.zenrezo.core.data.rest.services.UserStoreTicketService
import com.zenrezo.core.data.rest.services.WeatherService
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
import com.zenrezo.core.di.LotteriesModule
import com.zenrezo.core.di.ProposalModule
import com.zenrezo.core.di.RouteModule
import com.zenrezo.core.di.TaoModule
import com.zenrezo.core.di.UserModule
import com.zenrezo.core.di.UserStoreTicketModule
import com.zenrezo.core.di.VisitListModule
import com.zenrezo.core.di.WeatherModule
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.interactors.app_config.GetAppConfigUseCase
import com.zenrezo.core.domain.interactors.campaigns.ExchangeHistoryUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignByIdUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignRewardsUseCase
import com.zenrezo.core.domain.interactors.catalog.CatalogUseCase
import com.zenrezo.core.domain.interactors.commerce.DeleteItemsUseCase
import com.zenrezo.core.domain.interactors.commerce.GetItemByIdUseCase
import com.zenrezo.core.domain.interactors.lotteries.CheckLotteryUseCase
import com.zenrezo.core.domain.interactors.user.VerifyEmailUseCase
import com.zenrezo.core.domain.repositories.CampaignRepository
import com.zenrezo.core.domain.repositories.CommerceRepository
import com.zenrezo.core.domain.repositories.VisitListRepository
import com.zenrezo.core.domain.repositories.WeatherRepository
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import javax.inject.Provider
import kotlinx.coroutines.z
import me.melnedor.base.activities.viewmodels.MainViewModel
import me.melnedor.base.fragments.action.LotteryViewModel
import me.melnedor.base.fragments.commercesMap.CommercesMapViewModel
import me.melnedor.base.fragments.giftCard.GiftVoucherViewModel
import me.melnedor.base.fragments.inbox.InboxViewModel
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailViewModel
import me.melnedor.base.fragments.proposal.ranking.RankingViewModel
import me.melnedor.base.fragments.services.ServicesViewModel
import me.melnedor.base.fragments.userDataRegister.UserDataRegisterViewModel
import me.melnedor.base.receivers.BootCompleteReceiver
import me.melnedor.base.services.FirebaseMessagingService
import me.melnedor.base.services.FirebaseMessagingService_MembersInjector

class DaggerActivaPlayer_HiltComponents_SingletonC {

    class SingletonCImpl : ActivaPlayer_HiltComponents.SingletonC {
        /**
         * An empty set supplies no value for this flag, so Hilt keeps its default fragment
         * getContext behavior.
         */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> {
            return ImmutableSet.of()
        }

        /**
         * Both lateinit providers are set only by initialize(). Any method reading them before the
         * constructor finishes throws UninitializedPropertyAccessException.
         */
        private lateinit var provideDatabaseProvider: Provider<KotlinDatabase>

        private lateinit var weatherLocalDataSourceProvider: Provider<WeatherLocalDataSource>

        /**
         * This is handed to child builders and providers so they can reach singleton bindings
         * through the static accessors.
         */
        private val singletonCImpl: SingletonCImpl = this
        private val applicationContextModule: ApplicationContextModule
        private val appConfigurationModule: AppConfigurationModule
        private val dBModule: DBModule
        private val userModule: UserModule
        private val catalogModule: CatalogModule
        private val commerceModule: CommerceModule
        private val proposalModule: ProposalModule
        private val categoryModule: CategoryModule
        private val campaignsModule: CampaignsModule
        private val buildingModule: BuildingModule
        private val locationModule: LocationModule
        private val feedbackModule: FeedbackModule
        private val userStoreTicketModule: UserStoreTicketModule
        private val fileModule: FileModule
        private val visitListModule: VisitListModule
        private val weatherModule: WeatherModule
        private val taoModule: TaoModule
        private val routeModule: RouteModule
        private val activaPlayerModule: ActivaPlayerModule

        /**
         * retrofit.create returns a new proxy for the interface on every call.
         */
        private fun userStoreTicketService(): UserStoreTicketService {
            val retrofit = retrofit()
            return retrofit.create(UserStoreTicketService::class.java)
        }

        /**
         * Each call fetches the database from the provider, so this DAO comes from whatever
         * instance that provider returns.
         */
        private fun userTypeDao(): UserTypeDao {
            val database = provideDatabaseProvider.get()
            val userTypeDao = database.userTypeDao()
            K.c(userTypeDao)
            return userTypeDao
        }

        private fun validateLoyaltyCardUseCase(): GetCampaignRewardsUseCase = GetCampaignRewardsUseCase(campaignsRepository())

        private fun verifyEmailUseCase(): VerifyEmailUseCase = VerifyEmailUseCase(userRepository())

        private fun visitListDao(): VisitListDao {
            val database = provideDatabaseProvider.get()
            val visitListDao = database.visitListDao()
            K.c(visitListDao)
            return visitListDao
        }

        private fun visitListRepository(): VisitListRepository {
            val repository = visitListRepositoryImpl()
            return repository
        }

        private fun visitListRepositoryImpl(): VisitListRepositoryImpl = VisitListRepositoryImpl(visitListDao(), commercesDao(), proposalsDao())

        private fun weatherNetworkDataSource(): WeatherNetworkDataSource = WeatherNetworkDataSource(weatherService(), ApiConfig.create())

        /**
         * A new repository on each call. Its local data source comes from the provider field, so
         * all of these repositories share what that provider returns.
         */
        private fun weatherRepository(): WeatherRepository {
            val repository = weatherRepositoryImpl()
            return repository
        }

        /**
         * The network data source is built fresh here, along with its own service proxy and
         * ApiConfig.
         */
        private fun weatherRepositoryImpl(): WeatherRepositoryImpl = WeatherRepositoryImpl(weatherNetworkDataSource(), weatherLocalDataSourceProvider.get())

        private fun weatherService(): WeatherService {
            val retrofit = retrofit()
            return retrofit.create(WeatherService::class.java)
        }

        override fun injectActivaPlayer(player: ActivaPlayer) {
            injectActivaPlayer2(player)
        }

        override fun injectBootCompleteReceiver(receiver: BootCompleteReceiver) {
            injectBootCompleteReceiver2(receiver)
        }

        /**
         * A new builder on each call; the 0 only selects the public constructor.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
            return ActivityRetainedCBuilder(singletonCImpl, 0)
        }

        override fun serviceComponentBuilder(): ServiceComponentBuilder {
            return ServiceCBuilder(singletonCImpl, 0)
        }

        private constructor(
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
            dBModule: DBModule
        ) : super() {
            // Modules are stored before initialize() runs, so the bindings set up there can
            // already reach them through this instance.
            this.applicationContextModule = applicationContextModule
            this.appConfigurationModule = appConfigurationModule
            this.dBModule = dBModule
            this.userModule = userModule
            this.catalogModule = catalogModule
            this.commerceModule = commerceModule
            this.proposalModule = proposalModule
            this.categoryModule = categoryModule
            this.campaignsModule = campaignsModule
            this.buildingModule = buildingModule
            this.locationModule = locationModule
            this.feedbackModule = feedbackModule
            this.userStoreTicketModule = userStoreTicketModule
            this.fileModule = fileModule
            this.visitListModule = visitListModule
            this.weatherModule = weatherModule
            this.taoModule = taoModule
            this.routeModule = routeModule
            this.activaPlayerModule = activaPlayerModule
            initialize(activaPlayerModule, applicationContextModule, appConfigurationModule, buildingModule,
                    campaignsModule, catalogModule, categoryModule, commerceModule, feedbackModule, locationModule,
                    fileModule, proposalModule, userModule, userStoreTicketModule, visitListModule, weatherModule,
                    taoModule, routeModule, dBModule)
        }

        // Static accessors used by the other components of this graph.
        companion object {
            @JvmStatic
            fun coreWrapperOf(impl: SingletonCImpl): CoreWrapper {
                return impl.coreWrapper()
            }

            @JvmStatic
            fun downloadCatalogUseCaseOf(impl: SingletonCImpl): CatalogUseCase {
                return impl.downloadCatalogUseCase()
            }

            @JvmStatic
            fun appConfigurationUseCaseOf(impl: SingletonCImpl): GetAppConfigUseCase {
                return impl.getAppConfigurationUseCase()
            }

            @JvmStatic
            fun campaignByIdUseCaseOf(impl: SingletonCImpl): GetCampaignByIdUseCase {
                return impl.getCampaignByIdUseCase()
            }

            @JvmStatic
            fun commerceByIdUseCaseOf(impl: SingletonCImpl): GetItemByIdUseCase {
                return impl.getCommerceByIdUseCase()
            }

            @Suppress("UNCHECKED_CAST")
            private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                throw thrown as T
            }
        }

        /**
         * One provider class serves every binding of this component: the id picks what get()
         * builds, so each id must stay paired with the field it was created for. Every call to
         * get() builds a new object; any sharing comes from how the caller wraps the provider.
         */
        class SwitchingProvider<T>(private val singletonCImpl: SingletonCImpl, private val id: Int) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return when (id) {
                    0 -> {
                        // Cases 0, 2, 3 and 7 all wrap the LocalDataSource from the same provider,
                        // so they share whatever that provider hands out.
                        val source = SingletonCImpl.localDataSourceProviderOf(singletonCImpl).get() as LocalDataSource
                        AppConfigurationLocalDataSource(source) as T
                    }
                    1 -> {
                        // This uses the application context rather than an activity context, so
                        // the data source keeps no activity alive.
                        LocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))) as T
                    }
                    2 -> {
                        val source = SingletonCImpl.localDataSourceProviderOf(singletonCImpl).get() as LocalDataSource
                        CatalogLocalDataSource(source) as T
                    }
                    3 -> {
                        val source = SingletonCImpl.localDataSourceProviderOf(singletonCImpl).get() as LocalDataSource
                        UserLocalDataSource(source) as T
                    }
                    4 -> {
                        val context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))
                        // The file name "KotlinDatabase" picks the database file on disk, so
                        // changing it opens a new, empty database instead of the existing one.
                        val databaseBuilder = Room.databaseBuilder(context, KotlinDatabase::class.java, "KotlinDatabase")
                        databaseBuilder.j = true
                        // Room matches migrations by their start and end versions, not by their
                        // order in this list. Every step from each schema still on devices must be
                        // listed, or opening an older database fails.
                        databaseBuilder.addMigrations(KotlinDatabase.migration1, KotlinDatabase.migration2, KotlinDatabase.migration3,
                                KotlinDatabase.migration4, KotlinDatabase.migration5, KotlinDatabase.migration6,
                                KotlinDatabase.migration7, KotlinDatabase.migration8, KotlinDatabase.migration9)
                        databaseBuilder.build() as T
                    }
                    5 -> {
                        // Each get() builds a fresh scope and a fresh ProposalRepositoryImpl, so a
                        // second call does not reuse the first one's scope.
                        val scope = z.a(W.a())
                        val catalogDao = SingletonCImpl.catalogDaoOf(singletonCImpl)
                        val categoriesDao = SingletonCImpl.categoryDaoOf(singletonCImpl)
                        val commercesDao = SingletonCImpl.commercesDaoOf(singletonCImpl)
                        val userTypeDao = SingletonCImpl.userTypeDaoOf(singletonCImpl)
                        val userLocalDataSource = SingletonCImpl.userLocalDataSourceProviderOf(singletonCImpl).get() as UserLocalDataSource
                        val proposalNetworkDataSource = SingletonCImpl.proposalNetworkDataSourceOf(singletonCImpl)
                        SingletonCImpl.appContextOf(singletonCImpl)
                        val exposeNamedSalida = SingletonCImpl.salidaOf(singletonCImpl)
                        val exposeNamedContentResolver = SingletonCImpl.contentResolverOf(singletonCImpl)
                        ProposalRepositoryImpl(scope, catalogDao, categoriesDao, commercesDao, userTypeDao, userLocalDataSource,
                                proposalNetworkDataSource, exposeNamedSalida, exposeNamedContentResolver) as T
                    }
                    6 -> {
                        val userLocalDataSource = SingletonCImpl.userLocalDataSourceProviderOf(singletonCImpl).get() as UserLocalDataSource
                        val exposeNamedString = SingletonCImpl.namedStringOf(singletonCImpl)
                        val sharedPreferences = SingletonCImpl.sharedPreferencesOf(singletonCImpl)
                        SingletonCImpl.appContextOf(singletonCImpl)
                        val exposeNamedBoolean = SingletonCImpl.namedBooleanOf(singletonCImpl)
                        val exposeNamedSalida = SingletonCImpl.salidaOf(singletonCImpl)
                        LocationRepositoryImpl(userLocalDataSource, exposeNamedString, sharedPreferences, exposeNamedBoolean, exposeNamedSalida) as T
                    }
                    7 -> {
                        val source = SingletonCImpl.localDataSourceProviderOf(singletonCImpl).get() as LocalDataSource
                        WeatherLocalDataSource(source) as T
                    }
                    else -> {
                        // Reaching this means an id was paired with a provider that has no case
                        // for it, which is a wiring mistake, so it fails at once.
                        throw AssertionError(id)
                    }
                }
            }
        }
    }

  class ServiceCBuilder : ActivaPlayer_HiltComponents.ServiceC.Builder {
      private var service: Service? = null
      private val singletonCImpl: SingletonCImpl

      // The extra int parameter keeps this public constructor apart from the private one.
      constructor(impl: SingletonCImpl, accessMarker: Int) : this(impl)

      override fun service(service: Service): ServiceCBuilder {
          this.service = service
          return this
      }

      /**
       * service stays null until service() is called, so callers must set it before build().
       */
      private constructor(singletonCImpl: SingletonCImpl) {
          this.singletonCImpl = singletonCImpl
      }

      /**
       * The built component gets the service as it stands at this moment. Later calls to service()
       * do not change it.
       */
      override fun build(): ActivaPlayer_HiltComponents.ServiceC {
        K.a(service, Service::class.java)
        return ServiceCImpl(singletonCImpl, service, 0)
      }
    }

  class ServiceCImpl : ActivaPlayer_HiltComponents.ServiceC {
      private val serviceCImpl: ServiceCImpl = this
      private val singletonCImpl: SingletonCImpl

      /**
       * Same constructor split as in ServiceCBuilder: the int only tells the public constructor
       * apart.
       */
      constructor(impl: SingletonCImpl, service: Service?, accessMarker: Int) : this(impl, service)

      /**
       * Only singleton bindings reach this component; the CoreWrapper is taken from the parent
       * graph.
       */
      private fun injectFirebaseMessagingService2(service: FirebaseMessagingService): FirebaseMessagingService {
          FirebaseMessagingService_MembersInjector.injectCoreWrapper(service, SingletonCImpl.coreWrapperOf(singletonCImpl))
          return service
      }

      override fun injectFirebaseMessagingService(service: FirebaseMessagingService) {
          injectFirebaseMessagingService2(service)
      }

      /**
       * The service is not kept, so nothing in this component can depend on it.
       */
      private constructor(singletonCImpl: SingletonCImpl, service: Service?) : super() {
          this.singletonCImpl = singletonCImpl
      }
  }


  class ActivityRetainedCImpl : ActivaPlayer_HiltComponents.ActivityRetainedC {
      private lateinit var provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>
      private val activityRetainedCImpl: ActivityRetainedCImpl = this
      private val singletonCImpl: SingletonCImpl

      constructor(impl: SingletonCImpl, holder: SavedStateHandleHolder, accessMarker: Int) : this(impl, holder)

      /**
       * Needs singletonCImpl already set, because the provider captures it. For that reason the
       * constructor assigns it first.
       */
      private fun initialize(savedStateHandleHolder: SavedStateHandleHolder) {
        this.provideActivityRetainedLifecycleProvider = dagger.internal.a.a(SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0))
      }

      override fun activityComponentBuilder(): ActivityComponentBuilder {
        // Each activity builder gets this retained component, so activity components created under
        // it share its bindings.
        return ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0)
      }

      /**
       * This relies on initialize() having run in the constructor; before that the lateinit field
       * is unset.
       */
      override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
        return provideActivityRetainedLifecycleProvider.get()
      }

      private constructor(singletonCImpl: SingletonCImpl, holder: SavedStateHandleHolder) : super() {
          this.singletonCImpl = singletonCImpl
          initialize(holder)
      }

      class SwitchingProvider<T>(private val singletonCImpl: SingletonCImpl, private val activityRetainedCImpl: ActivityRetainedCImpl, private val id: Int) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
          // Only id 0 exists here. Any other id is a wiring mistake and throws.
          if ((id == 0)) {
            return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() as T
          }
          throw AssertionError(id)
        }
      }
  }


    class ViewModelCImpl : ActivaPlayer_HiltComponents.ViewModelC {
        private lateinit var activityVoucherDetailViewModelProvider: Provider<ActivityVoucherDetailViewModel>
        private lateinit var commercesMapViewModelProvider: Provider<CommercesMapViewModel>
        private lateinit var giftVoucherViewModelProvider: Provider<GiftVoucherViewModel>
        private lateinit var inboxViewModelProvider: Provider<InboxViewModel>
        private lateinit var lotteryViewModelProvider: Provider<LotteryViewModel>
        private lateinit var mainViewModelProvider: Provider<MainViewModel>
        private lateinit var rankingViewModelProvider: Provider<RankingViewModel>
        private lateinit var servicesViewModelProvider: Provider<ServicesViewModel>
        private lateinit var userDataRegisterViewModelProvider: Provider<UserDataRegisterViewModel>
        private val viewModelCImpl: ViewModelCImpl = this
        private val singletonCImpl: SingletonCImpl
        private val activityRetainedCImpl: ActivityRetainedCImpl
        private val lotteriesModule: LotteriesModule

        /**
         * The public constructor only adds the int to stay apart from the private one, and passes
         * everything else on unchanged.
         */
        constructor(
            singletonCImpl: SingletonCImpl,
            activityRetainedCImpl: ActivityRetainedCImpl,
            lotteriesModule: LotteriesModule,
            savedStateHandle: SavedStateHandle,
            lifecycle: ViewModelLifecycle,
            accessMarker: Int
        ) : this(singletonCImpl, activityRetainedCImpl, lotteriesModule, savedStateHandle, lifecycle)

        /**
         * Repositories come from the singleton component rather than being built here; only the
         * use cases around them are new for each call.
         */
        private fun campaignsRepository(): CampaignRepository {
            val repository = SingletonCImpl.campaignsRepositoryImplOf(singletonCImpl)
            return repository
        }

        /**
         * A new use case on each call; nothing in this component caches it.
         */
        private fun checkLotteryUseCase(): CheckLotteryUseCase = CheckLotteryUseCase(lotteriesRepository())

        private fun commerceRepository(): CommerceRepository {
            val repository = SingletonCImpl.commerceRepositoryImplOf(singletonCImpl)
            return repository
        }

        private fun getCommerceByIdsUseCase(): DeleteItemsUseCase = DeleteItemsUseCase(commerceRepository())

        private fun getGiftVoucherExchangesHistory(): ExchangeHistoryUseCase = ExchangeHistoryUseCase(campaignsRepository())

        /**
         * These accessors return star-projected UseCase types. Callers cast to the exact type
         * arguments, and because of erasure a wrong cast only fails when a value is used.
         */
        companion object {
            @JvmStatic
            fun calendarCommercesUseCaseOf(impl: ViewModelCImpl): UseCase<*, *> {
                return impl.namedUseCaseOfCalendarAndFlowOfListOfCommerce()
            }

            @JvmStatic
            fun catalogParametersUseCaseOf(impl: ViewModelCImpl): UseCase<*, *> {
                return impl.namedUseCaseOfCatalogParametersAndFlowOfUnit()
            }

            @JvmStatic
            fun eventParameterUseCaseOf(impl: ViewModelCImpl): UseCase<*, *> {
                return impl.namedUseCaseOfEventParameterAndFlowOfUnit()
            }

            @JvmStatic
            fun feedbackLocalUseCaseOf(impl: ViewModelCImpl): UseCase<*, *> {
                return impl.namedUseCaseOfFeedbackLocalAndFlowOfUnit()
            }

            @JvmStatic
            fun giftVoucherExchangeUseCaseOf(impl: ViewModelCImpl): UseCase<*, *> {
                return impl.namedUseCaseOfGiftVoucherExchangeRequestAndFlowOfUnit()
            }

            @JvmStatic
            fun giftVoucherExchangesHistoryUseCaseOf(impl: ViewModelCImpl): UseCase<*, *> {
                return impl.namedUseCaseOfGiftVoucherExchangesHistoryRequestAndFlowOfListOfHistoryMovement()
            }

            @JvmStatic
            fun likeStatusUseCaseOf(impl: ViewModelCImpl): UseCase<*, *> {
                return impl.namedUseCaseOfLikeStatusParametersAndFlowOfUnit()
            }
        }
    }
}

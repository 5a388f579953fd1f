/*
 * Builds the core's dependency graph by hand from one Context and a KotlinDatabase.
 * LocalDataSource feeds the user, auth, app-configuration, catalog and weather local sources. Auth
 * feeds the OkHttp client behind a single Retrofit, and service() turns that Retrofit into each
 * network data source's service. Repositories combine those sources with the database's DAOs, and
 * coreWrapper receives every use case built on top of them. Kotlin runs these initialisers in
 * declaration order, so each property may only use properties declared above it.
 */
package com.zenrezo.core

import android.content.Context
import com.zenrezo.core.data.db.KotlinDatabase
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
import com.zenrezo.core.data.repositories.FeedbackRepositoryImpl
import com.zenrezo.core.data.repositories.FileRepositoryImpl
import com.zenrezo.core.data.repositories.LocationRepositoryImpl
import com.zenrezo.core.data.repositories.ProposalRepositoryImpl
import com.zenrezo.core.data.repositories.RouteRepositoryImpl
import com.zenrezo.core.data.repositories.UserRepositoryImpl
import com.zenrezo.core.data.repositories.UserStoreTicketRepositoryImpl
import com.zenrezo.core.data.repositories.VisitListRepositoryImpl
import com.zenrezo.core.data.repositories.WeatherRepositoryImpl
import com.zenrezo.core.data.rest.datasources.app_config.AppConfigurationNetworkDataSource
import com.zenrezo.core.data.rest.datasources.building.BuildingDataSource
import com.zenrezo.core.data.rest.datasources.campaign.CampaignNetworkDataSource
import com.zenrezo.core.data.rest.datasources.catalog.CatalogNetworkDataSource
import com.zenrezo.core.data.rest.datasources.feedback.FeedbackNetworkDataSource
import com.zenrezo.core.data.rest.datasources.file.FileNetworkDataSource
import com.zenrezo.core.data.rest.datasources.proposal.ProposalNetworkDataSource
import com.zenrezo.core.data.rest.datasources.route.RouteNetworkDataSource
import com.zenrezo.core.data.rest.datasources.ticket.UserStoreTicketNetworkDataSource
import com.zenrezo.core.data.rest.datasources.user.UserNetworkDataSource
import com.zenrezo.core.data.rest.datasources.weather.WeatherNetworkDataSource
import com.zenrezo.core.data.rest.services.AppConfigurationService
import com.zenrezo.core.data.rest.services.BuildingService
import com.zenrezo.core.data.rest.services.CampaignsService
import com.zenrezo.core.data.rest.services.CatalogService
import com.zenrezo.core.data.rest.services.FeedbackService
import com.zenrezo.core.data.rest.services.FileService
import com.zenrezo.core.data.rest.services.ProposalService
import com.zenrezo.core.data.rest.services.RouteService
import com.zenrezo.core.data.rest.services.UserService
import com.zenrezo.core.data.rest.services.UserStoreTicketService
import com.zenrezo.core.data.rest.services.WeatherService
import com.zenrezo.core.data.utils.MenuButtonsUrlUtils
import com.zenrezo.core.data.utils.UrlBuilder
import com.zenrezo.core.di.ApiConfig
import com.zenrezo.core.di.GsonModule
import com.zenrezo.core.di.LanguageModule
import com.zenrezo.core.di.NetworkModule
import com.zenrezo.core.di.RetrofitModule
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.interactors.app_config.GetAppConfigUseCase
import com.zenrezo.core.domain.interactors.app_config.RefreshAppConfigurationUseCase
import com.zenrezo.core.domain.interactors.building.GetBuildingUseCase
import com.zenrezo.core.domain.interactors.campaigns.*
import com.zenrezo.core.domain.interactors.catalog.DownloadCatalogUseCase
import com.zenrezo.core.domain.interactors.catalog.RefreshContentUseCase
import com.zenrezo.core.domain.interactors.categories.GetCategoriesUseCase
import com.zenrezo.core.domain.interactors.categories.SaveCategoriesUseCase
import com.zenrezo.core.domain.interactors.commerce.*
import com.zenrezo.core.domain.interactors.feedback.SaveFeedbackUseCase
import com.zenrezo.core.domain.interactors.file.DownloadImageUseCase
import com.zenrezo.core.domain.interactors.file.UploadFileUseCase
import com.zenrezo.core.domain.interactors.proposal.*
import com.zenrezo.core.domain.interactors.route.GetRouteUseCase
import com.zenrezo.core.domain.interactors.storeTickets.StoreTicketListUseCase
import com.zenrezo.core.domain.interactors.storeTickets.UploadUserStoreTicketUseCase
import com.zenrezo.core.domain.interactors.user.*
import com.zenrezo.core.domain.interactors.visitlist.*
import com.zenrezo.core.domain.interactors.weather.GetWeather
import com.zenrezo.core.domain.interactors.location.GetBuildingsUseCase
import com.zenrezo.core.domain.interactors.location.GetCurrentLocationUseCase
import com.zenrezo.core.domain.interactors.location.GetLocationPermissionUseCase
import com.zenrezo.core.domain.interactors.location.GetLocationsUseCase
import com.zenrezo.core.domain.interactors.location.SetLocationEnabledUseCase
import com.zenrezo.core.domain.repositories.LocationRepository
import com.pelretia.salida.Salida
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * The core graph as the app's component builds it from the real modules: one Retrofit from
 * RetrofitModule, the repositories over Room and the DataStore, and CoreWrapper with its use cases.
 */
class CoreGraph(val context: Context, val db: KotlinDatabase) {
    /**
     * One LocalDataSource instance is shared by users, appConfig, catalogPreferences and the
     * weather's local source.
     */
    val local = LocalDataSource(context)
    /**
     * users is passed to auth, menuButtonsUrlUtils, userRepository, proposalRepository,
     * appConfiguration, location and coreWrapper, so all of them read user data through this one
     * instance.
     */
    val users = UserLocalDataSource(local)
    /**
     * auth goes to both interceptors of the single OkHttp client, so every service made from
     * retrofit sends its requests through interceptors that read it.
     */
    val auth = AuthLocalDataSource(users, context)
    /**
     * Two different AuthInterceptor classes, one from the di package and one from data.rest, both
     * get auth, which is why they need fully qualified names. The second also gets a lambda
     * returning db, which runs only when the interceptor calls it. All network data sources share
     * this one client, Gson and set of interceptors.
     */
    val retrofit: Retrofit = RetrofitModule.provideRetrofit(GsonModule.provideGson(),
        NetworkModule.provideOkHttpClient(com.zenrezo.core.di.AuthInterceptor(auth),
            com.zenrezo.core.data.rest.AuthInterceptor(auth) { db }, HttpLoggingInterceptor()), context)
    /**
     * Because S is reified, a bare service() takes its interface type from the parameter it fills,
     * as in UserNetworkDataSource(service(), ...). A call like service<CatalogService>() fixes the
     * type explicitly. Every call sits in an initialiser below retrofit, so retrofit is already
     * set when it runs.
     */
    private inline fun <reified S> service(): S = retrofit.create(S::class.java)

    /**
     * One main-dispatcher scope is shared by proposalRepository, feedback and coreWrapper. Any
     * coroutine launched in it runs on the main thread, which under Robolectric advances when the
     * main looper is idled.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    val menuButtonsUrlUtils = MenuButtonsUrlUtils(users, ApiConfig.provideConfig(), UrlBuilder())
    val appConfig = AppConfigurationLocalDataSource(local)
    val catalogPreferences = CatalogPreferences(local)
    /**
     * userRepository needs appConfig, users, auth, the whole database and its userTypeDao, so it
     * must come after all of them.
     */
    val userRepository = UserRepositoryImpl(UserNetworkDataSource(service(), ApiConfig.provideConfig(), "me.melnedor.base"),
        appConfig, users, auth, db, db.userTypeDao())
    /**
     * proposalRepository gets its own Salida.createInstance(context) call and the context's
     * ContentResolver.
     */
    val proposalRepository = ProposalRepositoryImpl(scope, db.proposalDao(), db.categoryDao(), db.commerceDao(), db.userTypeDao(),
        users, ProposalNetworkDataSource(service(), "device", LanguageModule.provideCurrentLanguage()),
        Salida.createInstance(context), context.contentResolver)
    /**
     * catalogRepository takes proposalRepository as an argument. Kotlin rejects reading a property
     * in an initialiser above its declaration, so this line has to stay below proposalRepository.
     */
    val catalogRepository = CatalogRepositoryImpl(context, db.catalogDao(), db.commerceDao(), db.proposalDao(), db.categoryDao(),
        CatalogNetworkDataSource(service<CatalogService>(), ApiConfig.provideConfig(), "v10.7.0"), catalogPreferences, proposalRepository)
    val campaigns = CampaignsRepositoryImpl(CampaignNetworkDataSource(service(), ApiConfig.provideConfig()))
    /**
     * commerces, categories and visits are built only on DAOs, with no network source.
     */
    val commerces = CommerceRepositoryImpl(db.commerceDao(), db.categoryDao(), db.proposalDao())
    val categories = CategoriesRepositoryImpl(db.categoryDao())
    val visits = VisitListRepositoryImpl(db.visitPointDao(), db.commerceDao(), db.proposalDao())
    val files = FileRepositoryImpl(FileNetworkDataSource(service<FileService>(), context.cacheDir.path))
    /**
     * tickets builds its own second FileNetworkDataSource over the same cache directory path that
     * files uses.
     */
    val tickets = UserStoreTicketRepositoryImpl(UserStoreTicketNetworkDataSource(service()), FileNetworkDataSource(service(), context.cacheDir.path))
    val feedback = FeedbackRepositoryImpl(db.feedbackDao(), FeedbackNetworkDataSource(service()), scope)
    /**
     * appConfiguration depends on appConfig and menuButtonsUrlUtils, which are both declared above
     * it.
     */
    val appConfiguration = AppConfigurationRepositoryImpl(
        AppConfigurationNetworkDataSource(service<AppConfigurationService>(), ApiConfig.provideConfig()), appConfig, users, menuButtonsUrlUtils)

    // A use case that the tests of the core do not reach
    private fun <P> notHere(): UseCase<P, Any?> = object : UseCase<P, Any?> {
        // invoke is a suspend function, so the throw happens only when something invokes it, never
        // while the graph is being built.
        override suspend fun invoke(input: P): Any? = throw AssertionError("not in the core's tests")
    }

    // The location SDK's repository; the SDK itself stays behind its licence, so nothing binds it
    val location: LocationRepository = LocationRepositoryImpl(users, "", context.getSharedPreferences("core", 0), false,
        Salida.createInstance(context))

    /**
     * CoreWrapper's arguments are positional, so this list must follow its constructor's order
     * exactly. SaveItemsUseCase, StoreTicketListUseCase, UpdateItemsUseCase and
     * SaveCategoriesUseCase are cast to UseCase<List<Long>, *> to fit their parameters. Each of
     * the three notHere() calls takes its P from the parameter it fills. The location use cases
     * and LogoutUseCase all share the one location repository.
     */
    val coreWrapper = CoreWrapper(scope, appConfig, catalogPreferences, users, menuButtonsUrlUtils, context, "",
        GetAppConfigUseCase(appConfiguration), RefreshAppConfigurationUseCase(appConfiguration), GetUserByIdUseCase(userRepository),
        RegisterUseCase(userRepository), VerifyEmailUseCase(userRepository), SignInUseCase(userRepository), UserGetMeUseCase(userRepository),
        RefreshMeUseCase(userRepository), SetUserUseCase(userRepository), GetCurrentUserUseCase(userRepository),
        DownloadCatalogUseCase(catalogRepository), SetProposalsVisibleUseCase(proposalRepository), SearchProposalsUseCase(proposalRepository),
        GetItemByIdUseCase(commerces), SaveItemsUseCase(commerces) as UseCase<List<Long>, *>, ProposalByIdUseCase(proposalRepository),
        ProposalByCodeUseCase(proposalRepository), GetProposalUseCase(proposalRepository), ProposalDetailsUseCase(proposalRepository),
        SetProposalAsReadUseCase(proposalRepository), GetActiveCampaignsUseCase(campaigns), GetCampaignByIdUseCase(campaigns),
        GetItemsByDateUseCase(commerces), GetBuildingUseCase(BuildingRepositoryImpl(BuildingDataSource(service<BuildingService>()))),
        RegisterUserUseCase(userRepository), LoadProposalsUseCase(proposalRepository), CountProposalsUseCase(proposalRepository),
        SetLikeStatusUseCase(proposalRepository), RemoveProposalUseCase(proposalRepository), SetProposalAsVotedUseCase(proposalRepository),
        DeleteProposalVoteUseCase(proposalRepository), SetLocationEnabledUseCase(location), GetLocationsUseCase(location),
        GetBuildingsUseCase(location), GetLocationPermissionUseCase(location), RedeemCouponUseCase(proposalRepository),
        GetCurrentLocationUseCase(location), SaveFeedbackUseCase(feedback), LogoutUseCase(userRepository, location, ""), GetSessionUseCase(userRepository),
        RegisterNewUserChildUseCase(userRepository), RefreshContentUseCase(catalogRepository, userRepository), ChangePasswordUseCase(userRepository),
        GetCampaignsListUseCase(campaigns), GetCampaignDetailsUseCase(campaigns), StoreTicketListUseCase(tickets) as UseCase<List<Long>, *>,
        DownloadImageUseCase(files), UploadFileUseCase(files), UploadUserStoreTicketUseCase(tickets),
        UpdateItemsUseCase(commerces) as UseCase<List<Long>, *>, GetItemByCodeUseCase(commerces), SaveVisitList(visits), GetVisitLists(visits),
        ExistCommerceInVisitListUseCase(visits), ExistProposalInVisitListUseCase(visits), GetCategoriesUseCase(categories),
        ProposalEventUseCase(proposalRepository), SaveCategoriesUseCase(categories) as UseCase<List<Long>, *>, DeleteUserUseCase(userRepository),
        ResetPasswordUseCase(userRepository), UploadUserImageUseCase(userRepository),
        GetWeather(WeatherRepositoryImpl(WeatherNetworkDataSource(service(), ApiConfig.create()), WeatherLocalDataSource(local))),
        GetCampaignsByTypeUseCase(campaigns), notHere(), FindUserUseCase(userRepository),
        GetRouteUseCase(RouteRepositoryImpl(RouteNetworkDataSource(service<RouteService>()))), GetGiftVouchersUseCase(campaigns),
        ObserveProposalsUseCase(proposalRepository), ProposalStatusUseCase(proposalRepository), GetCampaignRewardsUseCase(campaigns),
        SignInWithCitizenCardUseCase(userRepository), ShowCouponExchangeReminderUseCase(proposalRepository), notHere(), notHere())
}

/*
 * Builds and wires the app's object graph as a tree of Dagger Hilt components. At the top is an
 * application-wide component. Under it are retained-activity, activity, view model, fragment,
 * view, view-in-fragment and service components, each made by its own builder that checks its
 * required input in build(). The application component holds eight lazily built single instances
 * behind DoubleCheck providers: five local data sources, the Room database and two repositories.
 * Every other repository, Retrofit service, HTTP client and use case is built anew on each
 * request. Child components reach the shared objects through static accessors on the application
 * component, and most injection targets receive a freshly assembled CoreWrapper.
 */
package me.melnedor.base

import android.app.Activity
import android.app.Service
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.pelretia.common.Zenrezo
import com.zenrezo.core.domain.poko.location.Building
import com.pelretia.salida.Salida
import com.zenrezo.core.CoreWrapper
import com.zenrezo.core.data.IntegerRes
import com.zenrezo.core.data.StringRes
import com.zenrezo.core.data.datasource.tao.TaoRestDataSource
import com.zenrezo.core.data.db.KotlinDatabase
import com.zenrezo.core.data.db.dao.CatalogDao
import com.zenrezo.core.data.db.dao.CategoryDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.data.db.dao.FeedbackDao
import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.data.db.dao.UserTypeDao
import com.zenrezo.core.data.db.dao.VisitListDao
import com.zenrezo.core.data.db.entities.FeedbackEntity
import com.zenrezo.core.data.db.entities.VisitPointLocal
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.AuthLocalDataSource
import com.zenrezo.core.data.local.LocalDataSource
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.local.WeatherLocalDataSource
import com.zenrezo.core.data.local.catalog.CatalogLocalDataSource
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
import com.zenrezo.core.data.repositories.LotteriesRepositoryImpl
import com.zenrezo.core.data.repositories.ProposalRepositoryImpl
import com.zenrezo.core.data.repositories.RouteRepositoryImpl
import com.zenrezo.core.data.repositories.UserRepositoryImpl
import com.zenrezo.core.data.repositories.UserStoreTicketRepositoryImpl
import com.zenrezo.core.data.repositories.VisitListRepositoryImpl
import com.zenrezo.core.data.repositories.WeatherRepositoryImpl
import com.zenrezo.core.data.repository.TaoRepositoryImpl
import com.zenrezo.core.data.rest.AuthInterceptor
import com.zenrezo.core.data.rest.EnvironmentManager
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
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest
import com.zenrezo.core.data.rest.services.AppConfigurationService
import com.zenrezo.core.data.rest.services.BuildingService
import com.zenrezo.core.data.rest.services.CampaignsService
import com.zenrezo.core.data.rest.services.CatalogService
import com.zenrezo.core.data.rest.services.FeedbackService
import com.zenrezo.core.data.rest.services.FileService
import com.zenrezo.core.data.rest.services.LotteriesService
import com.zenrezo.core.data.rest.services.StaysService
import com.zenrezo.core.data.repositories.StaysRepositoryImpl
import com.zenrezo.core.domain.repositories.StaysRepository
import com.zenrezo.core.domain.interactors.stays.CheckInStayUseCase
import com.zenrezo.core.domain.interactors.stays.CheckOutStayUseCase
import com.zenrezo.core.data.rest.services.ProposalService
import com.zenrezo.core.data.rest.services.RouteService
import com.zenrezo.core.data.rest.services.UserService
import com.zenrezo.core.data.rest.services.UserStoreTicketService
import com.zenrezo.core.data.rest.services.WeatherService
import com.zenrezo.core.data.rest.tao.TaoIntegrationHttpClientWrapper
import com.zenrezo.core.data.rest.tao.TaoIntegrationRestClient
import com.zenrezo.core.data.rest.tao.TaoRestApi
import com.zenrezo.core.data.utils.InternetConnectionChecker
import com.zenrezo.core.data.utils.MenuButtonsUrlUtils
import com.zenrezo.core.data.utils.UrlBuilder
import com.zenrezo.core.di.ApiConfig
import com.zenrezo.core.di.AppConfigurationModule
import com.zenrezo.core.di.BuildingModule
import com.zenrezo.core.di.CampaignsModule
import com.zenrezo.core.di.CatalogModule
import com.zenrezo.core.di.CategoryModule
import com.zenrezo.core.di.CommerceModule
import com.zenrezo.core.di.ConverterModule
import com.zenrezo.core.di.DBModule
import com.zenrezo.core.di.FeedbackModule
import com.zenrezo.core.di.FileModule
import com.zenrezo.core.di.GsonModule
import com.zenrezo.core.di.LanguageModule
import com.zenrezo.core.di.LocationModule
import com.zenrezo.core.di.LotteriesModule
import com.zenrezo.core.di.NetworkModule
import com.zenrezo.core.di.OkHttpModule
import com.zenrezo.core.di.ProposalModule
import com.zenrezo.core.di.RetrofitModule
import com.zenrezo.core.di.RouteModule
import com.zenrezo.core.di.TaoModule
import com.zenrezo.core.di.UserModule
import com.zenrezo.core.di.UserStoreTicketModule
import com.zenrezo.core.di.VisitListModule
import com.zenrezo.core.di.WeatherModule
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.interactors.app_config.GetAppConfigUseCase
import com.zenrezo.core.domain.interactors.app_config.RefreshAppConfigurationUseCase
import com.zenrezo.core.domain.interactors.building.GetBuildingUseCase
import com.zenrezo.core.domain.interactors.campaigns.ExchangeGiftVoucherUseCase
import com.zenrezo.core.domain.interactors.campaigns.ExchangeHistoryUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetActiveCampaignsUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignByCodeUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignByIdUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignDetailsUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignRewardsUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignsByTypeUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignsListUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetGiftVouchersUseCase
import com.zenrezo.core.domain.interactors.catalog.CatalogUseCase
import com.zenrezo.core.domain.interactors.catalog.DownloadCatalogUseCase
import com.zenrezo.core.domain.interactors.catalog.RefreshContentUseCase
import com.zenrezo.core.domain.interactors.categories.GetCategoriesUseCase
import com.zenrezo.core.domain.interactors.categories.SaveCategoriesUseCase
import com.zenrezo.core.domain.interactors.commerce.DeleteItemsUseCase
import com.zenrezo.core.domain.interactors.commerce.GetItemByCodeUseCase
import com.zenrezo.core.domain.interactors.commerce.GetItemByIdUseCase
import com.zenrezo.core.domain.interactors.commerce.GetItemsByDateUseCase
import com.zenrezo.core.domain.interactors.commerce.SaveItemsUseCase
import com.zenrezo.core.domain.interactors.commerce.UpdateItemsUseCase
import com.zenrezo.core.domain.interactors.feedback.SaveFeedbackUseCase
import com.zenrezo.core.domain.interactors.file.DownloadImageUseCase
import com.zenrezo.core.domain.interactors.file.UploadFileUseCase
import com.zenrezo.core.domain.interactors.location.GetBuildingsUseCase
import com.zenrezo.core.domain.interactors.location.GetCurrentLocationUseCase
import com.zenrezo.core.domain.interactors.location.GetLocationPermissionUseCase
import com.zenrezo.core.domain.interactors.location.GetLocationsUseCase
import com.zenrezo.core.domain.interactors.location.SetLocationEnabledUseCase
import com.zenrezo.core.domain.interactors.lotteries.CheckLotteryUseCase
import com.zenrezo.core.domain.interactors.lotteries.GetLotteryByIdUseCase
import com.zenrezo.core.domain.interactors.parameters.LotteryCheckParameters
import com.zenrezo.core.domain.interactors.parameters.LotteryGetParameters
import com.zenrezo.core.domain.interactors.proposal.AddEventToCalendarUseCase
import com.zenrezo.core.domain.interactors.proposal.ClearProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.CountProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.DeleteProposalVoteUseCase
import com.zenrezo.core.domain.interactors.proposal.GetProposalUseCase
import com.zenrezo.core.domain.interactors.proposal.GetProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.LoadProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.ObserveProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.ProposalByCodeUseCase
import com.zenrezo.core.domain.interactors.proposal.ProposalByIdUseCase
import com.zenrezo.core.domain.interactors.proposal.ProposalDetailsUseCase
import com.zenrezo.core.domain.interactors.proposal.ProposalEventUseCase
import com.zenrezo.core.domain.interactors.proposal.ProposalStatusUseCase
import com.zenrezo.core.domain.interactors.proposal.RedeemCouponUseCase
import com.zenrezo.core.domain.interactors.proposal.RemoveProposalUseCase
import com.zenrezo.core.domain.interactors.proposal.SearchProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.SetLikeStatusUseCase
import com.zenrezo.core.domain.interactors.proposal.SetProposalAsReadUseCase
import com.zenrezo.core.domain.interactors.proposal.SetProposalAsVotedUseCase
import com.zenrezo.core.domain.interactors.proposal.SetProposalsVisibleUseCase
import com.zenrezo.core.domain.interactors.proposal.ShowCouponExchangeReminderUseCase
import com.zenrezo.core.domain.interactors.route.GetRouteUseCase
import com.zenrezo.core.domain.interactors.storeTickets.StoreTicketListUseCase
import com.zenrezo.core.domain.interactors.storeTickets.UploadUserStoreTicketUseCase
import com.zenrezo.core.domain.interactors.tao.ConnectToTaoNetworkUseCase
import com.zenrezo.core.domain.interactors.user.ChangePasswordUseCase
import com.zenrezo.core.domain.interactors.user.DeleteUserUseCase
import com.zenrezo.core.domain.interactors.user.FindUserUseCase
import com.zenrezo.core.domain.interactors.user.GetCurrentUserUseCase
import com.zenrezo.core.domain.interactors.user.GetSessionUseCase
import com.zenrezo.core.domain.interactors.user.GetUserByIdUseCase
import com.zenrezo.core.domain.interactors.user.LogoutUseCase
import com.zenrezo.core.domain.interactors.user.RefreshMeUseCase
import com.zenrezo.core.domain.interactors.user.RegisterNewUserChildUseCase
import com.zenrezo.core.domain.interactors.user.RegisterUseCase
import com.zenrezo.core.domain.interactors.user.RegisterUserUseCase
import com.zenrezo.core.domain.interactors.user.ResetPasswordUseCase
import com.zenrezo.core.domain.interactors.user.SetUserUseCase
import com.zenrezo.core.domain.interactors.user.SignInUseCase
import com.zenrezo.core.domain.interactors.user.SignInWithCitizenCardUseCase
import com.zenrezo.core.domain.interactors.user.UploadUserImageUseCase
import com.zenrezo.core.domain.interactors.user.UserGetMeUseCase
import com.zenrezo.core.domain.interactors.user.VerifyEmailUseCase
import com.zenrezo.core.domain.interactors.visitlist.ExistCommerceInVisitListUseCase
import com.zenrezo.core.domain.interactors.visitlist.ExistProposalInVisitListUseCase
import com.zenrezo.core.domain.interactors.visitlist.GetVisitLists
import com.zenrezo.core.domain.interactors.visitlist.SaveVisitList
import com.zenrezo.core.domain.interactors.weather.GetWeather
import com.zenrezo.core.domain.parameters.RedeemCouponParameters
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.parameters.event.EventParameters
import com.zenrezo.core.domain.parameters.file.UploadFileParameters
import com.zenrezo.core.domain.parameters.proposal.LikeStatusParameters
import com.zenrezo.core.domain.parameters.route.RouteParameters
import com.zenrezo.core.domain.parameters.storeTicket.UserStoreTicketParameter
import com.zenrezo.core.domain.parameters.user.CitizenCardSignInParameters
import com.zenrezo.core.domain.parameters.user.GoogleLoginParameters
import com.zenrezo.core.domain.parameters.user.ResetPasswordParameters
import com.zenrezo.core.domain.parameters.user.UserLoginParameters
import com.zenrezo.core.domain.parameters.user.UserRegisterParameters
import com.zenrezo.core.domain.poko.Route.Global
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration
import com.zenrezo.core.domain.poko.campaign.ActivityVoucher
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.campaign.HistoryMovement
import com.zenrezo.core.data.rest.responses.campaign.ValidateLoyaltyCardResponse
import com.zenrezo.core.domain.poko.campaign.Ticket
import com.zenrezo.core.domain.poko.campaign.VoucherBalance
import com.zenrezo.core.domain.poko.catalog.Category
import com.zenrezo.core.domain.poko.catalog.Category2
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.poko.catalog.Ranking
import com.zenrezo.core.domain.poko.location.ZoneSalida
import com.zenrezo.core.domain.poko.lotteries.Lottery
import com.zenrezo.core.domain.poko.lotteries.LotteryResult
import com.zenrezo.core.domain.poko.proposal.Coupon
import com.zenrezo.core.domain.poko.ticket.UserStoreTicket
import com.zenrezo.core.domain.poko.user.Child
import com.zenrezo.core.domain.poko.user.UserStatus
import com.zenrezo.core.domain.poko.visitlist.VisitPoint
import com.zenrezo.core.domain.poko.weather.WeatherInfo
import com.zenrezo.core.domain.repositories.AppConfigurationRepository
import com.zenrezo.core.domain.repositories.BuildingRepository
import com.zenrezo.core.domain.repositories.CampaignRepository
import com.zenrezo.core.domain.repositories.CatalogRepository
import com.zenrezo.core.domain.repositories.CategoriesRepository
import com.zenrezo.core.domain.repositories.CommerceRepository
import com.zenrezo.core.domain.repositories.FeedbackRepository
import com.zenrezo.core.domain.repositories.FileRepository
import com.zenrezo.core.domain.repositories.LocationRepository
import com.zenrezo.core.domain.repositories.LotteriesRepository
import com.zenrezo.core.domain.repositories.ProposalRepository
import com.zenrezo.core.domain.repositories.RouteRepository
import com.zenrezo.core.domain.repositories.UserRepository
import com.zenrezo.core.domain.repositories.UserStoreTicketRepository
import com.zenrezo.core.domain.repositories.VisitListRepository
import com.zenrezo.core.domain.repositories.WeatherRepository
import com.zenrezo.core.domain.repository.TaoRepository
import com.zenrezo.core.utils.DeviceUtils
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import java.io.File
import java.net.URL
import java.util.Calendar
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import me.melnedor.base.activities.CommunicationLocationPermissionActivity
import me.melnedor.base.activities.CommunicationLocationPermissionActivity_MembersInjector
import me.melnedor.base.activities.LocationPermissionsActivity
import me.melnedor.base.activities.LoginActivity
import me.melnedor.base.activities.LoginActivity_MembersInjector
import me.melnedor.base.activities.LoginFragment
import me.melnedor.base.activities.LoginFragment_MembersInjector
import me.melnedor.base.activities.LoginStep2Fragment
import me.melnedor.base.activities.LoginStep2Fragment_MembersInjector
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.activities.MainActivity_MembersInjector
import me.melnedor.base.activities.PasswordChangeActivity
import me.melnedor.base.activities.PasswordChangeActivity_MembersInjector
import me.melnedor.base.activities.PasswordRecoverActivity
import me.melnedor.base.activities.PasswordRecoverActivity_MembersInjector
import me.melnedor.base.activities.UserDataActivity
import me.melnedor.base.activities.viewmodels.MainViewModel
import me.melnedor.base.activities.viewmodels.MainViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.dialogs.CouponDialog
import me.melnedor.base.dialogs.CouponDialog_MembersInjector
import me.melnedor.base.drawer.ConfigurableDrawerLayout
import me.melnedor.base.drawer.ConfigurableDrawerLayout_MembersInjector
import me.melnedor.base.fragments.BaseFragment_MembersInjector
import me.melnedor.base.fragments.InfoFragment
import me.melnedor.base.fragments.InfoFragment_MembersInjector
import me.melnedor.base.fragments.MapViewFragment
import me.melnedor.base.fragments.MapViewFragment_MembersInjector
import me.melnedor.base.fragments.TicketsFragment
import me.melnedor.base.fragments.TicketsFragment_MembersInjector
import me.melnedor.base.fragments.UserDataFragment
import me.melnedor.base.fragments.UserDataFragment_MembersInjector
import me.melnedor.base.fragments.action.ActionFragment
import me.melnedor.base.fragments.action.LotteryFragment
import me.melnedor.base.fragments.action.LotteryViewModel
import me.melnedor.base.fragments.action.LotteryViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.action.TaoHotSpotConnectionFragment
import me.melnedor.base.fragments.action.TaoHotSpotConnectionFragment_MembersInjector
import me.melnedor.base.fragments.action.UrlFragment
import me.melnedor.base.fragments.action.UrlFragment_MembersInjector
import me.melnedor.base.fragments.commercesMap.CommercesMapFragment
import me.melnedor.base.fragments.commercesMap.CommercesMapViewModel
import me.melnedor.base.fragments.commercesMap.CommercesMapViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.filter.CategoryFilterFragment
import me.melnedor.base.fragments.filter.CategoryFilterFragment_MembersInjector
import me.melnedor.base.fragments.filter.CategoryFilterSelectorFragment
import me.melnedor.base.fragments.filter.CategoryFilterSelectorFragment_MembersInjector
import me.melnedor.base.fragments.giftCard.GiftVoucherFragment
import me.melnedor.base.fragments.giftCard.GiftVoucherViewModel
import me.melnedor.base.fragments.giftCard.GiftVoucherViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.giftCard.adapter.GiftVoucherHistoryMovementAdapter
import me.melnedor.base.fragments.inbox.InboxAdapter
import me.melnedor.base.fragments.inbox.InboxAdapter_MembersInjector
import me.melnedor.base.fragments.inbox.InboxFragment
import me.melnedor.base.fragments.inbox.InboxFragment_MembersInjector
import me.melnedor.base.fragments.inbox.InboxViewModel
import me.melnedor.base.fragments.inbox.InboxViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.loyalty.LoyaltyFragment
import me.melnedor.base.fragments.loyalty.LoyaltyFragment_MembersInjector
import me.melnedor.base.fragments.loyalty.Stamps.StampLoyaltyCardFragment
import me.melnedor.base.fragments.loyalty.Stamps.StampLoyaltyCardFragment_MembersInjector
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailFragment
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailViewModel
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.adapter.GiftVoucherAdapter
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.adapter.VoucherMovementAdapter
import me.melnedor.base.fragments.profile.LoyaltyCardFragment
import me.melnedor.base.fragments.profile.LoyaltyCardFragment_MembersInjector
import me.melnedor.base.fragments.profile.ProfileFragment
import me.melnedor.base.fragments.profile.ProfileFragment_MembersInjector
import me.melnedor.base.fragments.proposal.BaseProposalsFragment
import me.melnedor.base.fragments.proposal.BaseProposalsFragment_MembersInjector
import me.melnedor.base.fragments.proposal.CommerceProposalsListFragment
import me.melnedor.base.fragments.proposal.CommerceProposalsListFragment_MembersInjector
import me.melnedor.base.fragments.proposal.MyProposalsListFragment
import me.melnedor.base.fragments.proposal.MyProposalsListFragment_MembersInjector
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment_MembersInjector
import me.melnedor.base.fragments.proposal.RankingProposalListFragment
import me.melnedor.base.fragments.proposal.ranking.RankingAdapter
import me.melnedor.base.fragments.proposal.ranking.RankingFragment
import me.melnedor.base.fragments.proposal.ranking.RankingViewModel
import me.melnedor.base.fragments.proposal.ranking.RankingViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.services.ServicesFragment
import me.melnedor.base.fragments.services.ServicesViewModel
import me.melnedor.base.fragments.services.ServicesViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.services.adapter.ServicesAdapter
import me.melnedor.base.fragments.shops.BaseShopsListFragment
import me.melnedor.base.fragments.shops.BaseShopsListFragment_MembersInjector
import me.melnedor.base.fragments.tickets.ShopBrowserFragment
import me.melnedor.base.fragments.tickets.ShopBrowserFragment_MembersInjector
import me.melnedor.base.fragments.tickets.TicketDetailFragment
import me.melnedor.base.fragments.tickets.TicketDetailFragment_MembersInjector
import me.melnedor.base.fragments.tickets.TicketListFragment
import me.melnedor.base.fragments.tickets.TicketListFragment_MembersInjector
import me.melnedor.base.fragments.tickets.TicketsPacvFragment
import me.melnedor.base.fragments.tickets.TicketsPacvFragment_MembersInjector
import me.melnedor.base.fragments.userDataRegister.UserDataRegisterFragment
import me.melnedor.base.fragments.userDataRegister.UserDataRegisterViewModel
import me.melnedor.base.fragments.userDataRegister.UserDataRegisterViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.mapcoupon.MapCouponActivity
import me.melnedor.base.mapcoupon.MapCouponActivity_MembersInjector
import me.melnedor.base.play_center.ChildRegisterActivity
import me.melnedor.base.activities.StayActivity
import me.melnedor.base.activities.StayActivity_MembersInjector
import me.melnedor.base.play_center.ChildRegisterActivity_MembersInjector
import me.melnedor.base.privacy.PoliciesAndPermissionsAcceptanceActivity
import me.melnedor.base.privacy.PoliciesAndPermissionsAcceptanceActivity_MembersInjector
import me.melnedor.base.privacy.PrivacyPoliciesActivity
import me.melnedor.base.privacy.PrivacyPoliciesActivity_MembersInjector
import me.melnedor.base.receivers.BootCompleteReceiver
import me.melnedor.base.receivers.BootCompleteReceiver_MembersInjector
import me.melnedor.base.services.FirebaseMessagingService
import me.melnedor.base.services.FirebaseMessagingService_MembersInjector
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The private constructor means no instance of this outer class is ever made. It only holds the
 * builder and the component classes, and builder() is the way in.
 */
class DaggerActivaPlayer_HiltComponents_SingletonC private constructor() {
    companion object {
        /**
         * Returns a new Builder on each call, so modules set on one builder never reach a
         * component built from another.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * A builder of [ActivaPlayer_HiltComponents.SingletonC].
     */
    class Builder internal constructor() {
        /**
         * Each module field stays null until its setter runs. build() replaces every null with a
         * default instance, except applicationContextModule, which has no default.
         */
        private var activaPlayerModule: ActivaPlayerModule? = null
        private var appConfigurationModule: AppConfigurationModule? = null
        /**
         * This is the one module the application Context comes from. The context factory and every
         * named resource reader below read it, so build() refuses to continue without it.
         */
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
         * Replaces any module set before and returns this builder for chaining. The parameter is
         * non-null, so a null passed from Java fails at this call with NullPointerException, not
         * later in build().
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

        /**
         * Setters may be called in any order and more than once; the last value set wins. build()
         * reads the fields in its own fixed order, so the call order has no effect on the
         * component.
         */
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

        /**
         * Any module passed here is stored as given and reaches the component unchanged; no check
         * or copy is made.
         */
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
            // Defaults come from no-argument constructors, so two builds that set nothing get
            // separate default module instances and share no module objects.
            if (activaPlayerModule == null) {
                activaPlayerModule = ActivaPlayerModule()
            }
            // The application context module has no default and must have been set
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
            // The remaining defaults follow the same pattern. Their order here differs from the
            // field order above but matches the constructor's parameter order below.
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

            // The !! cannot fail: each field was either filled above or, for the context module,
            // checked. Example: a builder given only applicationContextModule produces a component
            // whose other eighteen modules are all defaults.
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
     *
     * The annotation silences the warnings from every cast below. Type arguments are erased at
     * runtime, so each cast checks only the raw UseCase type. A use case with different input or
     * output types passes here and fails with ClassCastException only where a value is first used
     * as the declared type.
     */
    @Suppress("UNCHECKED_CAST")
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
         * A self reference handed to each SwitchingProvider, so a provider can call back into this
         * component when it is first asked for a value.
         */
        private val singletonCImpl: SingletonCImpl = this

        /**
         * Every DAO accessor below reads the database through this provider, so all DAOs come from
         * the same Room instance and see the same tables.
         */
        private lateinit var provideDatabaseProvider: Provider<KotlinDatabase>

        /**
         * Scoped through SwitchingProvider case 0. Every repository, view model and CoreWrapper
         * that takes this source gets the same object.
         */
        private lateinit var appConfigurationLocalDataSourceProvider: Provider<AppConfigurationLocalDataSource>

        /**
         * Scoped through case 3. Used by the user, app-configuration, lottery and location code
         * and by two view models, all sharing one instance.
         */
        private lateinit var userLocalDataSourceProvider: Provider<UserLocalDataSource>

        /**
         * Case 2 fills this provider with a CatalogLocalDataSource and hands it out under the
         * CatalogPreferences type.
         */
        private lateinit var catalogLocalDataSourceProvider: Provider<CatalogPreferences>

        /**
         * Scoped through case 6. Its first get() also runs namedBoolean2, so the SDK start that
         * method may perform happens once through this provider.
         */
        private lateinit var locationRepositoryImplProvider: Provider<LocationRepositoryImpl>

        /**
         * Scoped through case 7. Only weatherRepositoryImpl reads it, but each new weather
         * repository gets this same source.
         */
        private lateinit var weatherLocalDataSourceProvider: Provider<WeatherLocalDataSource>

        /**
         * One ProposalRepositoryImpl, with its own coroutine scope, is shared by every proposal
         * use case in this component and in the view model component. catalogRepositoryImpl
         * receives the same instance.
         */
        private lateinit var proposalRepositoryImplProvider: Provider<ProposalRepositoryImpl>

        /**
         * The base LocalDataSource that cases 0, 2, 3 and 7 wrap. Because it is scoped, those four
         * wrappers sit on one instance underneath.
         */
        private lateinit var localDataSourceProvider: Provider<LocalDataSource>

    /**
     * Every lateinit provider above is assigned here. Nothing may call get() on one before this
     * block has run, or it throws UninitializedPropertyAccessException.
     */
    init {
      // Kotlin runs property initializers and init blocks in source order, so singletonCImpl at
      // the top is already assigned here. Moving this block above that property would hand every
      // SwitchingProvider an unset reference.
      initialize(activaPlayerModule, applicationContextModule, appConfigurationModule,
          buildingModule, campaignsModule, catalogModule, categoryModule, commerceModule,
          feedbackModule, locationModule, fileModule, proposalModule, userModule,
          userStoreTicketModule, visitListModule, weatherModule, taoModule, routeModule,
          dBModule)
    }

        /**
         * Unscoped: each call builds a new use case, but all of them act on the one shared
         * proposal repository.
         */
        private fun addEventToCalendarUseCase(): ProposalEventUseCase =
            ProposalEventUseCase(repository = proposalRepository())

        /**
         * A new data source per call, each with its own Retrofit service. noSuccessChange receives
         * the center_id integer resource, read through namedInteger.
         */
        private fun appConfigurationNetworkDataSource(): AppConfigurationNetworkDataSource =
            AppConfigurationNetworkDataSource(
                service = appConfigurationService(),
                noSuccessChange = namedInteger(),
            )

        private fun appConfigurationRepository(): AppConfigurationRepository =
            appConfigurationRepositoryImpl()

        /**
         * Combines a new network source with the scoped app-configuration and user local sources.
         * Each call returns a new repository, while both local sources stay shared.
         */
        private fun appConfigurationRepositoryImpl(): AppConfigurationRepositoryImpl =
            AppConfigurationRepositoryImpl(
                appConfigurationNetworkDataSource = appConfigurationNetworkDataSource(),
                appConfigurationLocalDataSource = appConfigurationLocalDataSourceProvider.get(),
                userLocalDataSource = userLocalDataSourceProvider.get(),
                menuButtonsUrlUtils = menuButtonsUrlUtils()
            )

        /**
         * Each call goes through retrofit(), which assembles a new Retrofit and OkHttpClient, so
         * each service instance has its own client.
         */
        private fun appConfigurationService(): AppConfigurationService =
            retrofit().create(AppConfigurationService::class.java)

        /**
         * DoubleCheck.lazy defers the database. The interceptor only reaches the Room instance
         * when it first calls get() on the Lazy, which then keeps it. Building an interceptor
         * therefore does not force the database open.
         */
        private fun authInterceptor(): AuthInterceptor = AuthInterceptor(authLocalDataSource =
        authLocalDataSource(), db = DoubleCheck.lazy(provideDatabaseProvider))

        /**
         * A new wrapper on each call over the shared UserLocalDataSource and the application
         * Context. LoginActivity, MainActivity and both interceptors each get their own.
         */
        private fun authLocalDataSource(): AuthLocalDataSource = AuthLocalDataSource(userLocalDataSourceProvider.get(),
            context = `ApplicationContextModule_ProvideContextFactory`.provideContext(applicationContextModule))

        /**
         * Like the other location use cases, it takes the scoped LocationRepositoryImpl, so every
         * instance acts on the same repository.
         */
        private fun bindLocationUseCase(): SetLocationEnabledUseCase =
            SetLocationEnabledUseCase(locationRepository())

        /**
         * A new data source and Retrofit service per call.
         */
        private fun buildingNetworkDataSource(): BuildingDataSource =
            BuildingDataSource(service = buildingService())

        private fun buildingRepositoryImpl(): BuildingRepositoryImpl =
            (BuildingRepositoryImpl(networkDataSource = buildingNetworkDataSource()))

        private fun buildingRespository(): BuildingRepository =
            buildingRepositoryImpl()

        private fun buildingService(): BuildingService =
            retrofit().create(BuildingService::class.java)

        /**
         * ApiConfig.provideConfig() is called each time a source is built. This method keeps no
         * result between calls.
         */
        private fun campaignNetworkDataSource(): CampaignNetworkDataSource =
            CampaignNetworkDataSource(service = campaignsService(),
                apiConfig = ApiConfig.provideConfig())

        /**
         * Returns a fresh implementation per call, with nothing cached, unlike
         * proposalRepository() and locationRepository().
         */
        private fun campaignsRepository(): CampaignRepository =
            campaignsRepositoryImpl()

        private fun campaignsRepositoryImpl(): CampaignsRepositoryImpl =
            (CampaignsRepositoryImpl(campaignNetworkDataSource = campaignNetworkDataSource()))

        private fun campaignsService(): CampaignsService =
            retrofit().create(CampaignsService::class.java)

        /**
         * Asks the shared database for its DAO on each call. checkNotNullFromProvides throws
         * NullPointerException with Dagger's message if the database returns null, so callers
         * never receive a null DAO.
         */
        private fun catalogDao(): CatalogDao {
            val catalogDao = provideDatabaseProvider.get().catalogDao()
            Preconditions.checkNotNullFromProvides(catalogDao)
            return catalogDao
        }

        /**
         * namedString3() is the package's version name. The !! turns a missing version name into a
         * NullPointerException while this source is built, so the package must declare one.
         */
        private fun catalogNetworkDataSource(): CatalogNetworkDataSource =
            CatalogNetworkDataSource(service = catalogService(), noSuccessChange =
            ApiConfig.provideConfig(), host = namedString3()!!)

        private fun catalogRepository(): CatalogRepository =
            catalogRepositoryImpl()

        /**
         * Takes four DAOs from the same database, so they share tables and transactions.
         * proposalsRepository is the scoped ProposalRepositoryImpl, and the first catalog
         * repository built forces it into existence if nothing else has.
         */
        private fun catalogRepositoryImpl(): CatalogRepositoryImpl =
            CatalogRepositoryImpl(context =
            `ApplicationContextModule_ProvideContextFactory`.provideContext(applicationContextModule),
                catalogDao = catalogDao(),
                commercesDao = commercesDao(),
                proposalsDao = proposalsDao(),
                categoriesDao = categoriesDao(),
                catalogNetworkDataSource = catalogNetworkDataSource(),
                catalogLocalDataSource = catalogLocalDataSourceProvider.get(),
                proposalsRepository = proposalRepositoryImplProvider.get()
            )

        /**
         * A new CatalogService per call, built on a new Retrofit client.
         */
        private fun catalogService(): CatalogService =
            retrofit().create(CatalogService::class.java)

        /**
         * The same null guard as catalogDao, on the category DAO of the shared database.
         */
        private fun categoriesDao(): CategoryDao {
            val categoryDao = provideDatabaseProvider.get().categoryDao()
            Preconditions.checkNotNullFromProvides(categoryDao)
            return categoryDao
        }

        private fun categoriesRepository(): CategoriesRepository =
            categoriesRepositoryImpl()

        /**
         * Only the category DAO is passed. A new repository per call, over the shared database.
         */
        private fun categoriesRepositoryImpl(): CategoriesRepositoryImpl =
            (CategoriesRepositoryImpl(categoriesDao()))

        private fun changePasswordUseCase(): ChangePasswordUseCase = ChangePasswordUseCase(userRepository())

        /**
         * A new use case and a new UserRepositoryImpl per call, since userRepository() is
         * unscoped.
         */
        private fun checkUserDataMandatoryFieldsCompleteUseCase(): GetCurrentUserUseCase =
            GetCurrentUserUseCase(userRepository())

        private fun commerceRepository(): CommerceRepository =
            commerceRepositoryImpl()

        /**
         * Three DAOs from the one database. A new repository per call, reading the same tables as
         * the catalog and visit-list repositories.
         */
        private fun commerceRepositoryImpl(): CommerceRepositoryImpl =
            (CommerceRepositoryImpl(commercesDao = commercesDao(), categoriesDao = categoriesDao(),
                proposalsDao = proposalsDao()))

        /**
         * The same null guard as catalogDao, on the commerce DAO.
         */
        private fun commercesDao(): CommerceDao {
            val commerceDao = provideDatabaseProvider.get().commerceDao()
            Preconditions.checkNotNullFromProvides(commerceDao)
            return commerceDao
        }

        /**
         * Builds the whole tao chain per call: repository, data source, rest client and connection
         * checker.
         */
        private fun connectToTaoNetworkUseCase(): ConnectToTaoNetworkUseCase = ConnectToTaoNetworkUseCase(taoRepository())

        /**
         * Looks the service up by its literal name on the application Context on each call and
         * casts the result. getSystemService returns null for an unknown name, and the cast then
         * fails.
         */
        private fun connectivityManager(): ConnectivityManager =
            `ApplicationContextModule_ProvideContextFactory`.provideContext(applicationContextModule)
                .getSystemService("connectivity") as ConnectivityManager

    /**
     * A new delete-user use case over a new user repository per call.
     */
    private fun deleteUserUseCase(): DeleteUserUseCase {
      return DeleteUserUseCase(userRepository())
    }

    /**
     * Builds a new CoreWrapper on every call, so no two injected targets share a wrapper, its
     * scope or its use cases. Only the local data sources behind it are shared.
     */
    private fun coreWrapper(): CoreWrapper {
      // A new scope per wrapper. SupervisorJob keeps one failing child coroutine from cancelling
      // the others started in it.
      val scope = CoroutineScope(SupervisorJob())
      val appConfigurationLocalDataSource = appConfigurationLocalDataSourceProvider.get()
      val catalogLocalDataSource = catalogLocalDataSourceProvider.get()
      val userLocalDataSource = userLocalDataSourceProvider.get()
      val menuButtonsUrlUtils = menuButtonsUrlUtils()
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // The integer binding is resolved but not handed to the wrapper.
      namedInteger()
      // All arguments are positional, and several bindings share a type: two UseCase<Unit,
      // Flow<AppConfiguration>>, three UseCase<Unit, Flow<Unit>> and four UseCase<Unit,
      // Flow<List<Proposal>>>. Swapping two of them still compiles but wires the wrong use case
      // into that slot. The two stay use cases each build their own StaysRepositoryImpl.
      return CoreWrapper(scope, appConfigurationLocalDataSource, catalogLocalDataSource, userLocalDataSource, menuButtonsUrlUtils, context, namedString(), namedUseCaseOfUnitAndFlowOfAppConfiguration(), namedUseCaseOfUnitAndFlowOfAppConfiguration2(), namedUseCaseOfStringAndFlowOfUserStatus(), namedUseCaseOfUserLoginParametersAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfUnit(), namedUseCaseOfGoogleLoginParametersAndFlowOfUnit(), namedUseCaseOfBooleanAndFlowOfUser(), namedUseCaseOfUnitAndFlowOfUser(), namedUseCaseOfUserAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfBoolean(), namedUseCaseOfCatalogParametersAndFlowOfUnit(), namedUseCaseOfBooleanAndFlowOfListOfProposal(), namedUseCaseOfStringAndFlowOfListOfProposal(), namedUseCaseOfLongAndFlowOfCommerce(), namedUseCaseOfListOfLongAndFlowOfListOfCommerce(), namedUseCaseOfLongAndFlowOfProposal(), namedUseCaseOfStringAndFlowOfListOfProposal2(), namedUseCaseOfLongAndFlowOfListOfProposal(), namedUseCaseOfLongAndFlowOfListOfProposal2(), namedUseCaseOfProposalAndUnit(), namedUseCaseOfUnitAndFlowOfListOfCampaign(), namedUseCaseOfLongAndFlowOfCampaign(), namedUseCaseOfCalendarAndFlowOfListOfCommerce(), namedUseCaseOfUnitAndFlowOfListOfBuilding(), namedUseCaseOfUserRegisterParametersAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfListOfProposal(), namedUseCaseOfUnitAndFlowOfListOfProposal2(), namedUseCaseOfLikeStatusParametersAndFlowOfUnit(), namedUseCaseOfLongAndFlowOfRanking(), namedUseCaseOfProposalAndFlowOfUnit(), namedUseCaseOfProposalAndFlowOfUnit2(), namedUseCaseOfBooleanAndFlowOfBoolean(), namedUseCaseOfUnitAndFlowOfZoneSalida(), namedUseCaseOfUnitAndFlowOfListOfBuilding2(), namedUseCaseOfUnitAndFlowOfLocation(), namedUseCaseOfRedeemCouponParametersAndFlowOfCoupon(), namedUseCaseOfUnitAndFlowOfBuilding(), namedUseCaseOfFeedbackLocalAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfUnit2(), namedUseCaseOfUnitAndFlowOfListOfChild(), namedUseCaseOfChildAndFlowOfUnit(), namedUseCaseOfCatalogParametersAndFlowOfUnit2(), namedUseCaseOfStringAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfListOfCampaign2(), namedUseCaseOfLongAndFlowOfListOfTicket(), namedUseCaseOfListOfLongAndFlowOfListOfUserStoreTicket(), namedUseCaseOfStringAndFlowOfString(), namedUseCaseOfUploadFileParametersAndFlowOfURL(), namedUseCaseOfUserStoreTicketParameterAndFlowOfUnit(), namedUseCaseOfListOfLongAndFlowOfListOfCommerce2(), namedUseCaseOfStringAndFlowOfListOfCommerce(), namedUseCaseOfVisitPointLocalAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfListOfVisitPoint(), namedUseCaseOfLongAndFlowOfBoolean(), namedUseCaseOfLongAndFlowOfBoolean2(), namedUseCaseOfUnitAndFlowOfListOfCategory(), namedUseCaseOfEventParameterAndFlowOfUnit(), namedUseCaseOfListOfLongAndFlowOfListOfCategory(), namedUseCaseOfUnitAndFlowOfUnit3(), namedUseCaseOfResetPasswordParametersAndFlowOfUnit(), namedUseCaseOfFileAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfWeatherInfo(), namedUseCaseOfCampaignTypeAndFlowOfListOfCampaign(), namedUseCaseOfStringAndUnit(), namedUseCaseOfStringAndFlowOfUnit2(), namedUseCaseOfRouteParametersAndFlowOfGlobal(), namedUseCaseOfUnitAndFlowOfListOfActivityVoucher(), namedUseCaseOfUnitAndFlowOfListOfProposal3(), namedUseCaseOfUnitAndFlowOfListOfProposal4(), namedUseCaseOfLongAndFlowOfValidateLoyaltyCard(), namedUseCaseOfCitizenCardSignInParametersAndFlowOfUnit(), namedUseCaseOfUnitAndFlowOfBoolean2(),
          CheckInStayUseCase(staysRepository()), CheckOutStayUseCase(staysRepository()))
    }

    /**
     * Returns the concrete type. The companion's downloadCatalogUseCaseOf hands it out as a
     * CatalogUseCase.
     */
    private fun downloadCatalogUseCase(): DownloadCatalogUseCase {
      return DownloadCatalogUseCase(catalogRepository())
    }

    /**
     * Both visit-list existence checks build a new VisitListRepositoryImpl per call, over the
     * shared database.
     */
    private fun existProposalInVisitListUseCase(): ExistProposalInVisitListUseCase {
      return ExistProposalInVisitListUseCase(visitListRepository())
    }

    private fun existCommerceInVisitListUseCase(): ExistCommerceInVisitListUseCase {
      return ExistCommerceInVisitListUseCase(visitListRepository())
    }

    private fun deleteProposalVoteUseCase(): DeleteProposalVoteUseCase {
      return DeleteProposalVoteUseCase(proposalRepository())
    }

    private fun feedbackDao(): FeedbackDao {
      val feedbackDao = provideDatabaseProvider.get().feedbackDao()
      // The DAO comes from the database provider and is checked for null before it is returned.
      Preconditions.checkNotNullFromProvides(feedbackDao)
      return feedbackDao
    }

    private fun feedbackService(): FeedbackService {
      return retrofit().create(FeedbackService::class.java)
    }

    private fun feedbackNetworkDataSource(): FeedbackNetworkDataSource {
      return FeedbackNetworkDataSource(feedbackService())
    }

    /**
     * Gets its own CoroutineScope with a SupervisorJob, separate from the proposal repository's
     * and every CoreWrapper's scope.
     */
    private fun feedbackRepositoryImpl(): FeedbackRepositoryImpl {
      return FeedbackRepositoryImpl(feedbackDao(), feedbackNetworkDataSource(), CoroutineScope(SupervisorJob()))
    }

    private fun feedbackRepository(): FeedbackRepository {
      return feedbackRepositoryImpl()
    }

    /**
     * The second argument is the cache directory path from namedString5, resolved when the source
     * is built, not when a file is written.
     */
    private fun fileNetworkDataSource(): FileNetworkDataSource {
      return FileNetworkDataSource(fileService(), namedString5())
    }

    /**
     * Download and upload use cases each build their own FileRepositoryImpl, network source and
     * Retrofit client.
     */
    private fun downloadImageUseCase(): DownloadImageUseCase {
      return DownloadImageUseCase(fileRepository())
    }

    private fun fileRepository(): FileRepository = fileRepositoryImpl()

    private fun fileRepositoryImpl(): FileRepositoryImpl =
            FileRepositoryImpl(fileNetworkDataSource())

    private fun fileService(): FileService = retrofit().create(FileService::class.java)

    /**
     * Only assigns the eight scoped providers. Nothing is built yet, because DoubleCheck defers
     * each SwitchingProvider until its first get().
     */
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
      // Scoped bindings are wrapped so they are created only once.
      this.localDataSourceProvider = DoubleCheck.provider(SwitchingProvider<LocalDataSource>(singletonCImpl, 1))
      // The id selects the case in SwitchingProvider.get() and must match the type the result is
      // cast to. Example: id 0 builds AppConfigurationLocalDataSource, which matches this field.
      // Case bodies read sibling providers only inside get(), after all eight are set, so the
      // assignment order here does not matter.
      this.appConfigurationLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider<AppConfigurationLocalDataSource>(singletonCImpl, 0))
      this.catalogLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider<CatalogPreferences>(singletonCImpl, 2))
      this.userLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider<UserLocalDataSource>(singletonCImpl, 3))
      // Wrapped like the others, so every get() returns the same database instance.
      this.provideDatabaseProvider = DoubleCheck.provider(SwitchingProvider<KotlinDatabase>(singletonCImpl, 4))
      // Id 5's first get() pulls in the proposal, category, commerce and user-type DAOs (so the
      // database, id 4), the user local source (id 3), the device id and two Salida-related
      // objects.
      this.proposalRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<ProposalRepositoryImpl>(singletonCImpl, 5))
      // Id 6's first get() reads the sdk_license string and, through namedBoolean2, may call
      // Zenrezo.init.
      this.locationRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<LocationRepositoryImpl>(singletonCImpl, 6))
      this.weatherLocalDataSourceProvider = DoubleCheck.provider(SwitchingProvider<WeatherLocalDataSource>(singletonCImpl, 7))
    }

    /**
     * Builds a new AppConfigurationRepositoryImpl for each use case, over the shared local
     * sources.
     */
    private fun getAppConfigurationUseCase(): GetAppConfigUseCase =
            GetAppConfigUseCase(appConfigurationRepository())

    /**
     * The building use case goes to the building repository, a new one per call.
     */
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

    private fun getProposalsByUserTypeUseCase(): ProposalByCodeUseCase =
            ProposalByCodeUseCase(proposalRepository())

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

    /**
     * The visit-list use cases each get a new repository, over the shared database.
     */
    private fun getVisitListUseCase(): GetVisitLists = GetVisitLists(visitListRepository())

    private fun getWeatherInfoUseCase(): GetWeather = GetWeather(weatherRepository())

    /**
     * A new SignInUseCase over a new user repository per call.
     */
    private fun googleLoginUseCase(): SignInUseCase = SignInUseCase(userRepository())

    /**
     * Sets the application's CoreWrapper and returns the same instance, so the override below can
     * ignore the result.
     */
    private fun injectActivaPlayer2(instance: ActivaPlayer): ActivaPlayer {
      ActivaPlayer_MembersInjector.injectCoreWrapper(instance, coreWrapper())
      return instance
    }

    /**
     * The boot receiver gets its own new CoreWrapper, separate from the application's.
     */
    private fun injectBootCompleteReceiver2(instance: BootCompleteReceiver): BootCompleteReceiver {
      BootCompleteReceiver_MembersInjector.injectCoreWrapper(instance, coreWrapper())
      return instance
    }

    /**
     * Field injection after construction. taoRepositoryImpl has already set dataSource, and this
     * sets internetConnectionChecker, so the repository is complete only after both steps.
     */
    private fun injectTaoRepositoryImpl(instance: TaoRepositoryImpl): TaoRepositoryImpl {
      instance.internetConnectionChecker = internetConnectionChecker()
      return instance
    }

    /**
     * The checker is created empty and then given a ConnectivityManager. A new checker per call.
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
     * Unlike most repositories here, this one comes from a scoped provider, so every location use
     * case and logoutUseCase share one LocationRepositoryImpl.
     */
    private fun locationRepository(): LocationRepository = locationRepositoryImplProvider.get()

    private fun loginUseCase(): RegisterUseCase = RegisterUseCase(userRepository())

    private fun loginWithFacebookUseCase(): FindUserUseCase = FindUserUseCase(userRepository())

    /**
     * The third argument is the sdk_license string, the same value namedBoolean2 tests before
     * starting the SDK.
     */
    private fun logoutUseCase(): LogoutUseCase =
            LogoutUseCase(userRepository(), locationRepository(), namedString())

    private fun manageVisitListUseCase(): SaveVisitList =
            SaveVisitList(visitListRepository())

    /**
     * The second argument is the center_id integer resource. Each call also builds a new
     * UrlBuilder.
     */
    private fun menuButtonsUrlUtils(): MenuButtonsUrlUtils =
            MenuButtonsUrlUtils(userLocalDataSourceProvider.get(), namedInteger(), UrlBuilder())

    /**
     * Checks fine location permission against the application Context on each call, so the answer
     * reflects the grant state at call time, not at component creation.
     */
    private fun namedBoolean(): Boolean {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0
    }

    // Starts the SDK only when a license is configured.
    private fun namedBoolean2(): Boolean {
      // The context and license are read fresh on each call; only the scoped location provider's
      // first get() fixes a single result.
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val sdkLicense = namedString()
      // Only an empty string skips initialization. A license made of spaces is non-empty and still
      // reaches Zenrezo.init.
      return if (sdkLicense.length == 0) {
        false
      } else {
        // Runs on each call that finds a non-empty license. The one shown caller is case 6 of
        // SwitchingProvider, which DoubleCheck runs once per component.
        Zenrezo.init(context, sdkLicense)
        true
      }
    }

    /**
     * Returns the application Context's resolver, read on each call. Case 5 is the shown caller.
     */
    private fun namedContentResolver(): ContentResolver {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.contentResolver
    }

    /**
     * Reads the center_id integer resource on every call, with no caching. The user network
     * source, menu-button utilities, app-configuration network source and coreWrapper each trigger
     * a read.
     */
    private fun namedInteger(): Int {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.resources.getInteger(IntegerRes.center_id)
    }

    /**
     * Both age limits come from ActivaPlayerModule with the application Context.
     * UserDataRegisterViewModel receives them together with the zip-code pattern from
     * namedString9.
     */
    private fun namedInteger2(): Int = activaPlayerModule.provideMinAge(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

    private fun namedInteger3(): Int = activaPlayerModule.provideMaxAge(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

    /**
     * Wraps a new AuthLocalDataSource in com.zenrezo.core.di.AuthInterceptor, a different class
     * from the data.rest AuthInterceptor that authInterceptor() builds. okHttpClient passes one of
     * each.
     */
    private fun namedInterceptor(): Interceptor {
      val source = authLocalDataSource()
      return com.zenrezo.core.di.AuthInterceptor(source)
    }

    /**
     * Calls Salida.createInstance on each call. Cases 5 and 6 each call it once when first built,
     * so each repository holds whatever its own call returned.
     */
    private fun namedSalida(): Salida {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return Salida.createInstance(context)
    }

    /**
     * The sdk_license resource string, read on each call. namedBoolean2, logoutUseCase,
     * coreWrapper and the location repository all use it.
     */
    private fun namedString(): String {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.resources.getString(StringRes.sdk_license)
    }

    /**
     * The account_type resource string, passed only to the user network source.
     */
    private fun namedString2(): String {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.resources.getString(StringRes.account_type)
    }

    /**
     * Returns null when the package declares no version name. The caller in
     * catalogNetworkDataSource applies !! to the result.
     */
    private fun namedString3(): String? {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return context.packageManager.getPackageInfo(context.packageName, 4096).versionName
    }

    // Device id: the secure android id, or a generated id kept in preferences when it is
    // missing or the known shared value.
    private fun namedString4(): String {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // Locks on the DeviceUtils object, so two threads entering at once cannot both miss the
      // stored id and write two different UUIDs. The guarantee holds only among callers that lock
      // that same object.
      synchronized(DeviceUtils) {
        var androidId: String? = Settings.Secure.getString(context.contentResolver, "android_id")
        // A null id or that one fixed value falls back to the private preference file. Any other
        // Settings value is returned as it is, without touching preferences.
        if (androidId == null || androidId == "9774d56d682e549c") {
          val sharedPreferences = context.getSharedPreferences("PREF_UNIQUE_ID", 0)
          androidId = sharedPreferences.getString("PREF_UNIQUE_ID", null)
          // On first use with no usable id, a random UUID is generated and stored. Later calls
          // read it back, so the id stays stable until the app's data is cleared.
          if (androidId == null) {
            androidId = UUID.randomUUID().toString()
            val editor = sharedPreferences.edit()
            editor.putString("PREF_UNIQUE_ID", androidId)
            // apply() writes to disk in the background, but SharedPreferences updates its
            // in-memory copy at once. A caller entering the lock next therefore already reads the
            // new id.
            editor.apply()
          }
        }
        return androidId
      }
    }

    // External cache directory when available, internal cache directory otherwise.
    private fun namedString5(): String {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      // Example: with no external storage available, externalCacheDir is null, absolutePath stays
      // null, and the internal cacheDir path is returned instead.
      var absolutePath: String? = if (context.externalCacheDir != null) {
        val externalCacheDir = context.externalCacheDir
        externalCacheDir!!.absolutePath
      } else {
        null
      }
      if (absolutePath == null) {
        absolutePath = context.cacheDir.absolutePath
      }
      return absolutePath
    }

    /**
     * The tao_ resource strings are read on each call. taoIntegrationRestClient takes this one and
     * namedString7, and taoRestDataSource takes namedString8.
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
     * The zip-code pattern comes from ActivaPlayerModule with the application Context and is built
     * per call. Only UserDataRegisterViewModel receives it.
     */
    private fun namedString9(): String = ActivaPlayerModule_ProvideZipCodeRegexFactory.provideZipCodeRegex(activaPlayerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

        // Each named provider hands out the concrete use case under its generic UseCase type.
        private fun namedUseCaseOfBooleanAndFlowOfBoolean(): UseCase<Boolean, Flow<Boolean>> =
                bindLocationUseCase() as UseCase<Boolean, Flow<Boolean>>

        /**
         * The use case's own class name need not match the binding's name. What ties the two
         * together is the cast target alone.
         */
        private fun namedUseCaseOfBooleanAndFlowOfListOfProposal(): UseCase<Boolean, Flow<List<Proposal>>>
                = getProposalsUseCase() as UseCase<Boolean, Flow<List<Proposal>>>

        private fun namedUseCaseOfBooleanAndFlowOfUser(): UseCase<Boolean, Flow<User>> =
                userGetMeUseCase() as UseCase<Boolean, Flow<User>>

        private fun namedUseCaseOfCalendarAndFlowOfListOfCommerce(): UseCase<Calendar, Flow<List<Commerce>>>
                = getCommercesUseCase() as UseCase<Calendar, Flow<List<Commerce>>>

        /**
         * A trailing comma inside the type argument list is legal Kotlin. The binding's type is
         * UseCase<Campaign.CampaignType, Flow<List<Campaign>>>.
         */
        private fun namedUseCaseOfCampaignTypeAndFlowOfListOfCampaign(): UseCase<
                Campaign.CampaignType,
                Flow<List<Campaign>>,
                > = getCampaignsByTypeUseCase() as UseCase<Campaign.CampaignType, Flow<List<Campaign>>>

        private fun namedUseCaseOfCatalogParametersAndFlowOfUnit(): UseCase<CatalogParameters,
                Flow<Unit>>
                = downloadCatalogUseCase() as UseCase<CatalogParameters, Flow<Unit>>

        private fun namedUseCaseOfCatalogParametersAndFlowOfUnit2(): UseCase<CatalogParameters,
                Flow<Unit>>
                =
            refreshContentUseCase() as UseCase<CatalogParameters, Flow<Unit>>

        private fun namedUseCaseOfChildAndFlowOfUnit(): UseCase<Child, Flow<Unit>> =
                registerNewUserChildUseCase() as UseCase<Child, Flow<Unit>>

        private fun namedUseCaseOfCitizenCardSignInParametersAndFlowOfUnit(): UseCase<
                CitizenCardSignInParameters,
                Flow<Unit>,
                > = signInWithCitizenCardUseCase() as UseCase<CitizenCardSignInParameters, Flow<Unit>>

        private fun namedUseCaseOfEventParameterAndFlowOfUnit(): UseCase<EventParameters, Flow<Unit>>
                = addEventToCalendarUseCase() as UseCase<EventParameters, Flow<Unit>>

        private fun namedUseCaseOfFeedbackLocalAndFlowOfUnit(): UseCase<FeedbackEntity, Flow<Unit>>
                = saveFeedbackUseCase() as UseCase<FeedbackEntity, Flow<Unit>>

        private fun namedUseCaseOfFileAndFlowOfUnit(): UseCase<File, Flow<Unit>> =
                uploadUserImageUseCase() as UseCase<File, Flow<Unit>>

        private fun namedUseCaseOfGoogleLoginParametersAndFlowOfUnit(): UseCase<
                GoogleLoginParameters,
                Flow<Unit>,
                > = googleLoginUseCase() as UseCase<GoogleLoginParameters, Flow<Unit>>

        private fun namedUseCaseOfLikeStatusParametersAndFlowOfUnit(): UseCase<LikeStatusParameters,
                Flow<Unit>>
                = setLikeStatusUseCase() as UseCase<LikeStatusParameters, Flow<Unit>>

        private fun namedUseCaseOfListOfLongAndFlowOfListOfCategory(): UseCase<List<Long>,
                Flow<List<Category2>>>
                = getChildCategoriesFromParentUseCase() as UseCase<List<Long>, Flow<List<Category2>>>

        private fun namedUseCaseOfListOfLongAndFlowOfListOfCommerce(): UseCase<List<Long>, Flow<List<Commerce>>>
                = getCommerceByIdsLocatedUseCase() as UseCase<List<Long>, Flow<List<Commerce>>>

        private fun namedUseCaseOfListOfLongAndFlowOfListOfCommerce2(): UseCase<List<Long>,
                Flow<List<Commerce>>>
                = getCommercesByCategoriesUseCase() as UseCase<List<Long>, Flow<List<Commerce>>>

        private fun namedUseCaseOfListOfLongAndFlowOfListOfUserStoreTicket(): UseCase<
                List<Long>,
                Flow<List<UserStoreTicket>>,
                > = getUserStoreTicketUseCase() as UseCase<List<Long>, Flow<List<UserStoreTicket>>>

        /**
         * Both visit-list checks share the type UseCase<Long, Flow<Boolean>>. Only their position
         * in coreWrapper's argument list tells commerce from proposal.
         */
        private fun namedUseCaseOfLongAndFlowOfBoolean(): UseCase<Long, Flow<Boolean>> =
                existCommerceInVisitListUseCase() as UseCase<Long, Flow<Boolean>>

        private fun namedUseCaseOfLongAndFlowOfBoolean2(): UseCase<Long, Flow<Boolean>> =
                existProposalInVisitListUseCase() as UseCase<Long, Flow<Boolean>>

        private fun namedUseCaseOfLongAndFlowOfCampaign(): UseCase<Long, Flow<Campaign>> =
                getCampaignByIdUseCase() as UseCase<Long, Flow<Campaign>>

        private fun namedUseCaseOfLongAndFlowOfCommerce(): UseCase<Long, Flow<Commerce>> =
                getCommerceByIdUseCase() as UseCase<Long, Flow<Commerce>>

        private fun namedUseCaseOfLongAndFlowOfListOfProposal(): UseCase<Long, Flow<List<Proposal>>>
                = getProposalsByCategoryUseCase() as UseCase<Long, Flow<List<Proposal>>>

        private fun namedUseCaseOfLongAndFlowOfListOfProposal2(): UseCase<Long, Flow<List<Proposal>>>
                = getProposalsByCommerceUseCase() as UseCase<Long, Flow<List<Proposal>>>

        private fun namedUseCaseOfLongAndFlowOfListOfTicket(): UseCase<Long, Flow<List<Ticket>>>
                = getCampaignTicketsUseCase() as UseCase<Long, Flow<List<Ticket>>>

        private fun namedUseCaseOfLongAndFlowOfProposal(): UseCase<Long, Flow<Proposal>> =
                getProposalByIdUseCase() as UseCase<Long, Flow<Proposal>>

        private fun namedUseCaseOfLongAndFlowOfRanking(): UseCase<Long, Flow<Ranking>> =
                getRankingProposalsUseCase() as UseCase<Long, Flow<Ranking>>

        private fun namedUseCaseOfLongAndFlowOfValidateLoyaltyCard(): UseCase<Long, Flow<ValidateLoyaltyCardResponse>>
                = validateLoyaltyCardUseCase() as UseCase<Long, Flow<ValidateLoyaltyCardResponse>>

        private fun namedUseCaseOfProposalAndFlowOfUnit(): UseCase<Proposal, Flow<Unit>> =
                setProposalAsVotedUseCase() as UseCase<Proposal, Flow<Unit>>

        private fun namedUseCaseOfProposalAndFlowOfUnit2(): UseCase<Proposal, Flow<Unit>> =
                deleteProposalVoteUseCase() as UseCase<Proposal, Flow<Unit>>

    // Each binding exposes a concrete use case through its generic UseCase type.
    private fun namedUseCaseOfProposalAndUnit(): UseCase<Proposal, Unit> =
        setProposalAsReadUseCase() as UseCase<Proposal, Unit>

    private fun namedUseCaseOfRedeemCouponParametersAndFlowOfCoupon():
        UseCase<RedeemCouponParameters, Flow<Coupon>> = redeemCouponUseCase() as UseCase<RedeemCouponParameters, Flow<Coupon>>

    private fun namedUseCaseOfResetPasswordParametersAndFlowOfUnit():
        UseCase<ResetPasswordParameters, Flow<Unit>> = resetPasswordUseCase() as UseCase<ResetPasswordParameters, Flow<Unit>>

    private fun namedUseCaseOfRouteParametersAndFlowOfGlobal():
        UseCase<RouteParameters, Flow<Global>> = getRouteUseCase() as UseCase<RouteParameters, Flow<Global>>

    private fun namedUseCaseOfStringAndFlowOfListOfCommerce(): UseCase<String, Flow<List<Commerce>>> =
        getCommercesByZoneUseCase() as UseCase<String, Flow<List<Commerce>>>

    private fun namedUseCaseOfStringAndFlowOfListOfProposal(): UseCase<String, Flow<List<Proposal>>> =
        searchProposalsUseCase() as UseCase<String, Flow<List<Proposal>>>

    private fun namedUseCaseOfStringAndFlowOfListOfProposal2(): UseCase<String, Flow<List<Proposal>>> =
        getProposalsByUserTypeUseCase() as UseCase<String, Flow<List<Proposal>>>

    private fun namedUseCaseOfStringAndFlowOfString(): UseCase<String, Flow<String>> =
        downloadImageUseCase() as UseCase<String, Flow<String>>

    private fun namedUseCaseOfStringAndFlowOfUnit(): UseCase<String, Flow<Unit>> =
        changePasswordUseCase() as UseCase<String, Flow<Unit>>

    private fun namedUseCaseOfStringAndFlowOfUnit2(): UseCase<String, Flow<Unit>> =
        loginWithFacebookUseCase() as UseCase<String, Flow<Unit>>

    private fun namedUseCaseOfStringAndFlowOfUserStatus(): UseCase<String, Flow<UserStatus>> =
        isUserRegisterUseCase() as UseCase<String, Flow<UserStatus>>

    /**
     * The result type is Unit rather than a Flow, so whoever calls this use case gets no stream
     * back.
     */
    private fun namedUseCaseOfStringAndUnit(): UseCase<String, Unit> =
        connectToTaoNetworkUseCase() as UseCase<String, Unit>

    private fun namedUseCaseOfUnitAndFlowOfAppConfiguration(): UseCase<Unit, Flow<AppConfiguration>> =
        getAppConfigurationUseCase() as UseCase<Unit, Flow<AppConfiguration>>

    private fun namedUseCaseOfUnitAndFlowOfAppConfiguration2(): UseCase<Unit, Flow<AppConfiguration>> =
        refreshAppConfigurationUseCase() as UseCase<Unit, Flow<AppConfiguration>>

    private fun namedUseCaseOfUnitAndFlowOfBoolean(): UseCase<Unit, Flow<Boolean>> =
        checkUserDataMandatoryFieldsCompleteUseCase() as UseCase<Unit, Flow<Boolean>>

    private fun namedUseCaseOfUnitAndFlowOfBoolean2(): UseCase<Unit, Flow<Boolean>> =
        showCouponExchangeReminderUseCase() as UseCase<Unit, Flow<Boolean>>

    private fun namedUseCaseOfUnitAndFlowOfBuilding(): UseCase<Unit, Flow<Building>> =
        getLastInBuildingUseCase() as UseCase<Unit, Flow<Building>>

    private fun namedUseCaseOfUnitAndFlowOfListOfActivityVoucher():
        UseCase<Unit, Flow<List<ActivityVoucher>>> = getGiftVouchersUseCase() as UseCase<Unit, Flow<List<ActivityVoucher>>>

    private fun namedUseCaseOfUnitAndFlowOfListOfBuilding():
        UseCase<Unit, Flow<List<com.zenrezo.core.domain.poko.location.Building>>> =
        getBuildingUseCase() as UseCase<Unit, Flow<List<com.zenrezo.core.domain.poko.location.Building>>>

    /**
     * This has the same type as namedUseCaseOfUnitAndFlowOfListOfBuilding above, because the
     * import names the same Building class. Only argument position in coreWrapper tells the two
     * apart.
     */
    private fun namedUseCaseOfUnitAndFlowOfListOfBuilding2(): UseCase<Unit, Flow<List<Building>>> =
        getSalidaBuildingUseCase() as UseCase<Unit, Flow<List<Building>>>

    private fun namedUseCaseOfUnitAndFlowOfListOfCampaign(): UseCase<Unit, Flow<List<Campaign>>> =
        getCrmCampaignUseCase() as UseCase<Unit, Flow<List<Campaign>>>

    private fun namedUseCaseOfUnitAndFlowOfListOfCampaign2(): UseCase<Unit, Flow<List<Campaign>>> =
        getUserCampaignsUseCase() as UseCase<Unit, Flow<List<Campaign>>>

    private fun namedUseCaseOfUnitAndFlowOfListOfCategory(): UseCase<Unit, Flow<List<Category>>> =
        getRootCategoriesUseCase() as UseCase<Unit, Flow<List<Category>>>

    private fun namedUseCaseOfUnitAndFlowOfListOfChild(): UseCase<Unit, Flow<List<Child>>> =
        getUserChildrenUseCase() as UseCase<Unit, Flow<List<Child>>>

    private fun namedUseCaseOfUnitAndFlowOfListOfProposal(): UseCase<Unit, Flow<List<Proposal>>> =
        getEventProposalsUseCase() as UseCase<Unit, Flow<List<Proposal>>>

    private fun namedUseCaseOfUnitAndFlowOfListOfProposal2(): UseCase<Unit, Flow<List<Proposal>>> =
        getFeaturedProposalsUseCase() as UseCase<Unit, Flow<List<Proposal>>>

    private fun namedUseCaseOfUnitAndFlowOfListOfProposal3(): UseCase<Unit, Flow<List<Proposal>>> =
        getVisitListEventsUseCase() as UseCase<Unit, Flow<List<Proposal>>>

    private fun namedUseCaseOfUnitAndFlowOfListOfProposal4(): UseCase<Unit, Flow<List<Proposal>>> =
        getVisitListNewsUseCase() as UseCase<Unit, Flow<List<Proposal>>>

    private fun namedUseCaseOfUnitAndFlowOfListOfVisitPoint(): UseCase<Unit, Flow<List<VisitPoint>>> =
        getVisitListUseCase() as UseCase<Unit, Flow<List<VisitPoint>>>

    private fun namedUseCaseOfUnitAndFlowOfLocation(): UseCase<Unit, Flow<Location>> =
        getLastLocationUseCase() as UseCase<Unit, Flow<Location>>

    /**
     * The three UseCase<Unit, Flow<Unit>> bindings here feed adjacent-looking slots in
     * coreWrapper. Their order there decides which one the wrapper uses for which action.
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
     * Builds a new OkHttpClient per call with both auth interceptors. The logging interceptor is
     * set to Level.NONE, so it stays in the chain but writes nothing.
     */
    private fun okHttpClient(): OkHttpClient {
      val interceptor: Interceptor = namedInterceptor()
      val authInterceptor: AuthInterceptor = authInterceptor()
      return NetworkModule.provideOkHttpClient(interceptor, authInterceptor,
          HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
      })
    }

    /**
     * Each call calls GsonModule.provideGson() and builds a new OkHttpClient and Retrofit. Code
     * that calls retrofit() twice, such as the two stays repositories made for coreWrapper,
     * therefore gets two independent clients.
     */
    private fun retrofit(): Retrofit {
      return RetrofitModule.provideRetrofit(GsonModule.provideGson(), okHttpClient(),
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    }

    /**
     * Returns the scoped instance, whereas userRepository() builds a fresh UserRepositoryImpl on
     * each call.
     */
    private fun proposalRepository(): ProposalRepository {
      return proposalRepositoryImplProvider.get()
    }

    private fun refreshAppConfigurationUseCase(): RefreshAppConfigurationUseCase {
      return RefreshAppConfigurationUseCase(appConfigurationRepository())
    }

    /**
     * Takes the concrete implementations, not the repository interfaces. Each call builds a new
     * catalog repository and a new user repository.
     */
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
     * Reads the app's default shared preferences, a different file from the PREF_UNIQUE_ID file
     * namedString4 uses. Only case 6 reads it.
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
     * baseUrl and clientSecret are plain property assignments from two resource strings, read each
     * time a client is built.
     */
    private fun taoIntegrationRestClient(): TaoIntegrationRestClient {
      return TaoIntegrationRestClient().apply {
        baseUrl = namedString6()
        clientSecret = namedString7()
        // This Retrofit is separate from retrofit(). It uses
        // TaoIntegrationHttpClientWrapper.client, not the auth interceptors, and RxJava2 call
        // adaptation. Its base URL is fixed here and does not depend on baseUrl above.
        api = Retrofit.Builder().baseUrl("https://connected.octopuswifi.com/")
            .client(TaoIntegrationHttpClientWrapper.client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            .create(TaoRestApi::class.java)
      }
    }

    /**
     * token is the tao_cipher_key resource string, and client is a new rest client per call.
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

    /**
     * A new repository, network source and Retrofit client per call.
     */
    private fun routeRepositoryImpl(): RouteRepositoryImpl {
      return RouteRepositoryImpl(routeNetworkDataSource())
    }

    private fun proposalService(): ProposalService {
      val retrofit = retrofit()
      return retrofit.create(ProposalService::class.java)
    }

    /**
     * The device id from namedString4 and the current language are passed as values at
     * construction. Because case 5 builds the proposal repository once, that repository keeps the
     * source built at that moment.
     */
    private fun proposalNetworkDataSource(): ProposalNetworkDataSource {
      return ProposalNetworkDataSource(proposalService(), namedString4(),
          LanguageModule.provideCurrentLanguage())
    }

    /**
     * The DAO comes from the database held by provideDatabaseProvider. It is checked for null
     * before being returned.
     */
    private fun proposalsDao(): ProposalDao {
      val database = provideDatabaseProvider.get()
      val dao = database.proposalDao()
      Preconditions.checkNotNullFromProvides(dao)
      return dao
    }

    /**
     * The remaining user use cases each build a new UserRepositoryImpl, with a new network source
     * and HTTP client.
     */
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
     * dataSource is set inside apply, and then injectTaoRepositoryImpl sets
     * internetConnectionChecker. Both happen before the instance is returned.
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
     * Passes the center_id integer and the account_type string, each read from resources at
     * construction.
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
     * Each call builds a new StaysService on a new Retrofit client. coreWrapper calls it twice, so
     * check-in and check-out use separate repository objects.
     */
    private fun staysRepository(): StaysRepository = StaysRepositoryImpl(retrofit().create(StaysService::class.java))

    /**
     * Mixes scoped pieces with per-call ones. The app-configuration and user local sources and the
     * database are shared; the network source, auth source and user-type DAO are new on each call.
     */
    private fun userRepositoryImpl(): UserRepositoryImpl {
      return UserRepositoryImpl(userNetworkDataSource(),
          appConfigurationLocalDataSourceProvider.get(), userLocalDataSourceProvider.get(),
          authLocalDataSource(), provideDatabaseProvider.get(), userTypeDao())
    }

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
     * The ticket repository also takes a file network source, so ticket uploads use the cache path
     * resolved by namedString5.
     */
    private fun userStoreTicketRepositoryImpl(): UserStoreTicketRepositoryImpl {
      return UserStoreTicketRepositoryImpl(userStoreTicketNetworkDataSource(),
          fileNetworkDataSource())
    }


        /**
         * The empty set means this component supplies no value for that option.
         */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> {
            return ImmutableSet.of()
        }

        private fun userStoreTicketService(): UserStoreTicketService {
            val retrofit = retrofit()
            return retrofit.create(UserStoreTicketService::class.java)
        }

        /**
         * The same null guard as the other DAOs, on the user-type DAO. Case 5 and
         * userRepositoryImpl use it.
         */
        private fun userTypeDao(): UserTypeDao {
            val database = provideDatabaseProvider.get()
            val userTypeDao = database.userTypeDao()
            Preconditions.checkNotNullFromProvides(userTypeDao)
            return userTypeDao
        }

        private fun validateLoyaltyCardUseCase(): GetCampaignRewardsUseCase = GetCampaignRewardsUseCase(campaignsRepository())

        private fun verifyEmailUseCase(): VerifyEmailUseCase = VerifyEmailUseCase(userRepository())

        /**
         * The DAO is read through visitPointDao on the shared database and rejected if null.
         */
        private fun visitListDao(): VisitListDao {
            val database = provideDatabaseProvider.get()
            val visitListDao = database.visitPointDao()
            Preconditions.checkNotNullFromProvides(visitListDao)
            return visitListDao
        }

        private fun visitListRepository(): VisitListRepository {
            val repository = visitListRepositoryImpl()
            return repository
        }

        /**
         * The visit, commerce and proposal DAOs, all fetched from the one database on each call.
         */
        private fun visitListRepositoryImpl(): VisitListRepositoryImpl = VisitListRepositoryImpl(visitListDao(), commercesDao(), proposalsDao())

        /**
         * Weather uses ApiConfig.create() here, where the campaign and catalog sources call
         * ApiConfig.provideConfig().
         */
        private fun weatherNetworkDataSource(): WeatherNetworkDataSource = WeatherNetworkDataSource(weatherService(), ApiConfig.create())

        private fun weatherRepository(): WeatherRepository {
            val repository = weatherRepositoryImpl()
            return repository
        }

        /**
         * A new network source per repository, over the scoped weather local source.
         */
        private fun weatherRepositoryImpl(): WeatherRepositoryImpl = WeatherRepositoryImpl(weatherNetworkDataSource(), weatherLocalDataSourceProvider.get())

        private fun weatherService(): WeatherService {
            val retrofit = retrofit()
            return retrofit.create(WeatherService::class.java)
        }

        /**
         * Delegates to the private injector, which gives the application a new CoreWrapper.
         */
        override fun injectActivaPlayer(player: ActivaPlayer) {
            injectActivaPlayer2(player)
        }

        override fun injectBootCompleteReceiver(receiver: BootCompleteReceiver) {
            injectBootCompleteReceiver2(receiver)
        }

        /**
         * Each call returns a new builder with marker 0. Each retained component built from it
         * shares this application component.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
            return ActivityRetainedCBuilder(singletonCImpl, 0)
        }

        override fun serviceComponentBuilder(): ServiceComponentBuilder {
            return ServiceCBuilder(singletonCImpl, 0)
        }

    // Static accessors that let other parts of the component reach these private providers.
    companion object {
      /**
       * The use case, repository, DAO and data-source accessors build new objects on each call.
       * The provider and module accessors return this component's own fields.
       */
      @JvmStatic
      fun accessAddEventToCalendarUseCase(impl: SingletonCImpl): AddEventToCalendarUseCase {
        return impl.addEventToCalendarUseCase()
      }

      @JvmStatic
      fun accessAuthInterceptor(impl: SingletonCImpl): AuthInterceptor {
        // The interceptor shares the scoped database through its Lazy, but the interceptor itself
        // is new for each caller.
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
            /**
             * Each call builds a new CoreWrapper. Child components call it once per injector line,
             * so a target injected through two injectors receives two different wrappers.
             */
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

            /**
             * Hands out the DoubleCheck wrapper itself, so get() through it returns the same
             * scoped object as inside this component.
             */
            @JvmStatic
            fun localDataSourceProviderOf(impl: SingletonCImpl): Provider<LocalDataSource> = impl.localDataSourceProvider

            @JvmStatic
            fun userLocalDataSourceProviderOf(impl: SingletonCImpl): Provider<UserLocalDataSource> = impl.userLocalDataSourceProvider

            @JvmStatic
            fun catalogLocalDataSourceProviderOf(impl: SingletonCImpl): Provider<CatalogPreferences> = impl.catalogLocalDataSourceProvider

            @JvmStatic
            fun appConfigurationLocalDataSourceProviderOf(impl: SingletonCImpl): Provider<AppConfigurationLocalDataSource> =
                impl.appConfigurationLocalDataSourceProvider

            @JvmStatic
            fun proposalRepositoryImplProviderOf(impl: SingletonCImpl): Provider<ProposalRepositoryImpl> = impl.proposalRepositoryImplProvider

            /**
             * The module the component was built with. Child components pass it to the context
             * factory to reach the application Context.
             */
            @JvmStatic
            fun applicationContextModuleOf(impl: SingletonCImpl): ApplicationContextModule = impl.applicationContextModule

            @JvmStatic
            fun proposalModuleOf(impl: SingletonCImpl): ProposalModule = impl.proposalModule

            @JvmStatic
            fun userModuleOf(impl: SingletonCImpl): UserModule = impl.userModule

            /**
             * A fresh DAO lookup on the shared database, with the same null guard as inside the
             * component.
             */
            @JvmStatic
            fun proposalsDaoOf(impl: SingletonCImpl): ProposalDao = impl.proposalsDao()

            @JvmStatic
            fun userTypeDaoOf(impl: SingletonCImpl): UserTypeDao = impl.userTypeDao()

            /**
             * Each call builds a new network source and reads the device id and current language
             * again.
             */
            @JvmStatic
            fun proposalNetworkDataSourceOf(impl: SingletonCImpl): ProposalNetworkDataSource = impl.proposalNetworkDataSource()

            @JvmStatic
            fun salidaOf(impl: SingletonCImpl): Salida = impl.namedSalida()

            @JvmStatic
            fun contentResolverOf(impl: SingletonCImpl): ContentResolver = impl.namedContentResolver()

            @JvmStatic
            fun namedStringOf(impl: SingletonCImpl): String = impl.namedString()

            @JvmStatic
            fun sharedPreferencesOf(impl: SingletonCImpl): SharedPreferences = impl.sharedPreferences()

            // LocationRepositoryImpl's "initSDK" flag: whether the SDK was started with a license
            @JvmStatic
            fun namedBooleanOf(impl: SingletonCImpl): Boolean = impl.namedBoolean2()

            @JvmStatic
            fun namedString9Of(impl: SingletonCImpl): String = impl.namedString9()

            @JvmStatic
            fun namedInteger2Of(impl: SingletonCImpl): Int = impl.namedInteger2()

            @JvmStatic
            fun namedInteger3Of(impl: SingletonCImpl): Int = impl.namedInteger3()

            /**
             * These accessors return named, cast use cases, so callers get them typed as their
             * UseCase bindings rather than as concrete classes.
             */
            @JvmStatic
            fun crmCampaignUseCaseOf(impl: SingletonCImpl) = impl.namedUseCaseOfUnitAndFlowOfListOfCampaign()

            @JvmStatic
            fun proposalByIdUseCaseOf(impl: SingletonCImpl) = impl.namedUseCaseOfLongAndFlowOfProposal()

            @JvmStatic
            fun rankingProposalsUseCaseOf(impl: SingletonCImpl) = impl.namedUseCaseOfLongAndFlowOfRanking()

            @JvmStatic
            fun saveFeedbackUseCaseOf(impl: SingletonCImpl) = impl.namedUseCaseOfFeedbackLocalAndFlowOfUnit()

            @JvmStatic
            fun commercesUseCaseOf(impl: SingletonCImpl) = impl.namedUseCaseOfCalendarAndFlowOfListOfCommerce()

            @JvmStatic
            fun setLikeStatusUseCaseOf(impl: SingletonCImpl) = impl.namedUseCaseOfLikeStatusParametersAndFlowOfUnit()

            /**
             * These return the concrete types. ViewModelCImpl casts them to their named UseCase
             * types.
             */
            @JvmStatic
            fun setUserUseCaseOf(impl: SingletonCImpl): SetUserUseCase = impl.setUserUseCase()

            @JvmStatic
            fun registerUserUseCaseOf(impl: SingletonCImpl): RegisterUserUseCase = impl.registerUserUseCase()
        }

        /**
         * One class serves all eight scoped bindings: the id picks the case, and the result is
         * cast to T unchecked. A wrong id for a field's type therefore fails only where the value
         * is used, and an unknown id throws AssertionError carrying it. DoubleCheck runs each id's
         * case at most once.
         */
        class SwitchingProvider<T>(private val singletonCImpl: SingletonCImpl, private val id: Int) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return when (id) {
                    0 -> {
                        // Pulls the scoped LocalDataSource, so this wrapper and those of cases 2,
                        // 3 and 7 share one instance underneath.
                        val source = SingletonCImpl.localDataSourceProviderOf(singletonCImpl).get() as LocalDataSource
                        AppConfigurationLocalDataSource(source) as T
                    }
                    1 -> {
                        // Needs only the application Context. Cases 0, 2, 3 and 7 all depend on
                        // it.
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
                        // The file name is fixed. Renaming it makes Room open a separate, empty
                        // database instead of the existing one.
                        val databaseBuilder = Room.databaseBuilder(context, KotlinDatabase::class.java, "KotlinDatabase")
                        // Turns off Room's check that throws when a query runs on the main thread,
                        // so DAO calls from the UI thread succeed instead of failing fast.
                        databaseBuilder.allowMainThreadQueries()
                        // Room runs the matching migrations in sequence when the stored schema is
                        // older than the current one. If no chain covers the gap, opening the
                        // database throws IllegalStateException, since no destructive fallback is
                        // set. Example: a device on an older schema runs each step in order until
                        // it reaches the current version.
                        databaseBuilder.addMigrations(KotlinDatabase.migration1, KotlinDatabase.migration2, KotlinDatabase.migration3,
                                KotlinDatabase.migration4, KotlinDatabase.migration5, KotlinDatabase.migration6,
                                KotlinDatabase.migration7, KotlinDatabase.migration8, KotlinDatabase.migration9)
                        // Room opens the database file lazily, on first access through a DAO, not
                        // in build().
                        databaseBuilder.build() as T
                    }
                    5 -> {
                        // The repository gets its own SupervisorJob scope, created once because
                        // DoubleCheck runs this case once.
                        val scope = CoroutineScope(SupervisorJob())
                        // Fetching the DAOs here forces case 4, so the database object exists
                        // before the repository is constructed.
                        val proposalsDao = SingletonCImpl.proposalsDaoOf(singletonCImpl)
                        val categoriesDao = SingletonCImpl.accessCategoriesDao(singletonCImpl)
                        val commercesDao = SingletonCImpl.accessCommercesDao(singletonCImpl)
                        val userTypeDao = SingletonCImpl.userTypeDaoOf(singletonCImpl)
                        // Resolves case 3, and through it case 1, before the repository exists.
                        val userLocalDataSource = SingletonCImpl.userLocalDataSourceProviderOf(singletonCImpl).get() as UserLocalDataSource
                        val proposalNetworkDataSource = SingletonCImpl.proposalNetworkDataSourceOf(singletonCImpl)
                        ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))
                        // Each of cases 5 and 6 calls Salida.createInstance separately and keeps
                        // its own result.
                        val exposeNamedSalida = SingletonCImpl.salidaOf(singletonCImpl)
                        val exposeNamedContentResolver = SingletonCImpl.contentResolverOf(singletonCImpl)
                        ProposalRepositoryImpl(scope, proposalsDao, categoriesDao, commercesDao, userTypeDao, userLocalDataSource,
                                proposalNetworkDataSource, exposeNamedSalida, exposeNamedContentResolver) as T
                    }
                    6 -> {
                        // Resolves case 3 first, so the user source is ready before the location
                        // repository is built.
                        val userLocalDataSource = SingletonCImpl.userLocalDataSourceProviderOf(singletonCImpl).get() as UserLocalDataSource
                        val exposeNamedString = SingletonCImpl.namedStringOf(singletonCImpl)
                        val sharedPreferences = SingletonCImpl.sharedPreferencesOf(singletonCImpl)
                        ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl))
                        // Reading this flag runs namedBoolean2, which calls Zenrezo.init before
                        // LocationRepositoryImpl is constructed whenever a license is set.
                        val exposeNamedBoolean = SingletonCImpl.namedBooleanOf(singletonCImpl)
                        val exposeNamedSalida = SingletonCImpl.salidaOf(singletonCImpl)
                        LocationRepositoryImpl(userLocalDataSource, exposeNamedString, sharedPreferences, exposeNamedBoolean, exposeNamedSalida) as T
                    }
                    7 -> {
                        val source = SingletonCImpl.localDataSourceProviderOf(singletonCImpl).get() as LocalDataSource
                        WeatherLocalDataSource(source) as T
                    }
                    else -> {
                        // Only ids 0 to 7 are assigned in initialize. Any other value ends here.
                        throw AssertionError(id)
                    }
                }
            }
        }
    }

  /**
   * One builder per service component. build() requires service() to have been called and throws
   * IllegalStateException otherwise.
   */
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
       * Stores only the application component. The service arrives later through service().
       */
      private constructor(singletonCImpl: SingletonCImpl) {
          this.singletonCImpl = singletonCImpl
      }

      override fun build(): ActivaPlayer_HiltComponents.ServiceC {
        Preconditions.checkBuilderRequirement(service, Service::class.java)
        // The service is only checked for presence. ServiceCImpl receives it but does not keep it.
        return ServiceCImpl(singletonCImpl, service, 0)
      }
    }

  /**
   * One component per service. It holds no scoped bindings and only injects the messaging service.
   */
  class ServiceCImpl : ActivaPlayer_HiltComponents.ServiceC {
      private val serviceCImpl: ServiceCImpl = this
      private val singletonCImpl: SingletonCImpl

      constructor(impl: SingletonCImpl, service: Service?, accessMarker: Int) : this(impl, service)

      private fun injectFirebaseMessagingService2(service: FirebaseMessagingService): FirebaseMessagingService {
          // The messaging service gets a new CoreWrapper from the application component, not one
          // shared with the app or its activities.
          FirebaseMessagingService_MembersInjector.injectCoreWrapper(service, SingletonCImpl.coreWrapperOf(singletonCImpl))
          return service
      }

      override fun injectFirebaseMessagingService(service: FirebaseMessagingService) {
          injectFirebaseMessagingService2(service)
      }

      private constructor(singletonCImpl: SingletonCImpl, service: Service?) : super() {
          this.singletonCImpl = singletonCImpl
      }
  }

  /**
   * Builds the retained component of one activity from the holder that keeps its saved state.
   */
  class ActivityRetainedCBuilder private constructor(private val singletonCImpl: SingletonCImpl) :
      ActivaPlayer_HiltComponents.ActivityRetainedC.Builder {
      /**
       * Stays null until savedStateHandleHolder() is called. build() rejects a null holder with
       * IllegalStateException.
       */
      private var savedStateHandleHolder: SavedStateHandleHolder? = null

      // The extra int parameter keeps this public constructor apart from the private one.
      constructor(singletonCImpl: SingletonCImpl, accessMarker: Int) : this(singletonCImpl)

      override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedCBuilder {
          this.savedStateHandleHolder = savedStateHandleHolder
          return this
      }

      override fun build(): ActivaPlayer_HiltComponents.ActivityRetainedC {
          Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
          // The !! cannot fail after the check above. Marker 0 selects the public constructor.
          return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder!!, 0)
      }
  }

  /**
   * One component per retained activity scope. Its only scoped binding is the retained lifecycle.
   */
  class ActivityRetainedCImpl : ActivaPlayer_HiltComponents.ActivityRetainedC {
      /**
       * Set in initialize, which the private constructor calls, so it is assigned before any
       * override can read it.
       */
      private lateinit var provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>
      private val activityRetainedCImpl: ActivityRetainedCImpl = this
      private val singletonCImpl: SingletonCImpl

      constructor(impl: SingletonCImpl, holder: SavedStateHandleHolder, accessMarker: Int) : this(impl, holder)

      private fun initialize(savedStateHandleHolder: SavedStateHandleHolder) {
        // Scoped per retained component: every getActivityRetainedLifecycle() on this instance
        // returns the same object, while another retained component gets its own.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0))
      }

      override fun activityComponentBuilder(): ActivityComponentBuilder {
        // A new builder per call, linked to this retained component and the application component.
        return ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0)
      }

      override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
        return provideActivityRetainedLifecycleProvider.get()
      }

      /**
       * Calls initialize before the constructor returns, so the lateinit provider is set before
       * any outside call.
       */
      private constructor(singletonCImpl: SingletonCImpl, holder: SavedStateHandleHolder) : super() {
          this.singletonCImpl = singletonCImpl
          initialize(holder)
      }

      class SwitchingProvider<T>(private val singletonCImpl: SingletonCImpl, private val activityRetainedCImpl: ActivityRetainedCImpl, private val id: Int) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
          // Only id 0 exists here. Any other id throws AssertionError.
          if ((id == 0)) {
            return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() as T
          }
          throw AssertionError(id)
        }
      }
  }

  /**
   * Builds the component of one activity under its retained component.
   */
  class ActivityCBuilder private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : ActivaPlayer_HiltComponents.ActivityC.Builder {
    /**
     * Stays null until activity() is called. build() rejects null with IllegalStateException.
     */
    private var activity: Activity? = null

    constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      marker: Int,
    ) : this(singletonCImpl, activityRetainedCImpl)

    override fun activity(activity: Activity): ActivityCBuilder {
      this.activity = activity
      return this
    }

    override fun build(): ActivaPlayer_HiltComponents.ActivityC {
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      // Each build makes a new activity component under the same retained component.
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!, 0)
    }
  }


  /**
   * One component per activity instance. Each inject method asks the application component for new
   * objects.
   */
  class ActivityCImpl private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    activity: Activity,
  ) : ActivaPlayer_HiltComponents.ActivityC() {
    private val activityCImpl: ActivityCImpl = this

    // Overload used by the other components; the extra argument is ignored.
    constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      activity: Activity,
      marker: Int,
    ) : this(singletonCImpl, activityRetainedCImpl, activity)

    override fun injectChildRegisterActivity(activity: ChildRegisterActivity) {
      this.injectChildRegisterActivity2(activity)
    }

    override fun injectStayActivity(activity: StayActivity) {
      // Injected inline instead of through a helper, but still with a new CoreWrapper per
      // activity.
      StayActivity_MembersInjector.injectCoreWrapper(activity, SingletonCImpl.coreWrapperOf(singletonCImpl))
    }

    /**
     * The body is empty, so nothing is injected into this activity.
     */
    override fun injectLocationPermissionsActivity(activity: LocationPermissionsActivity) {
    }

    override fun injectLoginActivity(activity: LoginActivity) {
      // Delegates to the helper below, which sets both the CoreWrapper and the
      // AuthLocalDataSource.
      this.injectLoginActivity2(activity)
    }

    override fun injectMainActivity(activity: MainActivity) {
      this.injectMainActivity2(activity)
    }

    override fun injectMapCouponActivity(activity: MapCouponActivity) {
      this.injectMapCouponActivity2(activity)
    }

    override fun injectPasswordChangeActivity(activity: PasswordChangeActivity) {
      this.injectPasswordChangeActivity2(activity)
    }

    override fun injectPasswordRecoverActivity(activity: PasswordRecoverActivity) {
      this.injectPasswordRecoverActivity2(activity)
    }

    override fun injectPoliciesAndPermissionsAcceptanceActivity(activity:
        PoliciesAndPermissionsAcceptanceActivity) {
      this.injectPoliciesAndPermissionsAcceptanceActivity2(activity)
    }

    override fun injectPrivacyPoliciesActivity(activity: PrivacyPoliciesActivity) {
      this.injectPrivacyPoliciesActivity2(activity)
    }

    override fun injectUserDataActivity(activity: UserDataActivity) {
    }

    /**
     * These are the view model names the internal factory treats as injectable, looked up by class
     * (LazyClassKeyMap matches a class by its name). It must list exactly the keys used in
     * getHiltViewModelMap. ImmutableMap refuses a repeated key.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = LazyClassKeyMap.of(
        ImmutableMap.builderWithExpectedSize<String, Boolean>(9)
            .put(ActivityVoucherDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
            .put(CommercesMapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
            .put(GiftVoucherViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
            .put(InboxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
            .put(LotteryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
            .put(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
            .put(RankingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
            .put(ServicesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
            .put(UserDataRegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
            .build())

    /**
     * A new view model builder on each call, tied to this activity's retained component rather
     * than to the activity itself.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder? = ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl, 0)

    override fun viewComponentBuilder(): ViewComponentBuilder? = ViewCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, 0)

    override fun fragmentComponentBuilder(): FragmentComponentBuilder? = FragmentCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, 0)

    /**
     * Pairs the keys above with a fresh ViewModelCBuilder. Hilt's factory uses the keys to tell
     * its own view models from others.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl, 0))

    private fun injectChildRegisterActivity2(instance: ChildRegisterActivity): ChildRegisterActivity {
      ChildRegisterActivity_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectLoginActivity2(instance: LoginActivity): LoginActivity {
      LoginActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      // Login and main activities also get an AuthLocalDataSource, built new for each injection.
      LoginActivity_MembersInjector.injectAuthLocalDataSource(instance,
          SingletonCImpl.accessAuthLocalDataSource(singletonCImpl))
      return instance
    }

    private fun injectMainActivity2(instance: MainActivity): MainActivity {
      MainActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      MainActivity_MembersInjector.injectAuthLocalDataSource(instance,
          SingletonCImpl.accessAuthLocalDataSource(singletonCImpl))
      return instance
    }

    private fun injectMapCouponActivity2(instance: MapCouponActivity): MapCouponActivity {
      MapCouponActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectPasswordChangeActivity2(instance: PasswordChangeActivity): PasswordChangeActivity {
      PasswordChangeActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectPasswordRecoverActivity2(instance: PasswordRecoverActivity):
        PasswordRecoverActivity {
      PasswordRecoverActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private
        fun injectPoliciesAndPermissionsAcceptanceActivity2(instance: PoliciesAndPermissionsAcceptanceActivity):
        PoliciesAndPermissionsAcceptanceActivity {
      PoliciesAndPermissionsAcceptanceActivity_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectPrivacyPoliciesActivity2(instance: PrivacyPoliciesActivity):
        PrivacyPoliciesActivity {
      PrivacyPoliciesActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }
  }

  /**
   * Builds the component of one view model from its saved state and lifecycle. Each view model
   * gets its own LotteriesModule.
   */
  class ViewModelCBuilder private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : ActivaPlayer_HiltComponents.ViewModelC.Builder {
    /**
     * Both fields stay null until their setters run. build() checks each in turn.
     */
    private var savedStateHandle: SavedStateHandle? = null

    private var viewModelLifecycle: ViewModelLifecycle? = null

    constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      marker: Int,
    ) : this(singletonCImpl, activityRetainedCImpl)

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
      this.savedStateHandle = handle
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    override fun build(): ActivaPlayer_HiltComponents.ViewModelC {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      // A new LotteriesModule per view model component. The savedStateHandle check runs first,
      // then the lifecycle check, and each throws IllegalStateException if its value is unset.
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, LotteriesModule(), savedStateHandle!!,
          viewModelLifecycle!!, 0)
    }
  }

  /**
   * One component per view model. Its nine providers are plain SwitchingProviders without
   * DoubleCheck, so each get() constructs a new view model with new use cases.
   */
  @Suppress("UNCHECKED_CAST")
  class ViewModelCImpl private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val lotteriesModule: LotteriesModule,
    savedStateHandle: SavedStateHandle,
    lifecycle: ViewModelLifecycle,
  ) : ActivaPlayer_HiltComponents.ViewModelC() {
    private val viewModelCImpl: ViewModelCImpl = this

    /**
     * Nullable vars set by initialize from init. getHiltViewModelMap casts them without a null
     * check, so it relies on init having run.
     */
    private var activityVoucherDetailViewModelProvider:
        Provider<ActivityVoucherDetailViewModel>? = null

    private var commercesMapViewModelProvider: Provider<CommercesMapViewModel>? = null

    private var giftVoucherViewModelProvider: Provider<GiftVoucherViewModel>? = null

    private var inboxViewModelProvider: Provider<InboxViewModel>? = null

    private var lotteryViewModelProvider: Provider<LotteryViewModel>? = null

    private var mainViewModelProvider: Provider<MainViewModel>? = null

    private var rankingViewModelProvider: Provider<RankingViewModel>? = null

    private var servicesViewModelProvider: Provider<ServicesViewModel>? = null

    private var userDataRegisterViewModelProvider: Provider<UserDataRegisterViewModel>? = null

    /**
     * This block must stay below the provider fields. Their = null initializers run in source
     * order, so an init placed above them would have its assignments reset to null. It also runs
     * after viewModelCImpl is set.
     */
    init {
      this.initialize(lotteriesModule, savedStateHandle, lifecycle)
    }

        constructor(
            singletonCImpl: SingletonCImpl,
            activityRetainedCImpl: ActivityRetainedCImpl,
            lotteriesModule: LotteriesModule,
            savedStateHandle: SavedStateHandle,
            lifecycle: ViewModelLifecycle,
            accessMarker: Int
        ) : this(singletonCImpl, activityRetainedCImpl, lotteriesModule, savedStateHandle, lifecycle)

        /**
         * Builds a new CampaignsRepositoryImpl through the application component on each call.
         */
        private fun campaignsRepository(): CampaignRepository {
            val repository = SingletonCImpl.accessCampaignsRepositoryImpl(singletonCImpl)
            return repository
        }

        private fun checkLotteryUseCase(): CheckLotteryUseCase = CheckLotteryUseCase(lotteriesRepository())

        private fun commerceRepository(): CommerceRepository {
            val repository = SingletonCImpl.accessCommerceRepositoryImpl(singletonCImpl)
            return repository
        }

        private fun getCommerceByIdsUseCase(): DeleteItemsUseCase = DeleteItemsUseCase(commerceRepository())

        private fun getGiftVoucherExchangesHistory(): ExchangeHistoryUseCase = ExchangeHistoryUseCase(campaignsRepository())

    /**
     * Lotteries exist only in this component. Repository and service are built here with this
     * component's retrofit(), plus the scoped user local source.
     */
    private fun lotteriesRepositoryImpl(): LotteriesRepositoryImpl =
        LotteriesRepositoryImpl(lotteriesService(),
            SingletonCImpl.userLocalDataSourceProviderOf(singletonCImpl).get())

    private fun lotteriesService(): LotteriesService {
      val retrofit: Retrofit = retrofit()
      val service = retrofit.create(LotteriesService::class.java)
      // Throws NullPointerException if create returned null, the same guard used on the DAOs.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }

    private fun lotteriesRepository(): LotteriesRepository = lotteriesRepositoryImpl()

    private fun getLotteryByIdUseCase(): GetLotteryByIdUseCase =
        GetLotteryByIdUseCase(lotteriesRepository())

    private fun getVoucherBalanceUseCase(): GetCampaignByCodeUseCase =
        GetCampaignByCodeUseCase(campaignsRepository())

    private fun giftVoucherExchangeUseCase(): ExchangeGiftVoucherUseCase =
        ExchangeGiftVoucherUseCase(campaignsRepository())

    /**
     * Same construction as the application component's namedInterceptor, with a new
     * AuthLocalDataSource.
     */
    private fun namedInterceptor(): Interceptor {
      val source: AuthLocalDataSource = SingletonCImpl.accessAuthLocalDataSource(singletonCImpl)
      return com.zenrezo.core.di.AuthInterceptor(source)
    }

    private fun getInboxProposalsUnreadCountUseCase(): GetProposalsUseCase =
        GetProposalsUseCase(proposalRepository())

    private fun getInboxProposalsUseCase(): ClearProposalsUseCase =
        ClearProposalsUseCase(proposalRepository())

    /**
     * Reuses the application component's binding, so a new use case is built per call.
     */
    private fun namedUseCaseOfUnitAndFlowOfListOfCampaign(): UseCase<Unit,
        Flow<List<Campaign>>> = SingletonCImpl.crmCampaignUseCaseOf(singletonCImpl)

    private fun namedUseCaseOfStringAndFlowOfVoucherBalance(): UseCase<String, Flow<VoucherBalance>>
        = getVoucherBalanceUseCase() as UseCase<String, Flow<VoucherBalance>>

    private fun namedUseCaseOfLongAndFlowOfProposal(): UseCase<Long, Flow<Proposal>> =
        SingletonCImpl.proposalByIdUseCaseOf(singletonCImpl)

    private fun namedUseCaseOfLongAndFlowOfRanking(): UseCase<Long, Flow<Ranking>> =
        SingletonCImpl.rankingProposalsUseCaseOf(singletonCImpl)

    // The exchange's use case answers the server's message ("OK"); the view model takes its end
    private fun namedUseCaseOfGiftVoucherExchangeRequestAndFlowOfUnit():
        UseCase<GiftVoucherExchangeRequest, Flow<Unit>> = object : UseCase<GiftVoucherExchangeRequest, Flow<Unit>> {
            // Each invoke builds a new ExchangeGiftVoucherUseCase and repository, runs it, and
            // maps every emitted value to Unit. Emissions and errors pass through; only the values
            // are dropped. Example: a flow emitting one response becomes a flow emitting one Unit.
            override suspend fun invoke(input: GiftVoucherExchangeRequest) = giftVoucherExchangeUseCase()(input).map { }
        }

    private fun namedUseCaseOfGiftVoucherExchangesHistoryRequestAndFlowOfListOfHistoryMovement():
        UseCase<GiftVoucherExchangesHistoryRequest, Flow<List<HistoryMovement>>> =
        getGiftVoucherExchangesHistory() as UseCase<GiftVoucherExchangesHistoryRequest, Flow<List<HistoryMovement>>>

    private fun namedUseCaseOfFeedbackLocalAndFlowOfUnit(): UseCase<FeedbackEntity, Flow<Unit>> =
        SingletonCImpl.saveFeedbackUseCaseOf(singletonCImpl)

    /**
     * Casts the concrete GetItemByIdUseCase from the application component to the commerce
     * binding.
     */
    private fun namedUseCaseOfLongAndFlowOfCommerce(): UseCase<Long, Flow<Commerce>> =
        SingletonCImpl.commerceByIdUseCaseOf(singletonCImpl) as UseCase<Long, Flow<Commerce>>

    private fun namedUseCaseOfListOfLongAndFlowOfListOfCommerce(): UseCase<List<Long>,
        Flow<List<Commerce>>> =
        getCommerceByIdsUseCase() as UseCase<List<Long>, Flow<List<Commerce>>>

    private fun namedUseCaseOfCatalogParametersAndFlowOfUnit():
        UseCase<CatalogParameters, Flow<Unit>> =
        SingletonCImpl.downloadCatalogUseCaseOf(singletonCImpl) as UseCase<CatalogParameters, Flow<Unit>>

    private fun namedUseCaseOfLongAndFlowOfCampaign(): UseCase<Long, Flow<Campaign>> =
        SingletonCImpl.campaignByIdUseCaseOf(singletonCImpl) as UseCase<Long, Flow<Campaign>>

    private fun namedUseCaseOfCalendarAndFlowOfListOfCommerce():
        UseCase<Calendar, Flow<List<Commerce>>> =
        SingletonCImpl.commercesUseCaseOf(singletonCImpl)

    private fun namedUseCaseOfEventParameterAndFlowOfUnit():
        UseCase<EventParameters, Flow<Unit>> =
        SingletonCImpl.accessAddEventToCalendarUseCase(singletonCImpl) as UseCase<EventParameters, Flow<Unit>>

    private fun namedUseCaseOfLikeStatusParametersAndFlowOfUnit():
        UseCase<LikeStatusParameters, Flow<Unit>> =
        SingletonCImpl.setLikeStatusUseCaseOf(singletonCImpl)

    private fun namedUseCaseOfUnitAndFlowOfInteger(): UseCase<Unit, Flow<Int>> =
        getInboxProposalsUnreadCountUseCase() as UseCase<Unit, Flow<Int>>

    private fun namedUseCaseOfUnitAndFlowOfAppConfiguration(): UseCase<Unit,
        Flow<AppConfiguration>> =
        SingletonCImpl.appConfigurationUseCaseOf(singletonCImpl) as UseCase<Unit, Flow<AppConfiguration>>

    private fun namedUseCaseOfLotteryCheckParametersAndFlowOfLotteryResult():
        UseCase<LotteryCheckParameters, Flow<LotteryResult>> =
        checkLotteryUseCase() as UseCase<LotteryCheckParameters, Flow<LotteryResult>>

    private fun namedUseCaseOfLotteryGetParametersAndFlowOfLottery():
        UseCase<LotteryGetParameters, Flow<Lottery>> =
        getLotteryByIdUseCase() as UseCase<LotteryGetParameters, Flow<Lottery>>

    /**
     * Only stores providers. No view model or use case is built until a provider's get() runs.
     */
    private fun initialize(lotteriesModule: LotteriesModule, owner: SavedStateHandle,
        lifecycle: ViewModelLifecycle) {
      this.activityVoucherDetailViewModelProvider =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0)
      this.commercesMapViewModelProvider =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1)
      this.giftVoucherViewModelProvider =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2)
      this.inboxViewModelProvider =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3)
      this.lotteryViewModelProvider =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4)
      this.mainViewModelProvider =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5)
      this.rankingViewModelProvider =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6)
      this.servicesViewModelProvider =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7)
      this.userDataRegisterViewModelProvider =
          SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8)
    }


    // The module's provider method only re-exposes the use case under its named binding.
    @Suppress("UNCHECKED_CAST")
    private fun namedUseCaseOfUnitAndFlowOfListOfProposal():
        UseCase<Unit, Flow<List<Proposal>>> {
      SingletonCImpl.proposalModuleOf(singletonCImpl)
      val inboxProposalsUseCase = getInboxProposalsUseCase()
      return inboxProposalsUseCase as UseCase<Unit, Flow<List<Proposal>>>
    }

    @Suppress("UNCHECKED_CAST")
    private fun namedUseCaseOfUserAndFlowOfUnit(): UseCase<User, Flow<Unit>> {
      SingletonCImpl.userModuleOf(singletonCImpl)
      val saveUserUseCase = SingletonCImpl.setUserUseCaseOf(singletonCImpl)
      return saveUserUseCase as UseCase<User, Flow<Unit>>
    }

    @Suppress("UNCHECKED_CAST")
    private fun namedUseCaseOfUserRegisterParametersAndFlowOfUnit():
        UseCase<UserRegisterParameters, Flow<Unit>> {
      SingletonCImpl.userModuleOf(singletonCImpl)
      val registerUserUseCase = SingletonCImpl.registerUserUseCaseOf(singletonCImpl)
      return registerUserUseCase as UseCase<UserRegisterParameters, Flow<Unit>>
    }

    /**
     * Uses OkHttpModule here, where the application component uses NetworkModule. Both get the two
     * auth interceptors and a logging interceptor at Level.NONE.
     */
    private fun okHttpClient(): OkHttpClient {
      val interceptor: Interceptor = this.namedInterceptor()
      val authInterceptor = SingletonCImpl.accessAuthInterceptor(singletonCImpl)
      val httpLoggingInterceptor = HttpLoggingInterceptor()
      httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
      return OkHttpModule.provideOkHttpClient(interceptor, authInterceptor, httpLoggingInterceptor)
    }

    private fun proposalRepository(): ProposalRepository {
      SingletonCImpl.proposalModuleOf(singletonCImpl)
      // The scoped proposal repository, the same instance the application component's use cases
      // use.
      val proposalRepositoryImpl = SingletonCImpl.proposalRepositoryImplProviderOf(singletonCImpl).get()
      return proposalRepositoryImpl
    }

    /**
     * The converter comes from ConverterModule rather than GsonModule as in the application
     * component. Each call still builds a new client.
     */
    private fun retrofit(): Retrofit =
        RetrofitModule.provideRetrofit(ConverterModule.provideConverterFactory(), okHttpClient(),
        ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl)))

    /**
     * The map is empty, so this component provides no assisted-injection factories.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
      // The keys are class names as strings and must match getViewModelKeys entry for entry, or a
      // view model is left out of one of the two maps. builderWithExpectedSize(9) only presizes,
      // so a tenth entry would still be accepted.
      val builder = ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(9)
      builder.put("me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailViewModel",
          activityVoucherDetailViewModelProvider as Provider<ViewModel>)
      builder.put("me.melnedor.base.fragments.commercesMap.CommercesMapViewModel",
          commercesMapViewModelProvider as Provider<ViewModel>)
      builder.put("me.melnedor.base.fragments.giftCard.GiftVoucherViewModel",
          giftVoucherViewModelProvider as Provider<ViewModel>)
      builder.put("me.melnedor.base.fragments.inbox.InboxViewModel",
          inboxViewModelProvider as Provider<ViewModel>)
      builder.put("me.melnedor.base.fragments.action.LotteryViewModel",
          lotteryViewModelProvider as Provider<ViewModel>)
      builder.put("me.melnedor.base.activities.viewmodels.MainViewModel",
          mainViewModelProvider as Provider<ViewModel>)
      builder.put("me.melnedor.base.fragments.proposal.ranking.RankingViewModel",
          rankingViewModelProvider as Provider<ViewModel>)
      builder.put("me.melnedor.base.fragments.services.ServicesViewModel",
          servicesViewModelProvider as Provider<ViewModel>)
      builder.put("me.melnedor.base.fragments.userDataRegister.UserDataRegisterViewModel",
          userDataRegisterViewModelProvider as Provider<ViewModel>)
      // Hilt looks a view model up by its class; LazyClassKeyMap matches a class by its name.
      return LazyClassKeyMap.of(builder.build())
    }

    /**
     * Each accessor builds a new use case on every call. The only exceptions are bindings that end
     * in a scoped repository, which share that repository.
     */
    companion object {
      @JvmStatic
      fun accessVoucherBalanceUseCase(impl: ViewModelCImpl) =
          impl.namedUseCaseOfStringAndFlowOfVoucherBalance()

      @JvmStatic
      fun accessAppConfigurationUseCase(impl: ViewModelCImpl) =
          impl.namedUseCaseOfUnitAndFlowOfAppConfiguration()

      @JvmStatic
      fun accessIntegerUseCase(impl: ViewModelCImpl) = impl.namedUseCaseOfUnitAndFlowOfInteger()

      @JvmStatic
      fun accessCampaignListUseCase(impl: ViewModelCImpl) =
          impl.namedUseCaseOfUnitAndFlowOfListOfCampaign()

      @JvmStatic
      fun accessProposalListUseCase(impl: ViewModelCImpl) =
          impl.namedUseCaseOfUnitAndFlowOfListOfProposal()

      @JvmStatic
      fun accessUserUseCase(impl: ViewModelCImpl) = impl.namedUseCaseOfUserAndFlowOfUnit()

      @JvmStatic
      fun accessUserRegisterUseCase(impl: ViewModelCImpl) =
          impl.namedUseCaseOfUserRegisterParametersAndFlowOfUnit()
            @JvmStatic
            fun calendarCommercesUseCaseOf(impl: ViewModelCImpl) = impl.namedUseCaseOfCalendarAndFlowOfListOfCommerce()

            @JvmStatic
            fun catalogParametersUseCaseOf(impl: ViewModelCImpl) = impl.namedUseCaseOfCatalogParametersAndFlowOfUnit()

            @JvmStatic
            fun eventParameterUseCaseOf(impl: ViewModelCImpl) = impl.namedUseCaseOfEventParameterAndFlowOfUnit()

            @JvmStatic
            fun feedbackLocalUseCaseOf(impl: ViewModelCImpl) = impl.namedUseCaseOfFeedbackLocalAndFlowOfUnit()

            @JvmStatic
            fun giftVoucherExchangeUseCaseOf(impl: ViewModelCImpl) = impl.namedUseCaseOfGiftVoucherExchangeRequestAndFlowOfUnit()

            @JvmStatic
            fun giftVoucherExchangesHistoryUseCaseOf(impl: ViewModelCImpl) = impl.namedUseCaseOfGiftVoucherExchangesHistoryRequestAndFlowOfListOfHistoryMovement()

            @JvmStatic
            fun likeStatusUseCaseOf(impl: ViewModelCImpl) = impl.namedUseCaseOfLikeStatusParametersAndFlowOfUnit()
      @JvmStatic
      fun commercesByIdsUseCaseProvider(impl: ViewModelCImpl) =
          impl.namedUseCaseOfListOfLongAndFlowOfListOfCommerce()

      @JvmStatic
      fun campaignUseCaseProvider(impl: ViewModelCImpl) =
          impl.namedUseCaseOfLongAndFlowOfCampaign()

      @JvmStatic
      fun commerceUseCaseProvider(impl: ViewModelCImpl) =
          impl.namedUseCaseOfLongAndFlowOfCommerce()

      @JvmStatic
      fun proposalUseCaseProvider(impl: ViewModelCImpl) =
          impl.namedUseCaseOfLongAndFlowOfProposal()

      @JvmStatic
      fun rankingUseCaseProvider(impl: ViewModelCImpl) =
          impl.namedUseCaseOfLongAndFlowOfRanking()

      @JvmStatic
      fun lotteryCheckUseCaseProvider(impl: ViewModelCImpl) =
          impl.namedUseCaseOfLotteryCheckParametersAndFlowOfLotteryResult()

      @JvmStatic
      fun lotteryGetUseCaseProvider(impl: ViewModelCImpl) =
          impl.namedUseCaseOfLotteryGetParametersAndFlowOfLottery()
    }

    /**
     * Each get() builds a new view model with freshly built use cases. Ids follow the order set in
     * initialize, 0 to 8.
     */
    class SwitchingProvider<T>(
      private val singletonCImpl: SingletonCImpl,
      private val activityRetainedCImpl: ActivityRetainedCImpl,
      private val viewModelCImpl: ViewModelCImpl,
      private val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        when (this.id) {
          // Example: id 0 builds ActivityVoucherDetailViewModel around a GetCampaignByCodeUseCase
          // cast to UseCase<String, Flow<VoucherBalance>>.
          0 -> return ActivityVoucherDetailViewModel(
              ViewModelCImpl.accessVoucherBalanceUseCase(viewModelCImpl)) as T
          1 -> return CommercesMapViewModel(ViewModelCImpl.commercesByIdsUseCaseProvider(viewModelCImpl),
              ViewModelCImpl.calendarCommercesUseCaseOf(viewModelCImpl),
              ViewModelCImpl.commerceUseCaseProvider(viewModelCImpl)) as T
          // accessVoucherBalanceUseCase is called again here, so this view model and
          // ActivityVoucherDetailViewModel each get their own instance of that use case.
          2 -> return GiftVoucherViewModel(
              SingletonCImpl.userLocalDataSourceProviderOf(singletonCImpl).get(),
              ViewModelCImpl.giftVoucherExchangeUseCaseOf(viewModelCImpl),
              ViewModelCImpl.accessVoucherBalanceUseCase(viewModelCImpl),
              ViewModelCImpl.giftVoucherExchangesHistoryUseCaseOf(viewModelCImpl)) as T
          // Mixes shared objects with per-call ones. The context, the catalog and
          // app-configuration local sources, and the proposal repository behind several use cases
          // are shared; the use cases themselves are new.
          3 -> return InboxViewModel(
              ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModuleOf(singletonCImpl)),
              SingletonCImpl.catalogLocalDataSourceProviderOf(singletonCImpl).get(),
              SingletonCImpl.appConfigurationLocalDataSourceProviderOf(singletonCImpl).get(),
              ViewModelCImpl.accessProposalListUseCase(viewModelCImpl),
              ViewModelCImpl.likeStatusUseCaseOf(viewModelCImpl),
              ViewModelCImpl.feedbackLocalUseCaseOf(viewModelCImpl),
              ViewModelCImpl.catalogParametersUseCaseOf(viewModelCImpl),
              ViewModelCImpl.eventParameterUseCaseOf(viewModelCImpl),
              ViewModelCImpl.proposalUseCaseProvider(viewModelCImpl)) as T
          4 -> return LotteryViewModel(ViewModelCImpl.lotteryGetUseCaseProvider(viewModelCImpl),
              ViewModelCImpl.lotteryCheckUseCaseProvider(viewModelCImpl)) as T
          // Id 5 is MainViewModel with the unread-count binding, a GetProposalsUseCase cast to
          // UseCase<Unit, Flow<Int>>.
          5 -> return MainViewModel(ViewModelCImpl.accessIntegerUseCase(viewModelCImpl)) as T
          // Both the ranking and campaign use cases are built new, each over a repository built or
          // shared as in the application component.
          6 -> return RankingViewModel(ViewModelCImpl.rankingUseCaseProvider(viewModelCImpl),
              ViewModelCImpl.campaignUseCaseProvider(viewModelCImpl)) as T
          7 -> return ServicesViewModel(ViewModelCImpl.accessCampaignListUseCase(viewModelCImpl),
              SingletonCImpl.appConfigurationLocalDataSourceProviderOf(singletonCImpl).get()) as T
          // The zip-code pattern and both age limits are read again from ActivaPlayerModule for
          // each view model.
          8 -> return UserDataRegisterViewModel(ViewModelCImpl.accessUserRegisterUseCase(viewModelCImpl),
              ViewModelCImpl.accessUserUseCase(viewModelCImpl),
              SingletonCImpl.userLocalDataSourceProviderOf(singletonCImpl).get(),
              ViewModelCImpl.accessAppConfigurationUseCase(viewModelCImpl),
              SingletonCImpl.namedString9Of(singletonCImpl),
              SingletonCImpl.namedInteger2Of(singletonCImpl),
              SingletonCImpl.namedInteger3Of(singletonCImpl)) as T
          else -> throw AssertionError(this.id)
        }
      }
    }
  }

  /**
   * Builds the component of one fragment under its activity's component.
   */
  class FragmentCBuilder private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
  ) : ActivaPlayer_HiltComponents.FragmentC.Builder {
    /**
     * Stays null until fragment() is called. build() rejects null with IllegalStateException.
     */
    private var fragment: Fragment? = null

    constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      activityCImpl: ActivityCImpl,
      marker: Int,
    ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl)

    override fun fragment(fragment: Fragment): FragmentCBuilder {
      this.fragment = fragment
      return this
    }

    override fun build(): ActivaPlayer_HiltComponents.FragmentC {
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!, 0)
    }
  }

  /**
   * One component per fragment. It keeps no scoped state, and every inject method reads the
   * CoreWrapper through the application component.
   */
  @Suppress("ClassName")
  public class FragmentCImpl private constructor(
    private val singletonCImpl: SingletonCImpl,

    private val activityRetainedCImpl: ActivityRetainedCImpl,

    private val activityCImpl: ActivityCImpl,

    fragment: Fragment
  ) : ActivaPlayer_HiltComponents.FragmentC() {
    private val fragmentCImpl: FragmentCImpl = this

    public constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      activityCImpl: ActivityCImpl,
      fragment: Fragment,
      syntheticMarker: Int
    ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment)

    private fun injectLoginFragment2(instance: LoginFragment): LoginFragment {
      LoginFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectLoginStep2Fragment2(instance: LoginStep2Fragment): LoginStep2Fragment {
      LoginStep2Fragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectUserDataFragment2(instance: UserDataFragment): UserDataFragment {
      UserDataFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectBaseShopsListFragment2(instance: BaseShopsListFragment): BaseShopsListFragment
        {
      // Two injector calls build two wrappers. BaseFragment's injector runs first, then the
      // subclass's, and each gets its own new CoreWrapper.
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      BaseShopsListFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectCategoryFilterFragment2(instance: CategoryFilterFragment):
        CategoryFilterFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      CategoryFilterFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectCategoryFilterSelectorFragment2(instance: CategoryFilterSelectorFragment):
        CategoryFilterSelectorFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      CategoryFilterSelectorFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectServicesFragment2(instance: ServicesFragment): ServicesFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectGiftVoucherFragment2(instance: GiftVoucherFragment): GiftVoucherFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectActivityVoucherDetailFragment2(instance: ActivityVoucherDetailFragment):
        ActivityVoucherDetailFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectRankingFragment2(instance: RankingFragment): RankingFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    /**
     * A new EnvironmentManager for each ProfileFragment injection, built from the application
     * Context rather than the fragment's.
     */
    private fun environmentManager(): EnvironmentManager = EnvironmentManager(
        ApplicationContextModule_ProvideContextFactory.provideContext(
            SingletonCImpl.applicationContextModuleOf(singletonCImpl)))

    private fun injectShopBrowserFragment2(instance: ShopBrowserFragment): ShopBrowserFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      ShopBrowserFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectCommercesMapFragment2(instance: CommercesMapFragment): CommercesMapFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectMapViewFragment2(instance: MapViewFragment): MapViewFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      MapViewFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectTicketsPacvFragment2(instance: TicketsPacvFragment): TicketsPacvFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      TicketsPacvFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectTicketListFragment2(instance: TicketListFragment): TicketListFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      TicketListFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectTicketDetailFragment2(instance: TicketDetailFragment): TicketDetailFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      TicketDetailFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectLoyaltyFragment2(instance: LoyaltyFragment): LoyaltyFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      LoyaltyFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectLoyaltyCardFragment2(instance: LoyaltyCardFragment): LoyaltyCardFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      LoyaltyCardFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectStampLoyaltyCardFragment2(instance: StampLoyaltyCardFragment):
        StampLoyaltyCardFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      StampLoyaltyCardFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    /**
     * An activity injected through the fragment component. It gets a new CoreWrapper like the
     * fragments do.
     */
    private fun injectCommunicationLocationPermissionActivity2(instance:
        CommunicationLocationPermissionActivity): CommunicationLocationPermissionActivity {
      CommunicationLocationPermissionActivity_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectTicketsFragment2(instance: TicketsFragment): TicketsFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      TicketsFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectInboxFragment2(instance: InboxFragment): InboxFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      InboxFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectLotteryFragment2(instance: LotteryFragment): LotteryFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectUrlFragment2(instance: UrlFragment): UrlFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      UrlFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectCouponDialog2(instance: CouponDialog): CouponDialog {
      CouponDialog_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectTaoHotSpotConnectionFragment2(instance: TaoHotSpotConnectionFragment):
        TaoHotSpotConnectionFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      TaoHotSpotConnectionFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectInfoFragment2(instance: InfoFragment): InfoFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      InfoFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectUserDataRegisterFragment2(instance: UserDataRegisterFragment):
        UserDataRegisterFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectProfileFragment2(instance: ProfileFragment): ProfileFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      ProfileFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      ProfileFragment_MembersInjector.injectEnvironmentManager(instance, environmentManager())
      return instance
    }

    private fun injectBaseProposalsFragment2(instance: BaseProposalsFragment): BaseProposalsFragment
        {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      BaseProposalsFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectCommerceProposalsListFragment2(instance: CommerceProposalsListFragment):
        CommerceProposalsListFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      // Three levels in order: BaseFragment, BaseProposalsFragment, then this class, each with a
      // new wrapper.
      BaseProposalsFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      CommerceProposalsListFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectMyProposalsListFragment2(instance: MyProposalsListFragment):
        MyProposalsListFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      BaseProposalsFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      MyProposalsListFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectRankingProposalListFragment2(instance: RankingProposalListFragment):
        RankingProposalListFragment {
      // Only the two base injectors run here. This class has no injector of its own.
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      BaseProposalsFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectProposalDetailsFragment2(instance: ProposalDetailsFragment):
        ProposalDetailsFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      ProposalDetailsFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectActionFragment2(instance: ActionFragment): ActionFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    /**
     * Each override delegates to its private helper and ignores the returned instance.
     */
    override fun injectCouponDialog(couponDialog: CouponDialog): Unit {
      injectCouponDialog2(couponDialog)
    }

    override fun injectLoyaltyFragment(loyaltyFragment: LoyaltyFragment): Unit {
      injectLoyaltyFragment2(loyaltyFragment)
    }

    override fun injectLoyaltyCardFragment(loyaltyCardFragment: LoyaltyCardFragment): Unit {
      injectLoyaltyCardFragment2(loyaltyCardFragment)
    }

    override fun injectStampLoyaltyCardFragment(stampLoyaltyCardFragment:
        StampLoyaltyCardFragment): Unit {
      injectStampLoyaltyCardFragment2(stampLoyaltyCardFragment)
    }

    override fun injectTicketsPacvFragment(ticketsPacvFragment: TicketsPacvFragment): Unit {
      injectTicketsPacvFragment2(ticketsPacvFragment)
    }

    override fun injectTicketListFragment(ticketListFragment: TicketListFragment): Unit {
      injectTicketListFragment2(ticketListFragment)
    }

    override fun injectTicketDetailFragment(ticketDetailFragment: TicketDetailFragment): Unit {
      injectTicketDetailFragment2(ticketDetailFragment)
    }

    override fun injectShopBrowserFragment(shopBrowserFragment: ShopBrowserFragment): Unit {
      injectShopBrowserFragment2(shopBrowserFragment)
    }

    override fun injectCommercesMapFragment(commercesMapFragment: CommercesMapFragment): Unit {
      injectCommercesMapFragment2(commercesMapFragment)
    }

    override fun injectMapViewFragment(mapViewFragment: MapViewFragment): Unit {
      injectMapViewFragment2(mapViewFragment)
    }

    override fun injectGiftVoucherFragment(giftVoucherFragment: GiftVoucherFragment): Unit {
      injectGiftVoucherFragment2(giftVoucherFragment)
    }

    override fun injectActivityVoucherDetailFragment(activityVoucherDetailFragment:
        ActivityVoucherDetailFragment): Unit {
      injectActivityVoucherDetailFragment2(activityVoucherDetailFragment)
    }

    override fun injectServicesFragment(servicesFragment: ServicesFragment): Unit {
      injectServicesFragment2(servicesFragment)
    }

    override fun injectRankingFragment(rankingFragment: RankingFragment): Unit {
      injectRankingFragment2(rankingFragment)
    }

    override fun injectBaseShopsListFragment(baseShopsListFragment: BaseShopsListFragment): Unit {
      injectBaseShopsListFragment2(baseShopsListFragment)
    }

    override fun injectCategoryFilterFragment(categoryFilterFragment: CategoryFilterFragment): Unit
        {
      injectCategoryFilterFragment2(categoryFilterFragment)
    }

    override fun injectCategoryFilterSelectorFragment(categoryFilterSelectorFragment:
        CategoryFilterSelectorFragment): Unit {
      injectCategoryFilterSelectorFragment2(categoryFilterSelectorFragment)
    }

    override fun injectLoginFragment(loginFragment: LoginFragment): Unit {
      injectLoginFragment2(loginFragment)
    }

    override fun injectLoginStep2Fragment(loginStep2Fragment: LoginStep2Fragment): Unit {
      injectLoginStep2Fragment2(loginStep2Fragment)
    }

    override fun injectTicketsFragment(ticketsFragment: TicketsFragment): Unit {
      injectTicketsFragment2(ticketsFragment)
    }

    override fun injectInboxFragment(inboxFragment: InboxFragment): Unit {
      injectInboxFragment2(inboxFragment)
    }

    override fun injectLotteryFragment(lotteryFragment: LotteryFragment): Unit {
      injectLotteryFragment2(lotteryFragment)
    }

    override fun injectUserDataFragment(userDataFragment: UserDataFragment): Unit {
      injectUserDataFragment2(userDataFragment)
    }

    override fun injectUrlFragment(urlFragment: UrlFragment): Unit {
      injectUrlFragment2(urlFragment)
    }

    override fun injectTaoHotSpotConnectionFragment(taoHotSpotConnectionFragment:
        TaoHotSpotConnectionFragment): Unit {
      injectTaoHotSpotConnectionFragment2(taoHotSpotConnectionFragment)
    }

    override fun injectInfoFragment(infoFragment: InfoFragment): Unit {
      injectInfoFragment2(infoFragment)
    }

    override fun injectUserDataRegisterFragment(userDataRegisterFragment:
        UserDataRegisterFragment): Unit {
      injectUserDataRegisterFragment2(userDataRegisterFragment)
    }

    override fun injectProfileFragment(profileFragment: ProfileFragment): Unit {
      injectProfileFragment2(profileFragment)
    }

    override fun injectBaseProposalsFragment(baseProposalsFragment: BaseProposalsFragment): Unit {
      injectBaseProposalsFragment2(baseProposalsFragment)
    }

    override fun injectCommerceProposalsListFragment(commerceProposalsListFragment:
        CommerceProposalsListFragment): Unit {
      injectCommerceProposalsListFragment2(commerceProposalsListFragment)
    }

    override fun injectMyProposalsListFragment(myProposalsListFragment: MyProposalsListFragment):
        Unit {
      injectMyProposalsListFragment2(myProposalsListFragment)
    }

    override fun injectRankingProposalListFragment(rankingProposalListFragment:
        RankingProposalListFragment): Unit {
      injectRankingProposalListFragment2(rankingProposalListFragment)
    }

    override fun injectProposalDetailsFragment(proposalDetailsFragment: ProposalDetailsFragment):
        Unit {
      injectProposalDetailsFragment2(proposalDetailsFragment)
    }

    override fun injectActionFragment(actionFragment: ActionFragment): Unit {
      injectActionFragment2(actionFragment)
    }

    override fun injectCommunicationLocationPermissionActivity(instance:
        CommunicationLocationPermissionActivity): Unit {
      injectCommunicationLocationPermissionActivity2(instance)
    }

    /**
     * Delegates to the activity, so every fragment uses the activity's view model keys and builder
     * rather than a set of its own.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    /**
     * A new builder on each call, for a view inflated inside this fragment.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0)
  }

  /**
   * Builds the component of one view attached to an activity.
   */
  class ViewCBuilder private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
  ) : ActivaPlayer_HiltComponents.ViewC.Builder {
    /**
     * Stays null until view() is called. build() rejects null with IllegalStateException.
     */
    private var view: View? = null

    constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      activityCImpl: ActivityCImpl,
      marker: Int,
    ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl)

    override fun view(view: View): ViewCBuilder {
      this.view = view
      return this
    }

    override fun build(): ActivaPlayer_HiltComponents.ViewC {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view!!, 0)
    }
  }

  /**
   * Only the drawer layout and the inbox adapter receive anything. The five adapter hooks below
   * have empty bodies.
   */
  @Suppress("ClassName")
  public class ViewCImpl private constructor(
    private val singletonCImpl: SingletonCImpl,

    private val activityRetainedCImpl: ActivityRetainedCImpl,

    private val activityCImpl: ActivityCImpl,

    view: View
  ) : ActivaPlayer_HiltComponents.ViewC() {
    private val viewCImpl: ViewCImpl = this

    public constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      activityCImpl: ActivityCImpl,
      view: View,
      syntheticMarker: Int
    ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl, view)

    private fun injectConfigurableDrawerLayout2(instance: ConfigurableDrawerLayout):
        ConfigurableDrawerLayout {
      ConfigurableDrawerLayout_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    private fun injectInboxAdapter2(instance: InboxAdapter): InboxAdapter {
      InboxAdapter_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapperOf(singletonCImpl))
      return instance
    }

    /**
     * The body is empty, so this adapter gets nothing from the component.
     */
    override fun injectGiftVoucherAdapter(giftVoucherAdapter: GiftVoucherAdapter): Unit {
    }

    override fun injectGiftVoucherHistoryMovementAdapter(giftVoucherHistoryMovementAdapter:
        GiftVoucherHistoryMovementAdapter): Unit {
    }

    override fun injectRankingAdapter(rankingAdapter: RankingAdapter): Unit {
    }

    override fun injectServicesAdapter(servicesAdapter: ServicesAdapter): Unit {
    }

    override fun injectVoucherMovementAdapter(voucherMovementAdapter: VoucherMovementAdapter):
        Unit {
    }

    override fun injectConfigurableDrawerLayout(configurableDrawerLayout:
        ConfigurableDrawerLayout): Unit {
      // The drawer layout gets a new CoreWrapper on each injection.
      injectConfigurableDrawerLayout2(configurableDrawerLayout)
    }

    override fun injectInboxAdapter(inboxAdapter: InboxAdapter): Unit {
      injectInboxAdapter2(inboxAdapter)
    }
  }


  /**
   * Builds the component of one view inflated inside a fragment.
   */
  class ViewWithFragmentCBuilder private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
  ) : ActivaPlayer_HiltComponents.ViewWithFragmentC.Builder {
    /**
     * Stays null until view() is called. build() rejects null with IllegalStateException.
     */
    private var view: View? = null

    constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      activityCImpl: ActivityCImpl,
      fragmentCImpl: FragmentCImpl,
      marker: Int,
    ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl)

    override fun view(view: View): ViewWithFragmentCBuilder {
      this.view = view
      return this
    }

    override fun build(): ActivaPlayer_HiltComponents.ViewWithFragmentC {
      Preconditions.checkBuilderRequirement(view, View::class.java)
      // Each build makes a new component that holds the full chain of parent components.
      return ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view!!, 0)
    }
  }

  /**
   * No view inside a fragment is injected, so this component only stands in the component tree.
   */
  class ViewWithFragmentCImpl private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
    view: View,
  ) : ActivaPlayer_HiltComponents.ViewWithFragmentC() {
    /**
     * Kept as a self reference, as in the sibling components. No member here reads it.
     */
    private val viewWithFragmentCImpl: ViewWithFragmentCImpl = this

    constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      activityCImpl: ActivityCImpl,
      fragmentCImpl: FragmentCImpl,
      view: View,
      marker: Int,
    ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view)
  }
}

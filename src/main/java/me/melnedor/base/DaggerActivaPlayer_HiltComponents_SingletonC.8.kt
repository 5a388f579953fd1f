package me.melnedor.base

import androidx.lifecycle.F
import com.google.android.gms.measurement.internal.K
import com.zenrezo.core.data.db.entities.FeedbackEntity
import com.zenrezo.core.data.local.AuthLocalDataSource
import com.zenrezo.core.data.repositories.LotteriesRepositoryImpl
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest
import com.zenrezo.core.data.rest.services.LotteriesService
import com.zenrezo.core.di.AuthInterceptor
import com.zenrezo.core.di.LotteriesModule
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.interactors.campaigns.ExchangeGiftVoucherUseCase
import com.zenrezo.core.domain.interactors.campaigns.GetCampaignByCodeUseCase
import com.zenrezo.core.domain.interactors.lotteries.GetLotteryByIdUseCase
import com.zenrezo.core.domain.interactors.parameters.LotteryCheckParameters
import com.zenrezo.core.domain.interactors.parameters.LotteryGetParameters
import com.zenrezo.core.domain.interactors.proposal.ClearProposalsUseCase
import com.zenrezo.core.domain.interactors.proposal.GetProposalsUseCase
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.parameters.event.EventParameters
import com.zenrezo.core.domain.parameters.proposal.LikeStatusParameters
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.campaign.HistoryMovement
import com.zenrezo.core.domain.poko.campaign.VoucherBalance
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.poko.catalog.Ranking
import com.zenrezo.core.domain.poko.lotteries.Lottery
import com.zenrezo.core.domain.poko.lotteries.LotteryResult
import com.zenrezo.core.domain.repositories.LotteriesRepository
import dagger.hilt.android.ViewModelLifecycle
import java.util.Calendar
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import me.melnedor.base.activities.viewmodels.MainViewModel
import me.melnedor.base.fragments.action.LotteryViewModel
import me.melnedor.base.fragments.commercesMap.CommercesMapViewModel
import me.melnedor.base.fragments.giftCard.GiftVoucherViewModel
import me.melnedor.base.fragments.inbox.InboxViewModel
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailViewModel
import me.melnedor.base.fragments.proposal.ranking.RankingViewModel
import me.melnedor.base.fragments.services.ServicesViewModel
import me.melnedor.base.fragments.userDataRegister.UserDataRegisterViewModel
import okhttp3.Interceptor
import retrofit2.Retrofit

// This part of a Dagger-generated component holds the nested ViewModel implementation: its lazily
// created providers, and the builders that wire use cases and repositories into the ViewModels.
// Members used here, declared in other parts:
// class SingletonCImpl, class ActivityRetainedCImpl, class SwitchingProvider<T>
// fun exposeCommercesUseCase(impl: SingletonCImpl): GetItemsByDateUseCase
// fun exposeCrmCampaignUseCase(impl: SingletonCImpl): GetActiveCampaignsUseCase
// fun exposeProposalByIdUseCase(impl: SingletonCImpl): ProposalByIdUseCase
// fun exposeRankingProposalsUseCase(impl: SingletonCImpl): RemoveProposalUseCase
// fun exposeSaveFeedbackUseCase(impl: SingletonCImpl): SendFeedbackUseCase
// fun exposeSetLikeStatusUseCase(impl: SingletonCImpl): SetProposalLikeUseCase
// fun downloadCatalogUseCase2(impl: SingletonCImpl): GetCatalogUseCase
// fun getAppConfigurationUseCase2(impl: SingletonCImpl): GetAppConfigUseCase
// fun getCampaignByIdUseCase2(impl: SingletonCImpl): GetCampaignByIdUseCase
// fun getCommerceByIdUseCase2(impl: SingletonCImpl): GetItemByIdUseCase
// fun getAddEventToCalendarUseCase(impl: SingletonCImpl): AddEventToCalendarUseCase
// fun userLocalDataSourceProvider(impl: SingletonCImpl): Provider<UserLocalDataSource>
// fun authLocalDataSource(impl: SingletonCImpl): AuthLocalDataSource
// private fun campaignsRepository(): CampaignRepository
// private fun checkLotteryUseCase(): CheckLotteryUseCase
// private fun getCommerceByIdsUseCase(): DeleteItemsUseCase
// private fun getGiftVoucherExchangesHistory(): ExchangeHistoryUseCase
// private fun proposalRepository(): ProposalRepository
// private fun retrofit(): Retrofit
class DaggerActivaPlayer_HiltComponents_SingletonC {
  class ViewModelCImpl : ActivaPlayer_HiltComponents.ViewModelC() {
    /**
     * This alias of the instance is handed to each SwitchingProvider so that provider can reach
     * this component's builders.
     */
    private val viewModelCImpl = this

    /**
     * Must be assigned before initialize or any builder below runs. Almost every builder reads it,
     * and an unset lateinit throws on first access.
     */
    private lateinit var singletonCImpl: SingletonCImpl

    private lateinit var activityRetainedCImpl: ActivityRetainedCImpl

    private lateinit var lotteriesModule: LotteriesModule

    private lateinit var activityVoucherDetailViewModelProvider:
        Provider<ActivityVoucherDetailViewModel>

    private lateinit var commercesMapViewModelProvider: Provider<CommercesMapViewModel>

    private lateinit var giftVoucherViewModelProvider: Provider<GiftVoucherViewModel>

    private lateinit var inboxViewModelProvider: Provider<InboxViewModel>

    private lateinit var lotteryViewModelProvider: Provider<LotteryViewModel>

    private lateinit var mainViewModelProvider: Provider<MainViewModel>

    private lateinit var rankingViewModelProvider: Provider<RankingViewModel>

    private lateinit var servicesViewModelProvider: Provider<ServicesViewModel>

    private lateinit var userDataRegisterViewModelProvider: Provider<UserDataRegisterViewModel>

    /**
     * A fresh repository is built per call. The user local data source is taken from the singleton
     * provider with get() at construction time, not when the repository later uses it.
     */
    private fun lotteriesRepositoryImpl(): LotteriesRepositoryImpl =
        LotteriesRepositoryImpl(lotteriesService(),
            SingletonCImpl.userLocalDataSourceProvider(singletonCImpl).get())

    /**
     * Builds a new service each call from the Retrofit returned by retrofit(). Nothing is cached
     * here, so every repository gets its own service instance.
     */
    private fun lotteriesService(): LotteriesService {
      val retrofit: Retrofit = retrofit()
      val service = retrofit.create(LotteriesService::class.java)
      // The call's result is ignored, and the service is returned whether or not the call has
      // effects.
      K.c(service)
      return service
    }

    private fun lotteriesRepository(): LotteriesRepository = lotteriesRepositoryImpl()

    /**
     * Each call builds a new chain: use case, then repository, then service.
     */
    private fun getLotteryByIdUseCase(): GetLotteryByIdUseCase =
        GetLotteryByIdUseCase(lotteriesRepository())

    private fun getVoucherBalanceUseCase(): GetCampaignByCodeUseCase =
        GetCampaignByCodeUseCase(campaignsRepository())

    private fun giftVoucherExchangeUseCase(): ExchangeGiftVoucherUseCase =
        ExchangeGiftVoucherUseCase(campaignsRepository())

    /**
     * Wraps the singleton AuthLocalDataSource in a new AuthInterceptor on every call.
     */
    private fun namedInterceptor(): Interceptor {
      val source: AuthLocalDataSource = SingletonCImpl.authLocalDataSource(singletonCImpl)
      return AuthInterceptor(source)
    }

    private fun getInboxProposalsUnreadCountUseCase(): GetProposalsUseCase =
        GetProposalsUseCase(proposalRepository())

    private fun getInboxProposalsUseCase(): ClearProposalsUseCase =
        ClearProposalsUseCase(proposalRepository())

    /**
     * This and the other named builders fix the concrete type arguments. Some delegate to a
     * SingletonCImpl accessor, and the rest construct locally through the private builders.
     */
    private fun namedUseCaseOfUnitAndFlowOfListOfCampaign(): UseCase<Unit,
        Flow<List<Campaign>>> = SingletonCImpl.exposeCrmCampaignUseCase(singletonCImpl)

    /**
     * A request for UseCase<String, Flow<VoucherBalance>> resolves to a GetCampaignByCodeUseCase
     * over the campaigns repository.
     */
    private fun namedUseCaseOfStringAndFlowOfVoucherBalance(): UseCase<String, Flow<VoucherBalance>>
        = getVoucherBalanceUseCase()

    private fun namedUseCaseOfLongAndFlowOfProposal(): UseCase<Long, Flow<Proposal>> =
        SingletonCImpl.exposeProposalByIdUseCase(singletonCImpl)

    private fun namedUseCaseOfLongAndFlowOfRanking(): UseCase<Long, Flow<Ranking>> =
        SingletonCImpl.exposeRankingProposalsUseCase(singletonCImpl)

    private fun namedUseCaseOfGiftVoucherExchangeRequestAndFlowOfUnit():
        UseCase<GiftVoucherExchangeRequest, Flow<Unit>> =
        giftVoucherExchangeUseCase()

    private fun namedUseCaseOfGiftVoucherExchangesHistoryRequestAndFlowOfListOfHistoryMovement():
        UseCase<GiftVoucherExchangesHistoryRequest, Flow<List<HistoryMovement>>> =
        getGiftVoucherExchangesHistory()

    private fun namedUseCaseOfFeedbackLocalAndFlowOfUnit(): UseCase<FeedbackEntity, Flow<Unit>> =
        SingletonCImpl.exposeSaveFeedbackUseCase(singletonCImpl)

    private fun namedUseCaseOfLongAndFlowOfCommerce(): UseCase<Long, Flow<Commerce>> =
        SingletonCImpl.getCommerceByIdUseCase2(singletonCImpl)

    private fun namedUseCaseOfListOfLongAndFlowOfListOfCommerce(): UseCase<List<Long>,
        Flow<List<Commerce>>> =
        getCommerceByIdsUseCase()

    private fun namedUseCaseOfCatalogParametersAndFlowOfUnit():
        UseCase<CatalogParameters, Flow<Unit>> =
        SingletonCImpl.downloadCatalogUseCase2(singletonCImpl)

    private fun namedUseCaseOfLongAndFlowOfCampaign(): UseCase<Long, Flow<Campaign>> =
        SingletonCImpl.getCampaignByIdUseCase2(singletonCImpl)

    private fun namedUseCaseOfCalendarAndFlowOfListOfCommerce():
        UseCase<Calendar, Flow<List<Commerce>>> =
        SingletonCImpl.exposeCommercesUseCase(singletonCImpl)

    private fun namedUseCaseOfEventParameterAndFlowOfUnit():
        UseCase<EventParameters, Flow<Unit>> =
        SingletonCImpl.getAddEventToCalendarUseCase(singletonCImpl)

    private fun namedUseCaseOfLikeStatusParametersAndFlowOfUnit():
        UseCase<LikeStatusParameters, Flow<Unit>> =
        SingletonCImpl.exposeSetLikeStatusUseCase(singletonCImpl)

    /**
     * A request for UseCase<Unit, Flow<Int>> resolves to a GetProposalsUseCase over the proposal
     * repository.
     */
    private fun namedUseCaseOfUnitAndFlowOfInteger(): UseCase<Unit, Flow<Int>> =
        getInboxProposalsUnreadCountUseCase()

    private fun namedUseCaseOfUnitAndFlowOfAppConfiguration(): UseCase<Unit,
        Flow<AppConfiguration>> =
        SingletonCImpl.getAppConfigurationUseCase2(singletonCImpl)

    private fun namedUseCaseOfLotteryCheckParametersAndFlowOfLotteryResult():
        UseCase<LotteryCheckParameters, Flow<LotteryResult>> =
        checkLotteryUseCase()

    private fun namedUseCaseOfLotteryGetParametersAndFlowOfLottery():
        UseCase<LotteryGetParameters, Flow<Lottery>> =
        getLotteryByIdUseCase()

    /**
     * Sets only the nine ViewModel providers. Reading any of them before this runs throws
     * UninitializedPropertyAccessException, since they are lateinit. The module, owner and
     * lifecycle arguments are not read in this body.
     */
    private fun initialize(lotteriesModule: LotteriesModule, owner: F,
        lifecycle: ViewModelLifecycle) {
      // Every provider gets the same three components. Only the trailing index differs, running 0
      // through 8 in field order with no two alike, so reordering or duplicating an index changes
      // which provider carries which number.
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

    companion object {
      /**
       * Yields UseCase<List<Long>, Flow<List<Commerce>>>.
       */
      @JvmStatic
      fun commercesByIdsUseCaseProvider(impl: ViewModelCImpl): UseCase<*, *> =
          impl.namedUseCaseOfListOfLongAndFlowOfListOfCommerce()

      @JvmStatic
      fun campaignUseCaseProvider(impl: ViewModelCImpl): UseCase<*, *> =
          impl.namedUseCaseOfLongAndFlowOfCampaign()

      @JvmStatic
      fun commerceUseCaseProvider(impl: ViewModelCImpl): UseCase<*, *> =
          impl.namedUseCaseOfLongAndFlowOfCommerce()

      @JvmStatic
      fun proposalUseCaseProvider(impl: ViewModelCImpl): UseCase<*, *> =
          impl.namedUseCaseOfLongAndFlowOfProposal()

      @JvmStatic
      fun rankingUseCaseProvider(impl: ViewModelCImpl): UseCase<*, *> =
          impl.namedUseCaseOfLongAndFlowOfRanking()

      /**
       * Yields UseCase<LotteryCheckParameters, Flow<LotteryResult>>.
       */
      @JvmStatic
      fun lotteryCheckUseCaseProvider(impl: ViewModelCImpl): UseCase<*, *> =
          impl.namedUseCaseOfLotteryCheckParametersAndFlowOfLotteryResult()

      /**
       * Yields UseCase<LotteryGetParameters, Flow<Lottery>>. Each call builds a new lottery
       * repository and service.
       */
      @JvmStatic
      fun lotteryGetUseCaseProvider(impl: ViewModelCImpl): UseCase<*, *> =
          impl.namedUseCaseOfLotteryGetParametersAndFlowOfLottery()
    }
  }
}

package me.melnedor.base

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.zenrezo.core.di.ConverterModule
import com.zenrezo.core.di.LotteriesModule
import com.zenrezo.core.di.OkHttpModule
import com.zenrezo.core.di.RetrofitModule
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.user.UserRegisterParameters
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.repositories.ProposalRepository
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import me.melnedor.base.activities.LocationPermissionsActivity
import me.melnedor.base.activities.LoginActivity
import me.melnedor.base.activities.LoginActivity_MembersInjector
import me.melnedor.base.activities.MainActivity
import me.melnedor.base.activities.MainActivity_MembersInjector
import me.melnedor.base.activities.PasswordChangeActivity
import me.melnedor.base.activities.PasswordChangeActivity_MembersInjector
import me.melnedor.base.activities.PasswordRecoverActivity
import me.melnedor.base.activities.PasswordRecoverActivity_MembersInjector
import me.melnedor.base.activities.UserDataActivity
import me.melnedor.base.activities.viewmodels.MainViewModel
import me.melnedor.base.activities.viewmodels.MainViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.action.LotteryViewModel
import me.melnedor.base.fragments.action.LotteryViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.commercesMap.CommercesMapViewModel
import me.melnedor.base.fragments.commercesMap.CommercesMapViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.giftCard.GiftVoucherViewModel
import me.melnedor.base.fragments.giftCard.GiftVoucherViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.inbox.InboxViewModel
import me.melnedor.base.fragments.inbox.InboxViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailViewModel
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.proposal.ranking.RankingViewModel
import me.melnedor.base.fragments.proposal.ranking.RankingViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.services.ServicesViewModel
import me.melnedor.base.fragments.services.ServicesViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.fragments.userDataRegister.UserDataRegisterViewModel
import me.melnedor.base.fragments.userDataRegister.UserDataRegisterViewModel_HiltModules_KeyModule_ProvideFactory
import me.melnedor.base.mapcoupon.MapCouponActivity
import me.melnedor.base.mapcoupon.MapCouponActivity_MembersInjector
import me.melnedor.base.play_center.ChildRegisterActivity
import me.melnedor.base.play_center.ChildRegisterActivity_MembersInjector
import me.melnedor.base.privacy.PoliciesAndPermissionsAcceptanceActivity
import me.melnedor.base.privacy.PoliciesAndPermissionsAcceptanceActivity_MembersInjector
import me.melnedor.base.privacy.PrivacyPoliciesActivity
import me.melnedor.base.privacy.PrivacyPoliciesActivity_MembersInjector
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class DaggerActivaPlayer_HiltComponents_SingletonC {
  class ViewModelCImpl private constructor(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val lotteriesModule: LotteriesModule,
    savedStateHandle: SavedStateHandle,
    lifecycle: ViewModelLifecycle,
  ) : ActivaPlayer_HiltComponents.ViewModelC() {
    /**
     * This is declared before the init block so it is already set when initialize runs.
     */
    private val viewModelCImpl: ViewModelCImpl = this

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
     * This block must stay below the provider fields. Kotlin runs property initializers and init
     * blocks in source order, so if it moved above them, their "= null" initializers would wipe
     * the providers that initialize assigns.
     */
    init {
      this.initialize(lotteriesModule, savedStateHandle, lifecycle)
    }

    // The module's provider method only re-exposes the use case under its named binding.
    @Suppress("UNCHECKED_CAST")
    private fun namedUseCaseOfUnitAndFlowOfListOfProposal():
        UseCase<Unit, Flow<List<Proposal>>> {
      SingletonCImpl.getProposalModule(singletonCImpl)
      val inboxProposalsUseCase = getInboxProposalsUseCase()
      // The cast is unchecked because generic types are erased. A wrong type argument is not
      // caught here and shows up later as a ClassCastException where the result is used.
      return inboxProposalsUseCase as UseCase<Unit, Flow<List<Proposal>>>
    }

    @Suppress("UNCHECKED_CAST")
    private fun namedUseCaseOfUserAndFlowOfUnit(): UseCase<User, Flow<Unit>> {
      SingletonCImpl.getUserModule(singletonCImpl)
      val saveUserUseCase = SingletonCImpl.getSaveUserUseCase(singletonCImpl)
      // The cast is unchecked, so a mismatch would only fail at the use site.
      return saveUserUseCase as UseCase<User, Flow<Unit>>
    }

    @Suppress("UNCHECKED_CAST")
    private fun namedUseCaseOfUserRegisterParametersAndFlowOfUnit():
        UseCase<UserRegisterParameters, Flow<Unit>> {
      SingletonCImpl.getUserModule(singletonCImpl)
      val registerUserUseCase = SingletonCImpl.exposeRegisterUserUseCase(singletonCImpl)
      // The cast is unchecked, so a mismatch would only fail at the use site.
      return registerUserUseCase as UseCase<UserRegisterParameters, Flow<Unit>>
    }

    /**
     * Each call builds a new client with its own logging interceptor. Nothing here caches the
     * result.
     */
    private fun okHttpClient(): OkHttpClient {
      val interceptor: Interceptor = this.namedInterceptor()
      val authInterceptor = SingletonCImpl.getAuthInterceptor(singletonCImpl)
      val httpLoggingInterceptor = HttpLoggingInterceptor()
      // At BODY level, OkHttp logs the request and response lines, headers and full bodies of
      // every call made through this client.
      httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
      return OkHttpModule.provideOkHttpClient(interceptor, authInterceptor, httpLoggingInterceptor)
    }

    private fun proposalRepository(): ProposalRepository {
      SingletonCImpl.getProposalModule(singletonCImpl)
      // The repository comes from the singleton-scoped provider, so the view model scope does not
      // own it.
      val proposalRepositoryImpl = SingletonCImpl.getProposalRepositoryImplProvider(singletonCImpl).get()
      return proposalRepositoryImpl
    }

    /**
     * Every call creates a new OkHttpClient through okHttpClient() and a new Retrofit around it.
     * Callers that need one shared instance must keep it themselves.
     */
    private fun retrofit(): Retrofit =
        RetrofitModule.provideRetrofit(ConverterModule.provideConverterFactory(), okHttpClient(),
        ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)))

    /**
     * This map is empty because none of these view models take assisted parameters.
     */
    override fun getHiltViewModelAssistedMap(): Map<String, Any> = ImmutableMap.of()

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
      // The expected size of 9 matches the nine puts below. build() throws
      // IllegalArgumentException if a key is repeated, so a new view model needs a new, distinct
      // key.
      val builder = ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(9)
      // These keys are fully qualified class names and must be the same names returned by
      // getViewModelKeys in ActivityCImpl. A view model listed in only one of the two places
      // cannot be resolved.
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
      return builder.build()
    }

    /**
     * These static accessors forward to the instance methods, so SwitchingProvider can obtain each
     * use case from the ViewModelCImpl it holds.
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
    }

    /**
     * This single provider class serves all nine view model types, and the id decides which one
     * get() returns. T must agree with the id, because the cast in get() is unchecked.
     */
    class SwitchingProvider<T>(
      private val singletonCImpl: SingletonCImpl,
      private val activityRetainedCImpl: ActivityRetainedCImpl,
      private val viewModelCImpl: ViewModelCImpl,
      private val id: Int,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override operator fun get(): T {
        // The id picks which view model to build, so it must match the id each provider was
        // created with in initialize. An unmatched id throws AssertionError. Every call builds a
        // new instance, so any reuse depends on the caller.
        when (this.id) {
          0 -> return ActivityVoucherDetailViewModel(
              ViewModelCImpl.accessVoucherBalanceUseCase(viewModelCImpl)) as T
          1 -> return CommercesMapViewModel(ViewModelCImpl.accessCommercesByIdsUseCase(viewModelCImpl),
              ViewModelCImpl.accessCalendarCommercesUseCase(viewModelCImpl),
              ViewModelCImpl.accessCommerceUseCase(viewModelCImpl)) as T
          // A fresh get() on the singleton provider is made for each view model built.
          2 -> return GiftVoucherViewModel(
              SingletonCImpl.getUserLocalDataSourceProvider(singletonCImpl).get(),
              ViewModelCImpl.accessGiftVoucherExchangeUseCase(viewModelCImpl),
              ViewModelCImpl.accessVoucherBalanceUseCase(viewModelCImpl),
              ViewModelCImpl.accessGiftVoucherUseCase(viewModelCImpl)) as T
          // The context comes from the application context module, not from an activity, so it
          // outlives any single screen.
          3 -> return InboxViewModel(
              ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
              SingletonCImpl.getCatalogLocalDataSourceProvider(singletonCImpl).get(),
              SingletonCImpl.getAppConfigurationLocalDataSourceProvider(singletonCImpl).get(),
              ViewModelCImpl.accessProposalListUseCase(viewModelCImpl),
              ViewModelCImpl.accessLikeStatusUseCase(viewModelCImpl),
              ViewModelCImpl.accessFeedbackLocalUseCase(viewModelCImpl),
              ViewModelCImpl.accessCatalogParametersUseCase(viewModelCImpl),
              ViewModelCImpl.accessEventParameterUseCase(viewModelCImpl),
              ViewModelCImpl.accessProposalUseCase(viewModelCImpl)) as T
          4 -> return LotteryViewModel(ViewModelCImpl.accessLotteryGetUseCase(viewModelCImpl),
              ViewModelCImpl.accessLotteryCheckUseCase(viewModelCImpl)) as T
          5 -> return MainViewModel(ViewModelCImpl.accessIntegerUseCase(viewModelCImpl)) as T
          6 -> return RankingViewModel(ViewModelCImpl.accessRankingUseCase(viewModelCImpl),
              ViewModelCImpl.accessCampaignUseCase(viewModelCImpl)) as T
          7 -> return ServicesViewModel(ViewModelCImpl.accessCampaignListUseCase(viewModelCImpl),
              SingletonCImpl.getAppConfigurationLocalDataSourceProvider(singletonCImpl).get()) as T
          // The order of arguments must match the UserDataRegisterViewModel constructor. Two of
          // them are integers, so swapping those would still compile.
          8 -> return UserDataRegisterViewModel(ViewModelCImpl.accessUserRegisterUseCase(viewModelCImpl),
              ViewModelCImpl.accessUserUseCase(viewModelCImpl),
              SingletonCImpl.getUserLocalDataSourceProvider(singletonCImpl).get(),
              ViewModelCImpl.accessAppConfigurationUseCase(viewModelCImpl),
              SingletonCImpl.getNamedString9(singletonCImpl),
              SingletonCImpl.getNamedInteger2(singletonCImpl),
              SingletonCImpl.getNamedInteger3(singletonCImpl)) as T
          else -> throw AssertionError(this.id)
        }
      }
    }
  }

  /**
   * This handles member injection for activities and hands out the view model, view and fragment
   * builders tied to this activity.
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

    /**
     * This activity gets no members injected, so the call does nothing.
     */
    override fun injectLocationPermissionsActivity(activity: LocationPermissionsActivity) {
    }

    override fun injectLoginActivity(activity: LoginActivity) {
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

    /**
     * This activity gets no members injected, so the call does nothing.
     */
    override fun injectUserDataActivity(activity: UserDataActivity) {
    }

    /**
     * This is the set of view model names the internal factory treats as injectable. It must list
     * exactly the keys used in getHiltViewModelMap. ImmutableSet.of drops duplicates without
     * error, so a repeated key would not be noticed here.
     */
    override fun getViewModelKeys(): MutableSet<String> = ImmutableSet.of(ActivityVoucherDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        CommercesMapViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        GiftVoucherViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        InboxViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        LotteryViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        RankingViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        ServicesViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
        UserDataRegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide())

    /**
     * Each call returns a new builder, and the trailing argument only selects the constructor
     * overload.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder? = ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl, 0)

    override fun viewComponentBuilder(): ViewComponentBuilder? = ViewCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, 0)

    override fun fragmentComponentBuilder(): FragmentComponentBuilder? = FragmentCBuilder(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, 0)

    /**
     * The factory gets the same key set as getViewModelKeys and a new ViewModelCBuilder, so each
     * call yields a separate factory.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        ViewModelCBuilder(this.singletonCImpl, this.activityRetainedCImpl, 0))

    /**
     * The instance is returned so the call can be chained. The caller here ignores the result.
     */
    private fun injectChildRegisterActivity2(instance: ChildRegisterActivity): ChildRegisterActivity {
      ChildRegisterActivity_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.getCoreWrapper(singletonCImpl))
      return instance
    }

    private fun injectLoginActivity2(instance: LoginActivity): LoginActivity {
      // Both dependencies come from the singleton component, so every LoginActivity gets the same
      // instances.
      LoginActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.getCoreWrapper(singletonCImpl))
      LoginActivity_MembersInjector.injectAuthLocalDataSource(instance,
          SingletonCImpl.getAuthLocalDataSource(singletonCImpl))
      return instance
    }

    private fun injectMainActivity2(instance: MainActivity): MainActivity {
      // Both dependencies come from the singleton component, so every MainActivity gets the same
      // instances.
      MainActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.getCoreWrapper(singletonCImpl))
      MainActivity_MembersInjector.injectAuthLocalDataSource(instance,
          SingletonCImpl.getAuthLocalDataSource(singletonCImpl))
      return instance
    }

    private fun injectMapCouponActivity2(instance: MapCouponActivity): MapCouponActivity {
      MapCouponActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.getCoreWrapper(singletonCImpl))
      return instance
    }

    private fun injectPasswordChangeActivity2(instance: PasswordChangeActivity): PasswordChangeActivity {
      PasswordChangeActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.getCoreWrapper(singletonCImpl))
      return instance
    }

    private fun injectPasswordRecoverActivity2(instance: PasswordRecoverActivity):
        PasswordRecoverActivity {
      PasswordRecoverActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.getCoreWrapper(singletonCImpl))
      return instance
    }

    private
        fun injectPoliciesAndPermissionsAcceptanceActivity2(instance: PoliciesAndPermissionsAcceptanceActivity):
        PoliciesAndPermissionsAcceptanceActivity {
      PoliciesAndPermissionsAcceptanceActivity_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.getCoreWrapper(singletonCImpl))
      return instance
    }

    private fun injectPrivacyPoliciesActivity2(instance: PrivacyPoliciesActivity):
        PrivacyPoliciesActivity {
      PrivacyPoliciesActivity_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.getCoreWrapper(singletonCImpl))
      return instance
    }
  }
}

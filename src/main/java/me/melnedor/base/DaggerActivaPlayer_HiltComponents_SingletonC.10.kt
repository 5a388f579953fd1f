package me.melnedor.base

import android.view.View

import androidx.fragment.app.Fragment
import com.zenrezo.core.data.rest.EnvironmentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

import me.melnedor.base.activities.CommunicationLocationPermissionActivity
import me.melnedor.base.activities.CommunicationLocationPermissionActivity_MembersInjector
import me.melnedor.base.activities.LoginFragment
import me.melnedor.base.activities.LoginFragment_MembersInjector
import me.melnedor.base.activities.LoginStep2Fragment
import me.melnedor.base.activities.LoginStep2Fragment_MembersInjector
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
import me.melnedor.base.fragments.action.TaoHotSpotConnectionFragment
import me.melnedor.base.fragments.action.TaoHotSpotConnectionFragment_MembersInjector
import me.melnedor.base.fragments.action.UrlFragment
import me.melnedor.base.fragments.action.UrlFragment_MembersInjector
import me.melnedor.base.fragments.commercesMap.CommercesMapFragment
import me.melnedor.base.fragments.filter.CategoryFilterFragment
import me.melnedor.base.fragments.filter.CategoryFilterFragment_MembersInjector
import me.melnedor.base.fragments.filter.CategoryFilterSelectorFragment
import me.melnedor.base.fragments.filter.CategoryFilterSelectorFragment_MembersInjector
import me.melnedor.base.fragments.giftCard.GiftVoucherFragment
import me.melnedor.base.fragments.giftCard.adapter.GiftVoucherHistoryMovementAdapter
import me.melnedor.base.fragments.inbox.InboxAdapter
import me.melnedor.base.fragments.inbox.InboxAdapter_MembersInjector
import me.melnedor.base.fragments.inbox.InboxFragment
import me.melnedor.base.fragments.inbox.InboxFragment_MembersInjector
import me.melnedor.base.fragments.loyalty.LoyaltyFragment
import me.melnedor.base.fragments.loyalty.LoyaltyFragment_MembersInjector
import me.melnedor.base.fragments.loyalty.Stamps.StampLoyaltyCardFragment
import me.melnedor.base.fragments.loyalty.Stamps.StampLoyaltyCardFragment_MembersInjector
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailFragment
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
import me.melnedor.base.fragments.services.ServicesFragment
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

// Hilt component that wires view-level and fragment-level member injection to the
// singleton and activity scopes.
@Suppress(
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UnusedVariable"
)
public class DaggerActivaPlayer_HiltComponents_SingletonC {
  @Suppress("ClassName")
  public class ViewCImpl private constructor(
    private val singletonCImpl: SingletonCImpl,

    private val activityRetainedCImpl: ActivityRetainedCImpl,

    private val activityCImpl: ActivityCImpl,

    view: View
  ) : ActivaPlayer_HiltComponents.ViewC() {
    private val viewCImpl: ViewCImpl = this

    /**
     * Public entry point that forwards to the private constructor. The extra Int is never read and
     * only separates this overload's signature from the private one.
     */
    public constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      activityCImpl: ActivityCImpl,
      view: View,
      syntheticMarker: Int
    ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl, view)

    /**
     * Returns the same instance it was given so injection steps can be chained. The public
     * override below discards the return value.
     */
    private fun injectConfigurableDrawerLayout2(instance: ConfigurableDrawerLayout):
        ConfigurableDrawerLayout {
      // The drawer layout's core wrapper comes from the singleton scope, not from this view
      // component.
      ConfigurableDrawerLayout_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * Sets the adapter's core wrapper from the singleton scope and returns the same adapter.
     */
    private fun injectInboxAdapter2(instance: InboxAdapter): InboxAdapter {
      InboxAdapter_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * Does nothing, so a GiftVoucherAdapter passed here keeps whatever field values it already
     * had.
     */
    override fun injectGiftVoucherAdapter(giftVoucherAdapter: GiftVoucherAdapter): Unit {
    }

    /**
     * Does nothing, so the movement-history adapter receives no fields from this component.
     */
    override fun injectGiftVoucherHistoryMovementAdapter(giftVoucherHistoryMovementAdapter:
        GiftVoucherHistoryMovementAdapter): Unit {
    }

    /**
     * Does nothing, so the RankingAdapter receives no fields from this component.
     */
    override fun injectRankingAdapter(rankingAdapter: RankingAdapter): Unit {
    }

    /**
     * Does nothing, so the ServicesAdapter receives no fields from this component.
     */
    override fun injectServicesAdapter(servicesAdapter: ServicesAdapter): Unit {
    }

    /**
     * Does nothing, so the VoucherMovementAdapter receives no fields from this component.
     */
    override fun injectVoucherMovementAdapter(voucherMovementAdapter: VoucherMovementAdapter):
        Unit {
    }

    /**
     * Public entry point for the drawer layout. The actual work is done by the private helper.
     */
    override fun injectConfigurableDrawerLayout(configurableDrawerLayout:
        ConfigurableDrawerLayout): Unit {
      injectConfigurableDrawerLayout2(configurableDrawerLayout)
    }

    /**
     * Public entry point for InboxAdapter. The actual work is done by the private helper.
     */
    override fun injectInboxAdapter(inboxAdapter: InboxAdapter): Unit {
      injectInboxAdapter2(inboxAdapter)
    }
  }

  @Suppress("ClassName")
  public class FragmentCImpl private constructor(
    private val singletonCImpl: SingletonCImpl,

    private val activityRetainedCImpl: ActivityRetainedCImpl,

    private val activityCImpl: ActivityCImpl,

    fragment: Fragment
  ) : ActivaPlayer_HiltComponents.FragmentC() {
    private val fragmentCImpl: FragmentCImpl = this

    /**
     * Public entry point that forwards to the private constructor. The Int argument is ignored and
     * exists only to give this constructor a distinct signature.
     */
    public constructor(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      activityCImpl: ActivityCImpl,
      fragment: Fragment,
      syntheticMarker: Int
    ) : this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment)

    /**
     * Only LoginFragment's own injector runs, with no BaseFragment step. This also holds for
     * LoginStep2Fragment, UserDataFragment, CouponDialog and the permission activity below.
     */
    private fun injectLoginFragment2(instance: LoginFragment): LoginFragment {
      LoginFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectLoginStep2Fragment2(instance: LoginStep2Fragment): LoginStep2Fragment {
      LoginStep2Fragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectUserDataFragment2(instance: UserDataFragment): UserDataFragment {
      UserDataFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectBaseShopsListFragment2(instance: BaseShopsListFragment): BaseShopsListFragment
        {
      // The base-class injector runs before the fragment's own injector, the same order used by
      // every two-layer fragment below. Each call fetches its core wrapper from coreWrapper2 on
      // its own.
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      BaseShopsListFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectCategoryFilterFragment2(instance: CategoryFilterFragment):
        CategoryFilterFragment {
      // Base-class fields are set before CategoryFilterFragment's own, using a separate
      // coreWrapper2 call for each.
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      CategoryFilterFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectCategoryFilterSelectorFragment2(instance: CategoryFilterSelectorFragment):
        CategoryFilterSelectorFragment {
      // Same two-layer order as CategoryFilterFragment, with the BaseFragment layer first.
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      CategoryFilterSelectorFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * Only the BaseFragment layer runs. ServicesFragment has no injector of its own here, and
     * neither do GiftVoucherFragment, ActivityVoucherDetailFragment, RankingFragment,
     * CommercesMapFragment, LotteryFragment, UserDataRegisterFragment or ActionFragment.
     */
    private fun injectServicesFragment2(instance: ServicesFragment): ServicesFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectGiftVoucherFragment2(instance: GiftVoucherFragment): GiftVoucherFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectActivityVoucherDetailFragment2(instance: ActivityVoucherDetailFragment):
        ActivityVoucherDetailFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectRankingFragment2(instance: RankingFragment): RankingFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * Builds a new EnvironmentManager from the application context on every call, with no caching.
     * Each ProfileFragment injection therefore gets its own instance rather than one shared with
     * other fragments.
     */
    private fun environmentManager(): EnvironmentManager = EnvironmentManager(
        ApplicationContextModule_ProvideContextFactory.provideContext(
            SingletonCImpl.getApplicationContextModule(singletonCImpl)))

    /**
     * BaseFragment fields are set first, then ShopBrowserFragment's own core wrapper.
     */
    private fun injectShopBrowserFragment2(instance: ShopBrowserFragment): ShopBrowserFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      ShopBrowserFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectCommercesMapFragment2(instance: CommercesMapFragment): CommercesMapFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then MapViewFragment's own core wrapper.
     */
    private fun injectMapViewFragment2(instance: MapViewFragment): MapViewFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      MapViewFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then TicketsPacvFragment's own core wrapper.
     */
    private fun injectTicketsPacvFragment2(instance: TicketsPacvFragment): TicketsPacvFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      TicketsPacvFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then TicketListFragment's own core wrapper.
     */
    private fun injectTicketListFragment2(instance: TicketListFragment): TicketListFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      TicketListFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then TicketDetailFragment's own core wrapper.
     */
    private fun injectTicketDetailFragment2(instance: TicketDetailFragment): TicketDetailFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      TicketDetailFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then LoyaltyFragment's own core wrapper.
     */
    private fun injectLoyaltyFragment2(instance: LoyaltyFragment): LoyaltyFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      LoyaltyFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then LoyaltyCardFragment's own core wrapper.
     */
    private fun injectLoyaltyCardFragment2(instance: LoyaltyCardFragment): LoyaltyCardFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      LoyaltyCardFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then StampLoyaltyCardFragment's own core wrapper.
     */
    private fun injectStampLoyaltyCardFragment2(instance: StampLoyaltyCardFragment):
        StampLoyaltyCardFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      StampLoyaltyCardFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * The activity's members are injected through this fragment component and take their core
     * wrapper from the singleton scope. No fragment-level state is involved.
     */
    private fun injectCommunicationLocationPermissionActivity2(instance:
        CommunicationLocationPermissionActivity): CommunicationLocationPermissionActivity {
      CommunicationLocationPermissionActivity_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then TicketsFragment's own core wrapper.
     */
    private fun injectTicketsFragment2(instance: TicketsFragment): TicketsFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      TicketsFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then InboxFragment's own core wrapper.
     */
    private fun injectInboxFragment2(instance: InboxFragment): InboxFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      InboxFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectLotteryFragment2(instance: LotteryFragment): LotteryFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then UrlFragment's own core wrapper.
     */
    private fun injectUrlFragment2(instance: UrlFragment): UrlFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      UrlFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * CouponDialog gets only its own core wrapper, with no BaseFragment layer.
     */
    private fun injectCouponDialog2(instance: CouponDialog): CouponDialog {
      CouponDialog_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then the hotspot connection fragment's own core wrapper.
     */
    private fun injectTaoHotSpotConnectionFragment2(instance: TaoHotSpotConnectionFragment):
        TaoHotSpotConnectionFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      TaoHotSpotConnectionFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * BaseFragment fields are set first, then InfoFragment's own core wrapper.
     */
    private fun injectInfoFragment2(instance: InfoFragment): InfoFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      InfoFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectUserDataRegisterFragment2(instance: UserDataRegisterFragment):
        UserDataRegisterFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectProfileFragment2(instance: ProfileFragment): ProfileFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      ProfileFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      // ProfileFragment is the only fragment here that receives an EnvironmentManager. This call
      // runs after both core-wrapper injections, so the fragment's injected fields are not all set
      // until this step finishes.
      ProfileFragment_MembersInjector.injectEnvironmentManager(instance, environmentManager())
      return instance
    }

    private fun injectBaseProposalsFragment2(instance: BaseProposalsFragment): BaseProposalsFragment
        {
      // BaseFragment fields are injected before BaseProposalsFragment fields. This keeps
      // superclass-first order for every proposals fragment that goes through this component.
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      BaseProposalsFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectCommerceProposalsListFragment2(instance: CommerceProposalsListFragment):
        CommerceProposalsListFragment {
      // Injection runs in three layers: BaseFragment fields first, then BaseProposalsFragment
      // fields, then the fragment's own. Each layer asks SingletonCImpl.coreWrapper2 for its value
      // separately. If a layer's injector is added or removed, this chain must change with it.
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      BaseProposalsFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      CommerceProposalsListFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectMyProposalsListFragment2(instance: MyProposalsListFragment):
        MyProposalsListFragment {
      // Same three-layer order as the commerce proposals list. MyProposalsListFragment's own
      // injector runs last.
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      BaseProposalsFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      MyProposalsListFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectRankingProposalListFragment2(instance: RankingProposalListFragment):
        RankingProposalListFragment {
      // Only the BaseFragment and BaseProposalsFragment layers run here. No
      // RankingProposalListFragment injector is called, so the fragment receives nothing beyond
      // what those two layers set.
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      BaseProposalsFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * Two layers: BaseFragment first, then ProposalDetailsFragment. No BaseProposalsFragment step
     * runs, unlike the proposals list fragments.
     */
    private fun injectProposalDetailsFragment2(instance: ProposalDetailsFragment):
        ProposalDetailsFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      ProposalDetailsFragment_MembersInjector.injectCoreWrapper(instance,
          SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    private fun injectActionFragment2(instance: ActionFragment): ActionFragment {
      BaseFragment_MembersInjector.injectCoreWrapper(instance, SingletonCImpl.coreWrapper2(singletonCImpl))
      return instance
    }

    /**
     * Each public override forwards to its private helper and ignores the returned instance.
     * Calling one twice runs every injection step again on the same object.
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

    /**
     * The parameter is named instance here, unlike the other overrides. This has no effect,
     * because the value is only forwarded.
     */
    override fun injectCommunicationLocationPermissionActivity(instance:
        CommunicationLocationPermissionActivity): Unit {
      injectCommunicationLocationPermissionActivity2(instance)
    }

    /**
     * Delegates to the activity component, so ViewModel factories requested from a fragment
     * resolve exactly as they do for the hosting activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()
  }
}

/*
 * Declares the tree of dependency-injection components for the application: one abstract class per
 * Android scope, each with a nested Builder. Hilt starts from SingletonC, which lives as long as
 * the application, and derives the other components from it in the library's fixed order. ServiceC
 * hangs off SingletonC, and ActivityRetainedC leads to ActivityC, then FragmentC and
 * ViewWithFragmentC. ViewModelC hangs off the retained component and ViewC off the activity one.
 * Each component also implements the *_GeneratedInjector interfaces of the classes it fills in, so
 * a class is injected only from the component that lists it. The *BuilderModule interfaces at the
 * end pair each concrete Builder with the generic builder type that Hilt's component managers
 * request.
 */
package me.melnedor.base;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import me.melnedor.base.activities.CommunicationLocationPermissionActivity_GeneratedInjector;
import me.melnedor.base.activities.LocationPermissionsActivity_GeneratedInjector;
import me.melnedor.base.activities.LoginActivity_GeneratedInjector;
import me.melnedor.base.activities.LoginFragment_GeneratedInjector;
import me.melnedor.base.activities.LoginStep2Fragment_GeneratedInjector;
import me.melnedor.base.activities.MainActivity_GeneratedInjector;
import me.melnedor.base.activities.PasswordChangeActivity_GeneratedInjector;
import me.melnedor.base.activities.PasswordRecoverActivity_GeneratedInjector;
import me.melnedor.base.activities.UserDataActivity_GeneratedInjector;
import me.melnedor.base.dialogs.CouponDialog_GeneratedInjector;
import me.melnedor.base.drawer.ConfigurableDrawerLayout_GeneratedInjector;
import me.melnedor.base.fragments.InfoFragment_GeneratedInjector;
import me.melnedor.base.fragments.MapViewFragment_GeneratedInjector;
import me.melnedor.base.fragments.TicketsFragment_GeneratedInjector;
import me.melnedor.base.fragments.UserDataFragment_GeneratedInjector;
import me.melnedor.base.fragments.action.ActionFragment_GeneratedInjector;
import me.melnedor.base.fragments.action.LotteryFragment_GeneratedInjector;
import me.melnedor.base.fragments.action.TaoHotSpotConnectionFragment_GeneratedInjector;
import me.melnedor.base.fragments.action.UrlFragment_GeneratedInjector;
import me.melnedor.base.fragments.commercesMap.CommercesMapFragment_GeneratedInjector;
import me.melnedor.base.fragments.filter.CategoryFilterFragment_GeneratedInjector;
import me.melnedor.base.fragments.filter.CategoryFilterSelectorFragment_GeneratedInjector;
import me.melnedor.base.fragments.giftCard.GiftVoucherFragment_GeneratedInjector;
import me.melnedor.base.fragments.giftCard.adapter.GiftVoucherHistoryMovementAdapter_GeneratedInjector;
import me.melnedor.base.fragments.inbox.InboxAdapter_GeneratedInjector;
import me.melnedor.base.fragments.inbox.InboxFragment_GeneratedInjector;
import me.melnedor.base.fragments.loyalty.LoyaltyFragment_GeneratedInjector;
import me.melnedor.base.fragments.loyalty.Stamps.StampLoyaltyCardFragment_GeneratedInjector;
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailFragment_GeneratedInjector;
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.adapter.GiftVoucherAdapter_GeneratedInjector;
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.adapter.VoucherMovementAdapter_GeneratedInjector;
import me.melnedor.base.fragments.profile.LoyaltyCardFragment_GeneratedInjector;
import me.melnedor.base.fragments.profile.ProfileFragment_GeneratedInjector;
import me.melnedor.base.fragments.proposal.BaseProposalsFragment_GeneratedInjector;
import me.melnedor.base.fragments.proposal.CommerceProposalsListFragment_GeneratedInjector;
import me.melnedor.base.fragments.proposal.MyProposalsListFragment_GeneratedInjector;
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment_GeneratedInjector;
import me.melnedor.base.fragments.proposal.RankingProposalListFragment_GeneratedInjector;
import me.melnedor.base.fragments.proposal.ranking.RankingAdapter_GeneratedInjector;
import me.melnedor.base.fragments.proposal.ranking.RankingFragment_GeneratedInjector;
import me.melnedor.base.fragments.services.ServicesFragment_GeneratedInjector;
import me.melnedor.base.fragments.services.adapter.ServicesAdapter_GeneratedInjector;
import me.melnedor.base.fragments.shops.BaseShopsListFragment_GeneratedInjector;
import me.melnedor.base.fragments.tickets.ShopBrowserFragment_GeneratedInjector;
import me.melnedor.base.fragments.tickets.TicketDetailFragment_GeneratedInjector;
import me.melnedor.base.fragments.tickets.TicketListFragment_GeneratedInjector;
import me.melnedor.base.fragments.tickets.TicketsPacvFragment_GeneratedInjector;
import me.melnedor.base.fragments.userDataRegister.UserDataRegisterFragment_GeneratedInjector;
import me.melnedor.base.mapcoupon.MapCouponActivity_GeneratedInjector;
import me.melnedor.base.play_center.ChildRegisterActivity_GeneratedInjector;
import me.melnedor.base.activities.StayActivity_GeneratedInjector;
import me.melnedor.base.privacy.PoliciesAndPermissionsAcceptanceActivity_GeneratedInjector;
import me.melnedor.base.privacy.PrivacyPoliciesActivity_GeneratedInjector;
import me.melnedor.base.receivers.BootCompleteReceiver_GeneratedInjector;
import me.melnedor.base.services.FirebaseMessagingService_GeneratedInjector;

/**
 * Serves only as a container for the nested component types and builder interfaces; all real
 * members live in those nested types.
 */
public final class ActivaPlayer_HiltComponents {
  /**
   * The private constructor keeps the container from being instantiated.
   */
  private ActivaPlayer_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  public abstract static class SingletonC implements ActivaPlayer_GeneratedInjector,
ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
SingletonComponent, GeneratedComponent, BootCompleteReceiver_GeneratedInjector {
  }

  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent, FirebaseMessagingService_GeneratedInjector   {
    /**
     * Builder that ServiceComponentManager uses to create this component; ServiceCBuilderModule
     * exposes it as the generic ServiceComponentBuilder.
     */
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,      GeneratedComponent {
    /**
     * Obtained from the singleton component through the retained-component builder entry point it
     * implements.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Built per activity instance as a child of ActivityRetainedC, so activity bindings can use
   * retained and singleton ones. The view-model entry points supply the default ViewModel factory
   * for activities, the fragment and view builder entry points let FragmentC and ViewC be built
   * from here, and each listed injector adds the inject method for one class; an injected activity
   * must appear in this list.
   */
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      LocationPermissionsActivity_GeneratedInjector, LoginActivity_GeneratedInjector,MainActivity_GeneratedInjector, PasswordChangeActivity_GeneratedInjector,PasswordRecoverActivity_GeneratedInjector, UserDataActivity_GeneratedInjector, MapCouponActivity_GeneratedInjector, ChildRegisterActivity_GeneratedInjector, StayActivity_GeneratedInjector, PoliciesAndPermissionsAcceptanceActivity_GeneratedInjector, PrivacyPoliciesActivity_GeneratedInjector {
    /**
     * Builder reached through ActivityComponentManager; mapped to ActivityComponentBuilder by
     * ActivityCBuilderModule.
     */
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Builder used by the ViewModel factory each time it creates a ViewModel.
     */
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Built per fragment as a child of ActivityC, so fragment bindings can depend on activity-scoped
   * ones. Besides the fragment ViewModel factory entry point and the builder entry point for
   * ViewWithFragmentC, it carries the inject method of each class listed here; the same rule as
   * ActivityC holds when adding one.
   */
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      CommunicationLocationPermissionActivity_GeneratedInjector, LoginFragment_GeneratedInjector, LoginStep2Fragment_GeneratedInjector, CouponDialog_GeneratedInjector,InfoFragment_GeneratedInjector, MapViewFragment_GeneratedInjector, TicketsFragment_GeneratedInjector, UserDataFragment_GeneratedInjector, ActionFragment_GeneratedInjector, LotteryFragment_GeneratedInjector, TaoHotSpotConnectionFragment_GeneratedInjector, UrlFragment_GeneratedInjector, CommercesMapFragment_GeneratedInjector, CategoryFilterFragment_GeneratedInjector, CategoryFilterSelectorFragment_GeneratedInjector, GiftVoucherFragment_GeneratedInjector, InboxFragment_GeneratedInjector, LoyaltyFragment_GeneratedInjector, StampLoyaltyCardFragment_GeneratedInjector, ActivityVoucherDetailFragment_GeneratedInjector, LoyaltyCardFragment_GeneratedInjector, ProfileFragment_GeneratedInjector, BaseProposalsFragment_GeneratedInjector, CommerceProposalsListFragment_GeneratedInjector, MyProposalsListFragment_GeneratedInjector, ProposalDetailsFragment_GeneratedInjector, RankingProposalListFragment_GeneratedInjector, RankingFragment_GeneratedInjector, ServicesFragment_GeneratedInjector, BaseShopsListFragment_GeneratedInjector, ShopBrowserFragment_GeneratedInjector, TicketDetailFragment_GeneratedInjector, TicketListFragment_GeneratedInjector, TicketsPacvFragment_GeneratedInjector, UserDataRegisterFragment_GeneratedInjector {
    // Builder reached through FragmentComponentManager; mapped to FragmentComponentBuilder by
    // FragmentCBuilderModule.
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views that are not attached to a fragment; the drawer layout and the
   * adapters listed here get their fields from it, so they can reach activity-scoped bindings but
   * not fragment-scoped ones.
   */
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent, ConfigurableDrawerLayout_GeneratedInjector,  GiftVoucherHistoryMovementAdapter_GeneratedInjector, InboxAdapter_GeneratedInjector, GiftVoucherAdapter_GeneratedInjector, VoucherMovementAdapter_GeneratedInjector, RankingAdapter_GeneratedInjector, ServicesAdapter_GeneratedInjector    {
    /**
     * Builder reached through ViewComponentManager from the activity component.
     */
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views inside a fragment, so its bindings can see fragment-scoped ones;
   * it lists no injector interfaces of its own.
   */
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder obtained through the entry point that FragmentC implements.
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Takes ServiceC.Builder and returns it under the generic ServiceComponentBuilder type, the
     * type ServiceComponentManager asks for.
     */
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Same pairing for the retained component, letting the retained manager receive
     * ActivityRetainedC.Builder.
     */
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Same pairing for ActivityC.Builder and ActivityComponentBuilder.
     */
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Same pairing for ViewModelC.Builder, used by the ViewModel factory.
     */
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Same pairing for FragmentC.Builder and FragmentComponentBuilder.
     */
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Same pairing for ViewC.Builder and ViewComponentBuilder.
     */
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Same pairing for ViewWithFragmentC.Builder and ViewWithFragmentComponentBuilder.
     */
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}

/*
 * Injects CoreWrapper into MyProposalsListFragment, filling one field per level of its class
 * chain: the BaseFragment field, the BaseProposalsFragment field and this fragment's own field.
 * Each level has its own provider, and each get() call is made separately, so whether the three
 * fields share one instance depends on the binding's scope.
 */
package me.melnedor.base.fragments.proposal;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class MyProposalsListFragment_MembersInjector
    implements MembersInjector<MyProposalsListFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<CoreWrapper> coreWrapperProvider2;

  private final Provider<CoreWrapper> coreWrapperProvider3;

  public MyProposalsListFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2, Provider<CoreWrapper> coreWrapperProvider3) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
    this.coreWrapperProvider3 = coreWrapperProvider3;
  }

  public static MembersInjector<MyProposalsListFragment> create(
      Provider<CoreWrapper> coreWrapperProvider, Provider<CoreWrapper> coreWrapperProvider2,
      Provider<CoreWrapper> coreWrapperProvider3) {
    return new MyProposalsListFragment_MembersInjector(coreWrapperProvider,
        coreWrapperProvider2,
        coreWrapperProvider3);
  }

  @Override
  public void injectMembers(MyProposalsListFragment instance) {
    // Base class fields are filled first, then the intermediate class, then the subclass.
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    BaseProposalsFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider2.get());
    injectCoreWrapper(instance, coreWrapperProvider3.get());
  }

  /**
   * Writes the package-visible field directly, which is why this injector sits in the same
   * package.
   */
  public static void injectCoreWrapper(MyProposalsListFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}

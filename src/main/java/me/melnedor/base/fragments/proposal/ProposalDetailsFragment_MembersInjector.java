/*
 * Injects CoreWrapper into ProposalDetailsFragment at two levels, first the BaseFragment field and
 * then the fragment's own field, each from its own provider. This keeps both references set before
 * the fragment uses either one. Because get() is called once per provider, the two fields hold the
 * same instance only if the binding is scoped.
 */
package me.melnedor.base.fragments.proposal;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class ProposalDetailsFragment_MembersInjector
    implements MembersInjector<ProposalDetailsFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<CoreWrapper> coreWrapperProvider2;

  public ProposalDetailsFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
  }

  public static MembersInjector<ProposalDetailsFragment> create(
      Provider<CoreWrapper> coreWrapperProvider, Provider<CoreWrapper> coreWrapperProvider2) {
    return new ProposalDetailsFragment_MembersInjector(coreWrapperProvider, coreWrapperProvider2);
  }

  @Override
  public void injectMembers(ProposalDetailsFragment instance) {
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider2.get());
  }

  /**
   * Assigns the package-visible field directly, so this class must stay in the fragment's package.
   */
  public static void injectCoreWrapper(ProposalDetailsFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}

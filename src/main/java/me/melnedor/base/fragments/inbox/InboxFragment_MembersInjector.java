/*
 * Fills the injectable fields of an InboxFragment. injectMembers first sets the coreWrapper field
 * declared in BaseFragment and then the one InboxFragment declares itself, each from its own
 * provider. Depending on how those providers are scoped, the two fields may hold different
 * instances.
 */
package me.melnedor.base.fragments.inbox;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<CoreWrapper> coreWrapperProvider2;

  public InboxFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
  }

  public static MembersInjector<InboxFragment> create(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    return new InboxFragment_MembersInjector(coreWrapperProvider, coreWrapperProvider2);
  }

  @Override
  public void injectMembers(InboxFragment instance) {
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider2.get());
  }

  public static void injectCoreWrapper(InboxFragment instance, CoreWrapper coreWrapper) {
    // The field is written directly, so it must remain non-private and visible from this package.
    instance.coreWrapper = coreWrapper;
  }
}

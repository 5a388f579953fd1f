/*
 * Dagger members injector for TicketDetailFragment. Each injection pulls one CoreWrapper from each
 * provider: the first is written into the base fragment's field through
 * BaseFragment_MembersInjector, and the second into this class's own coreWrapper field.
 */
package me.melnedor.base.fragments.tickets;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class TicketDetailFragment_MembersInjector implements MembersInjector<TicketDetailFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<CoreWrapper> coreWrapperProvider2;

  public TicketDetailFragment_MembersInjector(
      Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
  }

  public static MembersInjector<TicketDetailFragment> create(
      Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    return new TicketDetailFragment_MembersInjector(coreWrapperProvider, coreWrapperProvider2);
  }

  @Override
  public void injectMembers(TicketDetailFragment instance) {
    // The base-class field is set first, then the subclass field; both come from separate get()
    // calls on separate providers.
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider2.get());
  }

  public static void injectCoreWrapper(TicketDetailFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}

/*
 * Dagger members injector for TicketsPacvFragment. Each injectMembers call fetches one CoreWrapper
 * from each of two providers. The first is handed to BaseFragment_MembersInjector for the base
 * fragment's field, and the second is assigned to the subclass's coreWrapper field through
 * injectCoreWrapper.
 */
package me.melnedor.base.fragments.tickets;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class TicketsPacvFragment_MembersInjector implements MembersInjector<TicketsPacvFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<CoreWrapper> coreWrapperProvider2;

  public TicketsPacvFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
  }

  public static MembersInjector<TicketsPacvFragment> create(
      Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    return new TicketsPacvFragment_MembersInjector(coreWrapperProvider, coreWrapperProvider2);
  }

  @Override
  public void injectMembers(TicketsPacvFragment instance) {
    // The base-class field is filled before the subclass field, each from its own provider.
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider2.get());
  }

  public static void injectCoreWrapper(TicketsPacvFragment instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}

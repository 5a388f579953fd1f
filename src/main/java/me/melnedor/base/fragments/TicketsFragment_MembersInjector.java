/*
 * Sets TicketsFragment's CoreWrapper from two Dagger providers. injectMembers passes the first
 * provider's instance to BaseFragment_MembersInjector.injectCoreWrapper, then assigns the second
 * provider's instance to this class's coreWrapper field.
 */
package me.melnedor.base.fragments;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsFragment_MembersInjector implements MembersInjector<TicketsFragment> {
    /**
     * Each provider is read once per injectMembers call: the first for the base-class injector,
     * the second for this class's field.
     */
    private final Provider<CoreWrapper> coreWrapperProvider;
    private final Provider<CoreWrapper> coreWrapperProvider2;

    public TicketsFragment_MembersInjector(Provider<CoreWrapper> provider, Provider<CoreWrapper> provider2) {
        this.coreWrapperProvider = provider;
        this.coreWrapperProvider2 = provider2;
    }

    public static MembersInjector<TicketsFragment> create(Provider<CoreWrapper> provider, Provider<CoreWrapper> provider2) {
        return new TicketsFragment_MembersInjector(provider, provider2);
    }

    public void injectMembers(TicketsFragment ticketsFragment) {
        BaseFragment_MembersInjector.injectCoreWrapper(ticketsFragment, this.coreWrapperProvider.get());
        injectCoreWrapper(ticketsFragment, this.coreWrapperProvider2.get());
    }

    /**
     * Writes the package-visible field directly, so TicketsFragment must keep coreWrapper
     * non-private.
     */
    public static void injectCoreWrapper(TicketsFragment instance, CoreWrapper coreWrapper) {
        instance.coreWrapper = coreWrapper;
    }
}

/*
 * Dagger members injector for LoyaltyClubProfileFragment. injectMembers first fills the
 * CoreWrapper field inherited from BaseFragment through BaseFragment_MembersInjector, then the
 * fragment's own coreWrapper field, each from its own Provider.
 */
package me.melnedor.base.fragments;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyClubProfileFragment_MembersInjector implements MembersInjector<LoyaltyClubProfileFragment> {
    private final Provider<CoreWrapper> baseCoreWrapperProvider;
    private final Provider<CoreWrapper> coreWrapperProvider;

    public LoyaltyClubProfileFragment_MembersInjector(Provider<CoreWrapper> baseCoreWrapperProvider, Provider<CoreWrapper> coreWrapperProvider) {
        this.baseCoreWrapperProvider = baseCoreWrapperProvider;
        this.coreWrapperProvider = coreWrapperProvider;
    }

    public void injectMembers(LoyaltyClubProfileFragment instance) {
        BaseFragment_MembersInjector.injectCoreWrapper(instance, this.baseCoreWrapperProvider.get());
        // Each call to injectMembers asks both providers again, so the two fields may hold
        // different instances.
        injectCoreWrapper(instance, this.coreWrapperProvider.get());
    }

    public static MembersInjector<LoyaltyClubProfileFragment> create(Provider<CoreWrapper> baseCoreWrapperProvider, Provider<CoreWrapper> coreWrapperProvider) {
        return new LoyaltyClubProfileFragment_MembersInjector(baseCoreWrapperProvider, coreWrapperProvider);
    }

    /**
     * Writes the non-private field directly, so this class must stay in the fragment's package.
     */
    public static void injectCoreWrapper(LoyaltyClubProfileFragment instance, CoreWrapper coreWrapper) {
        instance.coreWrapper = coreWrapper;
    }
}

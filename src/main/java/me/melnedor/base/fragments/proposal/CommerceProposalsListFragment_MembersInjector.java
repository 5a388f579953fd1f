/*
 * Sets the coreWrapper fields of a CommerceProposalsListFragment for Dagger, one per level of its
 * class chain. Three providers each supply a CoreWrapper, and injectMembers applies them from the
 * top ancestor down: BaseFragment, then BaseProposalsFragment, then this class. It calls each
 * level's static setter rather than repeating the field writes.
 */
package me.melnedor.base.fragments.proposal;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class CommerceProposalsListFragment_MembersInjector implements MembersInjector<CommerceProposalsListFragment> {
    private final Provider<CoreWrapper> baseFragmentCoreWrapperProvider;
    private final Provider<CoreWrapper> baseProposalsCoreWrapperProvider;
    private final Provider<CoreWrapper> coreWrapperProvider;

    /**
     * Argument order matters: the first provider feeds BaseFragment, the second
     * BaseProposalsFragment and the third this class.
     */
    public CommerceProposalsListFragment_MembersInjector(Provider<CoreWrapper> baseFragmentCoreWrapperProvider2, Provider<CoreWrapper> baseProposalsCoreWrapperProvider2, Provider<CoreWrapper> coreWrapperProvider2) {
        this.baseFragmentCoreWrapperProvider = baseFragmentCoreWrapperProvider2;
        this.baseProposalsCoreWrapperProvider = baseProposalsCoreWrapperProvider2;
        this.coreWrapperProvider = coreWrapperProvider2;
    }

    public static MembersInjector<CommerceProposalsListFragment> create(Provider<CoreWrapper> baseFragmentCoreWrapperProvider2, Provider<CoreWrapper> baseProposalsCoreWrapperProvider2, Provider<CoreWrapper> coreWrapperProvider2) {
        return new CommerceProposalsListFragment_MembersInjector(baseFragmentCoreWrapperProvider2, baseProposalsCoreWrapperProvider2, coreWrapperProvider2);
    }

    /**
     * Ancestor-to-subclass order means this class's own assignment always runs last; each call
     * makes three get() requests.
     */
    public void injectMembers(CommerceProposalsListFragment instance) {
        BaseFragment_MembersInjector.injectCoreWrapper(instance, this.baseFragmentCoreWrapperProvider.get());
        BaseProposalsFragment_MembersInjector.injectCoreWrapper(instance, this.baseProposalsCoreWrapperProvider.get());
        injectCoreWrapper(instance, this.coreWrapperProvider.get());
    }

    /**
     * Exposed statically in the same way BaseProposalsFragment_MembersInjector exposes its setter,
     * which this class calls.
     */
    public static void injectCoreWrapper(CommerceProposalsListFragment instance, CoreWrapper coreWrapper) {
        instance.coreWrapper = coreWrapper;
    }
}

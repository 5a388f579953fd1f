/*
 * Sets the CoreWrapper field of a BaseProposalsFragment for Dagger. injectMembers takes one
 * CoreWrapper from each of two providers and writes them in order: first through BaseFragment's
 * injector, then through this class's own setter. The static setter is shared so injectors for
 * subclasses can write the same field.
 */
package me.melnedor.base.fragments.proposal;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class BaseProposalsFragment_MembersInjector implements MembersInjector<BaseProposalsFragment> {
    private final Provider<CoreWrapper> baseFragmentCoreWrapperProvider;
    private final Provider<CoreWrapper> coreWrapperProvider;

    public BaseProposalsFragment_MembersInjector(Provider<CoreWrapper> baseFragmentCoreWrapperProvider2, Provider<CoreWrapper> coreWrapperProvider2) {
        this.baseFragmentCoreWrapperProvider = baseFragmentCoreWrapperProvider2;
        this.coreWrapperProvider = coreWrapperProvider2;
    }

    public static MembersInjector<BaseProposalsFragment> create(Provider<CoreWrapper> baseFragmentCoreWrapperProvider2, Provider<CoreWrapper> coreWrapperProvider2) {
        return new BaseProposalsFragment_MembersInjector(baseFragmentCoreWrapperProvider2, coreWrapperProvider2);
    }

    /**
     * get() is called once on each provider per injection; whether both calls return the same
     * CoreWrapper depends on how the providers are scoped.
     */
    public void injectMembers(BaseProposalsFragment instance) {
        BaseFragment_MembersInjector.injectCoreWrapper(instance, this.baseFragmentCoreWrapperProvider.get());
        injectCoreWrapper(instance, this.coreWrapperProvider.get());
    }

    /**
     * Static and public so a subclass injector, such as the one for CommerceProposalsListFragment,
     * can reuse it; this is a direct field write, so coreWrapper must be visible from this
     * package.
     */
    public static void injectCoreWrapper(BaseProposalsFragment instance, CoreWrapper coreWrapper) {
        instance.coreWrapper = coreWrapper;
    }
}

/*
 * Dagger members injector that fills both CoreWrapper fields of BaseShopsListFragment.
 * injectMembers first sets the base fragment's field through BaseFragment_MembersInjector, then
 * the fragment's own coreWrapper field. Each field gets its value from its own provider, and get()
 * is called again on every injection.
 */
package me.melnedor.base.fragments.shops;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.melnedor.base.fragments.BaseFragment_MembersInjector;

public final class BaseShopsListFragment_MembersInjector implements MembersInjector<BaseShopsListFragment> {
    private final Provider<CoreWrapper> baseCoreWrapperProvider;
    private final Provider<CoreWrapper> coreWrapperProvider;

    public BaseShopsListFragment_MembersInjector(Provider<CoreWrapper> baseCoreWrapperProvider, Provider<CoreWrapper> coreWrapperProvider) {
        this.baseCoreWrapperProvider = baseCoreWrapperProvider;
        this.coreWrapperProvider = coreWrapperProvider;
    }

    public static MembersInjector<BaseShopsListFragment> create(Provider<CoreWrapper> baseCoreWrapperProvider, Provider<CoreWrapper> coreWrapperProvider) {
        return new BaseShopsListFragment_MembersInjector(baseCoreWrapperProvider, coreWrapperProvider);
    }

    /**
     * Static, so other injectors can set just this field on a fragment.
     */
    public static void injectCoreWrapper(BaseShopsListFragment baseShopsListFragment, CoreWrapper coreWrapper) {
        baseShopsListFragment.coreWrapper = coreWrapper;
    }

    /**
     * The base-class field is injected first, then this class's field.
     */
    public void injectMembers(BaseShopsListFragment baseShopsListFragment) {
        BaseFragment_MembersInjector.injectCoreWrapper(baseShopsListFragment, this.baseCoreWrapperProvider.get());
        injectCoreWrapper(baseShopsListFragment, this.coreWrapperProvider.get());
    }
}

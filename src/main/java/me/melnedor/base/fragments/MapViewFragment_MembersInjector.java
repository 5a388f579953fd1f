/*
 * Sets both CoreWrapper fields of a MapViewFragment. injectMembers first fills the field declared
 * on BaseFragment through that class's injector, then fills the fragment's own coreWrapper field.
 * Each field takes one instance from its own provider.
 */
package me.melnedor.base.fragments;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewFragment_MembersInjector implements MembersInjector<MapViewFragment> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<CoreWrapper> coreWrapperProvider2;

  public MapViewFragment_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.coreWrapperProvider2 = coreWrapperProvider2;
  }

  public static MembersInjector<MapViewFragment> create(Provider<CoreWrapper> coreWrapperProvider,
      Provider<CoreWrapper> coreWrapperProvider2) {
    return new MapViewFragment_MembersInjector(coreWrapperProvider, coreWrapperProvider2);
  }

  @Override
  public void injectMembers(MapViewFragment instance) {
    BaseFragment_MembersInjector.injectCoreWrapper(instance, coreWrapperProvider.get());
    injectCoreWrapper(instance, coreWrapperProvider2.get());
  }

  public static void injectCoreWrapper(MapViewFragment instance, CoreWrapper coreWrapper) {
    // Assigns the field directly, so coreWrapper in MapViewFragment must stay non-private for this
    // to compile.
    instance.coreWrapper = coreWrapper;
  }
}

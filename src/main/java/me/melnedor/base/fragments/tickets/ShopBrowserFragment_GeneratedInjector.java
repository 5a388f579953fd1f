package me.melnedor.base.fragments.tickets;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_ShopBrowserFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = ShopBrowserFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ShopBrowserFragment_GeneratedInjector {
  void injectShopBrowserFragment(ShopBrowserFragment shopBrowserFragment);
}

package me.melnedor.base.fragments.shops;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_BaseShopsListFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = BaseShopsListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface BaseShopsListFragment_GeneratedInjector {
  void injectBaseShopsListFragment(BaseShopsListFragment baseShopsListFragment);
}

/*
 * Hilt entry point installed in the fragment component. Hilt_CommercesMapFragment casts its
 * component to this interface and calls injectCommercesMapFragment once to fill the fragment's
 * injected members.
 */
package me.melnedor.base.fragments.commercesMap;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommercesMapFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CommercesMapFragment_GeneratedInjector {
  void injectCommercesMapFragment(CommercesMapFragment commercesMapFragment);
}

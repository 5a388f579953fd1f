package me.melnedor.base.fragments.filter;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_CategoryFilterSelectorFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = CategoryFilterSelectorFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CategoryFilterSelectorFragment_GeneratedInjector {
  void injectCategoryFilterSelectorFragment(CategoryFilterSelectorFragment categoryFilterSelectorFragment);
}

package me.melnedor.base.drawer;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the view component. Hilt_ConfigurableDrawerLayout casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = ConfigurableDrawerLayout.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface ConfigurableDrawerLayout_GeneratedInjector {
  void injectConfigurableDrawerLayout(ConfigurableDrawerLayout configurableDrawerLayout);
}

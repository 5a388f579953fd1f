package me.melnedor.base.fragments.services.adapter;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the view component. Hilt_ServicesAdapter casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = ServicesAdapter.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface ServicesAdapter_GeneratedInjector {
  void injectServicesAdapter(ServicesAdapter servicesAdapter);
}

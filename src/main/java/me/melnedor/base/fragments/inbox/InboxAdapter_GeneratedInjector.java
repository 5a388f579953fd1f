package me.melnedor.base.fragments.inbox;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the view component. Hilt_InboxAdapter casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = InboxAdapter.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface InboxAdapter_GeneratedInjector {
  void injectInboxAdapter(InboxAdapter inboxAdapter);
}

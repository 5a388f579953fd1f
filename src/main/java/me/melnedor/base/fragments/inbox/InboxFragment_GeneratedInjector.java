package me.melnedor.base.fragments.inbox;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_InboxFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = InboxFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface InboxFragment_GeneratedInjector {
  void injectInboxFragment(InboxFragment inboxFragment);
}

package me.melnedor.base.fragments.tickets;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_TicketDetailFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = TicketDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface TicketDetailFragment_GeneratedInjector {
  void injectTicketDetailFragment(TicketDetailFragment ticketDetailFragment);
}

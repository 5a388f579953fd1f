package me.melnedor.base.fragments.tickets;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_TicketsPacvFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = TicketsPacvFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface TicketsPacvFragment_GeneratedInjector {
  void injectTicketsPacvFragment(TicketsPacvFragment ticketsPacvFragment);
}

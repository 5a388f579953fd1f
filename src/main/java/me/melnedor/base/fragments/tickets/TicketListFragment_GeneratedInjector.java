package me.melnedor.base.fragments.tickets;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point on the fragment component. Hilt_TicketListFragment casts its component to this type to run
 * field injection.
 */
@OriginatingElement(
    topLevelClass = TicketListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface TicketListFragment_GeneratedInjector {
  void injectTicketListFragment(TicketListFragment ticketListFragment);
}

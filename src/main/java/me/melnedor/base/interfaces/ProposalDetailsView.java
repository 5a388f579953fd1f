package me.melnedor.base.interfaces;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zenrezo.core.domain.poko.catalog.Proposal;

/**
 * Patrón de interfaz Vista implementada por el Fragmento que muestra los detalles de una propuesta.
 */
public interface ProposalDetailsView extends RequestView, ExceptionView {

  void reloadProposal(Proposal proposal);

  /**
   * showVote decides whether the vote option is offered again.
   */
  void resetCanVote(boolean showVote);

  /**
   * voteOK is a boxed Boolean, so null is possible besides true and false.
   */
  void updateVotedProposal(Boolean voteOK);

  void showVoteDialog();

  void showUnvoteDialog();

  Context getActivityContext();

  Activity getBaseActivity();

  void showAddEventSuccessfulMessage();

  void showAddEventErrorMessage();

  Context getApplicationContext();

  void rateApp();

  FragmentManager getViewFragmentManager();
}

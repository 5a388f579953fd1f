/*
 * Binds the ranking_proposal_cell layout: a RelativeLayout root containing an image frame, a name
 * label, and a vote area made of a card, a linear layout and a text. inflate builds the tree,
 * optionally attaches it, and passes it to bind. bind resolves five children by id and reuses the
 * root as rankingRelativeContainer before calling the private constructor. Any missing child
 * aborts with a NullPointerException naming that id.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class RankingProposalCellBinding {
  private final RelativeLayout rootView;

  public final FrameLayout proposalImage;

  public final TextView proposalName;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect one view.
   */
  public final RelativeLayout rankingRelativeContainer;

  public final LinearLayout voteProposal;

  public final CardView voteProposalContainer;

  public final TextView voteProposalText;

  private RankingProposalCellBinding(RelativeLayout rootView, FrameLayout proposalImage,
      TextView proposalName, RelativeLayout rankingRelativeContainer, LinearLayout voteProposal,
      CardView voteProposalContainer, TextView voteProposalText) {
    this.rootView = rootView;
    this.proposalImage = proposalImage;
    this.proposalName = proposalName;
    this.rankingRelativeContainer = rankingRelativeContainer;
    this.voteProposal = voteProposal;
    this.voteProposalContainer = voteProposalContainer;
    this.voteProposalText = voteProposalText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingProposalCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingProposalCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ranking_proposal_cell, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingProposalCellBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.proposal_image;
      FrameLayout proposalImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (proposalImage == null) {
        break missingId;
      }

      id = R.id.proposal_name;
      TextView proposalName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proposalName == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup or null check runs and id is left
      // unchanged; a later failure still reports the id of its own lookup, such as
      // R.id.vote_proposal.
      RelativeLayout rankingRelativeContainer = (RelativeLayout) rootView;

      id = R.id.vote_proposal;
      LinearLayout voteProposal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voteProposal == null) {
        break missingId;
      }

      id = R.id.vote_proposal_container;
      CardView voteProposalContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (voteProposalContainer == null) {
        break missingId;
      }

      id = R.id.vote_proposal_text;
      TextView voteProposalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voteProposalText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rankingRelativeContainer, and both
      // are cast to RelativeLayout.
      return new RankingProposalCellBinding((RelativeLayout) rootView, proposalImage, proposalName,
          rankingRelativeContainer, voteProposal, voteProposalContainer, voteProposalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

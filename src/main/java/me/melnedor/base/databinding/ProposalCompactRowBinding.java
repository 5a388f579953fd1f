/*
 * Holds typed references to the four child views of one compact proposal row: an arrow ImageView,
 * a BezelImageView and two TextViews. inflate builds the row layout and passes it to bind, while
 * bind alone can wrap a row that is already inflated without inflating it again. bind either
 * returns a holder with all four views or throws, naming the first id it could not find.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.BezelImageView;

public final class ProposalCompactRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final BezelImageView commerceImage;

  @NonNull
  public final TextView proposalDescription;

  @NonNull
  public final TextView proposalName;

  /**
   * Only stores the references; bind has already confirmed that every one is non-null.
   */
  private ProposalCompactRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowRight,
      @NonNull BezelImageView commerceImage, @NonNull TextView proposalDescription,
      @NonNull TextView proposalName) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.commerceImage = commerceImage;
    this.proposalDescription = proposalDescription;
    this.proposalName = proposalName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProposalCompactRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given but attachToParent is false, the parent still supplies the root's
   * layout params, but the caller decides when the row is added. Passing true with a null parent
   * throws from addView.
   */
  @NonNull
  public static ProposalCompactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proposal_compact_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order arrow, image, description, name, and the first absent one ends the
   * search. The root is cast to RelativeLayout only after all four are found, so a wrong root type
   * surfaces as a ClassCastException rather than as a missing-view error.
   */
  @NonNull
  public static ProposalCompactRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, R.id.arrow_right);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.commerce_image;
      BezelImageView commerceImage = ViewBindings.findChildViewById(rootView, R.id.commerce_image);
      if (commerceImage == null) {
        break missingId;
      }

      id = R.id.proposal_description;
      TextView proposalDescription = ViewBindings.findChildViewById(rootView, R.id.proposal_description);
      if (proposalDescription == null) {
        break missingId;
      }

      id = R.id.proposal_name;
      TextView proposalName = ViewBindings.findChildViewById(rootView, R.id.proposal_name);
      if (proposalName == null) {
        break missingId;
      }

      return new ProposalCompactRowBinding((RelativeLayout) rootView, arrowRight, commerceImage,
          proposalDescription, proposalName);
    }
    // Reached only through a break, with id naming the lookup that returned null; the resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the commerce_details_list layout, whose FrameLayout root must contain a ListView with id
 * commerce_proposals_list. The inflate overloads create the layout without attaching it during
 * inflation and pass it to bind. bind throws a NullPointerException naming the id if that ListView
 * is absent.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class CommerceDetailsListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView commerceProposalsList;

  private CommerceDetailsListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView commerceProposalsList) {
    this.rootView = rootView;
    this.commerceProposalsList = commerceProposalsList;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommerceDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommerceDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned View is the FrameLayout root, not the parent.
    // When attachToParent is true, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.commerce_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommerceDetailsListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.commerce_proposals_list;
      ListView commerceProposalsList = ViewBindings.findChildViewById(rootView, id);
      if (commerceProposalsList == null) {
        break missingId;
      }

      // The root is cast only after the list is found. A root of another type fails here with a
      // ClassCastException.
      return new CommerceDetailsListBinding((FrameLayout) rootView, commerceProposalsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

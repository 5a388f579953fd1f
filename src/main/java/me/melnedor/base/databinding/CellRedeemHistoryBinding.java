/*
 * Binds a ConstraintLayout row and its three TextViews, for amount, date and name, so a list cell
 * can fill them without searching the tree. inflate creates the row from its layout and passes it
 * to bind. bind resolves each text view by ID and fails fast with the resource name of the first
 * one not found.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class CellRedeemHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView redeemHistoryAmount;

  @NonNull
  public final TextView redeemHistoryDate;

  @NonNull
  public final TextView redeemHistoryName;

  private CellRedeemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView redeemHistoryAmount, @NonNull TextView redeemHistoryDate,
      @NonNull TextView redeemHistoryName) {
    this.rootView = rootView;
    this.redeemHistoryAmount = redeemHistoryAmount;
    this.redeemHistoryDate = redeemHistoryDate;
    this.redeemHistoryName = redeemHistoryName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRedeemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent only supplies layout parameters, and the addView
    // below is the single place where the row joins it.
    View root = inflater.inflate(R.layout.cell_redeem_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRedeemHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Amount is looked up first, then date, then name. If both date and name are absent, the
      // message names redeemHistoryDate, because id holds the last ID tried.
      id = R.id.redeemHistoryAmount;
      TextView redeemHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (redeemHistoryAmount == null) {
        break missingId;
      }

      id = R.id.redeemHistoryDate;
      TextView redeemHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (redeemHistoryDate == null) {
        break missingId;
      }

      id = R.id.redeemHistoryName;
      TextView redeemHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (redeemHistoryName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new CellRedeemHistoryBinding((ConstraintLayout) rootView, redeemHistoryAmount,
          redeemHistoryDate, redeemHistoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

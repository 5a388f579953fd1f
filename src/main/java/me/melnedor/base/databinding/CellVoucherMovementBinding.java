/*
 * Binds a ConstraintLayout row holding three TextViews and a RelativeLayout container, giving
 * typed access to each. inflate builds the row and hands it to bind. bind resolves the four
 * children by ID in a fixed order and throws a NullPointerException carrying the resource name of
 * the first one not found.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class CellVoucherMovementBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView movementAmount;

  @NonNull
  public final TextView movementCommerce;

  @NonNull
  public final RelativeLayout movementContainer;

  @NonNull
  public final TextView movementDate;

  private CellVoucherMovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView movementAmount, @NonNull TextView movementCommerce,
      @NonNull RelativeLayout movementContainer, @NonNull TextView movementDate) {
    this.rootView = rootView;
    this.movementAmount = movementAmount;
    this.movementCommerce = movementCommerce;
    this.movementContainer = movementContainer;
    this.movementDate = movementDate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVoucherMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching. The row gets no parent layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVoucherMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.cell_voucher_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVoucherMovementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.movementAmount;
      TextView movementAmount = ViewBindings.findChildViewById(rootView, id);
      if (movementAmount == null) {
        break missingId;
      }

      id = R.id.movementCommerce;
      TextView movementCommerce = ViewBindings.findChildViewById(rootView, id);
      if (movementCommerce == null) {
        break missingId;
      }

      // movementContainer is typed as RelativeLayout. A view with this ID but of another type
      // would fail the generic assignment with ClassCastException.
      id = R.id.movementContainer;
      RelativeLayout movementContainer = ViewBindings.findChildViewById(rootView, id);
      if (movementContainer == null) {
        break missingId;
      }

      id = R.id.movementDate;
      TextView movementDate = ViewBindings.findChildViewById(rootView, id);
      if (movementDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Reaching here means all four lookups returned
      // non-null views.
      return new CellVoucherMovementBinding((ConstraintLayout) rootView, movementAmount,
          movementCommerce, movementContainer, movementDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

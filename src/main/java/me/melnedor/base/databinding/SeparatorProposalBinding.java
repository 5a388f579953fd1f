/*
 * Binds the separator_proposal layout, whose only referenced view is its LinearLayout root.
 * inflate creates the tree, and bind wraps that root without looking up any child.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.melnedor.base.R;

public final class SeparatorProposalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SeparatorProposalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.separator_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorProposalBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A null root fails with a NullPointerException whose
    // message is rootView, and a non-null root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeparatorProposalBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the news layout: inflate builds it, and bind collects the mode spinner, its arrow image
 * and the proposals frame from under the root. The root LinearLayout is also exposed as
 * newsContainer, so getRoot and newsContainer return the same view. bind either returns a fully
 * filled holder or throws, naming the first required view it could not find.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class NewsBinding {
  private final LinearLayout rootView;

  public final Spinner modeSpinner;

  public final ImageView modeSpinnerArrow;

  /**
   * Same object as rootView, set from the root in bind rather than found by ID.
   */
  public final LinearLayout newsContainer;

  public final FrameLayout proposalsFragment;

  private NewsBinding(LinearLayout rootView, Spinner modeSpinner,
      ImageView modeSpinnerArrow, LinearLayout newsContainer,
      FrameLayout proposalsFragment) {
    this.rootView = rootView;
    this.modeSpinner = modeSpinner;
    this.modeSpinnerArrow = modeSpinnerArrow;
    this.newsContainer = newsContainer;
    this.proposalsFragment = proposalsFragment;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout root rather than the parent. The
    // optional addView below attaches it afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.mode_spinner;
      Spinner modeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (modeSpinner == null) {
        break missingId;
      }

      id = R.id.mode_spinner_arrow;
      ImageView modeSpinnerArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (modeSpinnerArrow == null) {
        break missingId;
      }

      // The root layout itself is the news container.
      LinearLayout newsContainer = (LinearLayout) rootView;

      // id is not reassigned for newsContainer, since taking the root cannot fail. The next ID
      // checked is the proposals frame.
      id = R.id.proposals_fragment;
      FrameLayout proposalsFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (proposalsFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new NewsBinding((LinearLayout) rootView, modeSpinner, modeSpinnerArrow, newsContainer,
          proposalsFragment);
    }
    // Reached only through a break. For example, a missing proposals_fragment leaves id at
    // R.id.proposals_fragment, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

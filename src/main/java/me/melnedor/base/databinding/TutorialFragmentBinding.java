/*
 * Gives typed access to the tutorial_fragment layout: three text views labelled as buttons, four
 * images, a text view and the text box that holds it, all under a RelativeLayout root. inflate
 * creates the tree and defers to bind, and bind may also be handed a tree that already exists.
 * bind checks nine descendants by ID in field order and constructs the holder only when none is
 * absent. Otherwise it throws a NullPointerException carrying the resource name of the first ID it
 * could not find.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class TutorialFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView prevButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ImageView tutorialArrow;

  @NonNull
  public final ImageView tutorialHand;

  @NonNull
  public final ImageView tutorialMobile;

  @NonNull
  public final ImageView tutorialSketch;

  @NonNull
  public final TextView tutorialText;

  @NonNull
  public final LinearLayout tutorialTextbox;

  /**
   * Private; bind is the caller, and it calls here only after all nine views are non-null, which
   * backs the NonNull marks on the fields.
   */
  private TutorialFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView nextButton,
      @NonNull TextView prevButton, @NonNull TextView skipButton, @NonNull ImageView tutorialArrow,
      @NonNull ImageView tutorialHand, @NonNull ImageView tutorialMobile,
      @NonNull ImageView tutorialSketch, @NonNull TextView tutorialText,
      @NonNull LinearLayout tutorialTextbox) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.skipButton = skipButton;
    this.tutorialArrow = tutorialArrow;
    this.tutorialHand = tutorialHand;
    this.tutorialMobile = tutorialMobile;
    this.tutorialSketch = tutorialSketch;
    this.tutorialText = tutorialText;
    this.tutorialTextbox = tutorialTextbox;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached tree whose root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the tutorial layout's root, not parent; adding it by hand
    // afterwards keeps bind working on the right tree. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.tutorial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID under test so the code after the labelled block can name the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure; if prev_button and skip_button
      // were both absent, only prev_button would appear in the message.
      id = R.id.next_button;
      TextView nextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.prev_button;
      TextView prevButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tutorial_arrow;
      ImageView tutorialArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialArrow == null) {
        break missingId;
      }

      id = R.id.tutorial_hand;
      ImageView tutorialHand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialHand == null) {
        break missingId;
      }

      id = R.id.tutorial_mobile;
      ImageView tutorialMobile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialMobile == null) {
        break missingId;
      }

      id = R.id.tutorial_sketch;
      ImageView tutorialSketch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialSketch == null) {
        break missingId;
      }

      id = R.id.tutorial_text;
      TextView tutorialText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialText == null) {
        break missingId;
      }

      id = R.id.tutorial_textbox;
      // Cast assumes the layout places this ID on a LinearLayout; another widget type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout tutorialTextbox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tutorialTextbox == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported before a non-RelativeLayout root
      // could fail the cast.
      return new TutorialFragmentBinding((RelativeLayout) rootView, nextButton, prevButton,
          skipButton, tutorialArrow, tutorialHand, tutorialMobile, tutorialSketch, tutorialText,
          tutorialTextbox);
    }
    // For an absent tutorial_text the message reads "Missing required view with ID:
    // me.melnedor.base:id/tutorial_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout whose six children are copies of the single-box layout, and gives each its
 * own BoxOneSixthBinding so every box's text view can be reached as a field. bind looks up each
 * box by its ID under the root, then hands that box view to BoxOneSixthBinding.bind, which looks
 * up the text view inside it. The lookups run in a fixed order, and the first failure stops the
 * rest.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class BoxesSixBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoxOneSixthBinding boxesFive;

  @NonNull
  public final BoxOneSixthBinding boxesFour;

  @NonNull
  public final BoxOneSixthBinding boxesOne;

  @NonNull
  public final BoxOneSixthBinding boxesSix;

  @NonNull
  public final BoxOneSixthBinding boxesThree;

  @NonNull
  public final BoxOneSixthBinding boxesTwo;

  private BoxesSixBinding(@NonNull LinearLayout rootView, @NonNull BoxOneSixthBinding boxesFive,
      @NonNull BoxOneSixthBinding boxesFour, @NonNull BoxOneSixthBinding boxesOne,
      @NonNull BoxOneSixthBinding boxesSix, @NonNull BoxOneSixthBinding boxesThree,
      @NonNull BoxOneSixthBinding boxesTwo) {
    this.rootView = rootView;
    this.boxesFive = boxesFive;
    this.boxesFour = boxesFour;
    this.boxesOne = boxesOne;
    this.boxesSix = boxesSix;
    this.boxesThree = boxesThree;
    this.boxesTwo = boxesTwo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxesSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxesSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. With attachToParent true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.boxes_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxesSixBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Boxes are checked in the order five, four, one, six, three, two. With two boxes missing,
      // only the one met first is named in the exception, for example boxes_four before boxes_two.
      id = R.id.boxes_five;
      View boxesFive = ViewBindings.findChildViewById(rootView, id);
      if (boxesFive == null) {
        break missingId;
      }
      // A box that exists but lacks its text view makes this nested bind throw, and the message
      // then names box_name rather than this box's ID.
      BoxOneSixthBinding binding_boxesFive = BoxOneSixthBinding.bind(boxesFive);

      id = R.id.boxes_four;
      View boxesFour = ViewBindings.findChildViewById(rootView, id);
      if (boxesFour == null) {
        break missingId;
      }
      BoxOneSixthBinding binding_boxesFour = BoxOneSixthBinding.bind(boxesFour);

      id = R.id.boxes_one;
      View boxesOne = ViewBindings.findChildViewById(rootView, id);
      if (boxesOne == null) {
        break missingId;
      }
      BoxOneSixthBinding binding_boxesOne = BoxOneSixthBinding.bind(boxesOne);

      id = R.id.boxes_six;
      View boxesSix = ViewBindings.findChildViewById(rootView, id);
      if (boxesSix == null) {
        break missingId;
      }
      BoxOneSixthBinding binding_boxesSix = BoxOneSixthBinding.bind(boxesSix);

      id = R.id.boxes_three;
      View boxesThree = ViewBindings.findChildViewById(rootView, id);
      if (boxesThree == null) {
        break missingId;
      }
      BoxOneSixthBinding binding_boxesThree = BoxOneSixthBinding.bind(boxesThree);

      id = R.id.boxes_two;
      View boxesTwo = ViewBindings.findChildViewById(rootView, id);
      if (boxesTwo == null) {
        break missingId;
      }
      BoxOneSixthBinding binding_boxesTwo = BoxOneSixthBinding.bind(boxesTwo);

      // The root cast assumes a LinearLayout. The six bindings are passed in the constructor's
      // parameter order, which matches the lookup order.
      return new BoxesSixBinding((LinearLayout) rootView, binding_boxesFive, binding_boxesFour,
          binding_boxesOne, binding_boxesSix, binding_boxesThree, binding_boxesTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

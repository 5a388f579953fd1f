/*
 * Binds a FrameLayout form with a Button, three EditText fields and three TextViews, giving each a
 * typed field so a caller can read and set them directly. inflate builds the form and hands it to
 * bind. bind looks up the seven children in alphabetical order of their IDs and builds the binding
 * only if every lookup succeeds. Any missing child stops the process with a NullPointerException
 * naming that child's resource.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class ChildRegisterViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button childRegisterViewAddChild;

  @NonNull
  public final EditText childRegisterViewAdditionalInfo;

  /**
   * Date of birth, gender and kinship are plain TextViews, not EditTexts, so they are typed here
   * as display views rather than input fields.
   */
  @NonNull
  public final TextView childRegisterViewDateOfBirth;

  @NonNull
  public final TextView childRegisterViewGender;

  @NonNull
  public final TextView childRegisterViewKinship;

  @NonNull
  public final EditText childRegisterViewLastName;

  @NonNull
  public final EditText childRegisterViewName;

  private ChildRegisterViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button childRegisterViewAddChild,
      @NonNull EditText childRegisterViewAdditionalInfo,
      @NonNull TextView childRegisterViewDateOfBirth, @NonNull TextView childRegisterViewGender,
      @NonNull TextView childRegisterViewKinship, @NonNull EditText childRegisterViewLastName,
      @NonNull EditText childRegisterViewName) {
    this.rootView = rootView;
    this.childRegisterViewAddChild = childRegisterViewAddChild;
    this.childRegisterViewAdditionalInfo = childRegisterViewAdditionalInfo;
    this.childRegisterViewDateOfBirth = childRegisterViewDateOfBirth;
    this.childRegisterViewGender = childRegisterViewGender;
    this.childRegisterViewKinship = childRegisterViewKinship;
    this.childRegisterViewLastName = childRegisterViewLastName;
    this.childRegisterViewName = childRegisterViewName;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildRegisterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root receives no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildRegisterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToParent true and a null parent,
    // the addView below fails with NullPointerException.
    View root = inflater.inflate(R.layout.child_register_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildRegisterViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The add-child button is resolved first. Because id is reassigned before every lookup, a
      // form missing both the button and the name field reports child_register_view_add_child.
      id = R.id.child_register_view_add_child;
      Button childRegisterViewAddChild = ViewBindings.findChildViewById(rootView, id);
      if (childRegisterViewAddChild == null) {
        break missingId;
      }

      id = R.id.child_register_view_additional_info;
      // Declared as EditText, so if this ID were on a view of another type, the assignment would
      // throw ClassCastException instead of reaching the null check.
      EditText childRegisterViewAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (childRegisterViewAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.child_register_view_date_of_birth;
      TextView childRegisterViewDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (childRegisterViewDateOfBirth == null) {
        break missingId;
      }

      id = R.id.child_register_view_gender;
      TextView childRegisterViewGender = ViewBindings.findChildViewById(rootView, id);
      if (childRegisterViewGender == null) {
        break missingId;
      }

      id = R.id.child_register_view_kinship;
      TextView childRegisterViewKinship = ViewBindings.findChildViewById(rootView, id);
      if (childRegisterViewKinship == null) {
        break missingId;
      }

      id = R.id.child_register_view_last_name;
      EditText childRegisterViewLastName = ViewBindings.findChildViewById(rootView, id);
      if (childRegisterViewLastName == null) {
        break missingId;
      }

      id = R.id.child_register_view_name;
      EditText childRegisterViewName = ViewBindings.findChildViewById(rootView, id);
      if (childRegisterViewName == null) {
        break missingId;
      }

      // Seven non-null children and a FrameLayout root are required to get here; any other root
      // type throws on this cast.
      return new ChildRegisterViewBinding((FrameLayout) rootView, childRegisterViewAddChild,
          childRegisterViewAdditionalInfo, childRegisterViewDateOfBirth, childRegisterViewGender,
          childRegisterViewKinship, childRegisterViewLastName, childRegisterViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

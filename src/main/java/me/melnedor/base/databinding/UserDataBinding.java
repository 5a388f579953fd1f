/*
 * Gives typed access to the user_data layout: a form of edit and text fields, a save button, a
 * scroll view and a LazyDatePicker from the app's own widget package, all under a FrameLayout
 * root. inflate builds the tree and calls bind, which can also be given an existing tree. bind
 * checks twelve descendants by ID in field order and throws a NullPointerException naming the
 * first one that is absent. Each cast assumes the layout declares that ID on the stated widget
 * class, so a mismatch surfaces as ClassCastException.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.common.widgets.LazyDatePicker;

public final class UserDataBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPostalCode;

  @NonNull
  public final TextView registerBuilding;

  @NonNull
  public final TextView registerMaritalStatus;

  @NonNull
  public final EditText registerName;

  @NonNull
  public final EditText registerPhone;

  @NonNull
  public final EditText registerPostalCode;

  @NonNull
  public final Button registerSaveButton;

  @NonNull
  public final TextView registerSex;

  @NonNull
  public final EditText registerSurname;

  @NonNull
  public final EditText registerVat;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final LazyDatePicker userDataDateOfBirthPicker;

  /**
   * Private, with bind as its caller once every lookup has returned a view, so the fields are
   * never null when a caller sees them.
   */
  private UserDataBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPostalCode,
      @NonNull TextView registerBuilding, @NonNull TextView registerMaritalStatus,
      @NonNull EditText registerName, @NonNull EditText registerPhone,
      @NonNull EditText registerPostalCode, @NonNull Button registerSaveButton,
      @NonNull TextView registerSex, @NonNull EditText registerSurname, @NonNull EditText registerVat,
      @NonNull ScrollView scroller, @NonNull LazyDatePicker userDataDateOfBirthPicker) {
    this.rootView = rootView;
    this.flPostalCode = flPostalCode;
    this.registerBuilding = registerBuilding;
    this.registerMaritalStatus = registerMaritalStatus;
    this.registerName = registerName;
    this.registerPhone = registerPhone;
    this.registerPostalCode = registerPostalCode;
    this.registerSaveButton = registerSaveButton;
    this.registerSex = registerSex;
    this.registerSurname = registerSurname;
    this.registerVat = registerVat;
    this.scroller = scroller;
    this.userDataDateOfBirthPicker = userDataDateOfBirthPicker;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root carries no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the form's own root while parent supplies layout params; the root is
    // added by hand afterwards, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDataBinding bind(@NonNull View rootView) {
    // Remembers which ID is being checked so the message after the labelled block can name it.
    int id;
    // A break from any failed lookup skips the constructor call and goes straight to the throw
    // below.
    missingId: {
      id = R.id.fl_postal_code;
      FrameLayout flPostalCode = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPostalCode == null) {
        break missingId;
      }

      id = R.id.register_building;
      TextView registerBuilding = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerBuilding == null) {
        break missingId;
      }

      id = R.id.register_marital_status;
      TextView registerMaritalStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerMaritalStatus == null) {
        break missingId;
      }

      id = R.id.register_name;
      EditText registerName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.register_phone;
      EditText registerPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_postal_code;
      EditText registerPostalCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerPostalCode == null) {
        break missingId;
      }

      id = R.id.register_save_button;
      Button registerSaveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerSaveButton == null) {
        break missingId;
      }

      id = R.id.register_sex;
      TextView registerSex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerSex == null) {
        break missingId;
      }

      id = R.id.register_surname;
      EditText registerSurname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerSurname == null) {
        break missingId;
      }

      id = R.id.register_vat;
      EditText registerVat = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerVat == null) {
        break missingId;
      }

      // The scroll view is a descendant found by ID, not the root; the root is the FrameLayout
      // cast in the return below.
      id = R.id.scroller;
      ScrollView scroller = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.user_data_date_of_birth_picker;
      // The cast needs the view under this ID to be a LazyDatePicker or a subclass of it; another
      // class throws ClassCastException.
      LazyDatePicker userDataDateOfBirthPicker = (LazyDatePicker) ViewBindings.findChildViewById(rootView, id);
      if (userDataDateOfBirthPicker == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so missing children are reported before a
      // root of the wrong type can fail.
      return new UserDataBinding((FrameLayout) rootView, flPostalCode, registerBuilding,
          registerMaritalStatus, registerName, registerPhone, registerPostalCode, registerSaveButton,
          registerSex, registerSurname, registerVat, scroller, userDataDateOfBirthPicker);
    }
    // If register_vat is absent, the message ends in "me.melnedor.base:id/register_vat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the profile layout, so callers can reach each form field,
 * section and button without looking them up. An instance comes from inflate, which builds the
 * layout and hands its root to bind, or from calling bind on a view tree the caller already has.
 * bind searches that tree for each required id in a fixed order. It either returns a fully
 * populated holder or throws, naming the first id it could not find. The references are final and
 * set once in the private constructor, so a holder always points at the same views.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.common.widgets.LazyDatePicker;

/**
 * The constructor is private, so instances only come from bind, and every public field is non-null
 * once an instance exists.
 */
public final class ProfileBinding {
  /**
   * Top-level view of the layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout checksGDPR;

  @NonNull
  public final LinearLayout crmData;

  @NonNull
  public final LinearLayout deleteAccount;

  @NonNull
  public final Button environmentManager;

  @NonNull
  public final TextView formButton;

  @NonNull
  public final LinearLayout mandatoryLayout;

  @NonNull
  public final TextView registerBuilding;

  @NonNull
  public final TextView registerChangePassword;

  @NonNull
  public final TextView registerEmail;

  @NonNull
  public final EditText registerLastname;

  @NonNull
  public final TextView registerMaritalStatus;

  @NonNull
  public final EditText registerName;

  @NonNull
  public final EditText registerPhone;

  @NonNull
  public final EditText registerPostalCode;

  @NonNull
  public final LinearLayout registerPrivacyNotice;

  @NonNull
  public final Button registerSaveButton;

  @NonNull
  public final TextView registerSex;

  @NonNull
  public final EditText registerVat;

  @NonNull
  public final LinearLayout socialMediaFeed;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final FrameLayout userDataContainer;

  /**
   * The view under this id must really be a LazyDatePicker, otherwise the typed assignment in bind
   * fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LazyDatePicker userDataDateOfBirthPicker;

  /**
   * Only stores the references. All null checks happen in bind before this runs, so nothing here
   * validates its arguments.
   */
  private ProfileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout checksGDPR,
      @NonNull LinearLayout crmData, @NonNull LinearLayout deleteAccount,
      @NonNull Button environmentManager, @NonNull TextView formButton,
      @NonNull LinearLayout mandatoryLayout, @NonNull TextView registerBuilding,
      @NonNull TextView registerChangePassword, @NonNull TextView registerEmail,
      @NonNull EditText registerLastname, @NonNull TextView registerMaritalStatus,
      @NonNull EditText registerName, @NonNull EditText registerPhone,
      @NonNull EditText registerPostalCode, @NonNull LinearLayout registerPrivacyNotice,
      @NonNull Button registerSaveButton, @NonNull TextView registerSex,
      @NonNull EditText registerVat, @NonNull LinearLayout socialMediaFeed,
      @NonNull FrameLayout userDataContainer,
      @NonNull LazyDatePicker userDataDateOfBirthPicker) {
    this.rootView = rootView;
    this.checksGDPR = checksGDPR;
    this.crmData = crmData;
    this.deleteAccount = deleteAccount;
    this.environmentManager = environmentManager;
    this.formButton = formButton;
    this.mandatoryLayout = mandatoryLayout;
    this.registerBuilding = registerBuilding;
    this.registerChangePassword = registerChangePassword;
    this.registerEmail = registerEmail;
    this.registerLastname = registerLastname;
    this.registerMaritalStatus = registerMaritalStatus;
    this.registerName = registerName;
    this.registerPhone = registerPhone;
    this.registerPostalCode = registerPostalCode;
    this.registerPrivacyNotice = registerPrivacyNotice;
    this.registerSaveButton = registerSaveButton;
    this.registerSex = registerSex;
    this.registerVat = registerVat;
    this.socialMediaFeed = socialMediaFeed;
    this.userDataContainer = userDataContainer;
    this.userDataDateOfBirthPicker = userDataDateOfBirthPicker;
  }

  /**
   * Returns the view that inflate built or that bind was given; callers attach this view to a
   * window or parent.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching, when asked, happens afterwards
   * through addView. Passing the parent still lets the inflater derive the root's layout params
   * from it. If attachToParent is true, parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in field order and stops at the first absent one. For example, if register_phone
   * is missing, the exception names it even when later views are also missing. The root is cast to
   * FrameLayout, so any other root type fails with a ClassCastException once the lookups reach
   * that point.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, while
    // full success returns from inside it. The code after the block therefore runs only on
    // failure.
    missingId: {
      id = R.id.checks_GDPR;
      LinearLayout checksGDPR = ViewBindings.findChildViewById(rootView, R.id.checks_GDPR);
      if (checksGDPR == null) {
        break missingId;
      }

      id = R.id.crm_data;
      LinearLayout crmData = ViewBindings.findChildViewById(rootView, R.id.crm_data);
      if (crmData == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      LinearLayout deleteAccount = ViewBindings.findChildViewById(rootView, R.id.deleteAccount);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.environment_manager;
      Button environmentManager = ViewBindings.findChildViewById(rootView, R.id.environment_manager);
      if (environmentManager == null) {
        break missingId;
      }

      id = R.id.form_button;
      TextView formButton = ViewBindings.findChildViewById(rootView, R.id.form_button);
      if (formButton == null) {
        break missingId;
      }

      id = R.id.mandatory_layout;
      LinearLayout mandatoryLayout = ViewBindings.findChildViewById(rootView, R.id.mandatory_layout);
      if (mandatoryLayout == null) {
        break missingId;
      }

      id = R.id.register_building;
      TextView registerBuilding = ViewBindings.findChildViewById(rootView, R.id.register_building);
      if (registerBuilding == null) {
        break missingId;
      }

      id = R.id.register_change_password;
      TextView registerChangePassword = ViewBindings.findChildViewById(rootView, R.id.register_change_password);
      if (registerChangePassword == null) {
        break missingId;
      }

      id = R.id.register_email;
      TextView registerEmail = ViewBindings.findChildViewById(rootView, R.id.register_email);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.register_lastname;
      EditText registerLastname = ViewBindings.findChildViewById(rootView, R.id.register_lastname);
      if (registerLastname == null) {
        break missingId;
      }

      id = R.id.register_marital_status;
      TextView registerMaritalStatus = ViewBindings.findChildViewById(rootView, R.id.register_marital_status);
      if (registerMaritalStatus == null) {
        break missingId;
      }

      id = R.id.register_name;
      EditText registerName = ViewBindings.findChildViewById(rootView, R.id.register_name);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.register_phone;
      EditText registerPhone = ViewBindings.findChildViewById(rootView, R.id.register_phone);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_postal_code;
      EditText registerPostalCode = ViewBindings.findChildViewById(rootView, R.id.register_postal_code);
      if (registerPostalCode == null) {
        break missingId;
      }

      id = R.id.register_privacy_notice;
      LinearLayout registerPrivacyNotice = ViewBindings.findChildViewById(rootView, R.id.register_privacy_notice);
      if (registerPrivacyNotice == null) {
        break missingId;
      }

      id = R.id.register_save_button;
      Button registerSaveButton = ViewBindings.findChildViewById(rootView, R.id.register_save_button);
      if (registerSaveButton == null) {
        break missingId;
      }

      id = R.id.register_sex;
      TextView registerSex = ViewBindings.findChildViewById(rootView, R.id.register_sex);
      if (registerSex == null) {
        break missingId;
      }

      id = R.id.register_vat;
      EditText registerVat = ViewBindings.findChildViewById(rootView, R.id.register_vat);
      if (registerVat == null) {
        break missingId;
      }

      id = R.id.social_media_feed;
      LinearLayout socialMediaFeed = ViewBindings.findChildViewById(rootView, R.id.social_media_feed);
      if (socialMediaFeed == null) {
        break missingId;
      }

      // The root itself serves as this container, so no lookup is done and no id is recorded here.
      // If the picker lookup below fails, id already names the picker.
      FrameLayout userDataContainer = (FrameLayout) rootView;

      id = R.id.user_data_date_of_birth_picker;
      LazyDatePicker userDataDateOfBirthPicker = ViewBindings.findChildViewById(rootView, R.id.user_data_date_of_birth_picker);
      if (userDataDateOfBirthPicker == null) {
        break missingId;
      }

      return new ProfileBinding((FrameLayout) rootView, checksGDPR, crmData, deleteAccount,
          environmentManager, formButton, mandatoryLayout, registerBuilding, registerChangePassword,
          registerEmail, registerLastname, registerMaritalStatus, registerName, registerPhone,
          registerPostalCode, registerPrivacyNotice, registerSaveButton, registerSex, registerVat,
          socialMediaFeed, userDataContainer, userDataDateOfBirthPicker);
    }
    // id holds the value set just before the failed lookup, and getResourceName turns it into a
    // readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view breaks at bind time, not later when
    // the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

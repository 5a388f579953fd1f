/*
 * Gives typed access to the login layout: a FrameLayout root plus fifteen views fetched by id,
 * namely three EditTexts, two Buttons, three TextViews, two ImageViews, a ScrollView, a
 * FrameLayout, a CardView, a LoginButton and a SignInButton. inflate loads the layout and passes
 * the root to bind. bind fetches each view by id in a set order and builds the binding only when
 * all are present; otherwise it throws for the first absent one.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import me.melnedor.base.R;

public final class LoginBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText citizenName;

  @NonNull
  public final EditText citizenPassword;

  @NonNull
  public final Button connectButton;

  /**
   * LoginButton and SignInButton come from the imported sign-in libraries, and bind casts to these
   * exact classes, so the layout must declare those widgets for these ids.
   */
  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final SignInButton googleLoginButton;

  /**
   * Held as a TextView; bind casts the laterButton id to TextView, so any TextView subclass in the
   * layout fits.
   */
  @NonNull
  public final TextView laterButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText loginUsername;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView loyaltyCardIv;

  @NonNull
  public final TextView loyaltyCardTV;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final FrameLayout signInCitizenCardDialog;

  @NonNull
  public final CardView singInCitizenCardButton;

  @NonNull
  public final TextView welcomeText;

  /**
   * Private: only bind creates instances, after confirming that each of the fifteen views exists.
   */
  private LoginBinding(@NonNull FrameLayout rootView, @NonNull EditText citizenName,
      @NonNull EditText citizenPassword, @NonNull Button connectButton,
      @NonNull LoginButton facebookLoginButton, @NonNull SignInButton googleLoginButton,
      @NonNull TextView laterButton, @NonNull Button loginButton, @NonNull EditText loginUsername,
      @NonNull ImageView logoImage, @NonNull ImageView loyaltyCardIv,
      @NonNull TextView loyaltyCardTV, @NonNull ScrollView scroller,
      @NonNull FrameLayout signInCitizenCardDialog, @NonNull CardView singInCitizenCardButton,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.citizenName = citizenName;
    this.citizenPassword = citizenPassword;
    this.connectButton = connectButton;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.laterButton = laterButton;
    this.loginButton = loginButton;
    this.loginUsername = loginUsername;
    this.logoImage = logoImage;
    this.loyaltyCardIv = loyaltyCardIv;
    this.loyaltyCardTV = loyaltyCardTV;
    this.scroller = scroller;
    this.signInCitizenCardDialog = signInCitizenCardDialog;
    this.singInCitizenCardButton = singInCitizenCardButton;
    this.welcomeText = welcomeText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root instead of the parent; the
    // parent still supplies layout params, and attaching is done just below. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error path knows which view was missing.
    int id;
    // Every lookup leaves this block on null and skips the constructor. Only the first miss in
    // lookup order is reported: with both login_button and welcome_text absent, the message names
    // login_button, since welcome_text is never looked up.
    missingId: {
      id = R.id.citizen_name;
      EditText citizenName = (EditText) ViewBindings.findChildViewById(rootView, R.id.citizen_name);
      if (citizenName == null) {
        break missingId;
      }

      id = R.id.citizen_password;
      EditText citizenPassword = (EditText) ViewBindings.findChildViewById(rootView, R.id.citizen_password);
      if (citizenPassword == null) {
        break missingId;
      }

      id = R.id.connectButton;
      Button connectButton = (Button) ViewBindings.findChildViewById(rootView, R.id.connectButton);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.facebook_login_button;
      // A non-null view of another class with this id throws ClassCastException here rather than
      // the missing-view exception below.
      LoginButton facebookLoginButton = (LoginButton) ViewBindings.findChildViewById(rootView, R.id.facebook_login_button);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.google_login_button;
      SignInButton googleLoginButton = (SignInButton) ViewBindings.findChildViewById(rootView, R.id.google_login_button);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.laterButton;
      TextView laterButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.laterButton);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, R.id.login_button);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_username;
      EditText loginUsername = (EditText) ViewBindings.findChildViewById(rootView, R.id.login_username);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo_image);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.loyaltyCardIv;
      ImageView loyaltyCardIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.loyaltyCardIv);
      if (loyaltyCardIv == null) {
        break missingId;
      }

      id = R.id.loyaltyCardTV;
      TextView loyaltyCardTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.loyaltyCardTV);
      if (loyaltyCardTV == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroller);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.sign_in_citizen_card_dialog;
      FrameLayout signInCitizenCardDialog = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.sign_in_citizen_card_dialog);
      if (signInCitizenCardDialog == null) {
        break missingId;
      }

      id = R.id.sing_in_citizen_card_button;
      CardView singInCitizenCardButton = (CardView) ViewBindings.findChildViewById(rootView, R.id.sing_in_citizen_card_button);
      if (singInCitizenCardButton == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.welcome_text);
      if (welcomeText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all fifteen lookups succeed; a root of another
      // class throws ClassCastException at this point.
      return new LoginBinding((FrameLayout) rootView, citizenName, citizenPassword, connectButton,
          facebookLoginButton, googleLoginButton, laterButton, loginButton, loginUsername, logoImage,
          loyaltyCardIv, loyaltyCardTV, scroller, signInCitizenCardDialog, singInCitizenCardButton,
          welcomeText);
    }
    // Builds the message from the resource name of the recorded id, which has the form
    // package:id/entry, for example one ending in id/welcome_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

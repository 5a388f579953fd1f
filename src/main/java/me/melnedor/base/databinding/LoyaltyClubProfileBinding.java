/*
 * Gives typed access to the views of the loyalty_club_profile layout, whose root is a ScrollView.
 * inflate builds the tree and passes its root to bind. bind checks thirteen ids in a fixed order
 * and either returns a binding holding every one of them or throws, naming the first id it could
 * not find. No instance exists until all thirteen lookups and the root cast have succeeded.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class LoyaltyClubProfileBinding {
  /**
   * bind casts the root to ScrollView only after all thirteen children are found. A root of
   * another class therefore throws ClassCastException at that point.
   */
  private final ScrollView rootView;

  public final LinearLayout crmData;

  public final CardView loyaltyCard;

  public final TextView loyaltyPromoTitle;

  public final LinearLayout mandatoryLayout;

  /**
   * registerBuilding, registerEmail and registerMaritalStatus are typed as TextView, while the
   * other register fields are EditText. Because EditText extends TextView, either class passes the
   * cast for these three.
   */
  public final TextView registerBuilding;

  public final TextView registerEmail;

  /**
   * The EditText fields require the view under the matching id to be an EditText or a subclass, or
   * the cast in bind throws.
   */
  public final EditText registerLastname;

  public final TextView registerMaritalStatus;

  public final EditText registerName;

  public final EditText registerPhone;

  public final EditText registerPostalCode;

  public final Button registerSaveButton;

  public final EditText registerVat;

  /**
   * Private, so instances come only from bind, which passes every argument after its null check.
   */
  private LoyaltyClubProfileBinding(ScrollView rootView, LinearLayout crmData,
      CardView loyaltyCard, TextView loyaltyPromoTitle,
      LinearLayout mandatoryLayout, TextView registerBuilding,
      TextView registerEmail, EditText registerLastname,
      TextView registerMaritalStatus, EditText registerName,
      EditText registerPhone, EditText registerPostalCode,
      Button registerSaveButton, EditText registerVat) {
    this.rootView = rootView;
    this.crmData = crmData;
    this.loyaltyCard = loyaltyCard;
    this.loyaltyPromoTitle = loyaltyPromoTitle;
    this.mandatoryLayout = mandatoryLayout;
    this.registerBuilding = registerBuilding;
    this.registerEmail = registerEmail;
    this.registerLastname = registerLastname;
    this.registerMaritalStatus = registerMaritalStatus;
    this.registerName = registerName;
    this.registerPhone = registerPhone;
    this.registerPostalCode = registerPostalCode;
    this.registerSaveButton = registerSaveButton;
    this.registerVat = registerVat;
  }

  /**
   * Same object as getRootLayout, widened to View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public ScrollView getRootLayout() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params until a caller adds it somewhere with
   * its own.
   */
  public static LoyaltyClubProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null.
   */
  public static LoyaltyClubProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done explicitly below, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.loyalty_club_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first one that returns null ends the search.
   */
  public static LoyaltyClubProfileBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id left at the
    // failing lookup.
    missingId: {
      id = R.id.crm_data;
      LinearLayout crmData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (crmData == null) {
        break missingId;
      }

      id = R.id.loyalty_card;
      CardView loyaltyCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCard == null) {
        break missingId;
      }

      id = R.id.loyalty_promo_title;
      TextView loyaltyPromoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPromoTitle == null) {
        break missingId;
      }

      id = R.id.mandatory_layout;
      LinearLayout mandatoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mandatoryLayout == null) {
        break missingId;
      }

      id = R.id.register_building;
      TextView registerBuilding = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerBuilding == null) {
        break missingId;
      }

      id = R.id.register_email;
      TextView registerEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.register_lastname;
      EditText registerLastname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerLastname == null) {
        break missingId;
      }

      id = R.id.register_marital_status;
      TextView registerMaritalStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerMaritalStatus == null) {
        break missingId;
      }

      // If the first eight lookups succeed but register_name is absent, the break happens with id
      // equal to R.id.register_name, and register_phone and the later ids are never checked.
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

      id = R.id.register_vat;
      EditText registerVat = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerVat == null) {
        break missingId;
      }

      // Built only after all thirteen children are non-null.
      return new LoyaltyClubProfileBinding((ScrollView) rootView, crmData, loyaltyCard,
          loyaltyPromoTitle, mandatoryLayout, registerBuilding, registerEmail, registerLastname,
          registerMaritalStatus, registerName, registerPhone, registerPostalCode, registerSaveButton,
          registerVat);
    }
    // The resource name of the failing id goes into the NullPointerException message, which
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

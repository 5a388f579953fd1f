/*
 * Binds the policies_and_permissions layout, whose ScrollView root holds four consent check boxes,
 * continue and save buttons, and three text views for cancel, viewing policies and a title.
 * inflate builds the tree and hands its root to bind. bind looks up all nine children by ID in a
 * fixed order and stores them with the root in final fields. If any is missing, bind throws,
 * naming the first one not found, so a returned holder has every field non-null.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class PoliciesAndPermissionsBinding {
  /**
   * Private and exposed only through getRoot, and typed ScrollView because bind casts the root to
   * that type.
   */
  private final ScrollView rootView;

  public final TextView cancelRegister;

  public final CheckBox policiesAndPermissionsCommercialCommunicationsCheck;

  public final Button policiesAndPermissionsContinueButton;

  public final CheckBox policiesAndPermissionsLocationForAnalysisCheck;

  public final CheckBox policiesAndPermissionsLocationForOffersCheck;

  public final CheckBox policiesAndPermissionsPrivacyCheck;

  public final Button policiesAndPermissionsSave;

  /**
   * Typed as TextView rather than Button. bind casts the found view to TextView, so a plain
   * TextView or any subclass in the layout fits.
   */
  public final TextView policiesAndPermissionsViewPoliciesButton;

  public final TextView title;

  private PoliciesAndPermissionsBinding(ScrollView rootView,
      TextView cancelRegister,
      CheckBox policiesAndPermissionsCommercialCommunicationsCheck,
      Button policiesAndPermissionsContinueButton,
      CheckBox policiesAndPermissionsLocationForAnalysisCheck,
      CheckBox policiesAndPermissionsLocationForOffersCheck,
      CheckBox policiesAndPermissionsPrivacyCheck,
      Button policiesAndPermissionsSave,
      TextView policiesAndPermissionsViewPoliciesButton, TextView title) {
    this.rootView = rootView;
    this.cancelRegister = cancelRegister;
    this.policiesAndPermissionsCommercialCommunicationsCheck = policiesAndPermissionsCommercialCommunicationsCheck;
    this.policiesAndPermissionsContinueButton = policiesAndPermissionsContinueButton;
    this.policiesAndPermissionsLocationForAnalysisCheck = policiesAndPermissionsLocationForAnalysisCheck;
    this.policiesAndPermissionsLocationForOffersCheck = policiesAndPermissionsLocationForOffersCheck;
    this.policiesAndPermissionsPrivacyCheck = policiesAndPermissionsPrivacyCheck;
    this.policiesAndPermissionsSave = policiesAndPermissionsSave;
    this.policiesAndPermissionsViewPoliciesButton = policiesAndPermissionsViewPoliciesButton;
    this.title = title;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static PoliciesAndPermissionsBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  public static PoliciesAndPermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout root. If it were true, inflate would return parent and bind
    // would look up under the wrong view.
    View root = inflater.inflate(R.layout.policies_and_permissions, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PoliciesAndPermissionsBinding bind(View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // The nine lookups below run in this order and stop at the first null, so at most one
      // missing ID is reported per call.
      id = R.id.cancel_register;
      TextView cancelRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelRegister == null) {
        break missingId;
      }

      id = R.id.policies_and_permissions_commercial_communications_check;
      CheckBox policiesAndPermissionsCommercialCommunicationsCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (policiesAndPermissionsCommercialCommunicationsCheck == null) {
        break missingId;
      }

      id = R.id.policies_and_permissions_continue_button;
      Button policiesAndPermissionsContinueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (policiesAndPermissionsContinueButton == null) {
        break missingId;
      }

      id = R.id.policies_and_permissions_location_for_analysis_check;
      CheckBox policiesAndPermissionsLocationForAnalysisCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (policiesAndPermissionsLocationForAnalysisCheck == null) {
        break missingId;
      }

      id = R.id.policies_and_permissions_location_for_offers_check;
      CheckBox policiesAndPermissionsLocationForOffersCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (policiesAndPermissionsLocationForOffersCheck == null) {
        break missingId;
      }

      id = R.id.policies_and_permissions_privacy_check;
      CheckBox policiesAndPermissionsPrivacyCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (policiesAndPermissionsPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.policies_and_permissions_save;
      Button policiesAndPermissionsSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (policiesAndPermissionsSave == null) {
        break missingId;
      }

      id = R.id.policies_and_permissions_view_policies_button;
      TextView policiesAndPermissionsViewPoliciesButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policiesAndPermissionsViewPoliciesButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new PoliciesAndPermissionsBinding((ScrollView) rootView, cancelRegister,
          policiesAndPermissionsCommercialCommunicationsCheck,
          policiesAndPermissionsContinueButton, policiesAndPermissionsLocationForAnalysisCheck,
          policiesAndPermissionsLocationForOffersCheck, policiesAndPermissionsPrivacyCheck,
          policiesAndPermissionsSave, policiesAndPermissionsViewPoliciesButton, title);
    }
    // For example, if the privacy check box is absent, the lookups for save, view policies and
    // title are skipped, and id is R.id.policies_and_permissions_privacy_check. getResourceName
    // then gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

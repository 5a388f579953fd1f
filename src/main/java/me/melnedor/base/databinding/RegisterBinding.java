/*
 * Holds typed references to the twelve required child views of the register layout plus its
 * FrameLayout root. The inflate overloads build the tree from R.layout.register and pass its root
 * to bind. bind looks up each child by ID in a fixed order and calls the private constructor only
 * once every lookup has succeeded, so each public field of a returned instance is non-null. If any
 * ID is absent, bind throws rather than returning a partial binding.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class RegisterBinding {

    /**
     * Kept private and exposed only through getRoot; bind casts the inflated root to FrameLayout
     * before storing it here.
     */
    private final FrameLayout rootView;

    public final TextView cancelRegister;

    public final LinearLayout containerPolicy;

    public final TextView descriptionText;

    public final TextView forgotPassText;

    public final EditText loginPassword;

    public final EditText loginPassword2;

    public final RelativeLayout loginResetPasswordButton;

    public final ImageView logoImage;

    public final TextView policyText;

    public final Button registerButton;

    public final ScrollView scroller;

    public final Switch switchPrivacy;

    /**
     * Only bind calls this, after all twelve lookups have returned non-null views.
     */
    private RegisterBinding(@NonNull FrameLayout rootView,
            @NonNull TextView cancelRegister,
            @NonNull LinearLayout containerPolicy,
            @NonNull TextView descriptionText,
            @NonNull TextView forgotPassText,
            @NonNull EditText loginPassword,
            @NonNull EditText loginPassword2,
            @NonNull RelativeLayout loginResetPasswordButton,
            @NonNull ImageView logoImage,
            @NonNull TextView policyText,
            @NonNull Button registerButton,
            @NonNull ScrollView scroller,
            @NonNull Switch switchPrivacy) {
        this.rootView = rootView;
        this.cancelRegister = cancelRegister;
        this.containerPolicy = containerPolicy;
        this.descriptionText = descriptionText;
        this.forgotPassText = forgotPassText;
        this.loginPassword = loginPassword;
        this.loginPassword2 = loginPassword2;
        this.loginResetPasswordButton = loginResetPasswordButton;
        this.logoImage = logoImage;
        this.policyText = policyText;
        this.registerButton = registerButton;
        this.scroller = scroller;
        this.switchPrivacy = switchPrivacy;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is detached and its layout params are not derived
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's own root as the return value. LayoutInflater still uses
        // a non-null parent to build the root's layout params, and attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.register, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so when a lookup fails it still holds the ID of the
        // view that was not found.
        int id;
        // A failed lookup breaks out of this labeled block to the throw below. The block ends only
        // through the return, so reaching the code after it always means a view was missing.
        missingId: {
            id = R.id.cancel_register;
            TextView cancelRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelRegister == null) {
                break missingId;
            }

            id = R.id.containerPolicy;
            LinearLayout containerPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerPolicy == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.forgot_pass_text;
            TextView forgotPassText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (forgotPassText == null) {
                break missingId;
            }

            id = R.id.login_password;
            EditText loginPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (loginPassword == null) {
                break missingId;
            }

            id = R.id.login_password2;
            EditText loginPassword2 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (loginPassword2 == null) {
                break missingId;
            }

            id = R.id.login_reset_password_button;
            RelativeLayout loginResetPasswordButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (loginResetPasswordButton == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.policyText;
            TextView policyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (policyText == null) {
                break missingId;
            }

            id = R.id.register_button;
            Button registerButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.scroller;
            ScrollView scroller = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scroller == null) {
                break missingId;
            }

            id = R.id.switchPrivacy;
            Switch switchPrivacy = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (switchPrivacy == null) {
                break missingId;
            }

            // The cast assumes the root is a FrameLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new RegisterBinding((FrameLayout) rootView, cancelRegister, containerPolicy,
                    descriptionText, forgotPassText, loginPassword, loginPassword2,
                    loginResetPasswordButton, logoImage, policyText, registerButton, scroller,
                    switchPrivacy);
        }
        // Converts the numeric ID into its resource name, so the message names the missing view,
        // for example its id/register_button entry, rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

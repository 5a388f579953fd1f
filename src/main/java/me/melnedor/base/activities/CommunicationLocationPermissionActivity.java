/*
 * Builds the consent screen as a fragment. newInstance puts the email in its arguments, and
 * onCreateView inflates the view, creates a presenter and wires both buttons. Confirm runs the
 * location permission check, whose two callbacks save the consents as given or refused; cancel
 * saves them refused. saveConsents stores both preferences and asks the presenter for the user.
 * The view methods show and hide the loading dialog and, through backButtonWithDelay, open the
 * main screen half a second later.
 */
package me.melnedor.base.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrezo.core.CoreWrapper;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import me.melnedor.base.R;
import me.melnedor.base.common.PermissionManager;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.databinding.ViewPermissionsBinding;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.interfaces.LocationPermissionsView;
import me.melnedor.base.presenters.LocationPermissionsPresenter;

/**
 * Asks the user to let the app use the location, for offers and visit analysis, and to receive
 * its communications. Confirming asks for the device's location permission: the consents follow
 * its answer. Either answer is saved to the user's profile and the main screen follows.
 */
@AndroidEntryPoint
public class CommunicationLocationPermissionActivity extends Hilt_CommunicationLocationPermissionActivity
        implements LocationPermissionsView {
    private static final String USER_EMAIL = "user_email";
    /**
     * In milliseconds, as postDelayed takes it: 500 is half a second.
     */
    private static final long BACK_DELAY = 500;

    @Inject
    CoreWrapper coreWrapper;

    private LocationPermissionsPresenter presenter;

    public static CommunicationLocationPermissionActivity newInstance(String email) {
        Bundle args = new Bundle();
        args.putString(USER_EMAIL, email);
        CommunicationLocationPermissionActivity fragment = new CommunicationLocationPermissionActivity();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPermissionsBinding binding = ViewPermissionsBinding.inflate(inflater, container, false);
        // A new presenter is made on each view creation, bound to this view and the injected
        // wrapper.
        presenter = new LocationPermissionsPresenter(this, coreWrapper);
        binding.confirmButton.setOnClickListener(v -> PermissionManager.INSTANCE.checkLocationPermission(
                requireActivity(), requireContext(), R.string.permission_location_text,
                () -> saveConsents(true), () -> saveConsents(false)));
        binding.cancelButton.setOnClickListener(v -> saveConsents(false));
        return binding.getRoot();
    }

    private void saveConsents(boolean granted) {
        SharedPreferencesWrapper.setAcceptedReceivingEmailCommunications(requireContext(), granted);
        // The same answer goes to both location flags, so they always match the communications
        // consent saved just before.
        SharedPreferencesWrapper.setAcceptedLocationPermissions(requireContext(), granted, granted);
        presenter.getUser();
    }

    @Override
    public void showLoadingDialog() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        DialogWrapper.showLoadingDialog(requireActivity());
    }

    @Override
    public void hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public void backButtonWithDelay() {
        // Posted on the main looper so the navigation runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The fragment may be detached within the delay; without this check requireContext
            // would throw.
            if (isAdded()) {
                startActivity(new Intent(requireContext(), MainActivity.class));
                // Finishing the host means Back from the main screen does not return here.
                requireActivity().finish();
            }
        }, BACK_DELAY);
    }
}

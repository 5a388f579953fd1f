/*
 * Declares what the loyalty card screen offers its caller: its activity and context, a loading
 * dialog, setters for the QR code, customer id, profile image, wallet and children, and dialogs
 * for email validation and missing user info.
 */
package me.melnedor.base.interfaces;

import android.app.Activity;
import android.content.Context;

import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.user.Child;

import java.util.List;

import me.melnedor.base.fragments.profile.adapter.Wallet;

/**
 * View for the user's loyalty card: QR code, customer id, wallet and children.
 */
public interface LoyaltyCardView {

  Activity getActivity();

  Context getContext();

  void showLoadingDialog();

  void hideLoadingDialog();

  void onUserLoaded(User user);

  void setQRImage(String qrCode, boolean isBlured);

  void setCustomerId(String customerId);

  void showCustomerId(boolean show);

  void setUserProfileImage(String url);

  void openAddChildForm();

  /**
   * The two flags choose which of the VAT number and the phone number the dialog asks for.
   */
  void openAskForUserInfoDialog(boolean askForVatNumber, boolean askForPhoneNumber);

  void loadWalletData(List<Wallet> walletList);

  void zoomQrCode();

  void clearChildren();

  void onChildrenLoadFinished(List<Child> children);

  void showValidateEmailDialog(String email);

  void showEmailValidatedDialog();

  void showOnUserInfoError();

  void showFormButton(boolean shown);

  void closeFacebookSession();
}

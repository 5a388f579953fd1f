/*
 * Keeps static handles to the alert, question, loading and Wi-Fi dialogs currently shown, so each
 * show method first dismisses the earlier tracked dialog of its kind and then stores the new one.
 * The coupon dialog is a fragment found by a fixed tag instead of a field, and it is added through
 * a transaction that allows state loss. Overloads that take string resource ids resolve them
 * through the application context and pass the text on to one builder per dialog kind.
 * Confirmation, options, feedback and GDPR dialogs are shown without being tracked, so nothing
 * here can dismiss them later.
 */
package me.melnedor.base.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import me.melnedor.base.ActivaPlayer;
import me.melnedor.base.R;
import me.melnedor.base.common.TextUtils;

public class DialogWrapper {
	public static final String MESSAGE_CHANNEL = "message_noti_channel";
	private static final String LOG_TAG = "DialogWrapper";
	/**
	 * Set by showAlertDialog and never reset to null, so it keeps pointing at the last alert even
	 * after that alert has closed.
	 */
	private static AlertDialog alertDialog = null;
	private static AlertDialog questionDialog = null;
	private static ProgressDialog progressDialog = null;
	private static WifiDialogFragment wifiDialog = null;
	/**
	 * The same tag is used to add the coupon fragment and to look it up for dismissal, so a new
	 * coupon dialog replaces any earlier one.
	 */
	public static final String COUPON_DIALOG_TAG = "me.melnedor.base.dialogs.CouponDialog";

	private static void addFragment(FragmentManager fragmentManager, DialogFragment dialog, String tag) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The four animations are enter and exit, then the pair played when this transaction is
		// popped from the back stack.
		transaction.setCustomAnimations(R.anim.open_main, R.anim.close_main, R.anim.open_next,
				R.anim.close_next);
		// Recording the transaction lets Back pop it, which removes the dialog fragment again.
		transaction.addToBackStack(null);
		// adds the dialog without a container view
		transaction.add(dialog, tag);
		try {
			// Allowing state loss lets the dialog be added even after the activity has saved its
			// state. A commit that still throws IllegalStateException is only logged, and the
			// dialog is not shown.
			transaction.commitAllowingStateLoss();
		} catch (IllegalStateException exc) {
			Log.e(LOG_TAG, "Error trying to show " + tag + ": " + exc.getMessage());
		}
	}

	public static boolean dismissAlertDilog() {
		if (alertDialog != null)
			alertDialog.dismiss();
		return true;
	}

	public static boolean dismissCouponDialog(FragmentManager fragmentManager) {
		return dismissFragment(fragmentManager, COUPON_DIALOG_TAG);
	}

	public static boolean dismissDialog(Dialog dialog) {
		dialog.dismiss();
		return true;
	}

	public static boolean dismissDialog(DialogFragment dialog) {
		if (dialog != null) {
			try {
				// Dismissing with state loss allowed avoids the failure a plain dismiss has after
				// the host saved its state. The result is false for null or when dismissal still
				// throws.
				dialog.dismissAllowingStateLoss();
				return true;
			} catch (IllegalStateException exc) {
				Log.e(LOG_TAG, "Error trying to dismiss " +
						dialog.getClass().getSimpleName() + " dialog: " + exc.getMessage());
			}
		}
		return false;
	}

	private static boolean dismissFragment(FragmentManager fragmentManager, String tag) {
		// Looks up the fragment now registered under the tag. When there is none, there is nothing
		// to close and the result is true.
		DialogFragment previousInstanceDialog = (DialogFragment) fragmentManager.findFragmentByTag(tag);
		if (previousInstanceDialog != null) {
			try {
				previousInstanceDialog.dismissAllowingStateLoss();
			} catch (IllegalStateException exc) {
				Log.e(LOG_TAG, "Error trying to dismiss previous " + tag + ": " + exc.getMessage());
				// False makes showCouponDialog skip the new dialog, so the old one stays in place
				// instead of a second being added.
				return false;
			}
		}
		return true;
	}

	/**
	 * The field is cleared only when a showing dialog with a window is dismissed. Otherwise it
	 * stays set, and showLoadingDialog returns that instance while its activity lives.
	 */
	public static boolean dismissLoadingDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			//making sure the dialog window exists
			if (progressDialog.getWindow() != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
		return true;
	}

	public static boolean dismissQuestionDialog() {
		if (questionDialog != null)
			questionDialog.dismiss();
		return true;
	}

	public static boolean dismissWifiDilog() {
		if (wifiDialog != null)
			wifiDialog.dismiss();
		return true;
	}

	public static void showAlertDialog(Activity activity, int message) {
		String messageStr = ActivaPlayer.getAppContext().getString(message);
		showAlertDialog(activity, null, messageStr, null);
	}

	public static void showAlertDialog(Activity activity, int message, DialogInterface.OnClickListener onClick) {
		String messageStr = ActivaPlayer.getAppContext().getString(message);
		showAlertDialog(activity, null, messageStr, onClick);
	}

	public static void showAlertDialog(Activity activity, String message) {
		showAlertDialog(activity, null, message, null);
	}

	public static void showAlertDialog(Activity activity, String message, DialogInterface.OnClickListener onClick) {
		showAlertDialog(activity, null, message, onClick);
	}

	public static void showAlertDialog(Activity activity, int title, int message) {
		String titleStr = ActivaPlayer.getAppContext().getString(title);
		String messageStr = ActivaPlayer.getAppContext().getString(message);
		showAlertDialog(activity, titleStr, messageStr, null);
	}

	public static void showAlertDialog(Activity activity, int title, int message, DialogInterface.OnClickListener onClick) {
		String titleStr = ActivaPlayer.getAppContext().getString(title);
		String messageStr = ActivaPlayer.getAppContext().getString(message);
		showAlertDialog(activity, titleStr, messageStr, onClick);
	}

	public static void showAlertDialog(Activity activity, String title, String message,
			DialogInterface.OnClickListener onClick) {
		// Closes the previous tracked alert before building the new one, so alertDialog always
		// holds the newest.
		if (!dismissAlertDilog())
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		if (title != null)
			builder.setTitle(title);
		// The message goes through TextUtils.removeImagesFromHtml before HtmlCompat parses it as
		// HTML, so callers may pass markup. Flag 0 is the legacy parsing mode.
		builder.setMessage(HtmlCompat.fromHtml(TextUtils.removeImagesFromHtml(message), 0));
		builder.setPositiveButton(R.string.buttons_ok, onClick);
		// Not cancelable, so Back and outside taps do not close it. Only OK does, running onClick
		// first if one was given.
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
		alertDialog = dialog;
	}

	public static void showAlertDialogFromHttpStatus(Activity activity, int httpStatus) {
		int message;
		// Worked cases: -1 shows no_network, 403 shows nothing, 404 falls in 400..499 and shows
		// client_error, and 500 or 0 shows unexpected_error. Each shown message gets the
		// error_dialog_title title.
		if (-1 == httpStatus)
			message = R.string.no_network;
		else if (403 == httpStatus)
			return;
		else if (400 <= httpStatus && httpStatus <= 499)
			message = R.string.client_error;
		else
			message = R.string.unexpected_error;
		showAlertDialog(activity, R.string.error_dialog_title, message);
	}

	public static void showConfirmationDialog(Activity activity, int message, DialogInterface.OnClickListener onClick) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The message resource is used as the title. No has no listener, so it only closes the
		// dialog, and this dialog is not tracked.
		builder.setTitle(message);
		builder.setCancelable(false);
		builder.setPositiveButton(android.R.string.yes, onClick);
		builder.setNegativeButton(android.R.string.no, null);
		builder.create().show();
	}

	public static void showCouponDialog(FragmentManager fragmentManager, Proposal proposal, CouponDialog.OnExchangeCouponListener listener) {
		// Returns without showing when the earlier coupon dialog could not be dismissed.
		if (!dismissCouponDialog(fragmentManager))
			return;
		// Create and show the dialog.
		CouponDialog dialog = CouponDialog.newInstance(proposal);
		dialog.setListener(listener);

		addFragment(fragmentManager, dialog, COUPON_DIALOG_TAG);
	}

	public static void showFeedbackDialog(Context context, boolean attempt, View.OnClickListener confirmButtonListener) {
		FeedbackDialog dialog = new FeedbackDialog(context, attempt);
		// Clears the window's default background, so only the dialog's own layout is drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setAcceptButtonListener(confirmButtonListener);
		dialog.show();
	}

	public static void showGdprDisclaimerDialog(Context context, View.OnClickListener listener) {
		GdprDisclaimerDialog dialog = new GdprDisclaimerDialog(context);
		dialog.setAcceptPoliciesListener(listener);
		dialog.show();
	}

	public static ProgressDialog showLoadingDialog(Activity activity) {
		// Uses the default loading message from the activity's resources.
		return showLoadingDialog(activity, activity.getResources().getString(R.string.loading_dialog_message));
	}

	/**
	 * If an instance is already tracked and its activity lives, it is returned unchanged, and the
	 * new activity and message are ignored.
	 */
	public static ProgressDialog showLoadingDialog(Activity activity, String message) {
		// The reuse check reads the owner activity that is set below, so that setter must stay. A
		// dialog whose activity was destroyed is replaced, not dismissed.
		if (progressDialog != null && !progressDialog.getOwnerActivity().isDestroyed())
			return progressDialog;
		progressDialog = new ProgressDialog(activity, R.style.CustomProgressDialog);
		progressDialog.setOwnerActivity(activity);
		progressDialog.setTitle(R.string.loading_dialog_loading);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(false);
		progressDialog.show();
		return progressDialog;
	}

	public static void showOptionsPickerDialog(Activity activity, int title, String[] options, DialogInterface.OnClickListener onOptionSelected) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		// Tapping an item closes the dialog and calls onOptionSelected with that item's index in
		// options as which.
		builder.setItems(options, onOptionSelected);
		builder.create().show();
	}

	public static void showPermissionNotificationScreenOpenDialog(final Activity activity, int message) {
		if (!dismissQuestionDialog())
			return;
		// Yes opens this app's notification settings and No only closes the dialog. The action and
		// extra name are passed as literal strings.
		showQuestionDialog(activity, message, R.string.no, R.string.yes,
				null, (dialog, which) -> {
					// FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
					Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
							.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
					activity.startActivity(intent);
				});
	}

	public static void showPermissionScreenOpenDialog(final Activity activity, int message) {
		if (!dismissQuestionDialog())
			return;
		showQuestionDialog(activity, message, R.string.no, R.string.yes,
				null, (dialog, which) -> {
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					// The package URI tells the details screen which app to show, here this app's
					// own package.
					Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
					intent.setData(uri);
					activity.startActivity(intent);
				});
	}

	/**
	 * This overload takes the negative button before the positive one, while the String overload
	 * below takes the positive first. Swapping them swaps both the labels and the listeners.
	 */
	public static void showQuestionDialog(Activity activity, int message, int negativeButton,
			int positiveButton, DialogInterface.OnClickListener negativeOnClick,
			DialogInterface.OnClickListener positiveOnClick) {
		if (!dismissQuestionDialog())
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setPositiveButton(positiveButton, positiveOnClick);
		builder.setNegativeButton(negativeButton, negativeOnClick);
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
		// Storing the instance lets the next question dialog or permission prompt close this one
		// first.
		questionDialog = dialog;
	}

	public static void showQuestionDialog(Context context, String title, String message,
			String positiveButton, String negativeButton, DialogInterface.OnClickListener negativeOnClick,
			DialogInterface.OnClickListener positiveOnClick) {
		if (!dismissQuestionDialog())
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(positiveButton, positiveOnClick);
		builder.setNegativeButton(negativeButton, negativeOnClick);
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
		questionDialog = dialog;
	}

	public static void showWifiDialog(Activity activity) {
		if (!dismissWifiDilog())
			return;
		// The earlier tracked Wi-Fi dialog has been dismissed above. The new one is stored so the
		// next call can dismiss it.
		wifiDialog = new WifiDialogFragment(activity);
		wifiDialog.show();
	}
}

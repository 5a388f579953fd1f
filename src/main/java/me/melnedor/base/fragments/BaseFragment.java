/*
 * Base for the app's screens. It gives subclasses error alerts, action bar titles, navigation to
 * campaign and activity-voucher screens, and a voting flow gated by email validation and an
 * optional location check. Data comes from the injected CoreWrapper through callbacks that return
 * Kotlin Unit. loadCampaign's fallback stores mCampaign and then calls openActivityVoucher, which
 * may end in openCampaign reading that field, so a campaign must be stored before openCampaign
 * runs. The result launcher registered in onAttach is passed to LocationActions during location
 * checks and unregistered in onDestroy.
 */
package me.melnedor.base.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.campaign.ActivityVoucher;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.common.ContextWrapperUtils;
import me.melnedor.base.common.EmailValidation;
import me.melnedor.base.dialogs.AskForUserInfoDialogFragment;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.loyalty.Stamps.StampLoyaltyCardFragment;
import me.melnedor.base.fragments.loyalty.activityVoucherdetail.ActivityVoucherDetailFragment;
import me.melnedor.base.interfaces.ActivityStatusListener;
import me.melnedor.base.interfaces.GpsResultListener;
import me.melnedor.base.location.LocationActions;

public abstract class BaseFragment extends Fragment implements ActivityStatusListener, View.OnClickListener, GpsResultListener {

    public static final String FLAG_PARAM = "flag_param";

    /**
     * Stays -1 until setNavigationDrawerID stores a drawer item ID; this class only stores and
     * returns it.
     */
    private int navigationDrawerID = -1;

    private int _currentButton = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Handed to LocationActions so the location check can start activities for a result;
     * ignoreActivityResult drops those results.
     */
    private ActivityResultLauncher<Intent> locationPermissionActivityResultLauncher;

    /**
     * Set only by loadCampaign's voucher fallback; openCampaign turns it back into an activity
     * voucher for the detail screen.
     */
    private Campaign mCampaign;


    /**
     * Package-private so BaseFragment_MembersInjector can assign it directly; it is null until
     * injection runs, so the methods here that call it need the fragment injected first.
     */
    @Inject
    CoreWrapper coreWrapper;

    /**
     * The injected core wrapper, for screens outside this package (the field is package-private).
     */
    protected CoreWrapper coreWrapper() {
        return coreWrapper;
    }

    /**
     * Walks the view tree depth first, clearing each background's callback so the drawable stops
     * pointing at its view. Children are read by index before removeAllViews, because emptying the
     * group first would leave the loop nothing to visit.
     */
    private void _unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                _unbindDrawables(((ViewGroup) view).getChildAt(i));
            }

            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * No-op button listener, passed as a method reference to alerts whose button needs no action.
     */
    static void ignoreDialogClick(DialogInterface unused, int unusedId) {
        // Intentionally ignore dialog click events
    }

    private static void ignoreActivityResult(ActivityResult result) {
        // Intentionally ignore activity events
    }


    /**
     * Failure callback for the voucher fallback: it closes the loading dialog before showing the
     * not-found alert, and it ignores the throwable.
     */
    private Unit showActivityNotFoundError(Throwable throwable) {
        DialogWrapper.dismissLoadingDialog();
        DialogWrapper.showAlertDialog(ContextWrapperUtils.unwrap(getContext()).getActivity(), R.string.error_dialog_title, R.string.alert_activity_not_found);
        return Unit.INSTANCE;
    }

    /**
     * Success callback of getCampaign: a campaign flagged isLoyaltyCard opens the stamp card
     * screen, and any other campaign opens the tickets screen, both with the same launchFragment
     * arguments.
     */
    private Unit showLoadedCampaign(Campaign campaign) {
        DialogWrapper.dismissLoadingDialog();
        if (campaign.isLoyaltyCard) {
            StampLoyaltyCardFragment stampsLoyaltyCardFragment = StampLoyaltyCardFragment.newInstance(campaign);
            ContextWrapperUtils.unwrap(getContext()).launchFragment(stampsLoyaltyCardFragment, true, false, 0);
        } else {
            TicketsFragment ticketsFragment = TicketsFragment.newInstance(campaign);
            ContextWrapperUtils.unwrap(getContext()).launchFragment(ticketsFragment, true, false, 0);
        }

        return Unit.INSTANCE;
    }


    /**
     * Runs the action at once when no check is wanted. Otherwise the proposal needs a commerce,
     * whose id is the only location ID, and the configured radius must be positive; the action
     * then runs from the check's success callback. Example: check wanted, commerce set, radius 0
     * gives the server error alert and the action never runs. Each failure closes the loading
     * dialog first.
     */
    private void processActionWithLocation(Proposal proposal, boolean shouldCheckLocation, Runnable action) {
        if (!shouldCheckLocation) {
            runIfPresent(action);
            return;
        }

        if (proposal.commerce == null) {
            DialogWrapper.dismissLoadingDialog();
            onServerError();
            return;
        }

        List<Long> locationIds = new ArrayList<>();
        locationIds.add(proposal.commerce.id);

        coreWrapper.getAppConfig(configuration -> {
            float radius = configuration.modules.location.radius;

            // A radius of zero or below is handled like a server error, not as a reason to skip
            // the check.
            if (radius > 0) {
                LocationActions.INSTANCE.checkUserLocationWithinRadius(
                        requireActivity(),
                        locationPermissionActivityResultLauncher,
                        coreWrapper,
                        locationIds,
                        radius,
                        () -> runIfPresentSafely(action),
                        () -> {
                            DialogWrapper.dismissLoadingDialog();
                            onServerError();
                        }
                );
            } else {
                DialogWrapper.dismissLoadingDialog();
                onServerError();
            }

            return Unit.INSTANCE;
        });
    }


    /**
     * A null Runnable is skipped, so callers can pass optional callbacks.
     */
    public static void runIfPresent(Runnable r) {
        if (r != null) {
            r.run();
        }
    }

    public static void runIfPresentSafely(Runnable r) {
        if (r != null) {
            r.run();
        }
    }


    @Override
    public boolean backPress() {
        return false;
    }


    @Override
    public void reloadData() {
    }

    @Override
    public void onGpsResult(int requestCode) {
    }

    @Override
    public void resultOk(Intent data) {
    }


    /**
     * Returns the navigation drawer ID.
     */
    public int getNavigationDrawerID() {
        return navigationDrawerID;
    }

    /**
     * Shows a loading dialog and asks for the campaign by this ID; success goes to
     * showLoadedCampaign. On error it loads the activity vouchers, converts each to a Campaign and
     * keeps the first whose campaignId equals the ID. Example: for ID 42, vouchers converting to
     * IDs 7 and 42 give the second; with no match the not-found alert shows.
     */
    public void loadCampaign(long activityVoucherId, AskForUserInfoDialogFragment.Listener listener) {
        DialogWrapper.showLoadingDialog(getActivity());
        coreWrapper.getCampaign(
                activityVoucherId,
                value -> showLoadedCampaign(value),
                error -> {
                    // Fall back to searching the campaign among the activity vouchers
                    coreWrapper.getActivityVouchers(
                            value -> {
                                List<Campaign> campaignActivityVouchers = new ArrayList<>();
                                // Each element is cast to ActivityVoucher, so any other element
                                // type throws ClassCastException inside this callback.
                                value.forEach(v -> campaignActivityVouchers.add(((ActivityVoucher) v).toCampaign()));
                                Campaign campaign = campaignActivityVouchers.stream().filter(c -> c.campaignId == activityVoucherId).findFirst().orElse(null);
                                if (campaign == null) {
                                    DialogWrapper.dismissLoadingDialog();
                                    DialogWrapper.showAlertDialog(
                                            ContextWrapperUtils.unwrap(getContext()).getActivity(),
                                            R.string.error_dialog_title,
                                            R.string.alert_activity_not_found);
                                    return Unit.INSTANCE;
                                }

                                // Stored before openActivityVoucher because openCampaign reads it
                                // later from another callback.
                                mCampaign = campaign;
                                DialogWrapper.dismissLoadingDialog();
                                openActivityVoucher(listener);
                                return Unit.INSTANCE;
                            },
                            exception -> showActivityNotFoundError(exception)
                    );
                    return Unit.INSTANCE;
                }
        );
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * registerForActivityResult has to be called before the fragment is created, and onAttach runs
     * before onCreate.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        locationPermissionActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                BaseFragment::ignoreActivityResult
        );
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * requireActivity throws IllegalStateException once the fragment is detached; the catch prints
     * that or any dialog failure instead of crashing.
     */
    public void onClientError() {
        try {
            DialogWrapper.showAlertDialog(
                    requireActivity(),
                    R.string.error_dialog_title,
                    R.string.client_error
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The view can already be gone by onDestroy, so unbinding and the System.gc request run
        // only while a view remains.
        View mainLayout = getView();
        if (mainLayout != null) {
            _unbindDrawables(mainLayout);
            System.gc();
        }

        // Null if onAttach never ran.
        if(locationPermissionActivityResultLauncher != null) {
            locationPermissionActivityResultLauncher.unregister();
        }

        super.onDestroy();
    }

    public void onDniAlreadyTakenError() {
    }

    /**
     * Same guarded alert as onClientError with the unexpected-error text; the location check's
     * failure paths end here too.
     */
    public void onServerError() {
        try {
            DialogWrapper.showAlertDialog(requireActivity(), R.string.error_dialog_title, R.string.unexpected_error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * When the app config marks user info as required, a missing last name or VAT opens the
     * dialog asking for those fields; otherwise the campaign opens.
     */
    public void openActivityVoucher(AskForUserInfoDialogFragment.Listener listener) {

        coreWrapper.getAppConfig(coreConfiguration -> {
            // When user info is not required, the campaign opens without fetching the user.
            if (coreConfiguration.modules.userInfo.required) {
                coreWrapper.getUser(
                        user -> {
                            // Null and empty both count as missing; a whitespace-only value
                            // passes.
                            boolean isLastNameEmpty = user.lastName == null || user.lastName.isEmpty();
                            boolean isVatEmpty = user.vatNumber == null || user.vatNumber.isEmpty();
                            if (isLastNameEmpty || isVatEmpty) {
                                showUserDataDialog(isLastNameEmpty, isVatEmpty, listener);
                            } else {
                                openCampaign();
                            }
                            return Unit.INSTANCE;
                        }
                );
            } else {
                openCampaign();
            }
            return Unit.INSTANCE;
        }
        );
    }

    public void openCampaign() {
        // Needs mCampaign set, as loadCampaign does; while it is null this throws
        // NullPointerException.
        ActivityVoucherDetailFragment activityVoucherDetailFragment = ActivityVoucherDetailFragment.Companion.newInstance(mCampaign.toActivityVoucher());
        ContextWrapperUtils.unwrap(getContext()).launchFragment(activityVoucherDetailFragment, true, false, 0);
    }


    /**
     * Sets the navigation drawer ID.
     */
    public void setNavigationDrawerID(int navigationDrawerID) {
        this.navigationDrawerID = navigationDrawerID;
    }

    /**
     * An int resource ID reaches this overload by autoboxing to Integer, while a String argument
     * picks the String overload. With no activity or action bar nothing happens; with an action
     * bar, any other type, null included, throws IllegalArgumentException.
     */
    public <T> void setTitle(T arg) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                if (arg instanceof Integer) {
                    actionBar.setTitle((Integer) arg);
                } else if (arg instanceof String) {
                    actionBar.setTitle((String) arg);
                } else {
                    throw new IllegalArgumentException("Title must be String or int");
                }
            }
        }
    }

    public void setTitle(String title) {
        // Unlike the generic overload this uses requireActivity, so it throws when the fragment is
        // detached; a missing action bar is still skipped.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Maps the flags to the dialog's mode key: both true gives "last_name_and_vat", VAT only gives
     * "vat", last name only gives "last_name", and neither gives an empty key. Example: false,
     * true gives "vat".
     */
    public void showUserDataDialog(boolean isLastNameEmpty, boolean isVatEmpty, AskForUserInfoDialogFragment.Listener listener) {

        AskForUserInfoDialogFragment askForUserInfoDialogFragment = AskForUserInfoDialogFragment.newInstance(
                isLastNameEmpty && isVatEmpty ? "last_name_and_vat" :
                        isVatEmpty ? "vat" :
                                isLastNameEmpty ? "last_name" :
                                        "",
                true
        );

        askForUserInfoDialogFragment.show(ContextWrapperUtils.unwrap(getContext()).getSupportFragmentManager(), "unused tag");
        askForUserInfoDialogFragment.setListener(listener);
    }


    /**
     * Shows a loading dialog and passes the rest as the callback EmailValidation invokes. An
     * already-voted proposal runs voteError if given; a votable one goes through
     * processActionWithLocation to doAfterVote; otherwise the max-votes info shows. Example: a
     * CENTER proposal with shouldCheckLocation true passes false, so no location check runs.
     */
    public void voteManage(Proposal proposal, boolean canVote, boolean shouldCheckLocation, Runnable doAfterVote, Runnable voteError) {
        DialogWrapper.showLoadingDialog(requireActivity());
        EmailValidation.INSTANCE.emailValidationAction(
                requireActivity(),
                coreWrapper,
                () -> {
                    if (proposal.voted) {
                        if (voteError != null)
                            voteError.run();
                    } else {
                        if (canVote) {
                            processActionWithLocation(
                                    proposal,
                                    proposal.proposalType != Proposal.ProposalType.CENTER && shouldCheckLocation,
                                    () -> runIfPresent(doAfterVote)
                            );
                        } else {
                            DialogWrapper.dismissLoadingDialog();
                            DialogWrapper.showAlertDialog(
                                    getActivity(),
                                    R.string.info_dialog_title,
                                    R.string.view_proposal_max_votes_message,
                                    BaseFragment::ignoreDialogClick
                            );
                        }
                    }
                }
        );
    }
}

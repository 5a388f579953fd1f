/*
 * Hosts the app's single content area (R.id.main_container) and its side drawer, and routes deep
 * links, push extras, drawer selections and activity results into fragments there. Each screen
 * replaces the fragment tagged "activeFragment", so that tag always finds the current screen.
 * MainPresenter drives the flow by calling back through MainView methods, which show dialogs,
 * launch activities or load the proposal list. CoreWrapper calls are asynchronous, and their
 * callbacks are the private Unit-returning helpers. fragmentManager is assigned only in onStart,
 * while drawerToggle, presenter and whatsappContact are built in onCreate and used by later
 * callbacks.
 */
package me.melnedor.base.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.db.entities.FeedbackType;
import com.zenrezo.core.data.local.AuthLocalDataSource;
import com.zenrezo.core.domain.exceptions.DniAlreadyTakenException;
import com.zenrezo.core.domain.exceptions.ForbiddenException;
import com.zenrezo.core.domain.parameters.file.FileType;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.appconfig.SupportWhatsapp;
import com.zenrezo.core.domain.poko.catalog.Proposal;
import com.stepstone.apprating.listener.RatingDialogListener;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;
import me.melnedor.base.ActivaPlayer;
import me.melnedor.base.R;
import me.melnedor.base.common.AppUpdateWrapper;
import me.melnedor.base.common.FullScreenImage;
import me.melnedor.base.common.IntentUtils;
import me.melnedor.base.common.LocationWrapper;
import me.melnedor.base.common.PermissionManager;
import me.melnedor.base.common.RaterWrapper;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.dialogs.AskForUserInfoDialogFragment;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.drawer.ActionBarDrawerToggleListener;
import me.melnedor.base.drawer.ConfigurableDrawerLayout;
import me.melnedor.base.drawer.OnSelectItemListener;
import me.melnedor.base.fragments.BaseFragment;
import me.melnedor.base.fragments.action.UrlFragment;
import me.melnedor.base.fragments.proposal.MyProposalsListFragment;
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment;
import me.melnedor.base.hidden_menu.HiddenMenu;
import me.melnedor.base.interfaces.ActivityStatusListener;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.interfaces.GpsResultListener;
import me.melnedor.base.interfaces.MainView;
import me.melnedor.base.navigation.NavigableFragment;
import me.melnedor.base.navigation.Navigator;
import me.melnedor.base.presenters.MainPresenter;
import me.melnedor.base.presenters.ProposalsPresenter;

@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity implements FragmentListener, MainView, RatingDialogListener, OnSelectItemListener, AskForUserInfoDialogFragment.Listener {

    /**
     * Tag given to every fragment committed by launchFragment; lookups with the "activeFragment"
     * literal rely on it matching.
     */
    public static final String ACTIVE_FRAGMENT_TAG = "activeFragment";
    /**
     * Used as stopPop for launchFragment: popping down to zero entries empties the back stack, so
     * the new screen becomes the root.
     */
    public static final int BUILDING_TAG = 0;
    public static final int DRAWER_DELAY_CLOSE = 2000;
    /**
     * Delay in milliseconds before onDrawerMustBeShown opens the drawer.
     */
    public static final int DRAWER_DELAY_OPEN = 500;
    /**
     * Deep-link query keys read in processIntent; PROPOSAL_ID is also the extra key written by
     * getCallingIntentProposal.
     */
    public static final String IS_SCAN = "is_scan";
    public static final String OPEN_URL = "open_url";
    public static final String PROPOSAL_ID = "proposal_id";
    public static final String PUSH_ID = "push_id";
    /**
     * Request codes matched in onActivityResult; code 0 is taken by launchActivity and forwarded
     * to fragments.
     */
    public static final int REQUEST_LOCATION_INTENT_REQUEST = 4;
    public static final int VIDEO_CAPTURE_INTENT_REQUEST = 1;
    public static final int VIDEO_LOGIN_INTENT_REQUEST = 3;
    /**
     * Values of the "mode" extra returned by the stay QR flow: check-in starts StayActivity,
     * check-out goes to the presenter.
     */
    private static final int MODE_CHECKIN = 0;
    private static final int MODE_CHECKOUT = 1;
    private static final String COMMERCE_ID = "commerce_id";
    /**
     * Argument flag handed to MyProposalsListFragment by openMyProposalList.
     */
    private static final String DOWNLOAD_CATALOG = "downloadCatalog";
    /**
     * Saved-state key under which previousID survives recreation.
     */
    private static final String LAST_SEEN_FRAGMENT_POSITION = "me.melnedor.base.LAST_SEEN_FRAGMENT_POSITION";
    private static final String MODE = "mode";
    private static final String TAG_Firebase = "FirebaseService";
    @Inject
    CoreWrapper coreWrapper;
    @Inject AuthLocalDataSource authLocalDataSource;
    /**
     * Last selected drawer item, shared by all instances because it is static; saved, restored,
     * set by refreshSelectedItem and zeroed by navigateToHome.
     */
    private static int previousID;
    private ActionBarDrawerToggleListener drawerToggle;
    /**
     * Arguments of a UrlFragment that waits for the user's VAT number; onSelectItem sets it before
     * the info dialog, and onUserUpdated and openUrlFragment read it afterwards.
     */
    public Bundle customUrlBundle;
    public Fragment previousFragment;
    private ConfigurableDrawerLayout drawerLayout;
    private FragmentManager fragmentManager;
    private Navigator navigator;
    private MainPresenter presenter;
    /**
     * Set from outside through the setters; onBackPressed consumes these two states before
     * anything else.
     */
    private boolean hiddenMenuShown;
    private boolean imageZoomed;
    private FirebaseAnalytics mFirebaseAnalytics;
    private User user;
    /**
     * True after a proposal opened from a push, so the next back press shows the proposal list
     * instead of popping.
     */
    private boolean openPush = false;
    /**
     * Intent with an action, kept by processIntent until loadProposalsFragment checks it once for
     * a stays deep link.
     */
    private Intent pendingIntent;
    private CardView whatsappContact;
    /**
     * True after openForm, with the same back behaviour as openPush.
     */
    private boolean  openForm = false;

    /**
     * Static accessors let anonymous runnables and ProposalOpenRunnable reach private state.
     */
    public static FragmentManager getActivityFragmentManager(MainActivity mainActivity) {
        return mainActivity.fragmentManager;
    }

    public static MainPresenter getActivityPresenter(MainActivity mainActivity) {
        return mainActivity.presenter;
    }

    /**
     * Called by ProposalOpenRunnable once a pushed proposal is shown.
     */
    public static void markOpenPush(MainActivity mainActivity) {
        mainActivity.openPush = true;
    }

    /**
     * Loads the user asynchronously; onLocationUserLoaded decides whether to prompt.
     */
    private void askLocationPermission() {
        coreWrapper.getUser(user -> onLocationUserLoaded(user));
    }

    /**
     * NEW_TASK lets the intent be started from a non-activity context; the long extra arrives in
     * processIntent's non-VIEW branch and is read back with toString.
     */
    public static Intent getCallingIntentProposal(Context context, long proposalId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("proposal_id", proposalId);
        return intent;
    }

    /**
     * Hands the location-settings result to the current screen; a screen that does not implement
     * GpsResultListener only gets a log line.
     */
    private void gpsStatus(int requestCode, int resultCode, Intent intent) {
        Fragment activeFragment = getSupportFragmentManager().findFragmentByTag("activeFragment");
        if (activeFragment instanceof GpsResultListener) {
            ((GpsResultListener)activeFragment).onGpsResult(requestCode);
        } else {
            Log.e("MainActivity", "El fragmento actual no implementa GpsResultListener");
        }
    }

    /**
     * Sets every menu item's visibility to the flag, so true shows them all and false hides them
     * all.
     */
    private void hideMenuItems(Menu menu, boolean visible) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(visible);
        }
    }

    private void hideVideoUploadingDialogAndShowVideoUploadErrorDialog() {
        DialogWrapper.dismissLoadingDialog();
        DialogWrapper.showAlertDialog(this, R.string.video_upload_upload_error);
    }

    private void hideVideoUploadingDialogAndShowVideoUploadedDialog() {
        DialogWrapper.dismissLoadingDialog();
        DialogWrapper.showAlertDialog(this, R.string.video_upload_uploaded);
    }

    private void bindLocation() {
        if (getResources().getBoolean(R.bool.modules_location)) {
            LocationWrapper.getInstance(coreWrapper).bindLocation(this);
        }
    }

    /**
     * The prompt appears only if the user accepted either location use; its first callback binds
     * location when the modules_location resource is true, and the second does nothing.
     */
    private Unit onLocationUserLoaded(User user) {
        this.user = user;
        if (user.acceptedLocationForOffers || user.acceptedLocationForAnalysis) {
            PermissionManager.INSTANCE.checkLocationPermissionWithInfoDialog(this.getActivity(), R.string.permission_location_text,
                    () -> bindLocation(), () -> {
                    });
        }
        return Unit.INSTANCE;
    }

    /**
     * The button shows only when the configuration has a supportWhatsapp entry that is enabled; a
     * missing entry hides it.
     */
    private Unit updateWhatsAppVisibilityFromConfig(AppConfiguration appConfiguration) {
        SupportWhatsapp supportWhatsapp = appConfiguration.modules.supportWhatsapp;
        showWhatsAppButton(supportWhatsapp != null && supportWhatsapp.enabled);
        return Unit.INSTANCE;
    }

    /**
     * Entries 0 and 1 of the list go to sendWhatsApp; any exception, such as a list with fewer
     * than two entries, is swallowed, so the tap does nothing.
     */
    private Unit sendWhatsAppFromList(List<String> list) {
        try {
            IntentUtils.sendWhatsApp(getActivity(), list.get(0), list.get(1));
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }

    /**
     * A null access token skips the configuration fetch and leaves the button as it is.
     */
    private Unit checkResultReceived(String value) {
        if (value != null) {
            coreWrapper.getAppConfiguration(appConfiguration -> updateWhatsAppVisibilityFromConfig(appConfiguration));
        }
        return Unit.INSTANCE;
    }

    private void onWhatsappContactClicked(View view) {
        coreWrapper.getWhatsappContact(list -> sendWhatsAppFromList(list));

    }

    /**
     * Requires customUrlBundle to be set by onSelectItem; the resolved url overwrites its "url"
     * entry, and the fragment replaces the whole back stack and is itself added to it.
     */
    private Unit openUrlFragment(String url) {
        customUrlBundle.putString("url", url);
        Fragment urlFragment = new UrlFragment();
        urlFragment.setArguments(customUrlBundle);
        launchFragment(urlFragment, true, true, BUILDING_TAG);
        return Unit.INSTANCE;
    }

    /**
     * The last step of the VAT chain: once the user is saved, the stored url is resolved with
     * getCustomUrl and opened.
     */
    private Unit onUserUpdated(Unit unit) {
        coreWrapper.getCustomUrl(customUrlBundle.getString("url"), url -> openUrlFragment(url));
        return Unit.INSTANCE;
    }

    /**
     * A duplicated VAT number and a forbidden response get their own messages, and any other error
     * gets the generic one.
     */
    private Unit showInfoRetrievalErrorDialog(Throwable error) {
        if (error instanceof DniAlreadyTakenException) {
            DialogWrapper.showAlertDialog(getActivity(), R.string.info_dialog_title, R.string.dni_duplicated_error);
        } else if (error instanceof ForbiddenException) {
            DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.login_user_exists);
        } else {
            DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.unexpected_error);
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes the entered VAT number onto the loaded user before saving it; success continues in
     * onUserUpdated.
     */
    private Unit onInfoUserRetrieved(String vat, User user) {
        user.vatNumber = vat;
        coreWrapper.updateUser(user, unit -> onUserUpdated(unit), error -> showInfoRetrievalErrorDialog(error));
        return Unit.INSTANCE;
    }

    private void requestLocationPermissionInternal() {
        askLocationPermission();
    }

    private void requestLocationOnStartInternal() {
        askLocationPermission();
    }

    /**
     * Runs on Android 13 and later only when a token exists; both callbacks end in
     * askLocationPermission, so location is asked whatever the notification outcome.
     */
    private Unit checkNotificationPermissionInternal(String token) {
        if (token != null) {
            PermissionManager.INSTANCE.checkNotificationRuntimePermission(getActivity(), () -> requestLocationPermissionInternal(), () -> requestLocationOnStartInternal());
        }
        return Unit.INSTANCE;
    }

    /**
     * Finishing this activity means leaving UserDataActivity does not return here.
     */
    private Unit openUserDataActivityInternal(User user) {
        this.user = user;
        startActivity(UserDataActivity.getCallingIntent(getActivityContext(), user.email, "", user.acceptedEmailCommunications));
        finish();
        return Unit.INSTANCE;
    }

    /**
     * A pushed proposal opens only when an access token exists; loading runs on the UI thread
     * through ProposalOpenRunnable.
     */
    private Unit openProposalInternal(String proposalId, String token) {
        if (token != null) {
            getActivity().runOnUiThread(new ProposalOpenRunnable(this, proposalId));
        }
        return Unit.INSTANCE;
    }

    private Unit onVideoUploadedInternal(URL url) {
        hideVideoUploadingDialogAndShowVideoUploadedDialog();
        return Unit.INSTANCE;
    }

    /**
     * The proposal is not added to the back stack and nothing is popped.
     */
    private Unit launchProposalDetails(boolean isScan, Proposal proposal) {
        launchFragment(ProposalDetailsFragment.newInstance(proposal, isScan, false, false), false, false, BUILDING_TAG);
        return Unit.INSTANCE;
    }

    private Unit onVideoUploadErrorInternal(Throwable error) {
        hideVideoUploadingDialogAndShowVideoUploadErrorDialog();
        return Unit.INSTANCE;
    }

    /**
     * Back-stack listener: after any change that leaves a fragment in the container, the WhatsApp
     * button visibility is recomputed.
     */
    private void onFragmentStackChanged() {
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) != null) {
            check();
        }
    }

    /**
     * Chain: access token, then app configuration, then button visibility.
     */
    public void check() {
        coreWrapper.getAccessToken(value -> checkResultReceived(value));
    }

    private void processIntent(Intent intent) {
        // Every intent with an action is kept, even a VIEW one handled below, so
        // loadProposalsFragment can test it for a stays link.
        if (intent.getAction() != null) {
            pendingIntent = intent;
        }
        if (Objects.equals(intent.getAction(), "android.intent.action.VIEW")) {
            Uri uri = intent.getData();
            String scan = uri.getQueryParameter(PROPOSAL_ID);
            // parseBoolean yields true only for "true" in any case; a missing parameter gives
            // false.
            boolean isScan = Boolean.parseBoolean(uri.getQueryParameter(IS_SCAN));
            if (scan != null) {
                // Example: ?proposal_id=42&is_scan=true sends VIEW and PROPOSAL_QR_SCANNED
                // feedback, then loads proposal 42 into ProposalDetailsFragment. With
                // proposal_id=abc the VIEW feedback is still sent, but parsing fails, so only an
                // error is logged.
                coreWrapper.sendFeedback(FeedbackType.VIEW, scan);
                if (uri.getScheme() != null) {
                    if (isScan) {
                        coreWrapper.sendFeedback(FeedbackType.PROPOSAL_QR_SCANNED, scan);
                        Log.e("PROPOSAL_QR_SCANNED", "proposal scanned: " + scan);
                    }
                }

                try {
                    long proposalId = Long.parseLong(scan);
                    coreWrapper.getProposal(proposalId, proposal -> launchProposalDetails(isScan, proposal), null);
                } catch (NumberFormatException e) {
                    Log.e("MainActivity", "Invalid proposal id: " + scan);
                }
            }
            String openUrl = uri.getQueryParameter(OPEN_URL);
            // open_url is used only if URLUtil accepts it; the page is pushed onto the back stack
            // without popping anything.
            if (openUrl != null && URLUtil.isValidUrl(openUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", openUrl);
                bundle.putString("name", "");
                Fragment urlFragment = new UrlFragment();
                urlFragment.setArguments(bundle);
                UrlFragment.prepareBundle(openUrl, "", null, "", false, false, false);
                launchFragment(urlFragment, true, false, 0);
			}
        } else {
            // Push or programmatic intents: an optional proposal id opens through the token-gated
            // openProposal, and push feedback is sent in all cases.
            if (intent.getExtras() != null && intent.hasExtra(PROPOSAL_ID)) {
                openProposal(intent.getExtras().get(PROPOSAL_ID).toString());
            }
            sendPushFeedback(intent);
        }
    }

    private void openProposal(String proposalId) {
        coreWrapper.getAccessToken(token -> openProposalInternal(proposalId, token));
    }

    private void resolveVideoCaptureIntent(Intent intent) {
        if (intent.getData() != null) {
            showVideoUploadingDialog();
        }
    }

    /**
     * Resets the shared drawer selection to item 0.
     */
    public static void navigateToHome() {
        previousID = 0;
    }

    private void showVideoUploadingDialog() {
        DialogWrapper.showLoadingDialog(this, getResources().getString(R.string.video_upload_uploading));
    }

    /**
     * Class.forName loads and initializes AsyncTask's class here; a failure is only printed.
     */
    private void workaroundAsyncTask() {
        try {
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drawer id 0 marks the list item; popping to zero entries without adding to the back stack
     * makes the list the root screen.
     */
    private void openMyProposalList() {
        MyProposalsListFragment myProposalsListFragment = new MyProposalsListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(DOWNLOAD_CATALOG, true);
        myProposalsListFragment.setArguments(bundle);
        myProposalsListFragment.setNavigationDrawerID(0);
        launchFragment(myProposalsListFragment, false, true, 0);
    }

    // The camera app hands the video back as content: a copy in the cache is uploaded
    private void uploadCapturedVideo(Uri video) {
        // A fixed file name in the cache directory, overwritten by every capture.
        File videoCaptured = new File(getCacheDir(), "video_capture.mp4");
        try (InputStream in = getContentResolver().openInputStream(video);
             OutputStream out = new FileOutputStream(videoCaptured)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns 0 or -1.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed copy shows the upload-error dialog and skips the upload.
            onVideoUploadErrorInternal(e);
            return;
        }
        uploadVideoFile(videoCaptured);
    }

    private void uploadVideoFile(File videoCaptured) {
        // Success and failure both dismiss the loading dialog and show their own alert.
        coreWrapper.uploadFile(videoCaptured, FileType.VIDEO, url -> onVideoUploadedInternal(url), error -> onVideoUploadErrorInternal(error));
    }

    @Override
    public void hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public boolean isAppStarting() {
        // True until the first fragment tagged "activeFragment" exists; it reads fragmentManager,
        // which onStart assigns.
        return fragmentManager.findFragmentByTag("activeFragment") == null;
    }

    @Override
    public void launchActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Request code 0 sends any RESULT_OK back through onActivityResult to every fragment.
        startActivityForResult(intent, 0);
    }

    @Override
    public void launchFragment(Fragment fragment, boolean addToBackStack, boolean popCurrent, int stopPop) {
        // All transactions go through runOnUiThread, which runs at once when already on the UI
        // thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (popCurrent) {
                    int i = stopPop;
                    // Pop the back stack until only stopPop entries are left
                    while (true) {
                        // Example: with 3 entries and stopPop 0 it pops 3 times; with stopPop 1 it
                        // stops with one entry left.
                        if (i >= getActivityFragmentManager(MainActivity.this).getBackStackEntryCount()) {
                            break;
                        }
                        try {
                                getActivityFragmentManager(MainActivity.this).popBackStackImmediate();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
                FragmentManager fragmentManager = getActivityFragmentManager(MainActivity.this);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Animations are enter, exit, pop-enter and pop-exit, in that order.
                transaction.setCustomAnimations(R.anim.open_next, R.anim.close_main, R.anim.open_main, R.anim.close_next);
                transaction.replace(R.id.main_container, fragment, MainActivity.ACTIVE_FRAGMENT_TAG);
                if (addToBackStack) {
                    transaction.addToBackStack(null);
                }
                // Unlike commit, commitAllowingStateLoss does not throw after onSaveInstanceState;
                // such a transaction can be lost if the state is restored.
                transaction.commitAllowingStateLoss();
                previousFragment = fragment;
            }
        });
    }

    @Override
    public void launchPasswordChangeActivity() {
        launchActivity(PasswordChangeActivity.class, null);
    }

    @Override
    public void launchTutorialActivity() {
        launchActivity(TutorialActivity.class, null);
    }

    @Override
    public void loadProposalsFragment() {
        // The list opens only on a cold start; an existing screen is kept.
        if (isAppStarting()) {
            openMyProposalList();
        }
        if (pendingIntent != null) {
            if (pendingIntent.getAction().equals("android.intent.action.VIEW")) {
                Uri data = pendingIntent.getData();
                // Only a VIEW intent whose scheme, host and path all equal the stays string
                // resources starts StayActivity.
                if (data.getScheme().equals(getString(R.string.stays_deep_link_scheme)) && data.getHost().equals(getString(R.string.stays_deep_link_host)) && data.getPath().equals(getString(R.string.stays_deep_link_path))) {
                    try {
                        // A missing or non-numeric commerce_id or mode throws
                        // NumberFormatException, which is logged instead of starting the stay.
                        long commerceId = Long.valueOf(data.getQueryParameter(COMMERCE_ID)).longValue();
                        int mode = Integer.valueOf(data.getQueryParameter("mode")).intValue();
                        startActivity(StayActivity.getCallingIntent(getActivityContext(), commerceId, mode));
                    } catch (NumberFormatException e) {
                        Log.e("MainActivity", "Invalid stays deep link: " + data);
                    }
                }
            }
            // Cleared in every case, so a stored intent is handled at most once.
            pendingIntent = null;
        }
    }

    @Override
    public void logout() {
        presenter.logout();
    }

    @Override
    public void notifyCheckOut() {
        DialogWrapper.showAlertDialog(this, R.string.stay_checkout);
    }

    @Override
    public void notifyError() {
        DialogWrapper.showAlertDialog(this, R.string.stay_shop_error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results of launchActivity are broadcast to every fragment, each of which must ignore
        // codes it does not own.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    fragment.onActivityResult(requestCode, resultCode, intent);
                }
            }
        }
        if (requestCode == ProposalsPresenter.FROM_QR_CAPTURE_STAY_ACTIVITY && resultCode == Activity.RESULT_OK) {
            // Defaults apply when extras are missing: commerce 0 and mode 0, which means check-in.
            long commerceId = intent.getLongExtra(COMMERCE_ID, 0);
            int mode = intent.getIntExtra("mode", 0);
            if (mode == MODE_CHECKIN) {
                startActivity(StayActivity.getCallingIntent(getActivityContext(), commerceId, mode));
            } else if (mode == MODE_CHECKOUT) {
                presenter.setCheckout(commerceId);
            }
        }
        if (requestCode == VIDEO_CAPTURE_INTENT_REQUEST && resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            uploadCapturedVideo(intent.getData());
        }
        // The login video result counts whatever its resultCode: it shows the reminder and reloads
        // content.
        if (requestCode == VIDEO_LOGIN_INTENT_REQUEST) {
            presenter.showCouponExchangeReminder();
            presenter.loadContent();
        }
        if (requestCode == REQUEST_LOCATION_INTENT_REQUEST) {
            gpsStatus(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (hiddenMenuShown) {
            HiddenMenu.onBackPressed();
            setHiddenMenuShown(false);
        } else if (imageZoomed) {
            FullScreenImage.hideZoomedImage();
            setImageZoomed(false);
        } else if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            Fragment activeFragment = fragmentManager.findFragmentByTag("activeFragment");
            // A screen that handles back itself (closing to the one beneath) ends it there
            if (activeFragment instanceof ActivityStatusListener && ((ActivityStatusListener) activeFragment).backPress()) {
                return;
            }
            // Normal case: pop the stack, then highlight the drawer item of the fragment now
            // tagged active and remember it as previousFragment.
            if (!openPush && !openForm) {
                super.onBackPressed();
                BaseFragment baseFragment = (BaseFragment) fragmentManager.findFragmentByTag("activeFragment");
                if (baseFragment != null) {
                    refreshSelectedItem(baseFragment.getNavigationDrawerID());
                    previousFragment = baseFragment;
                    return;
                }
                return;
            }
            // A screen opened from a push or a form is left by clearing both flags and showing the
            // proposal list as the new root.
            if (openPush) {
                openPush = false;
            }
            if (openForm) {
                openForm = false;
            }
            openMyProposalList();
        }
    }

    @Override
    public void onClientError() {
        DialogWrapper.showAlertDialog(this, R.string.error_dialog_title, R.string.client_error);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The drawer toggle must follow configuration changes to keep its indicator right.
        drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hilt injects coreWrapper and authLocalDataSource during super.onCreate, before the
        // presenter below uses them.
        super.onCreate(savedInstanceState);
        getTheme().applyStyle(R.style.OptOutEdgeToEdgeEnforcement, true);
        workaroundAsyncTask();
        setContentView(R.layout.main_activity);
        // Restores the drawer selection saved by onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey(LAST_SEEN_FRAGMENT_POSITION)) {
            previousID = savedInstanceState.getInt(LAST_SEEN_FRAGMENT_POSITION);
        }
        navigator = new Navigator(this);
        presenter = new MainPresenter(this, authLocalDataSource,  coreWrapper);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        drawerLayout = (ConfigurableDrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.action_bar);
        drawerToggle = new ActionBarDrawerToggleListener(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
        // The launching intent is handled here; later ones arrive through onNewIntent.
        processIntent(getIntent());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppUpdateWrapper.createInstance(this, this).checkForAppUpdate();
        presenter.isTimeToShowAppUpdate();
        // If the stored opening-video check returns true, the presenter loads the video; otherwise
        // the preference is written, which decides later starts.
        if (SharedPreferencesWrapper.getOpeningVideoCount(this)) {
            presenter.loadVideo();
        } else {
            SharedPreferencesWrapper.setOpeningVideoCount(this);
        }
        whatsappContact = findViewById(R.id.whatsappContact);
        whatsappContact.setOnClickListener(v -> onWhatsappContactClicked(v));
        // Registers the back-stack listener that keeps the WhatsApp button in step with
        // configuration.
        whatsappButtonConfig();
    }

    @Override
    public void onDniAlreadyTakenError() {
        DialogWrapper.showAlertDialog(this, R.string.info_dialog_title, R.string.dni_duplicated_error);
    }

    @Override
    public void onDrawerMustBeShown() {
        if (drawerLayout != null) {
            // The drawer is built before any automatic opening.
            drawerLayout.init(this, coreWrapper);
        }
        if (presenter.mustDrawerBeShown(getActivityContext())) {
            // Opens after 500 ms and closes at 2500 ms, leaving the drawer open about two seconds;
            // the count change lets the presenter limit repeats.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }, DRAWER_DELAY_OPEN);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }, 2500L);
            presenter.increaseDrawerOpenedTimesCount(getActivityContext());
        }
    }

    @Override
    public void onDrawerMustBeShownFromCampaing() {
        drawerLayout.openDrawer(Gravity.LEFT);
        onBackPressed();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Only the VAT number is used; a null value ends the flow with nothing shown.
     */
    @Override
    public void onInfoRetrieved(String vat, String password, String code) {
        if (vat != null) {
            coreWrapper.getUser(user -> onInfoUserRetrieved(vat, user));
        }
    }

    @Override
    public void onNegativeButtonClicked() {
        // Both "not now" choices stop the rating dialog, but the neutral one only resets the
        // session and feedback counters.
        SharedPreferencesWrapper.setShowNever(getApplicationContext());
    }

    @Override
    public void onNeutralButtonClicked() {
        RaterWrapper.createInstance(getActivity(), getActivityContext()).resetSessionsAndFeedbackCounter();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return drawerToggle.onOptionsItemSelected(menuItem) || super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        // Example: a rating of 5 opens the Play review flow, while 3 only shows the rater text
        // alert; both stop future prompts.
        SharedPreferencesWrapper.setShowNever(ActivaPlayer.getAppContext());
        if (rating >= 4) {
            raterApiGooglePlay();
        } else {

            DialogWrapper.showAlertDialog(getActivity(), getResources().getString(R.string.rater_dialog_text));
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator after the state is restored.
        drawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // When the toggle reports it should go invisible, every options item is hidden.
        hideMenuItems(menu, !drawerToggle.isShouldGoInvisible());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(LAST_SEEN_FRAGMENT_POSITION, previousID);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSelectItem(int navigationDrawerId, String fragmentClass, Bundle customUrlBundle, Boolean needsInfo) {
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(fragmentClass).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
            fragment = null;
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
            fragment = null;
        } catch (ClassNotFoundException e3) {
            e3.printStackTrace();
            fragment = null;
        }
        if (fragment != null) {
            ((BaseFragment) fragment).setNavigationDrawerID(navigationDrawerId);
            fragment.setArguments(customUrlBundle);
            // NavigableFragment screens present themselves through the navigator instead of
            // launchFragment.
            if (fragment instanceof NavigableFragment) {
                ((NavigableFragment) fragment).show(navigator, coreWrapper);
            } else if ((fragment instanceof UrlFragment) && needsInfo) {
                this.customUrlBundle = customUrlBundle;
                DialogWrapper.showQuestionDialog(this, getString(R.string.loyalty_card_view_need_some_info_title), getString(R.string.fideliza_ask_dni), getString(R.string.loyalty_card_view_need_some_info_ok), getString(R.string.loyalty_card_view_need_some_info_cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        AskForUserInfoDialogFragment.newInstance("vat", false).show(getSupportFragmentManager(), "unused tag");
                    }
                });
            } else if (fragment instanceof UrlFragment) {
                launchFragment(fragment, true, true, BUILDING_TAG);
            } else {
                // Every selection clears the back stack; all screens except the proposal list are
                // pushed onto it, and the list stays the root.
                launchFragment(fragment, !(fragment instanceof MyProposalsListFragment), true, BUILDING_TAG);
            }
        }
        drawerLayout.closeDrawer(drawerLayout.getDrawer());
    }

    @Override
    public void onServerError() {
        DialogWrapper.showAlertDialog(this, R.string.error_dialog_title, R.string.unexpected_error);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Assigned here, so methods that read fragmentManager rely on onStart having run.
        fragmentManager = getSupportFragmentManager();
        setTitle(getResources().getString(R.string.top_bar_title));
        presenter.onResume();

        SharedPreferencesWrapper.getFirebaseToken(this);
        SharedPreferencesWrapper.isFirebaseTokenSavedInDatabase(this);
        // The token is saved and sent to the server through the presenter only when it differs
        // from the stored one; a failure is only logged.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("FirebaseService", "getInstanceId failed", task.getException());
                    return;
                }
                String token = task.getResult();
                if (!token.equals(SharedPreferencesWrapper.getFirebaseToken(MainActivity.this))) {
                    SharedPreferencesWrapper.saveFirebaseToken(MainActivity.this, token);
                    getActivityPresenter(MainActivity.this).saveFirebaseSubscriberId();
                }
            }
        });

        // On Android 13 and later location is asked after the notification permission; older
        // versions ask directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            coreWrapper.getAccessToken(token -> checkNotificationPermissionInternal(token));
        } else
            askLocationPermission();

        RaterWrapper raterWrapper = RaterWrapper.createInstance(getActivity(), getActivityContext());
        // The session is counted before showRater decides whether to prompt.
        raterWrapper.incrementSession();
        raterWrapper.showRater(getActivity(), getActivityContext());
        presenter.isShowFormEnabled();
    }

    @Override
    public void onUserDataIsNotComplete() {
        coreWrapper.getUser(user -> openUserDataActivityInternal(user));
    }

    @Override
    public void onUserNotLoggedIn() {
        launchActivity(LoginActivity.class, null);
        finish();
    }

    @Override
    public void openForm(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", getResources().getString(R.string.my_preferences));
        Fragment urlFragment = new UrlFragment();
        urlFragment.setArguments(bundle);
        // Marks the form so back returns to the proposal list; like a drawer item it clears the
        // stack and is pushed.
        openForm = true;
        launchFragment(urlFragment, true, true, 0);
    }

    @Override
    public void openLoginVideo(String link, String loginDeepLink) {
        Intent intent = new Intent(this, VideoPlayerLoginActivity.class);
        // The link value itself is used as the extra key; the result is handled in
        // onActivityResult's VIDEO_LOGIN_INTENT_REQUEST branch.
        intent.putExtra(link, loginDeepLink);
        startActivityForResult(intent, VIDEO_LOGIN_INTENT_REQUEST);
    }

    public void raterApiGooglePlay() {
        // The review flow starts only if the ReviewInfo request succeeds; the flow's outcome is
        // ignored.
        Context applicationContext = this.getApplicationContext();
        ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
        Task<ReviewInfo> requestReviewFlow = reviewManager.requestReviewFlow();
        requestReviewFlow.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    reviewManager.launchReviewFlow(getActivity(), reviewInfo).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> flowTask) {

                        }
                    });
                }
            }
        });
    }

    public void refreshSelectedItem(int itemId) {
        // Negative ids are ignored, leaving the selection and highlight as they were.
        if (itemId >= 0) {
            previousID = itemId;
            drawerLayout.refreshSelectedItem(itemId);
        }
    }

    public void sendPushFeedback(Intent intent) {
        // Feedback is sent only for intents that carry a push id extra.
        if (intent.getExtras() != null && intent.hasExtra(PUSH_ID)) {
            String pushId = intent.getExtras().get(PUSH_ID).toString();
            if (pushId != null) {
                coreWrapper.sendFeedback(FeedbackType.PUSH_OPEN, pushId);
                Log.e("FEEDBACK_PUSH", FeedbackType.PUSH_OPEN.getValue() + "  PushId: " + pushId);
            }
        }
    }

    public void setHiddenMenuShown(boolean hiddenMenuShown) {
        this.hiddenMenuShown = hiddenMenuShown;
    }

    public void setImageZoomed(boolean imageZoomed) {
        this.imageZoomed = imageZoomed;
    }

    @Override
    public void showCouponExchangeReminder() {
        DialogWrapper.showAlertDialog(this, R.string.info_dialog_title, R.string.view_proposal_coupons_exchange_reminder);
    }

    @Override
    public void showErrorFromHttpDialog(int statusCode) {
        DialogWrapper.showAlertDialogFromHttpStatus(this, statusCode);
    }

    @Override
    public void showLoadingDialog() {
        // No dialog is shown while the activity is finishing or destroyed.
        if (!(isFinishing() || isDestroyed())) {
            DialogWrapper.showLoadingDialog(this);
        }
    }

    @Override
    public void showNewVersionAvailableDialog() {
        DialogWrapper.showAlertDialog(this, R.string.appversion_old);
    }

    @Override
    public void showUploadDialog() {
        DialogWrapper.showAlertDialog(this, R.string.appversion_alert_title,
                R.string.appversion_alert_message, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Opens the store listing built from this app's package name.
                        IntentUtils.openUrl(getActivityContext(), "https://play.google.com/store/apps/details?id=" + getPackageName());
                    }
                });
    }

    @Override
    public void showVersionExpiredDialog() {
        DialogWrapper.showAlertDialog(this, R.string.appversion_expired);
    }

    public void showWhatsAppButton(boolean visible) {
        // GONE also removes the button from the layout.
        whatsappContact.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void whatsappButtonConfig() {
        // Adds a new listener on every call, so each call adds another recompute per stack change.
        FragmentManager fm = getSupportFragmentManager();
        fm.addOnBackStackChangedListener(() -> onFragmentStackChanged());
    }
}

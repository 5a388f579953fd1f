/*
 * Drives the main screen. On resume and after logout it asks CoreWrapper to check the user's data,
 * then either sends the view to login, profile completion or password change, or loads the
 * content. Nearly all work is asynchronous: each public method hands CoreWrapper a lambda or a
 * small Function1 object holding this presenter, and those objects come back in through the public
 * static entry points, which forward to private handlers. Chains run token → configuration →
 * version check, token → user → configuration → Tally form, login configuration → login media or
 * coupon reminder, and token → user update with the Firebase id, or, with no token, logout plus
 * Firebase token deletion. The loaded login entry and the videoShown flag persist between these
 * callbacks.
 */
package me.melnedor.base.presenters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.local.AuthLocalDataSource;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.appconfig.Login;
import com.zenrezo.core.domain.poko.appconfig.Modules;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import me.melnedor.base.ActivaPlayer;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.fragments.HandleLoginMediaCallback;
import me.melnedor.base.fragments.SaveFirebaseSubscriberIdForTokenCallback;
import me.melnedor.base.fragments.proposal.CheckAppUpdateVersion;
import me.melnedor.base.fragments.proposal.CheckShowFormForUserCallback;
import me.melnedor.base.fragments.proposal.FetchConfigForTallyFormCallback;
import me.melnedor.base.fragments.proposal.HandleDataCheckResultCallback;
import me.melnedor.base.fragments.proposal.OnFirebaseSubscriberSavedCallback;
import me.melnedor.base.fragments.proposal.ShowCouponReminderIfNeededCallback;
import me.melnedor.base.interfaces.MainView;

public class MainPresenter {
    /**
     * Upper bound that mustDrawerBeShown compares with the stored open count.
     */
    private static final int MAX_TIMES_DRAWER_OPENED = 3;
    private static final String DRAWER_OPENED_TIMES = "drawer_opened_times";
    private static final String RFC_3339_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    private static final long START_TIMEOUT = 10000;
    private static final SimpleDateFormat RFC3339DateFormat =
            new SimpleDateFormat(RFC_3339_FORMAT, Locale.getDefault());
    private static final String TAG = "FirebaseService";
    AuthLocalDataSource authLocalDataSource;
    CoreWrapper coreWrapper;
    private SharedPreferences preferences;
    private MainView view;
    /**
     * Set once login media has been opened. Nothing here resets it, so one presenter opens login
     * media at most once.
     */
    private boolean videoShown = false;
    /**
     * Login entry from the most recent configuration. handleLoginMedia stores it before it checks
     * the video time window.
     */
    private Login loginEntity;
    private boolean migrationMade;

    public MainPresenter(MainView view, AuthLocalDataSource authLocalDataSource, CoreWrapper coreWrapper) {
        this.view = view;
        this.authLocalDataSource = authLocalDataSource;
        this.coreWrapper = coreWrapper;
        // Default shared preferences for the activity. logout fetches them again before clearing
        // them.
        preferences = PreferenceManager.getDefaultSharedPreferences(view.getActivityContext());
    }

    // Entry points for the callback objects handed to CoreWrapper

    public static Unit onCouponReminderError(Throwable throwable) {
        return logCouponReminderError(throwable);
    }

    public static Unit onNecessaryDataChecked(MainPresenter presenter, CoreWrapper.checkNecessaryDataResult result) {
        return presenter.handleDataCheckResult(result);
    }

    /**
     * Reached through DispatchingFunction index 0 after CoreWrapper's logout finishes.
     */
    public static Unit onFirebaseUnsubscribed(MainPresenter presenter, Unit unit) {
        return presenter.unsubscribeFirebaseAndLogout(unit);
    }

    public static Unit onLoginConfigurationLoaded(MainPresenter presenter, AppConfiguration configuration) {
        return presenter.handleLoginMedia(configuration);
    }

    public static Unit onAppUpdateTokenReceived(MainPresenter presenter, String token) {
        return presenter.requestAppVersionCheck(token);
    }

    public static Unit onTallyFormUserLoaded(MainPresenter presenter, User user) {
        return presenter.fetchConfigForTallyForm(user);
    }

    public static Unit onFirebaseSubscriberTokenReceived(MainPresenter presenter, String token) {
        return presenter.handleFirebaseToken(token);
    }

    public static Unit onShowFormTokenReceived(MainPresenter presenter, String token) {
        return presenter.requestUserForTallyForm(token);
    }

    public static Unit onFirebaseSubscriberSaved(MainPresenter presenter, Unit unit) {
        return presenter.markFirebaseTokenSaved(unit);
    }

    public static Unit onCouponReminderChecked(MainPresenter presenter, Boolean showReminder) {
        return presenter.showReminderIfNeeded(showReminder);
    }

    public static Unit ignoreSharedPreferencesError(Throwable throwable) {
        return ignoreError(throwable);
    }

    public static Unit onAppVersionConfigurationLoaded(MainPresenter presenter, AppConfiguration configuration) {
        return presenter.checkAppVersionForUpdate(configuration);
    }

    public static Unit loadContentAfterPreferences(MainPresenter presenter, Unit unit) {
        return presenter.loadContentOnPreferences(unit);
    }

    /**
     * Returns true only when a login entry with both dates exists and now lies strictly between
     * start and end. A time exactly at either bound counts as outside.
     */
    private boolean isTimeToShowVideo() {
        boolean ret = false;
        Date now = Calendar.getInstance().getTime();
        if (null != loginEntity && null != loginEntity.startDate && null != loginEntity.endDate) {
            if (now.after(loginEntity.startDate.getTime()) && now.before(loginEntity.endDate.getTime())) {
                ret = true;
            }
        }
        return ret;
    }

    public void increaseDrawerOpenedTimesCount(Context context) {
        SharedPreferences preferences = ActivaPlayer.getPreferences(context);
        int currrentDrawerOpenedTimesCount = preferences.getInt(DRAWER_OPENED_TIMES, 0);
        // The pre-increment stores count + 1, so the first call on an empty store writes 1.
        preferences.edit().putInt(DRAWER_OPENED_TIMES, ++currrentDrawerOpenedTimesCount).apply();
    }

    public boolean mustDrawerBeShown(Context context) {
        SharedPreferences preferences = ActivaPlayer.getPreferences(context);
        int currrentDrawerOpenedTimesCount = preferences.getInt(DRAWER_OPENED_TIMES, 0);
        // Since the test uses <=, counts 0 through 3 return true and 4 returns false. With one
        // increment per opening, the drawer is shown four times.
        return currrentDrawerOpenedTimesCount <= MAX_TIMES_DRAWER_OPENED;
    }

    /**
     * Each resume runs the necessary-data check again, so the view is re-routed if the session
     * changed meanwhile.
     */
    public void onResume() {
        sharedPreferencesLoaded(preferences);
    }

    public void saveFirebaseSubscriberId() {
        this.coreWrapper.getUserToken(new SaveFirebaseSubscriberIdForTokenCallback(1, this));
    }

    // The check-out of the stay at the commerce: told to the user, or that the server refused it
    public void setCheckout(long checkout) {
        view.showLoadingDialog();
        // Both outcomes hide the loading dialog shown just before the call, so it never stays
        // open.
        coreWrapper.checkOutStay(checkout, unit -> {
            view.hideLoadingDialog();
            view.notifyCheckOut();
            return Unit.INSTANCE;
        }, error -> {
            view.hideLoadingDialog();
            view.notifyError();
            return Unit.INSTANCE;
        });
    }

    public void showCouponExchangeReminder() {
        coreWrapper.shouldShowCouponExchangeReminder(new ShowCouponReminderIfNeededCallback(1, this),
                new CouponErrorCallback());
    }

    public void isTimeToShowAppUpdate() {
        coreWrapper.getUserToken(new SwitchedStringOrUserCallback(0, this));
    }

    public void isShowFormEnabled() {
        Context context = view.getActivityContext();
        boolean from_profile = SharedPreferencesWrapper.getFromProfile(context);
        // The first call, when the flag is false, only sets it to true and skips the form check.
        // Only later calls fetch the token and go on toward the Tally form.
        if (from_profile) {
            coreWrapper.getUserToken(new CheckShowFormForUserCallback(1, this));
        } else {
            SharedPreferencesWrapper.setFromProfile(context, true);
        }
    }

    public void logout() {
        preferences = PreferenceManager.
                getDefaultSharedPreferences(view.getActivityContext());
        // commit writes synchronously, so the clear is done before the data check below runs on
        // the emptied preferences.
        preferences.edit().clear().commit();
        sharedPreferencesLoaded(preferences);
    }

    /**
     * Content loading: the view's drawer hook, then the proposals fragment.
     */
    public void loadContent() {
        view.onDrawerMustBeShown();
        view.loadProposalsFragment();
    }

    public void loadVideo() {
        coreWrapper.getAppConfiguration(new HandleLoginMediaCallback(1, this));
    }

    private void sharedPreferencesLoaded(SharedPreferences preferences) {
        // The three callbacks receive the check result, the follow-up content load and the error,
        // which is ignored.
        coreWrapper.checkNecessaryData(new HandleDataCheckResultCallback(1, this),
                new LoadContentCallback(this),
                new IgnoreErrorCallback());
    }

    private boolean shouldShowLoginImage(Login login) {
        return login.imageUrl != null &&
                !login.imageUrl.isEmpty();
    }

    private boolean shouldShowLoginVideo(Login login) {
        // A video needs the enabled flag, a non-null URL and the current time inside the start/end
        // window. An image only needs a non-empty URL.
        return login.videoEnabled &&
                login.videoUrl != null && isTimeToShowVideo();
    }

    private void showLoginMedia(String mediaType, String imageUrl) {
        // The flag is set before the view opens the media, so a second configuration callback
        // falls through to the coupon reminder instead.
        videoShown = true;
        view.openLoginVideo(mediaType, imageUrl);
    }

    // Aux functions

    private Unit openTallyFormIfEnabled(AppConfiguration configuration) {
        Modules modules = configuration.modules;
        // The form is considered only when Tally is enabled and has a non-empty URL. The code
        // reads configuration.modules.tally without a null check.
        if (modules.tally.enabled
                && modules.tally.url != null && !modules.tally.url.isEmpty()) {
            URL url;
            try {
                url = new URL(configuration.modules.tally.url);
            } catch (MalformedURLException e) {
                // A URL that cannot be parsed is rethrown unchecked and ends this callback.
                throw new RuntimeException(e);
            }

            // The URL's path component, not the full URL, is the key for the per-form show
            // preference. Forms on different hosts with the same path share one flag.
            if (SharedPreferencesWrapper.getShowTallyForm(view.getActivityContext(),
                    url.getPath())) {
                view.openForm(configuration.modules.tally.url);
                Log.e("OPENFORM: ", "OPENFORM CALLED");
            }
        }
        return Unit.INSTANCE;
    }

    private Unit fetchConfigForTallyForm(User user) {
        coreWrapper.getAppConfiguration(configuration -> openTallyFormIfEnabled(configuration));
        return Unit.INSTANCE;
    }

    private Unit requestUserForTallyForm(String token) {
        // With no token the chain stops here and no user or configuration is requested.
        if (token != null) {
            coreWrapper.getUser(new FetchConfigForTallyFormCallback(1, this));
        }
        return Unit.INSTANCE;
    }

    private Unit checkAppVersionForUpdate(AppConfiguration configuration) {
        String versionCode = ActivaPlayer.getAppVersionCodeAsString();
        Long versionCodeFromCore = configuration.appVersion;
        // The app's version code must be present and numeric. Null throws from requireNonNull, and
        // non-digits throw NumberFormatException.
        long versionCodeAsLong = Long.parseLong(Objects.requireNonNull(versionCode));
        // Only a strictly newer server version prompts the update. For example, server 42 against
        // local 41 shows the dialog, while 41 against 41, or a missing server value, does nothing.
        if (versionCodeFromCore != null && versionCodeFromCore > versionCodeAsLong) {
            view.showUploadDialog();
        }

        return Unit.INSTANCE;
    }

    private Unit requestAppVersionCheck(String token) {
        coreWrapper.getAppConfiguration(new CheckAppUpdateVersion(1, this));
        return Unit.INSTANCE;
    }

    private Unit handleLoginMedia(AppConfiguration configuration) {
        loginEntity = configuration.login;
        // No login entry, a video or image already shown, or no qualifying media all lead to the
        // coupon-reminder check. Video takes precedence over image. When media is opened, the
        // reminder is not requested here.
        if (loginEntity == null) {
            showCouponExchangeReminder();
        } else {
            if (!videoShown) {
                if (shouldShowLoginVideo(loginEntity)) {
                    showLoginMedia("VIDEO_URL_LOGIN_EXTRA", loginEntity.videoUrl);
                } else if (shouldShowLoginImage(loginEntity)) {
                    showLoginMedia("IMAGE_URL_LOGIN_EXTRA", loginEntity.imageUrl);
                } else {
                    showCouponExchangeReminder();
                }
            } else {
                showCouponExchangeReminder();
            }
        }
        return Unit.INSTANCE;
    }

    private Unit markFirebaseTokenSaved(Unit unit) {
        SharedPreferencesWrapper.setFirebaseTokenSavedInDatabase(view.getActivityContext(), true);
        return Unit.INSTANCE;
    }

    private Unit saveFirebaseTokenToUser(User user) {
        // The subscriber id comes from the Firebase token stored in preferences, not from the
        // token argument of handleFirebaseToken.
        user.firebaseSubscriberId = SharedPreferencesWrapper.getFirebaseToken(view.getActivityContext());
        coreWrapper.updateUser(user, new OnFirebaseSubscriberSavedCallback(1, this), null);
        return Unit.INSTANCE;
    }

    private Unit unsubscribeFirebaseAndLogout(Unit unit) {
        view.hideLoadingDialog();
        FirebaseMessaging.getInstance().deleteToken();
        logout();
        return Unit.INSTANCE;
    }

    private Unit handleFirebaseToken(String token) {
        // A non-null token leads to a user update with the Firebase id. A null token starts a core
        // logout with a loading dialog, which DispatchingFunction index 0 later hides before
        // deleting the Firebase token and clearing preferences.
        if (token != null) {
            coreWrapper.getUser(user -> saveFirebaseTokenToUser(user));
        } else {
            view.showLoadingDialog();
            coreWrapper.logout(new DispatchingFunction(0, this));
        }
        return Unit.INSTANCE;
    }

    private Unit handleDataCheckResult(CoreWrapper.checkNecessaryDataResult result) {
        // Only the incomplete-profile case and the fallback hide the loading dialog. The
        // not-logged-in and new-password cases leave it to the screen they open.
        switch (result) {
            case USER_NOT_TOKEN:
                view.onUserNotLoggedIn();
                break;
            case USER_NOT_COMPLETE:
                view.hideLoadingDialog();
                view.onUserDataIsNotComplete();
                break;
            case USER_NEW_PASSWORD:
                view.launchPasswordChangeActivity();
                break;
            default: {
                view.hideLoadingDialog();
            }
            break;
        }
        return Unit.INSTANCE;
    }

    private Unit loadContentOnPreferences(Unit unit) {
        loadContent();
        return Unit.INSTANCE;
    }

    private static Unit ignoreError(Throwable throwable) {
        return Unit.INSTANCE;
    }

    private Unit showReminderIfNeeded(Boolean showReminder) {
        // Auto-unboxing: a null Boolean here throws NullPointerException, false does nothing.
        if (showReminder) {
            view.showCouponExchangeReminder();
        }
        return Unit.INSTANCE;
    }

    private static Unit logCouponReminderError(Throwable throwable) {
        Log.e("Show Coupon Reminder", "Error showing coupon reminder");
        return Unit.INSTANCE;
    }
}

package me.melnedor.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;
import com.zenrezo.core.CoreWrapper;

import java.util.List;
import java.util.Locale;

import dagger.hilt.android.HiltAndroidApp;

import javax.inject.Inject;

/**
 * The application. Its Hilt base builds the singleton component and injects it in onCreate; the
 * static members give the rest of the app its context, preferences and version.
 */
@HiltAndroidApp(Application.class)
public class ActivaPlayer extends Hilt_ActivaPlayer {
    private static ActivaPlayer instance;

    // Written by ActivaPlayer_MembersInjector, so it stays non-private
    @Inject
    CoreWrapper coreWrapper;

    @Override
    public void onCreate() {
        instance = this;
        // Firebase starts from the resources' settings (strings_firebase.xml); where its own
        // provider already started it, this gives back that same app
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    // The app's default preferences, the ones its logout clears
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getAppVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static int getAppVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getAppVersionCodeAsString() {
        return String.valueOf(BuildConfig.VERSION_CODE);
    }

    public static String getAppPackageName() {
        return instance.getPackageName();
    }

    // The device's language and country, whatever the app's own resources use
    public static Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        return Resources.getSystem().getConfiguration().locale;
    }

    // Whether this app's process is the one the user sees
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}

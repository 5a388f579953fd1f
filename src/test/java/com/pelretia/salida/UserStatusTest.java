/*
 * Checks the user-status fetch and the permission report against a local server. status() builds
 * an ApiClient for a token, runs UserSettingsFetcher through Observable.create, takes its one
 * emission and casts it to PendingState. The fetch writes the blacklist flags that
 * TrackingManager.canStart reads later. The teardown clears the singletons these calls may create,
 * so the next test builds them again.
 */
package com.pelretia.salida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import rx.Observable;
import standin.StandInServer;
import unnamed.ContextClientHolder;
import unnamed.PendingState;
import unnamed.SalidaConfig;
import unnamed.SalidaPreferences;
import unnamed.SessionHolder;
import unnamed.TrackingManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserStatusTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
    }

    @After
    public void stopServer() {
        server.stop();
        TrackingManager.instance = null;
        TrackingManager.prefs = null;
        SessionHolder.instance = null;
        SalidaConfig.instance = null;
    }

    private static PendingState status(String token) {
        Context context = RuntimeEnvironment.getApplication();
        ContextClientHolder holder = new ContextClientHolder(context, new ApiClient(context, token));
        // single() fails unless the fetcher emits exactly one item.
        return (PendingState) Observable.create(new UserSettingsFetcher(holder, "app", "user", "device", 1L))
                .toBlocking().single();
    }

    @Test
    public void theServersBlacklistIsKeptForTheTrackingToRefuseTheUser() {
        SharedPreferences prefs = SalidaPreferences.getPreferences(RuntimeEnvironment.getApplication());
        status("sdk-ana");
        // The default passed to getBoolean is the opposite of the expected value, so the assertion
        // passes only if the fetch stored false.
        assertFalse(prefs.getBoolean("user_blacklisted", true));

        PendingState blacklisted = status("sdk-luis");
        // Here too the default is the opposite of the expected value: the fetch must have stored
        // true for "user_blacklisted" and false for "user_blacklist_autodetected".
        assertTrue(prefs.getBoolean("user_blacklisted", false));
        assertFalse(prefs.getBoolean("user_blacklist_autodetected", true));
        assertFalse(blacklisted.active);

        // the tracking refuses the blacklisted user (InOutReportTest: it starts once the status lifts it)
        Context context = RuntimeEnvironment.getApplication();
        // canStart reads the token from SalidaConfig, so the config must hold the blacklisted
        // user's token before the call.
        SalidaConfig.getInstance(context).baseToken = "sdk-luis";
        assertFalse(TrackingManager.canStart(context));
    }

    @Test
    public void permissionsReachTheServerWithTheSdkVersion() {
        Context context = RuntimeEnvironment.getApplication();
        ContextClientHolder holder = new ContextClientHolder(context, new ApiClient(context, "sdk-ana"));
        // This uses subscribe, not a blocking call, so the next assertion relies on the report
        // reaching the server before subscribe returns.
        Observable.create(new PermissionReporter(holder, true, false, "gps,network")).subscribe();
        // The booleans arrive as "1" and "0", and the providers string arrives unchanged.
        assertEquals(Map.of("location", "1", "background_location", "0", "providers_accuracy", "gps,network",
                "sdk_version", Salida.getSdkVersion()), server.permissionReports.get(0));
    }
}

package com.pelretia.salida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import unnamed.AppUpdateRegistry;
import unnamed.BuildingRepository;
import unnamed.BuildingStore;
import unnamed.InOutEventStream;
import unnamed.LocationRecord;
import unnamed.LocationStates.LocationState;
import unnamed.LocationTaskManager;
import unnamed.SalidaConfig;
import unnamed.SalidaPreferences;
import unnamed.ServiceHolder;
import unnamed.SessionHolder;
import unnamed.TrackingManager;
import unnamed.TrackingPrefs;
import unnamed.TrackingVisit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InOutReportTest {

    private StandInServer server;
    private Context context;

    @Before
    public void start() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        context = RuntimeEnvironment.getApplication();
        FlowManager.init(context);
        forgetTheSdk();
    }

    @After
    public void stop() {
        Salida.createInstance(context).stopAllServices();
        server.stop();
        FlowManager.destroy();
        forgetTheSdk();
    }

    // The SDK's singletons, which would keep an earlier test's context
    public static void forgetTheSdk() {
        SessionTracker.instance = null;
        TrackingManager.instance = null;
        TrackingManager.prefs = null;
        SessionHolder.instance = null;
        BuildingStore.instance = null;
        TrackingPrefs.instance = null;
        BuildingTracker.instance = null;
        InOutWifiWrapper.instance = null;
        LocationTaskManager.instance = null;
        ServiceHolder.instance = null;
        AppUpdateRegistry.instance = null;
        LocationCache.reset();
        SalidaConfig.instance = null;
    }

    private static void visit(TrackingVisit.EventType type, long time) {
        TrackingVisit visit = new TrackingVisit();
        visit.type = type;
        visit.date = new Date(time);
        visit.buildingId = 7;
        visit.sessionServerId = "s-1";
        visit.save();
    }

    private List<TrackingVisit> report(String token) {
        SalidaConfig.getInstance(context).baseToken = token;
        new InOutEventStream(new ServiceHolder(context)).f0().toBlocking().subscribe();
        return SQLite.select().from(TrackingVisit.class).queryList();
    }

    @Test
    public void entryAndExitReachTheServerAsSessionInAndOutAndAreThenForgotten() {
        visit(TrackingVisit.EventType.START, 1000L);
        visit(TrackingVisit.EventType.END, 2000L);

        assertTrue(report("sdk-ana").isEmpty());
        assertEquals(List.of(
                Map.of("event", "in", "building_id", "7", "time", "1000", "session", "s-1"),
                Map.of("event", "out", "building_id", "7", "time", "2000", "session", "s-1")),
                server.salidaSessions);
    }

    @Test
    public void aVisitTheServerRefusesIsKeptForTheNextReport() {
        visit(TrackingVisit.EventType.START, 1000L);

        assertThrows(RuntimeException.class, () -> report("no-such-token"));
        assertEquals(1, SQLite.select().from(TrackingVisit.class).queryList().size());
        assertTrue(server.salidaSessions.isEmpty());
    }

    // A Wi-Fi scan as the device gives it, to the tracking's scan receiver
    public static void scanned(String... macs) {
        InOutModelTest.scan(macs);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    // A scan in the stay, once the SDK has kept its samples and then taken it as in the building
    public static void sampled(String... macs) throws InterruptedException {
        int before = SQLite.select().from(LocationRecord.class).queryList().size();
        scanned(macs);
        await(() -> SQLite.select().from(LocationRecord.class).queryList().size() == before + macs.length
                && TrackingPrefs.instance.firstOutTime == Long.MIN_VALUE);
    }

    public static LocationState state() {
        TrackingManager manager = TrackingManager.instance;
        return manager == null || manager.session == null ? null : manager.session.stateMachine.currentState.getState();
    }

    // Only access points of no building, for longer than TRACKING's out time (if under 20 ms) from the
    // first such scan's out event
    public static void scannedNoBuildingPastTheOutTime() throws InterruptedException {
        scanned();
        await(() -> TrackingPrefs.instance.firstOutTime > 0);
        Thread.sleep(20);
        scanned();
    }

    // The same in a stay: it ends, reported
    private void leave(int sessions) throws InterruptedException {
        scannedNoBuildingPastTheOutTime();
        await(() -> server.salidaSessions.size() == sessions);
        assertEquals(LocationState.OUTSIDE, state());
    }

    // The SDK with its token at the centre's postal code, where the server gives the centre's in/out
    // model; in after 10 ms inside a building's Wi-Fi; no night hours, in which scans are not
    // classified, so that the test runs at any hour
    public static SalidaConfig withTheToken(Context context, StandInServer server) throws Exception {
        server.inOutModels.put(1L, InOutModelTest.servedModel(InOutModelTest.INSIDE, InOutModelTest.OUTSIDE));
        SalidaConfig config = SalidaConfig.getInstance(context);
        config.baseToken = "sdk-ana";
        config.getConfigObject().location.stateMachine.near.minTimeToGetIn = 10;
        config.getConfigObject().synchronization.nightStartHour = 0;
        config.getConfigObject().synchronization.nightEndHour = 0;
        SalidaPreferences.getPreferences(context).edit().putString("last_zip_code_saved", "11500").commit();
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return config;
    }

    // The centre's access points: near it, then inside it for longer than NEAR's in time
    public static void enterTheCentre(Salida salida) throws InterruptedException {
        enterTheCentre(salida, Duration.ZERO);
    }

    // The same, with NEAR's in time passing on the real clock (10 ms with the token's configuration)
    // and, for a test whose SDK reads Robolectric's clock, by moving that clock as well
    public static void enterTheCentre(Salida salida, Duration onRobolectricsClock) throws InterruptedException {
        await(() -> SessionTracker.instance != null && SessionTracker.instance.scanReceiver != null);
        scanned(InOutModelTest.INSIDE);
        await(() -> state() == LocationState.NEAR);
        scanned(InOutModelTest.INSIDE);
        await(() -> TrackingPrefs.instance.nearFirstInTime > 0);
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(onRobolectricsClock);
        scanned(InOutModelTest.INSIDE);
        await(() -> state() == LocationState.TRACKING && BuildingTracker.instance.pendingStart);
    }

    @Test
    public void fromTheStartWithTheSdksTokenAStayInOneBuildingAndThenInAnotherAreEachReportedAsASession() throws Exception {
        // a second building at the centre's postal code, whose access points are those outside the centre
        JsonObject annex = server.salidaBuildings.get(0).getAsJsonObject().deepCopy();
        annex.addProperty("id", 2);
        annex.add("zones", new JsonArray());
        server.salidaBuildings.add(annex);
        server.inOutModels.put(2L, InOutModelTest.servedModel(InOutModelTest.OUTSIDE, InOutModelTest.INSIDE));
        // out after 10 ms outside
        withTheToken(context, server).getConfigObject().location.stateMachine.tracking.minTimeToGetOut = 10;
        // a blacklist of an earlier status, which the server's status lifts
        SalidaPreferences.getPreferences(context).edit().putBoolean("user_blacklisted", true).commit();
        Salida salida = Salida.createInstance(context);
        salida.startBle();

        enterTheCentre(salida);
        assertEquals(1L, salida.currentBuilding().server_data.getId());
        leave(2);

        // near the annex, a scan in no building breaks the run of in events: the next one starts it again
        scanned(InOutModelTest.OUTSIDE);
        await(() -> state() == LocationState.NEAR);
        scanned(InOutModelTest.OUTSIDE);
        await(() -> TrackingPrefs.instance.nearFirstInTime > 0);
        scanned();
        await(() -> TrackingPrefs.instance.nearFirstInTime == Long.MIN_VALUE);
        Thread.sleep(20);
        scanned(InOutModelTest.OUTSIDE);
        await(() -> TrackingPrefs.instance.nearFirstInTime > 0);
        assertEquals(LocationState.NEAR, state());
        Thread.sleep(20);
        scanned(InOutModelTest.OUTSIDE);
        await(() -> state() == LocationState.TRACKING && BuildingTracker.instance.pendingStart);
        assertEquals(2L, salida.currentBuilding().server_data.getId());
        leave(4);

        assertEquals(List.of("in 1", "out 1", "in 2", "out 2"), reported());
        await(() -> SQLite.select().from(TrackingVisit.class).queryList().isEmpty());
    }

    private List<String> reported() {
        List<String> reported = new ArrayList<>();
        for (Map<String, String> session : server.salidaSessions) {
            reported.add(session.get("event") + " " + session.get("building_id"));
        }
        return reported;
    }

    // The SDK's own timings (NEAR in after 30 s, TRACKING scanning every 2 min and out after 10 s) on
    // Robolectric's clock, which the SDK's packages read here: ten minutes in the centre, one scan of
    // which misses it, are one stay whose scans are kept, and scans of no building for longer than
    // the out time end it
    @Test
    @Config(instrumentedPackages = {"unnamed", "com.pelretia.salida"})
    public void aStayOfTenMinutesAtTheSdksOwnIntervalsIsOneSessionUntilTheUserLeaves() throws Exception {
        withTheToken(context, server).getConfigObject().location.stateMachine.near.minTimeToGetIn = null;
        Salida salida = Salida.createInstance(context);
        salida.startBle();
        enterTheCentre(salida, Duration.ofMinutes(2));

        for (int minutes = 2; minutes <= 10; minutes += 2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            if (minutes == 4) {
                // a scan that misses the building starts the out time, which the next scan in it ends
                scanned(InOutModelTest.OUTSIDE);
                await(() -> TrackingPrefs.instance.firstOutTime > 0);
            } else {
                sampled(InOutModelTest.INSIDE);
            }
        }
        assertEquals(LocationState.TRACKING, state());
        assertEquals(1L, salida.currentBuilding().server_data.getId());
        await(() -> server.salidaSessions.size() == 1);

        scanned();
        await(() -> TrackingPrefs.instance.firstOutTime > 0);
        assertEquals(LocationState.TRACKING, state());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        scanned();
        await(() -> server.salidaSessions.size() == 2);
        assertEquals(LocationState.OUTSIDE, state());
        assertEquals(List.of("in 1", "out 1"), reported());
        assertNull(salida.currentBuilding());
    }

    private static List<String> names(List<BuildingModel> buildings) {
        List<String> names = new ArrayList<>();
        for (BuildingModel building : buildings) {
            names.add(building.getName());
        }
        return names;
    }

    @Test
    public void aPostalCodesBuildingsComeFromTheServerAndTheStoredOnesAnswerWhenItFails() {
        SalidaConfig config = SalidaConfig.getInstance(context);
        config.baseToken = "sdk-ana";
        BuildingRepository repository = new BuildingRepository(context);
        assertEquals(List.of("Centre"), names(repository.fetchBuildings("11500", true).toBlocking().single()));
        assertTrue(repository.fetchBuildings("28001", true).toBlocking().single().isEmpty());

        // a download older than the configuration's cache time is asked again; the server gone,
        // the stored buildings of that postal code answer
        config.getConfigObject().maxCacheTimePerZipCode = -1;
        server.stop();
        assertEquals(List.of("Centre"), names(repository.fetchBuildings("11500", true).toBlocking().single()));
        assertEquals(2, SQLite.select().from(BuildingModel.class).querySingle().getZones().size());
    }
}

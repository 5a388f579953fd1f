package com.pelretia.salida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import unnamed.InOutEventStream;
import unnamed.SalidaConfig;
import unnamed.ServiceHolder;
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
        SalidaConfig.instance = null;
    }

    @After
    public void stop() {
        server.stop();
        FlowManager.destroy();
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
}

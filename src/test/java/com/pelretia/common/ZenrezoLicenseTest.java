package com.pelretia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZenrezoLicenseTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void refusedLicenseTellsTheListenerAndOpensNoSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Zenrezo.init(app, "test-secret");

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> error = new AtomicReference<>();
        Zenrezo.setUser(new ZenrezoUser("ana@example.com", "secret1"), new ZenrezoListener() {
            @Override
            public void onZenrezoUserSessionInitialized() {
                done.countDown();
            }

            @Override
            public void onZenrezoError(String message) {
                error.set(message);
                done.countDown();
            }
        });

        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("Forbidden", error.get());
        assertNull(Zenrezo.session);
        assertTrue(!Zenrezo.userRequestInProgress);
        // The SDK asks four times, each with the app's package and the given secret
        String credentials = Base64.encodeToString("me.melnedor.base:test-secret".getBytes(), Base64.NO_WRAP);
        assertEquals(4, server.requests.size());
        assertEquals("GET /sdk/license Basic " + credentials, server.requests.get(3));
        assertNull(Zenrezo.sessionInitializer.preferences.loadScp());
    }
}

/*
 * Checks that GzipFileUploader, which takes a list of files, and FileArrayUploader, which takes an
 * array, send files to the local server that each test starts and stops. Each uploader runs
 * through Observable.create and a blocking forEach, so what it emits is gathered in order. The
 * server records each upload's type, name and unpacked content in salidaUploads.
 */
package com.pelretia.salida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Observable;
import standin.StandInServer;
import unnamed.ContextClientHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkUploadsTest {

    /**
     * A fresh server for each test, stopped afterwards so the next test can start one on the same
     * port.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Writes the text as UTF-8 into the app's cache directory, replacing any earlier file of that
     * name; the server later records the name with ".gz" added.
     */
    private static File file(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void logAndInsideFilesArriveUnpackedAndTheirGzipCopiesAreDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContextClientHolder holder = new ContextClientHolder(context, new ApiClient(context, "sdk-ana"));
        File log = file("salida-1.log", "scan 1\nscan 2\n");
        File inside = file("inside-7.csv", "7,aa:bb\n");

        List<Object> sent = new ArrayList<>();
        // The uploader gets a resizable ArrayList copy rather than the fixed-size view from
        // Arrays.asList.
        Observable.create(new GzipFileUploader(holder, new ArrayList<>(Arrays.asList(log)))).toBlocking().forEach(sent::add);
        Observable.create(new FileArrayUploader(holder, new File[]{inside})).toBlocking().forEach(sent::add);

        // Each uploader emits the original File it sent, not its gzip copy, so the log comes first
        // and then the inside file.
        assertEquals(Arrays.asList(log, inside), sent);
        // The server sees gzip names, but the content matches the original text. The list
        // uploader's type is "mobile" and the array uploader's is "inside".
        assertEquals(Arrays.asList(
                Map.of("type", "mobile", "name", "salida-1.log.gz", "content", "scan 1\nscan 2\n"),
                Map.of("type", "inside", "name", "inside-7.csv.gz", "content", "7,aa:bb\n")), server.salidaUploads);
        assertFalse(new File(log.getPath() + ".gz").exists());

        // a file that the server refuses is not given on as sent, so it is kept for the next upload
        ContextClientHolder refused = new ContextClientHolder(context, new ApiClient(context, "no-such-token"));
        sent.clear();
        Observable.create(new GzipFileUploader(refused, new ArrayList<>(Arrays.asList(log)))).toBlocking().forEach(sent::add);
        Observable.create(new FileArrayUploader(refused, new File[]{inside})).toBlocking().forEach(sent::add);
        // With a refused token, neither uploader emits anything, and forEach still returns without
        // throwing.
        assertEquals(List.of(), sent);
    }
}

package com.pelretia.salida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Base64;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowScanResult;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import standin.StandInServer;
import unnamed.ClassifierManager;
import weka.classifiers.lazy.IBk;
import weka.classifiers.meta.FilteredClassifier;
import weka.core.Attribute;
import weka.core.FastVector;
import weka.core.Instance;
import weka.core.Instances;
import weka.filters.AllFilter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InOutModelTest {

    public static final String[] INSIDE = {"00:11:22:33:41:00", "00:11:22:33:42:00", "00:11:22:33:43:00"};
    static final String[] OUTSIDE = {"00:11:22:33:51:00", "00:11:22:33:52:00", "00:11:22:33:53:00"};

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        server.inOutModels.put(1L, servedModel(INSIDE, OUTSIDE));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // The building's model as the location server serves it: a Weka classifier over the SDK's scan
    // features, trained on a few scans in and out, and the access points seen inside and outside.
    static JsonObject servedModel(String[] inside, String[] outsideAps) throws Exception {
        FastVector strongest = new FastVector();
        strongest.addElement("I");
        strongest.addElement("O");
        strongest.addElement("A");
        FastVector classes = new FastVector();
        classes.addElement("Indoor");
        classes.addElement("Outdoor");
        FastVector attributes = new FastVector();
        attributes.addElement(new Attribute("Number_Aps"));
        attributes.addElement(new Attribute("Location_Strongest_AP", strongest));
        attributes.addElement(new Attribute("Num_aps_only_outdoor"));
        attributes.addElement(new Attribute("Percentage_num_aps_indoor"));
        attributes.addElement(new Attribute("Num_aps_indoor_considering_25_pct_of_observed"));
        attributes.addElement(new Attribute("Any_onlyIndoor_ap"));
        attributes.addElement(new Attribute("Class", classes));
        Instances scans = new Instances("scans", attributes, 0);
        scans.setClassIndex(6);
        double[][] rows = {{3, 0, 0, 1.0, 0, 1, 0}, {4, 0, 0, 1.0, 1, 1, 0}, {5, 0, 1, 0.8, 1, 1, 0},
                {4, 1, 3, 0.25, 0, 0, 1}, {3, 1, 2, 0.33, 0, 0, 1}, {5, 1, 4, 0.2, 0, 0, 1}};
        for (double[] row : rows) {
            scans.add(new Instance(1.0, row));
        }
        FilteredClassifier classifier = new FilteredClassifier();
        classifier.setFilter(new AllFilter());
        classifier.setClassifier(new IBk());
        classifier.buildClassifier(scans);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(classifier);
        }
        StringBuilder in = new StringBuilder("1");
        for (String mac : inside) in.append('-').append(ClassifierManager.macToKey(mac.toUpperCase())).append(",5");
        StringBuilder outside = new StringBuilder();
        for (String mac : outsideAps) outside.append(ClassifierManager.macToKey(mac.toUpperCase())).append(",5-");
        JsonObject model = new JsonObject();
        model.addProperty("model", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        model.addProperty("model_in", in.toString());
        model.addProperty("model_out", outside.toString());
        return model;
    }

    // The scan that the device's Wi-Fi gives: the first access point strongest
    static List<ScanResult> scan(String... macs) {
        Context context = RuntimeEnvironment.getApplication();
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < macs.length; i++) {
            results.add(ShadowScanResult.newInstance("net" + i, macs[i], "", -40 - 10 * i, 2412));
        }
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(results);
        return wifi.getScanResults();
    }

    private static BuildingModel classify(List<Observation> models, List<BuildingModel> buildings, List<ScanResult> scan) {
        BuildingModel[] found = {null};
        boolean[] answered = {false};
        LocationCache.Callback callback = new LocationCache.Callback() {
            @Override
            public void onModel(BuildingModel model) {
                found[0] = model;
                answered[0] = true;
            }

            @Override
            public void onEmpty() {
                answered[0] = true;
            }
        };
        AppContext appContext = new AppContext();
        appContext.context = RuntimeEnvironment.getApplication();
        ObservationInput input = new ObservationInput(LocationCache.getInstance(appContext.context), callback, null);
        new ObservationClassifier(appContext, input, buildings, scan).onNext(models);
        assertTrue(answered[0]);
        return found[0];
    }

    @Test
    public void theDownloadedModelTellsAScanInsideFromOneOutside() {
        Context context = RuntimeEnvironment.getApplication();
        ApiClient client = new ApiClient(context, "sdk-ana");
        @SuppressWarnings("unchecked")
        List<Observation> models = (List<Observation>) Observable.create(
                new ModelDownloader(new ModelRequestContext(context, client), new ArrayList<>(Arrays.asList(1L))))
                .toBlocking().single();
        assertEquals(1, models.size());
        assertTrue(models.get(0).loaded);

        BuildingModel centre = new BuildingModel();
        centre.setId(1);
        List<BuildingModel> buildings = Arrays.asList(centre);
        assertEquals(centre, classify(models, buildings, scan(INSIDE[0], INSIDE[1], INSIDE[2])));
        assertNull(classify(models, buildings, scan(INSIDE[0], OUTSIDE[0], OUTSIDE[1], OUTSIDE[2])));

        // the model kept on disk answers the same once read again
        Observation kept = new Observation(context, 1L);
        kept.load();
        assertEquals(centre, classify(Arrays.asList(kept), buildings, scan(INSIDE[2], INSIDE[0], INSIDE[1])));
    }
}

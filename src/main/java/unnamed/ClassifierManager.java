/*
 * Holds a Weka indoor/outdoor classifier plus per-access-point count tables, loaded either from a
 * JSON network response or from three cache files, and written back by saveModel. Access points
 * are compared by a key made from the MAC address. buildFeatures turns a scan into six feature
 * strings, classify feeds those strings to the model and returns the predicted class with a
 * probability, and hasTooFewKnownAps tests a scan against the loaded minimum. A load must run
 * before the other calls, since it fills the tables the features are built from.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import weka.classifiers.meta.FilteredClassifier;
import weka.core.Attribute;
import weka.core.FastVector;
import weka.core.Instance;
import weka.core.Instances;
import weka.core.SerializationHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.json.JSONObject;

public final class ClassifierManager {
    public FilteredClassifier classifier = new FilteredClassifier();
    /**
     * Minimum number of distinct indoor-known keys a scan needs; set from the first token of
     * model_in or the first line of the model-in cache file.
     */
    public int minIndoorAps;
    public HashMap<Long, Integer> indoorKeyCounts = new HashMap<>();
    public HashMap<Long, Integer> outdoorKeyCounts = new HashMap<>();
    /**
     * Keys present in outdoorKeyCounts but not in indoorKeyCounts; rebuilt at the end of each load
     * and never saved.
     */
    public final HashMap<Long, Integer> outdoorOnlyCounts = new HashMap<>();
    /**
     * Keys present in indoorKeyCounts but not in outdoorKeyCounts; rebuilt the same way as
     * outdoorOnlyCounts.
     */
    public final HashMap<Long, Integer> indoorOnlyCounts = new HashMap<>();

    /**
     * Strips colons, parses the hex value and drops its two low bits, so MACs differing only there
     * share a key: "00:00:00:00:00:04" and "00:00:00:00:00:07" both give 1. Non-hex input throws
     * NumberFormatException.
     */
    public static long macToKey(String mac) {
        return Long.valueOf(mac.replace(":", ""), 16) >>> 2;
    }

    public final NamedValue classify(String[] fields) throws Exception {
        // Rebuilds the header the model expects: five numeric attributes, a nominal I/O/A
        // attribute and the Indoor/Outdoor class, in this order; fields must hold six strings in
        // the order buildFeatures returns them.
        FastVector attributes = new FastVector(2);
        Attribute attribute1 = new Attribute("Number_Aps");
        FastVector attribute2Values = new FastVector();
        attribute2Values.addElement("I");
        attribute2Values.addElement("O");
        attribute2Values.addElement("A");
        Attribute attribute2 = new Attribute("Location_Strongest_AP", attribute2Values);
        Attribute attribute3 = new Attribute("Num_aps_only_outdoor");
        Attribute attribute4 = new Attribute("Percentage_num_aps_indoor");
        Attribute attribute5 = new Attribute("Num_aps_indoor_considering_25_pct_of_observed");
        Attribute attribute6 = new Attribute("Any_onlyIndoor_ap");
        FastVector classAttributes = new FastVector(2);
        classAttributes.addElement("Indoor");
        classAttributes.addElement("Outdoor");
        Attribute classAttribute = new Attribute("Class", classAttributes);
        attributes.addElement(attribute1);
        attributes.addElement(attribute2);
        attributes.addElement(attribute3);
        attributes.addElement(attribute4);
        attributes.addElement(attribute5);
        attributes.addElement(attribute6);
        attributes.addElement(classAttribute);
        // The empty dataset only supplies the header, so the instance can resolve attribute
        // positions and the class index.
        Instances instances = new Instances("TestInstances", attributes, 0);
        instances.setClass(classAttribute);
        Instance instance = new Instance(instances.numAttributes());
        instance.setValue(instances.attribute(0), Double.parseDouble(fields[0]));
        // Nominal value; it must be one of I, O or A declared above.
        instance.setValue(instances.attribute(1), fields[1]);
        instance.setValue(instances.attribute(2), Integer.parseInt(fields[2]));
        instance.setValue(instances.attribute(3), Double.parseDouble(fields[3]));
        instance.setValue(instances.attribute(4), Integer.parseInt(fields[4]));
        instance.setValue(instances.attribute(5), Integer.parseInt(fields[5]));
        instance.setDataset(instances);
        // The class is marked missing so the model predicts it instead of reading it.
        instance.setClassMissing();
        double d = classifier.classifyInstance(instance);
        double[] distribution = classifier.distributionForInstance(instance);
        // The reported probability is the larger of the two class probabilities, e.g. a
        // distribution of [0.3, 0.7] gives 0.7.
        double probability = distribution[0] > distribution[1] ? distribution[0] : distribution[1];
        return new NamedValue(instance.classAttribute().value((int) d), probability);
    }


    /**
     * Expects JSON with base64 "model" plus "model_in" and "model_out". model_in is
     * dash-separated: a leading minimum count, then key,count pairs, e.g. "3-123,5-456,2" gives
     * minIndoorAps 3 with keys 123→5 and 456→2; model_out has the same pairs without the leading
     * count.
     */
    public final void loadFromNetwork(String rawClassifierResponse) throws Exception {
        JSONObject response = new JSONObject(rawClassifierResponse);
        ByteArrayInputStream baos = new ByteArrayInputStream(Base64.decode(response.getString("model"), Base64.DEFAULT));
        try {
            classifier = (FilteredClassifier) ModelReader.read(baos);
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed model read is rethrown before any count table is touched.
            throw ex;
        }
        String model_in = response.getString("model_in");
        if (indoorKeyCounts == null) {
            indoorKeyCounts = new HashMap<>();
        } else {
            indoorKeyCounts.clear();
        }
        StringTokenizer st = new StringTokenizer(model_in, "-");
        minIndoorAps = Integer.parseInt(st.nextToken());
        Long key;
        Integer value;
        while (st.hasMoreTokens()) {
            String macCount = st.nextToken();
            // The split uses the first comma; the text before it is the key and the rest is the
            // count.
            key = Long.parseLong(macCount.substring(0, macCount.indexOf(",")));
            value = Integer.parseInt(macCount.substring(macCount.indexOf(",") + 1));
            indoorKeyCounts.put(key, value);
        }
        String model_out = response.getString("model_out");
        if (outdoorKeyCounts == null) {
            outdoorKeyCounts = new HashMap<>();
        } else outdoorKeyCounts.clear();
        st = new StringTokenizer(model_out, "-");
        while (st.hasMoreTokens()) {
            String macCount = st.nextToken();
            key = Long.parseLong(macCount.substring(0, macCount.indexOf(",")));
            value = Integer.parseInt(macCount.substring(macCount.indexOf(",") + 1));
            outdoorKeyCounts.put(key, value);
        }
        // The only-maps are set differences computed after both tables are filled; e.g. indoor
        // keys {1,2} and outdoor keys {2,3} give indoorOnly {1} and outdoorOnly {3}.
        outdoorOnlyCounts.clear();
        indoorOnlyCounts.clear();
        for (Long k : outdoorKeyCounts.keySet())
            if (!indoorKeyCounts.containsKey(k)) outdoorOnlyCounts.put(k, outdoorKeyCounts.get(k));
        for (Long k : indoorKeyCounts.keySet())
            if (!outdoorKeyCounts.containsKey(k)) indoorOnlyCounts.put(k, indoorKeyCounts.get(k));
        Log.e("SLD-ClassifierManager: ", "Model loaded from network");
    }

    /**
     * Reads the layout saveModel writes: modelPath holds the serialized classifier, modelInPath a
     * first line with minIndoorAps followed by key,count lines, and modelOutPath key,count lines
     * only.
     */
    public final void loadFromCache(String modelPath, String modelInPath, String modelOutPath) throws Exception {
        classifier = (FilteredClassifier) ModelReader.read(new FileInputStream(modelPath));
        BufferedReader reader = new BufferedReader(new FileReader(modelInPath));
        try {
            indoorKeyCounts.clear();
            String line = reader.readLine();
            // An empty model-in file leaves minIndoorAps at its previous value.
            if (line != null) minIndoorAps = Integer.parseInt(line);
            Long key;
            Integer value;
            while ((line = reader.readLine()) != null) {
                key = Long.parseLong(line.substring(0, line.indexOf(",")));
                value = Integer.parseInt(line.substring(line.indexOf(",") + 1));
                indoorKeyCounts.put(key, value);
            }
        } finally {
            reader.close();
        }
        reader = new BufferedReader(new FileReader(modelOutPath));
        try {
            outdoorKeyCounts.clear();
            String line;
            Long key;
            Integer value;
            while ((line = reader.readLine()) != null) {
                key = Long.parseLong(line.substring(0, line.indexOf(",")));
                value = Integer.parseInt(line.substring(line.indexOf(",") + 1));
                outdoorKeyCounts.put(key, value);
            }
        } finally {
            reader.close();
        }
        outdoorOnlyCounts.clear();
        indoorOnlyCounts.clear();
        for (Long k : outdoorKeyCounts.keySet())
            if (!indoorKeyCounts.containsKey(k)) outdoorOnlyCounts.put(k, outdoorKeyCounts.get(k));
        for (Long k : indoorKeyCounts.keySet())
            if (!outdoorKeyCounts.containsKey(k)) indoorOnlyCounts.put(k, indoorKeyCounts.get(k));
        Log.e("SLD-ClassifierManager: ", "Model loaded from cache");
    }

    /**
     * Counts distinct scan keys found in indoorKeyCounts and reports whether that count is below
     * minIndoorAps; e.g. a minimum of 3 with 2 known keys gives true. Labels that map to one key
     * count once.
     */
    public final boolean hasTooFewKnownAps(ArrayList<PriorityComparator> aps) {
        Set<Long> set = new HashSet<>();
        int knownApkeys = 0;
        Long key;
        for (PriorityComparator ap : aps) {
            key = macToKey(ap.label.toUpperCase());
            if (!set.contains(key)) {
                set.add(key);
                if (indoorKeyCounts.containsKey(key)) knownApkeys++;
            }
        }
        return knownApkeys < minIndoorAps;
    }

    /**
     * Writes the classifier and both count tables; the only-maps are left out because each load
     * recomputes them. Line order in the files follows HashMap iteration.
     */
    public final void saveModel(String modelPath, String modelInPath, String modelOutPath) throws Exception {
        SerializationHelper.write(modelPath, classifier);
        PrintWriter writer = new PrintWriter(modelInPath);
        writer.println(minIndoorAps);
        for (Long key : indoorKeyCounts.keySet())
            writer.println(key + "," + indoorKeyCounts.get(key));
        writer.flush();
        writer.close();
        writer = new PrintWriter(modelOutPath);
        for (Long key : outdoorKeyCounts.keySet())
            writer.println(key + "," + outdoorKeyCounts.get(key));
        writer.flush();
        writer.close();
        Log.e("SLD-ClassifierManager: ", "Model saved to cache");
    }

    public final String[] buildFeatures(ArrayList<PriorityComparator> visibleAps) {
        HashMap<String, Integer> apsTreeMap = new HashMap<>();
        Set<Long> set = new HashSet<>();
        for (PriorityComparator ap : visibleAps) {
            // Deduplicates by key; the first label seen for a key keeps its priority, and later
            // labels with that key are dropped.
            if (!set.contains(macToKey(ap.label.toUpperCase()))) {
                set.add(macToKey(ap.label.toUpperCase()));
                apsTreeMap.put(ap.label.toUpperCase(), ap.priority);
            }
        }
        ValueComparator sortComparator = new ValueComparator(apsTreeMap);
        // Sorted ascending by priority; because the comparator never reports equality, APs with
        // equal priorities stay as separate entries.
        TreeMap<String, Integer> apsTreeMapSorted = new TreeMap<>(sortComparator);
        apsTreeMapSorted.putAll(apsTreeMap);
        if (apsTreeMapSorted.size() <= 1) return null;
        String f1 = apsTreeMapSorted.size() + "";
        int counter = 0;
        String f2 = "";
        // f2 is the key of the first entry in sorted order
        for (Map.Entry<String, Integer> entry : apsTreeMapSorted.entrySet())
            if (counter++ == 0) f2 += entry.getKey();
        // A quarter of the AP count, rounded down: 10 APs give 2, so only the first two sorted
        // entries can add to f5, and fewer than 4 APs give 0.
        int thresholdKnownAps = (int) (apsTreeMapSorted.size() * 0.25);
        int f3 = 0;
        int f5 = 0;
        int f6 = 0;
        counter = 0;
        for (Map.Entry<String, Integer> entry : apsTreeMapSorted.entrySet()) {
            if (outdoorOnlyCounts.containsKey(macToKey(entry.getKey().toUpperCase()))) f3++;
            if (indoorKeyCounts.containsKey(macToKey(entry.getKey().toUpperCase()))) {
                counter++;
                if (thresholdKnownAps > 0) f5++;
            }
            thresholdKnownAps--;
            if (indoorOnlyCounts.containsKey(macToKey(entry.getKey().toUpperCase()))) f6 = 1;
        }
        // E.g. 3 indoor-known APs out of 10 gives "0.3".
        String f4 = (((double) counter) / apsTreeMapSorted.size()) + "";
        String apLocation = "A";
        // Outdoor-only is tested first, though a key cannot sit in both only-maps since they are
        // disjoint set differences.
        if (outdoorOnlyCounts.containsKey(macToKey(f2))) apLocation = "O";
        else if (indoorOnlyCounts.containsKey(macToKey(f2))) apLocation = "I";
        return new String[]{f1, apLocation, f3 + "", f4, f5 + "", f6 + ""};
    }

    // Orders keys by their mapped value; never returns 0
    public final class ValueComparator implements Comparator {
        /**
         * Map whose Integer values drive the ordering; both compared keys are looked up in it.
         */
        public final HashMap base;

        public ValueComparator(HashMap base) {
            this.base = base;
        }

        @Override
        public final int compare(Object a, Object b) {
            if ((Integer) base.get(a) >= (Integer) base.get(b)) return 1;
            else return -1;
        }
    }
}

package com.pelretia.salida;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.LocationRecord;
import unnamed.SessionSample;

/**
 * Groups the stored Wi-Fi samples into the scans they came from: the samples of one scan share its
 * time, so each time gives one SessionSample, in the order the samples come.
 */
public final class WifiSampleGrouper {

    /** Null for no samples list (nothing read), else one SessionSample per scan time. */
    public static ArrayList<SessionSample> buildSamples(List<LocationRecord> records) {
        if (records == null) {
            return null;
        }
        LinkedHashMap<Long, SessionSample> scans = new LinkedHashMap<>();
        for (LocationRecord record : records) {
            long time = record.date.getTime();
            SessionSample sample = scans.get(time);
            if (sample == null) {
                sample = new SessionSample(time);
                scans.put(time, sample);
            }
            sample.wifis.add(new TrackingSampleWifiNet(record.name, record.priority));
        }
        return new ArrayList<>(scans.values());
    }
}

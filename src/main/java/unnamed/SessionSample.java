package unnamed;

import com.pelretia.salida.TrackingSampleWifiNet;

import java.util.ArrayList;
import java.util.List;

/**
 * One Wi-Fi scan of a tracking session as the location server takes it: when it was taken and the
 * access points it saw.
 */
public final class SessionSample {
    public final long time;
    public final List<TrackingSampleWifiNet> wifis = new ArrayList<>();

    public SessionSample(long time) {
        this.time = time;
    }
}

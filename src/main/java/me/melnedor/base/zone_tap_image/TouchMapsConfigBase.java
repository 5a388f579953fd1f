package me.melnedor.base.zone_tap_image;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The zones of a centre's map: each zone code with its name (a string resource) and its floor.
 * Codes are matched ignoring case; an unknown code has no name (null) and floor -1.
 */
public abstract class TouchMapsConfigBase {
    private final Map<String, Integer> zoneNames = new HashMap<>();
    private final Map<String, Integer> zoneFloors = new HashMap<>();

    protected void addZone(String code, int nameResource, int floor) {
        String key = code.toLowerCase(Locale.ROOT);
        zoneNames.put(key, nameResource);
        zoneFloors.put(key, floor);
    }

    public String getZoneNameFromZoneCode(Context context, String zoneCode) {
        Integer name = zoneCode == null ? null : zoneNames.get(zoneCode.toLowerCase(Locale.ROOT));
        return name == null ? null : context.getString(name);
    }

    public int getFloorFromZoneCode(String zoneCode) {
        Integer floor = zoneCode == null ? null : zoneFloors.get(zoneCode.toLowerCase(Locale.ROOT));
        return floor == null ? -1 : floor;
    }
}

package me.melnedor.base.zone_tap_image;

import me.melnedor.base.R;

/**
 * This centre's map zones; each has a zone_<code> drawable that marks it on its floor's plan.
 */
public class TouchMapsConfig extends TouchMapsConfigBase {
    private static TouchMapsConfig instance;

    private TouchMapsConfig() {
        addZone("a1", R.string.map_zone_a1, 0);
        addZone("b2", R.string.map_zone_b2, 1);
    }

    public static synchronized TouchMapsConfig getInstance() {
        if (instance == null) {
            instance = new TouchMapsConfig();
        }
        return instance;
    }
}

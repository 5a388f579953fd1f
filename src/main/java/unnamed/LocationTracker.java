/*
 * Holds a context and the SalidaConfig instance for that context, and defines the result type of a
 * building match.
 */
package unnamed;

import android.content.Context;

import com.pelretia.salida.BuildingModel;

public final class LocationTracker {
    public static LocationTracker instance;
    public Context context;
    public final SalidaConfig locator;

    /**
     * An immutable result pairing a building with its distance and whether the position lies
     * inside it.
     */
    public static final class BuildingMatch {
        public final BuildingModel building;
        public final float distance;
        public final boolean inside;

        public BuildingMatch(BuildingModel buildingModel, float f, boolean z) {
            this.inside = z;
            this.distance = f;
            this.building = buildingModel;
        }
    }

    public LocationTracker(Context context) {
        this.context = context;
        this.locator = SalidaConfig.getInstance(context);
    }
}

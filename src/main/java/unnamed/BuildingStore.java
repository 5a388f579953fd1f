package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelretia.salida.BuildingModel;

import java.util.Objects;

/**
 * A wrapper class over SharedPreferences that stores attributes related to {@link BuildingModel}
 */
public final class BuildingStore {

    /**
     * Both keys store a whole building serialized by Gson as JSON, not an id.
     */
    private static final String BUILDING_FINGERPRINT_KEY = "last_building_id_in_saved";
    private static final String BUILDING_FINGERPRINT_KEY_CURRENT = "current_building_id_in_saved";

    /**
     * The underlying SharedPreference object
     */
    public final SharedPreferences preferences;
    public static BuildingStore instance;

    /**
     * The last building on which user was
     */
    public BuildingModel lastBuilding;
    /**
     * The current building on which user is
     */
    public BuildingModel currentBuilding;

    /**
     * Initialize the store
     *
     * @param preferences The underlying SharedPreference object
     */
    public BuildingStore(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Set the last building and persist it as JSON.
     *
     * @param model The model
     */
    public final void setLastBuilding(final BuildingModel model) {
        Objects.toString(model);
        Logger2.verbose();
        // Skips the write when an equal building is already cached. A null model is still written,
        // and Gson stores it as the text "null".
        if (lastBuilding != null && lastBuilding.equals(model)) {
            return;
        }
        Objects.toString(model);
        Logger2.verbose();
        lastBuilding = model;
        final Gson gson = new Gson();
        // apply() persists asynchronously. The field is set first, so reads through this instance
        // see the new value at once.
        preferences.edit()
                .putString(BUILDING_FINGERPRINT_KEY, gson.toJson(model))
                .apply();
    }

    /**
     * Clear the last building on which the user was present.
     */
    public final void clearLastBuilding() {
        Logger2.verbose();
        lastBuilding = null;
        preferences.edit().remove(BUILDING_FINGERPRINT_KEY).apply();
        Logger2.verbose();
    }

    /**
     * Get the current building, loading it from the preferences if it is not cached.
     *
     * @return The model
     */
    public final BuildingModel getCurrentBuilding() {
        Logger2.verbose();
        if (currentBuilding != null) {
            Objects.toString(currentBuilding);
            Logger2.verbose();
            return currentBuilding;
        }

        // This class only reads and clears the current key and never writes it.
        final String json = preferences.getString(BUILDING_FINGERPRINT_KEY_CURRENT, null);
        if (json == null) {
            return null;
        }
        final Gson gson = new Gson();

        // The parsed building is cached. Later calls return it without rereading, even if the
        // preference changes.
        currentBuilding = gson.fromJson(json, BuildingModel.class);
        Objects.toString(currentBuilding);
        Logger2.verbose();
        return currentBuilding;
    }

    /**
     * Clear the current building on which the user is present.
     */
    public final void clearCurrentBuilding() {
        Logger2.verbose();
        currentBuilding = null;
        preferences.edit().remove(BUILDING_FINGERPRINT_KEY_CURRENT).apply();
        Logger2.verbose();
    }

}

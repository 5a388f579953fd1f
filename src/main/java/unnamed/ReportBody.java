/*
 * Gson data object for a location report: building id, datetime, latitude and longitude as
 * strings, and a radius. Only @Expose fields are serialized, under the snake_case names given, and
 * the object is filled through setters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ReportBody {
    @Expose
    @SerializedName("building_id")
    private Long buildingId;
    @Expose
    @SerializedName("datetime")
    private String datetime;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * Radius is a primitive float, so an unset radius serializes as 0.0. The object fields are
     * omitted instead while null, under Gson's default of skipping nulls.
     */
    @Expose
    @SerializedName("radius")
    private float radius;

    public final void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public final void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }
}

/*
 * Plain serializable data with a getter and setter per field, plus three pieces of logic. Zones
 * load lazily: the first getZones call queries the stored zone rows for this id and caches the
 * list in zones. Equality and hashing look only at id, so copies that differ in any other field
 * count as the same building in sets and maps. Being serializable lets it ride inside Building in
 * the SDK's broadcasts, with zones included once loaded.
 */
package com.pelretia.salida;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import unnamed.BuildingZoneModelAdapter;

/**
 * A building that the location server knows, as the SDK keeps it: where it is (centre and radius),
 * its zones, and whether it is enabled and calibrated for in/out detection. Kept in the SDK's
 * database (BuildingModelAdapter); its zones are read from there when first asked for.
 */
public class BuildingModel implements java.io.Serializable {
    private long id;
    private int centerId;
    private int mainBuildingId;
    private String name;
    private String type;
    private String address;
    private String city;
    private String cp;
    private String country;
    private double latitude;
    private double longitude;
    private double radius;
    private int floors;
    private String description;
    /**
     * Starts true, so a new instance counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;
    private boolean calibrated;
    /**
     * Null until getZones fills it; assigning it directly skips the database query, and a non-null
     * list is never reloaded.
     */
    public List<BuildingZoneModel> zones;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getCenterId() { return centerId; }
    public void setCenterId(int centerId) { this.centerId = centerId; }
    public int getMainBuildingId() { return mainBuildingId; }
    public void setMainBuildingId(int mainBuildingId) { this.mainBuildingId = mainBuildingId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCp() { return cp; }
    public void setCp(String cp) { this.cp = cp; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }
    public int getFloors() { return floors; }
    public void setFloors(int floors) { this.floors = floors; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isCalibrated() { return calibrated; }
    public void setCalibrated(boolean calibrated) { this.calibrated = calibrated; }

    /**
     * The cache is keyed to nothing but null: if id changes after the first call, this still
     * returns the old building's zones.
     */
    public List<BuildingZoneModel> getZones() {
        if (zones == null) {
            zones = SQLite.select().from(BuildingZoneModel.class)
                    .where(BuildingZoneModelAdapter.BUILDING_ID.eq(id)).queryList();
        }
        return zones;
    }

    @Override
    public String toString() {
        // For example, id 7 and name Hall give "[7] Hall"; a null name prints as "null".
        return "[" + id + "] " + name;
    }

    @Override
    public boolean equals(Object other) {
        // Two models with id 7 but different names or radii are equal, so a collection keeps only
        // one of them.
        return other instanceof BuildingModel && ((BuildingModel) other).id == id;
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal models always land in the same hash
        // bucket.
        return Long.hashCode(id);
    }
}

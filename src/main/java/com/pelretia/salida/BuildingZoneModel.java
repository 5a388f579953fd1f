/*
 * Serializable holder for one zone's data, each private field with a getter and setter and no
 * logic of its own.
 */
package com.pelretia.salida;

/**
 * A zone of a building (a floor's area, named by its code), as the SDK keeps it.
 */
public class BuildingZoneModel implements java.io.Serializable {
    private long id;
    /**
     * The owning building's id, public while the other fields go through accessors.
     */
    public long buildingId;
    private String code;
    private String name;
    private int floor;
    private String type;
    private String description;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getFloor() { return floor; }
    public void setFloor(int floor) { this.floor = floor; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
}

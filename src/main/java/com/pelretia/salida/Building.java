package com.pelretia.salida;

/**
 * A building the SDK tells the app about (the one the user entered, or one of the buildings
 * known), carrying the location server's data of it; it travels in the SDK's in/out broadcasts.
 */
public final class Building implements java.io.Serializable {
    public final BuildingModel server_data;

    public Building(BuildingModel model) {
        this.server_data = model;
    }
}

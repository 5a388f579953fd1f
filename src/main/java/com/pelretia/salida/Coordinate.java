package com.pelretia.salida;

/**
 * A location the SDK has of the user: where, how precise (metres) and when (milliseconds).
 */
public final class Coordinate {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final long time;

    public Coordinate(double latitude, double longitude, float accuracy, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.time = time;
    }
}

package com.lw.commonsdk.models;

/**
 * A GPS point as sent to and read from the server, coordinates as decimal strings.
 */
public class LatLngModel {
    private final String lat;
    private final String lng;

    public LatLngModel(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}

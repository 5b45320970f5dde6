/*
 * Holds one row of the LAT_LNG_ENTITY table: a latitude and longitude pair with a nullable lId,
 * which LatLngEntityDao stores in the L_ID column.
 */
package com.lw.commonsdk.gen;

/**
 * One GPS track point; lId is the id (start time) of its sport record.
 */
public class LatLngEntity {

    private Long id;
    /**
     * May be null, which the DAO stores as NULL; queries can filter on it through
     * LatLngEntityDao.Properties.LId.
     */
    private Long lId;
    /**
     * Primitive doubles, so an unset coordinate is 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public LatLngEntity(Long id, Long lId, double latitude, double longitude) {
        this.id = id;
        this.lId = lId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLngEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLId() {
        return this.lId;
    }

    public void setLId(Long lId) {
        this.lId = lId;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}

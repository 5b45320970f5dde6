/*
 * Holds one row of the SPORT_DETAILS_ENTITY table as plain fields with getters and setters, and
 * lets that row pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor write and read the fields in one fixed order. CREATOR is the hook the platform uses
 * to rebuild objects from a parcel.
 */
package com.lw.commonsdk.gen;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One per-minute sample of the sport record whose id is sId.
 */
public class SportDetailsEntity implements Parcelable {

    private Long id;
    /**
     * Links this sample to its parent sport. SportEntity's relation loads the samples whose sId
     * equals that sport's id.
     */
    private Long sId;
    private float calories;
    private float distance;
    private int duration;
    private int heartRate;
    private int steps;
    private int pace;
    private int smallDistance;

    /**
     * The argument order matches the table's column order, and SportDetailsEntityDao.readEntity
     * passes the cursor values in that order.
     */
    public SportDetailsEntity(Long id, Long sId, float calories, float distance, int duration, int heartRate, int steps, int pace, int smallDistance) {
        this.id = id;
        this.sId = sId;
        this.calories = calories;
        this.distance = distance;
        this.duration = duration;
        this.heartRate = heartRate;
        this.steps = steps;
        this.pace = pace;
        this.smallDistance = smallDistance;
    }

    /**
     * Leaves id and sId null and every number zero until setters fill them.
     */
    public SportDetailsEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSId() {
        return this.sId;
    }

    public void setSId(Long sId) {
        this.sId = sId;
    }

    public float getCalories() {
        return this.calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public float getDistance() {
        return this.distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getHeartRate() {
        return this.heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getSteps() {
        return this.steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getPace() {
        return this.pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public int getSmallDistance() {
        return this.smallDistance;
    }

    public void setSmallDistance(int smallDistance) {
        this.smallDistance = smallDistance;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with the value, so a null id or sId survives the round
        // trip. writeLong could not carry a null.
        dest.writeValue(this.id);
        dest.writeValue(this.sId);
        // The remaining primitives are written without tags, so the reader must take them in
        // exactly this order.
        dest.writeFloat(this.calories);
        dest.writeFloat(this.distance);
        dest.writeInt(this.duration);
        dest.writeInt(this.heartRate);
        dest.writeInt(this.steps);
        dest.writeInt(this.pace);
        dest.writeInt(this.smallDistance);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A new field must be added to both
     * methods at the same position, or every later value is read into the wrong field.
     */
    protected SportDetailsEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.sId = (Long) in.readValue(Long.class.getClassLoader());
        this.calories = in.readFloat();
        this.distance = in.readFloat();
        this.duration = in.readInt();
        this.heartRate = in.readInt();
        this.steps = in.readInt();
        this.pace = in.readInt();
        this.smallDistance = in.readInt();
    }

    public static final Creator<SportDetailsEntity> CREATOR = new Creator<SportDetailsEntity>() {
        @Override
        public SportDetailsEntity createFromParcel(Parcel source) {
            return new SportDetailsEntity(source);
        }

        @Override
        public SportDetailsEntity[] newArray(int size) {
            // Returns an empty array of the requested size for the platform to fill.
            return new SportDetailsEntity[size];
        }
    };

}

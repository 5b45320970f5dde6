/*
 * Holds one row of SPORT_ENTITY together with fields that live only in memory, and can be parceled
 * between components. Its samples are loaded lazily: getSportDetails asks the DaoSession that
 * SportEntityDao attached for the SportDetailsEntity rows whose sId equals this id, and then keeps
 * the first list it stores. setSportDetails and getSportDetails2 set and read that list without
 * touching the database. writeToParcel and the Parcel constructor must handle fields in the same
 * order. Neither the session nor the GPS list is parceled, so a rebuilt object starts detached.
 */
package com.lw.commonsdk.gen;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * A sport record, keyed by its start time. Its per-minute samples are the
 * SportDetailsEntity rows whose sId is this id.
 */
public class SportEntity implements Parcelable {

    private Long id;
    /**
     * Nullable Long, stored in the nullable TIME column. The primitive fields below map to NOT
     * NULL columns and default to zero or false.
     */
    private Long time;
    private int type;
    private int duration;
    private float distance;
    private float calories;
    private int steps;
    private int avgHeartRate;
    private int avgCadence;
    private int maxCadence;
    private int deviceFirm;
    private String deviceName;
    private String deviceMac;
    private String deviceNum;
    private int warmUpEsTime;
    private int fatBurningTime;
    private int aerobicEnduranceTime;
    private int anaerobicTime;
    private int highAerobicEnduranceTime;
    /**
     * Stored in the table as INTEGER 0 or 1.
     */
    private boolean gone;
    private int sportState;
    private int sportSource;
    private int smallDistance;
    private int smallCalories;
    /**
     * Held as an int rather than a boolean and stored unchanged in an INTEGER column, so whatever
     * number a caller sets is kept.
     */
    private int isDelete;
    private int isSync;
    private String metricPace;
    /**
     * The String fields may be null. They map to nullable TEXT columns, and SportEntityDao leaves
     * a null unbound.
     */
    private String imperialPace;
    private int shortMetricPace;
    private int shortImperialPace;

    /** Time the live sport screen was last left, not stored in the table. */
    private Long exitTime;

    /** GPS points set for an upload, not stored in the table. */
    private List<LatLngEntity> latLngEntities;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Cache for the samples relation, where null means not loaded yet. It is not a table column.
     * getSportDetails, setSportDetails or the Parcel constructor fills it.
     */
    private List<SportDetailsEntity> sportDetails;

    /**
     * The argument order matches the table's column order, and SportEntityDao.readEntity relies on
     * it. The in-memory fields exitTime, latLngEntities, sportDetails and daoSession stay null.
     */
    public SportEntity(Long id, Long time, int type, int duration, float distance, float calories, int steps, int avgHeartRate, int avgCadence, int maxCadence, int deviceFirm, String deviceName, String deviceMac, String deviceNum, int warmUpEsTime, int fatBurningTime, int aerobicEnduranceTime, int anaerobicTime, int highAerobicEnduranceTime, boolean gone, int sportState, int sportSource, int smallDistance, int smallCalories, int isDelete, int isSync, String metricPace, String imperialPace, int shortMetricPace, int shortImperialPace) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.duration = duration;
        this.distance = distance;
        this.calories = calories;
        this.steps = steps;
        this.avgHeartRate = avgHeartRate;
        this.avgCadence = avgCadence;
        this.maxCadence = maxCadence;
        this.deviceFirm = deviceFirm;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceNum = deviceNum;
        this.warmUpEsTime = warmUpEsTime;
        this.fatBurningTime = fatBurningTime;
        this.aerobicEnduranceTime = aerobicEnduranceTime;
        this.anaerobicTime = anaerobicTime;
        this.highAerobicEnduranceTime = highAerobicEnduranceTime;
        this.gone = gone;
        this.sportState = sportState;
        this.sportSource = sportSource;
        this.smallDistance = smallDistance;
        this.smallCalories = smallCalories;
        this.isDelete = isDelete;
        this.isSync = isSync;
        this.metricPace = metricPace;
        this.imperialPace = imperialPace;
        this.shortMetricPace = shortMetricPace;
        this.shortImperialPace = shortImperialPace;
    }

    /**
     * Leaves every field at its default, including a null id and no session, so getSportDetails
     * throws until the object is attached or given a list.
     */
    public SportEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getDistance() {
        return this.distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return this.calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getSteps() {
        return this.steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getAvgHeartRate() {
        return this.avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getAvgCadence() {
        return this.avgCadence;
    }

    public void setAvgCadence(int avgCadence) {
        this.avgCadence = avgCadence;
    }

    public int getMaxCadence() {
        return this.maxCadence;
    }

    public void setMaxCadence(int maxCadence) {
        this.maxCadence = maxCadence;
    }

    public int getDeviceFirm() {
        return this.deviceFirm;
    }

    public void setDeviceFirm(int deviceFirm) {
        this.deviceFirm = deviceFirm;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceNum() {
        return this.deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getWarmUpEsTime() {
        return this.warmUpEsTime;
    }

    public void setWarmUpEsTime(int warmUpEsTime) {
        this.warmUpEsTime = warmUpEsTime;
    }

    public int getFatBurningTime() {
        return this.fatBurningTime;
    }

    public void setFatBurningTime(int fatBurningTime) {
        this.fatBurningTime = fatBurningTime;
    }

    public int getAerobicEnduranceTime() {
        return this.aerobicEnduranceTime;
    }

    public void setAerobicEnduranceTime(int aerobicEnduranceTime) {
        this.aerobicEnduranceTime = aerobicEnduranceTime;
    }

    public int getAnaerobicTime() {
        return this.anaerobicTime;
    }

    public void setAnaerobicTime(int anaerobicTime) {
        this.anaerobicTime = anaerobicTime;
    }

    public int getHighAerobicEnduranceTime() {
        return this.highAerobicEnduranceTime;
    }

    public void setHighAerobicEnduranceTime(int highAerobicEnduranceTime) {
        this.highAerobicEnduranceTime = highAerobicEnduranceTime;
    }

    public boolean getGone() {
        return this.gone;
    }

    public void setGone(boolean gone) {
        this.gone = gone;
    }

    public int getSportState() {
        return this.sportState;
    }

    public void setSportState(int sportState) {
        this.sportState = sportState;
    }

    public int getSportSource() {
        return this.sportSource;
    }

    public void setSportSource(int sportSource) {
        this.sportSource = sportSource;
    }

    public int getSmallDistance() {
        return this.smallDistance;
    }

    public void setSmallDistance(int smallDistance) {
        this.smallDistance = smallDistance;
    }

    public int getSmallCalories() {
        return this.smallCalories;
    }

    public void setSmallCalories(int smallCalories) {
        this.smallCalories = smallCalories;
    }

    public int getIsDelete() {
        return this.isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public String getMetricPace() {
        return this.metricPace;
    }

    public void setMetricPace(String metricPace) {
        this.metricPace = metricPace;
    }

    public String getImperialPace() {
        return this.imperialPace;
    }

    public void setImperialPace(String imperialPace) {
        this.imperialPace = imperialPace;
    }

    public int getShortMetricPace() {
        return this.shortMetricPace;
    }

    public void setShortMetricPace(int shortMetricPace) {
        this.shortMetricPace = shortMetricPace;
    }

    public int getShortImperialPace() {
        return this.shortImperialPace;
    }

    public void setShortImperialPace(int shortImperialPace) {
        this.shortImperialPace = shortImperialPace;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SportDetailsEntity> getSportDetails() {
        // Loads only while the cached list is null. Once a list is stored, even an empty one,
        // later calls return it without querying, so rows added or removed afterwards are not
        // seen.
        if (sportDetails == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown when no session is attached, for example on an object made with new or
                // rebuilt from a Parcel without samples.
                throw new DaoException("Entity is detached from DAO context");
            }
            // The samples come through SportDetailsEntityDao's relation query, using this object's
            // id as the S_ID to match.
            SportDetailsEntityDao targetDao = daoSession.getSportDetailsEntityDao();
            List<SportDetailsEntity> sportDetailsNew = targetDao._querySportEntity_SportDetails(id);
            synchronized (this) {
                // The database query runs outside the lock. This second check keeps a list another
                // thread stored in the meantime and drops this result, so every caller ends up
                // sharing one list.
                if (sportDetails == null) {
                    sportDetails = sportDetailsNew;
                }
            }
        }
        return sportDetails;
    }

    /** Sets the samples without the database, e.g. on a sport that is still running. */
    public void setSportDetails(List<SportDetailsEntity> sportDetails) {
        // The list is held as given and never written to the database. Passing null makes the next
        // getSportDetails call load from the database again.
        this.sportDetails = sportDetails;
    }

    /** The samples held by this object, without loading them from the database. */
    public List<SportDetailsEntity> getSportDetails2() {
        // Returns the cached list or null. It never queries and never throws, so it works on
        // detached objects too.
        return sportDetails;
    }

    public Long getExitTime() {
        return exitTime;
    }

    public void setExitTime(Long exitTime) {
        this.exitTime = exitTime;
    }

    public List<LatLngEntity> getLatLngEntities() {
        return latLngEntities;
    }

    public void setLatLngEntities(List<LatLngEntity> latLngEntities) {
        this.latLngEntities = latLngEntities;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // SportEntityDao.attachEntity calls this. A null session makes getSportDetails throw
        // whenever the list is not already held.
        this.daoSession = daoSession;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null id, time or exitTime is rebuilt as
        // null.
        dest.writeValue(this.id);
        dest.writeValue(this.time);
        dest.writeInt(this.type);
        dest.writeInt(this.duration);
        dest.writeFloat(this.distance);
        dest.writeFloat(this.calories);
        dest.writeInt(this.steps);
        dest.writeInt(this.avgHeartRate);
        dest.writeInt(this.avgCadence);
        dest.writeInt(this.maxCadence);
        dest.writeInt(this.deviceFirm);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceMac);
        dest.writeString(this.deviceNum);
        dest.writeInt(this.warmUpEsTime);
        dest.writeInt(this.fatBurningTime);
        dest.writeInt(this.aerobicEnduranceTime);
        dest.writeInt(this.anaerobicTime);
        dest.writeInt(this.highAerobicEnduranceTime);
        // Parcel has no boolean writer here, so gone is written as byte 1 or 0.
        dest.writeByte(this.gone ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sportState);
        dest.writeInt(this.sportSource);
        dest.writeInt(this.smallDistance);
        dest.writeInt(this.smallCalories);
        dest.writeInt(this.isDelete);
        dest.writeInt(this.isSync);
        dest.writeString(this.metricPace);
        dest.writeString(this.imperialPace);
        dest.writeInt(this.shortMetricPace);
        dest.writeInt(this.shortImperialPace);
        // exitTime is written, but latLngEntities and daoSession are not, so the rebuilt object
        // has both null.
        dest.writeValue(this.exitTime);
        // Each sample is written with SportDetailsEntity.writeToParcel. A null list is marked as
        // such, so the reader gets null back.
        dest.writeTypedList(this.sportDetails);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Any change to one method
     * needs the same change at the same position in the other.
     */
    protected SportEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readInt();
        this.duration = in.readInt();
        this.distance = in.readFloat();
        this.calories = in.readFloat();
        this.steps = in.readInt();
        this.avgHeartRate = in.readInt();
        this.avgCadence = in.readInt();
        this.maxCadence = in.readInt();
        this.deviceFirm = in.readInt();
        this.deviceName = in.readString();
        this.deviceMac = in.readString();
        this.deviceNum = in.readString();
        this.warmUpEsTime = in.readInt();
        this.fatBurningTime = in.readInt();
        this.aerobicEnduranceTime = in.readInt();
        this.anaerobicTime = in.readInt();
        this.highAerobicEnduranceTime = in.readInt();
        // Any nonzero byte reads back as true.
        this.gone = in.readByte() != 0;
        this.sportState = in.readInt();
        this.sportSource = in.readInt();
        this.smallDistance = in.readInt();
        this.smallCalories = in.readInt();
        this.isDelete = in.readInt();
        this.isSync = in.readInt();
        this.metricPace = in.readString();
        this.imperialPace = in.readString();
        this.shortMetricPace = in.readInt();
        this.shortImperialPace = in.readInt();
        this.exitTime = (Long) in.readValue(Long.class.getClassLoader());
        // Rebuilds the samples through SportDetailsEntity.CREATOR. If the list was null when
        // written, this is null, and getSportDetails on the rebuilt object then throws
        // DaoException because no session is set.
        this.sportDetails = in.createTypedArrayList(SportDetailsEntity.CREATOR);
    }

    public static final Creator<SportEntity> CREATOR = new Creator<SportEntity>() {
        @Override
        public SportEntity createFromParcel(Parcel source) {
            return new SportEntity(source);
        }

        @Override
        public SportEntity[] newArray(int size) {
            return new SportEntity[size];
        }
    };

}

/*
 * Carries one exercise record: its time, sport type and totals (steps, distance, calories,
 * duration, speed), sample lists for heart rate, cadence, pace and calories, matching averages,
 * time spent in five intensity modes, and the source device. Every field is a plain value set and
 * read through its accessor, with no cross-field checks. getItemType returns type, which a
 * multi-item adapter uses to choose the row layout. HAVE_DATA and NOT_DATA are two int constants
 * declared on the class.
 */
package com.lw.commonsdk.models;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding
 * or removing a field changes it, and bytes written before such a change fail to read back with
 * InvalidClassException.
 */
public class SportModel implements MultiItemEntity, Serializable {
    /**
     * Boxed Long, so it is null until set; unboxing a null getId() result into a long throws
     * NullPointerException.
     */
    private Long id;
    /**
     * Defaults to 0, which is neither HAVE_DATA (1) nor NOT_DATA (2).
     */
    private int type;// 记录类型
    /**
     * Stored as a long while duration and the mode times are ints; this class does no unit
     * conversion between them.
     */
    private long time;// 运动对应的时间
    private int sportType;//运动类型
    private int steps;

    private float distance;
    private float calories;//总能量
    private int duration;
    private float speed;
    private int icon;
    private int iconBg;
    private int iconExercise;
    /**
     * Sample lists stay null until set. Nothing here derives avgHeartRate, avgCadence, avgPace or
     * maxCadence from them, so callers must set the lists and these summary values together to
     * keep them consistent.
     */
    private List<Integer> heartRate;
    private List<Integer> cadence;
    private List<Integer> pace;
    private List<Float> calorieList;
    private int avgHeartRate;
    private int avgCadence;// 平均步频
    private int avgPace;// 平均配速
    /**
     * The five mode times are stored independently; no check here makes them add up to duration.
     */
    private int warmUpEsTime;// 热身模式时间
    private int fatBurningTime;// 燃脂模式时间
    private int aerobicEnduranceTime;// 有氧耐力模式时间
    private int highAerobicEnduranceTime;// 高强度有氧耐力时间
    private int anaerobicTime;// 无氧模式时间
    /**
     * Plain int codes with no fixed set of values defined in this class.
     */
    private int source;
    private String sportName;
    private String deviceMac;
    private int maxCadence;//最大步频
    private int deviceFirm;
    private int lastPaceTime;//最后一次配速记录时间


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIconBg() {
        return iconBg;
    }

    public void setIconBg(int iconBg) {
        this.iconBg = iconBg;
    }

    public int getIconExercise() {
        return iconExercise;
    }

    public void setIconExercise(int iconExercise) {
        this.iconExercise = iconExercise;
    }

    public List<Integer> getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(List<Integer> heartRate) {
        this.heartRate = heartRate;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getAvgCadence() {
        return avgCadence;
    }

    public void setAvgCadence(int avgCadence) {
        this.avgCadence = avgCadence;
    }

    /**
     * Delegates to getType, so the adapter sees the current type whenever it asks for the view
     * type.
     */
    @Override
    public int getItemType() {
        return getType();
    }

    /**
     * Returns HAVE_DATA, that is 1. Reading the constant declared below is fine because a static
     * final compile-time constant has its value before any call runs.
     */
    public static int getHaveData() {
        return HAVE_DATA;
    }

    /**
     * Compile-time constants are copied into the classes that use them, so changing 1 or 2 here
     * only takes effect in those classes after they are recompiled.
     */
    public static final int HAVE_DATA = 1;
    public static final int NOT_DATA = 2;

    public List<Integer> getCadence() {
        return cadence;
    }

    public void setCadence(List<Integer> cadence) {
        this.cadence = cadence;
    }

    public List<Integer> getPace() {
        return pace;
    }

    public void setPace(List<Integer> pace) {
        this.pace = pace;
    }

    public List<Float> getCalorieList() {
        return calorieList;
    }

    public void setCalorieList(List<Float> calorieList) {
        this.calorieList = calorieList;
    }

    public int getWarmUpEsTime() {
        return warmUpEsTime;
    }

    public void setWarmUpEsTime(int warmUpEsTime) {
        this.warmUpEsTime = warmUpEsTime;
    }

    public int getFatBurningTime() {
        return fatBurningTime;
    }

    public void setFatBurningTime(int fatBurningTime) {
        this.fatBurningTime = fatBurningTime;
    }

    public int getAerobicEnduranceTime() {
        return aerobicEnduranceTime;
    }

    public void setAerobicEnduranceTime(int aerobicEnduranceTime) {
        this.aerobicEnduranceTime = aerobicEnduranceTime;
    }

    public int getHighAerobicEnduranceTime() {
        return highAerobicEnduranceTime;
    }

    public void setHighAerobicEnduranceTime(int highAerobicEnduranceTime) {
        this.highAerobicEnduranceTime = highAerobicEnduranceTime;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public int getAnaerobicTime() {
        return anaerobicTime;
    }

    public void setAnaerobicTime(int anaerobicTime) {
        this.anaerobicTime = anaerobicTime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getMaxCadence() {
        return maxCadence;
    }

    public void setMaxCadence(int maxCadence) {
        this.maxCadence = maxCadence;
    }

    public int getDeviceFirm() {
        return deviceFirm;
    }

    public void setDeviceFirm(int deviceFirm) {
        this.deviceFirm = deviceFirm;
    }

    public int getLastPaceTime() {
        return lastPaceTime;
    }

    public void setLastPaceTime(int lastPaceTime) {
        this.lastPaceTime = lastPaceTime;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }
}

/*
 * Holds one weight record as a plain data object: the time, the weight in text form, a nullable
 * number with its own text, and two int flags. Each accessor only reads or writes its field.
 */
package com.lw.commonsdk.gen;

/**
 * A weight record.
 */
public class WeightEntity {

    private Long id;
    /**
     * Unlike the other entities here, time is a primitive long, so it is never null and defaults
     * to 0.
     */
    private long time;
    private String weight;
    /**
     * The boxed Float may be null independently of the two weight strings; nothing here keeps it
     * in step with them.
     */
    private Float weightValue;
    private String weightValueStr;
    private int isDelete;
    private int isSync;

    public WeightEntity(Long id, long time, String weight, Float weightValue, String weightValueStr, int isDelete, int isSync) {
        this.id = id;
        this.time = time;
        this.weight = weight;
        this.weightValue = weightValue;
        this.weightValueStr = weightValueStr;
        this.isDelete = isDelete;
        this.isSync = isSync;
    }

    public WeightEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getWeight() {
        return this.weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Float getWeightValue() {
        return this.weightValue;
    }

    public void setWeightValue(Float weightValue) {
        this.weightValue = weightValue;
    }

    public String getWeightValueStr() {
        return this.weightValueStr;
    }

    public void setWeightValueStr(String weightValueStr) {
        this.weightValueStr = weightValueStr;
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

}

/*
 * Holds one row of the sport target table as six mutable fields with getters and setters, which
 * SportTargetEntityDao reads and writes. The id, time, distance and calorie fields are boxed and
 * may be null. The step target and isSync are primitives that default to 0.
 */
package com.lw.commonsdk.gen;

/**
 * The daily step, distance and calorie target, one row per day.
 */
public class SportTargetEntity {

    /**
     * Null until the row is inserted; the DAO then writes the assigned row id back here.
     */
    private Long id;
    private Long time;
    private int targetSteps;
    private Integer targetDistance;
    private Integer targetCalories;
    private int isSync;

    /**
     * readEntity in the DAO calls this positionally, so the argument order must match the table's
     * column order, id first and isSync last.
     */
    public SportTargetEntity(Long id, Long time, int targetSteps, Integer targetDistance, Integer targetCalories, int isSync) {
        this.id = id;
        this.time = time;
        this.targetSteps = targetSteps;
        this.targetDistance = targetDistance;
        this.targetCalories = targetCalories;
        this.isSync = isSync;
    }

    public SportTargetEntity() {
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

    public int getTargetSteps() {
        return this.targetSteps;
    }

    public void setTargetSteps(int targetSteps) {
        this.targetSteps = targetSteps;
    }

    public Integer getTargetDistance() {
        return this.targetDistance;
    }

    public void setTargetDistance(Integer targetDistance) {
        this.targetDistance = targetDistance;
    }

    public Integer getTargetCalories() {
        return this.targetCalories;
    }

    public void setTargetCalories(Integer targetCalories) {
        this.targetCalories = targetCalories;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

}

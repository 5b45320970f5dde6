/*
 * One carrier filled through its setters and handed to the weight screen in one piece. Each field
 * is null or 0 until its setter runs, so a reader that comes before all setters sees null lists
 * and a BMI of 0. Nothing here keeps the lists, the time span or the BMI fields consistent with
 * each other; the caller that fills them decides.
 */
package com.lw.commonsdk.models;

import com.lw.commonsdk.gen.WeightEntity;

import java.util.List;

/**
 * Weight screen data: the records, the chart values, the list rows, the time span (millis) and
 * the latest BMI with its level text.
 */
public class WeightModel {
    private List<WeightEntity> weightEntityList;
    private long startTime;
    private long endTime;
    /**
     * Boxed Float values, so an element can be null where a plain float array could not.
     */
    private List<Float> list;
    private List<DataRecordModel> models;
    /**
     * Stored as given; nothing is computed here. BMI is weight over height squared, so 70 kg at
     * 1.75 m gives about 22.9.
     */
    private float latestBmi;
    /**
     * Not derived from latestBmi here, so both setters must be called together to keep the text in
     * step with the number.
     */
    private String bmiLevel;

    public List<WeightEntity> getWeightEntityList() {
        return weightEntityList;
    }

    public void setWeightEntityList(List<WeightEntity> weightEntityList) {
        this.weightEntityList = weightEntityList;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<Float> getList() {
        return list;
    }

    public void setList(List<Float> list) {
        this.list = list;
    }

    public List<DataRecordModel> getModels() {
        return models;
    }

    public void setModels(List<DataRecordModel> models) {
        this.models = models;
    }

    public float getLatestBmi() {
        return latestBmi;
    }

    public void setLatestBmi(float latestBmi) {
        this.latestBmi = latestBmi;
    }

    public String getBmiLevel() {
        return bmiLevel;
    }

    public void setBmiLevel(String bmiLevel) {
        this.bmiLevel = bmiLevel;
    }
}

/*
 * Holds the data for one row of a multi-type record list: a title and notes, flags for a progress
 * bar and a right-side icon, two progress colours, and lists of device codes, names and MACs,
 * PublicEntity items and StressPercentModel items. getItemType returns the stored type, so the
 * multi-item adapter picks each row's layout from whatever setType last wrote. The type should be
 * set before the list is bound. Lists are kept and handed out by reference, so a change made
 * through a getter's result is seen by this model.
 */
package com.lw.commonsdk.models;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lw.commonsdk.entities.PublicEntity;

import java.util.List;

public class DataRecordModel implements MultiItemEntity {
    private String title;
    private String notes;
    private boolean isProgress;
    private boolean isRightIcon;
    /**
     * Layout key read by getItemType; it stays 0 unless setType is called.
     */
    private int type;
    /**
     * These three lists stay null until their setters run, and no check here ties their lengths or
     * order to one another.
     */
    private List<Integer> deviceFirm;
    private List<String> deviceName;
    private List<String> deviceMac;
    private List<PublicEntity> mEntityList;
    private List<StressPercentModel> mStressPercentModels;

    /**
     * Plain ints with no range check, stored and returned unchanged.
     */
    private int progressBgColor;
    private int progressColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isProgress() {
        return isProgress;
    }

    public void setProgress(boolean progress) {
        isProgress = progress;
    }

    public boolean isRightIcon() {
        return isRightIcon;
    }

    public void setRightIcon(boolean rightIcon) {
        isRightIcon = rightIcon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Integer> getDeviceFirm() {
        return deviceFirm;
    }

    public void setDeviceFirm(List<Integer> deviceFirm) {
        this.deviceFirm = deviceFirm;
    }

    public List<String> getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(List<String> deviceName) {
        this.deviceName = deviceName;
    }

    public List<String> getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(List<String> deviceMac) {
        this.deviceMac = deviceMac;
    }

    public List<PublicEntity> getEntityList() {
        return mEntityList;
    }

    public void setEntityList(List<PublicEntity> entityList) {
        mEntityList = entityList;
    }

    public List<StressPercentModel> getStressPercentModels() {
        return mStressPercentModels;
    }

    public void setStressPercentModels(List<StressPercentModel> stressPercentModels) {
        mStressPercentModels = stressPercentModels;
    }

    /**
     * Delegates to getType, so the adapter sees the current value of type whenever it asks for the
     * view type.
     */
    @Override
    public int getItemType() {
        return getType();
    }

    public int getProgressBgColor() {
        return progressBgColor;
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }
}

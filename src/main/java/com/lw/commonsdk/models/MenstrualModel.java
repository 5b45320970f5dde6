package com.lw.commonsdk.models;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The cycle card of the home screen. cycleMode 0 period, 1 trying to conceive, 2 pregnancy
 * (also the item type); cycleType the phase within it (-2 = no data); cycleData the day or
 * progress value; menstrualState the text shown.
 */
public class MenstrualModel implements MultiItemEntity {
    private final int cycleMode;
    private final int cycleType;
    private final int cycleData;
    private final String menstrualState;

    public MenstrualModel(int cycleMode, int cycleType, int cycleData, String menstrualState) {
        this.cycleMode = cycleMode;
        this.cycleType = cycleType;
        this.cycleData = cycleData;
        this.menstrualState = menstrualState;
    }

    public int getCycleMode() {
        return cycleMode;
    }

    public int getCycleType() {
        return cycleType;
    }

    public int getCycleData() {
        return cycleData;
    }

    public String getMenstrualState() {
        return menstrualState;
    }

    @Override
    public int getItemType() {
        return cycleMode;
    }
}

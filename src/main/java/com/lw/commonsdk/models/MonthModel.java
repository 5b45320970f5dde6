package com.lw.commonsdk.models;

/**
 * A month in the month picker; after marks months later than today, which cannot be picked.
 */
public class MonthModel {
    private final int year;
    private final int month;
    private final boolean isSelect;
    private final boolean after;

    public MonthModel(int year, int month, boolean isSelect, boolean after) {
        this.year = year;
        this.month = month;
        this.isSelect = isSelect;
        this.after = after;
    }

    public int getMonth() {
        return month;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isAfter() {
        return after;
    }
}

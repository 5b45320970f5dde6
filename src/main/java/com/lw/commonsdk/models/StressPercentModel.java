package com.lw.commonsdk.models;

/**
 * Share of one stress level: title is the level name, level its value range, percent the
 * share in percent.
 */
public class StressPercentModel {
    private final int type;
    private final String title;
    private final String level;
    private final int percent;

    public StressPercentModel(int type, String title, String level, int percent) {
        this.type = type;
        this.title = title;
        this.level = level;
        this.percent = percent;
    }

    public String getTitle() {
        return title;
    }

    public String getLevel() {
        return level;
    }

    public int getPercent() {
        return percent;
    }
}

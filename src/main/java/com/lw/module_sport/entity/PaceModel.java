/*
 * Immutable pace row: the four values are set once in the constructor and afterwards only read.
 */
package com.lw.module_sport.entity;

/**
 * 配速列表一行：title 为序号（表头行为单位），percent 为条形长度百分比（0 不显示条形），
 * time 为配速文字（表头行为标题），rank 0 最快 1 最慢 2 其他。
 */
public class PaceModel {

    private final String title;
    /**
     * With 50 the bar runs half of its full length, with 100 the full length.
     */
    private final float percent;
    private final String time;
    private final int rank;

    public PaceModel(String title, float percent, String time, int rank) {
        this.title = title;
        this.percent = percent;
        this.time = time;
        this.rank = rank;
    }

    public String getTitle() {
        return title;
    }

    public float getPercent() {
        return percent;
    }

    public String getTime() {
        return time;
    }

    public int getRank() {
        return rank;
    }
}

package com.lw.module_device.model;

/**
 * One selectable row of a repeat choice: a weekday, or a preset such as every day. id is the
 * weekday index (0 to 6) or the preset's position, week the text shown.
 */
public class AlarmModel {
    private int id;
    private String week;
    private boolean select;
    private String remark;

    public AlarmModel(int id, String week, boolean select, String remark) {
        this.id = id;
        this.week = week;
        this.select = select;
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public String getWeek() {
        return week;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

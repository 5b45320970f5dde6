package com.lw.module_home.entity;

/**
 * One row of the blood pressure level table: the level (type 0 = column header, 1 heavy to
 * 5 normal), the systolic and diastolic ranges, and whether the row is the title row.
 */
public class BloodPressureLevelEntity {

    private final int type;
    private final String sbValue;
    private final String dbValue;
    private final boolean title;

    public BloodPressureLevelEntity(int type, String sbValue, String dbValue, boolean title) {
        this.type = type;
        this.sbValue = sbValue;
        this.dbValue = dbValue;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getSbValue() {
        return sbValue;
    }

    public String getDbValue() {
        return dbValue;
    }

    public boolean isTitle() {
        return title;
    }
}

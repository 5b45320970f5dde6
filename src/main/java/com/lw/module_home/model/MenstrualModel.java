/*
 * Immutable option pair: type and grade are fixed in the constructor and only read back through
 * the getters.
 */
package com.lw.module_home.model;

/**
 * 月经记录选项：type 1 痛经 2 流量 3 颜色，grade 0-4 为该项的程度。
 */
public class MenstrualModel {

    private final int type;
    private final int grade;

    public MenstrualModel(int type, int grade) {
        this.type = type;
        this.grade = grade;
    }

    public int getType() {
        return type;
    }

    public int getGrade() {
        return grade;
    }
}

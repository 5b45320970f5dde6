package com.lw.module_home.model;

/**
 * Maps an x position of the day sleep chart back to the index (id) of its sleep segment.
 */
public class SleepXModel {

    private final int id;
    private final int x;

    public SleepXModel(int id, int x) {
        this.id = id;
        this.x = x;
    }

    public int getId() {
        return id;
    }

    public int getX() {
        return x;
    }
}

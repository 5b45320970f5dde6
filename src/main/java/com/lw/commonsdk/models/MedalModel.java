/*
 * Neither field has a setter or constructor argument, so an instance built with new holds null for
 * both.
 */
package com.lw.commonsdk.models;

import com.lw.commonsdk.gen.MedalEntity;

import java.util.List;

/**
 * A medal class with its medals.
 */
public class MedalModel {
    private String name;
    private List<MedalEntity> medalList;

    public String getName() {
        return name;
    }

    public List<MedalEntity> getMedalList() {
        return medalList;
    }
}

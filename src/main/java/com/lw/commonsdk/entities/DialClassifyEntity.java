package com.lw.commonsdk.entities;

import com.lw.commonsdk.gen.WatchFaceEntity;

import java.util.List;

/**
 * A watch-face category with its faces; plateClassify 0 is the custom-dial category.
 */
public class DialClassifyEntity {
    private int plateClassify;
    private String plateClassifyName;
    private List<WatchFaceEntity> plateList;

    public int getPlateClassify() {
        return plateClassify;
    }

    public String getPlateClassifyName() {
        return plateClassifyName;
    }

    public List<WatchFaceEntity> getPlateList() {
        return plateList;
    }
}

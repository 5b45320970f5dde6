package com.lw.commonsdk.weight.stickerview;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers placed on the custom dial, in drawing order (last drawn on top). It lives for
 * the whole process, so a screen must call removeAllSticker when it is left.
 */
public class StickerManager {

    private static volatile StickerManager sInstance;

    private final List<Sticker> mStickerList = new ArrayList<>();

    private StickerManager() {
    }

    public static StickerManager getInstance() {
        if (sInstance == null) {
            synchronized (StickerManager.class) {
                if (sInstance == null) {
                    sInstance = new StickerManager();
                }
            }
        }
        return sInstance;
    }

    public void addSticker(Sticker sticker) {
        mStickerList.add(sticker);
    }

    public void removeSticker(Sticker sticker) {
        mStickerList.remove(sticker);
    }

    public void removeAllSticker() {
        mStickerList.clear();
    }

    public List<Sticker> getStickerList() {
        return mStickerList;
    }

    /**
     * The topmost sticker whose picture covers the point, or null.
     */
    public Sticker getSticker(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = new float[2];
        for (int i = mStickerList.size() - 1; i >= 0; i--) {
            Sticker sticker = mStickerList.get(i);
            if (sticker.getMatrix().invert(inverse)) {
                point[0] = x;
                point[1] = y;
                inverse.mapPoints(point);
                RectF bound = sticker.getStickerBitmapBound();
                if (bound.contains(point[0], point[1])) {
                    return sticker;
                }
            }
        }
        return null;
    }

    public void clearAllFocus() {
        for (Sticker sticker : mStickerList) {
            sticker.setFocus(false);
        }
    }
}

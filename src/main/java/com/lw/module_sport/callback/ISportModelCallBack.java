package com.lw.module_sport.callback;

import android.graphics.Bitmap;

import com.lw.commonsdk.models.SportModel;

/**
 * Reports from SportDetailsData: the loaded sport, and the picture of its data rows.
 */
public interface ISportModelCallBack {
    void getSportModel(SportModel sportModel);

    void getSportBitmap(Bitmap bitmap);
}

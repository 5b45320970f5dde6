/*
 * Implements the share entry point that other modules reach through the router. It writes the four
 * images carried in a ShareData into fixed files in the app cache, then shows a popup with two
 * share choices. The photo choice opens SportRecordShareActivity with the sport model and three of
 * the saved file paths, so those files must be written before that screen reads them. The poster
 * choice routes to the poster screen with only the sport model. The popup is kept in a field so
 * the backdrop click handler can dismiss it.
 */
package com.lw.module_share.iprovider;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.share.IShareProvider;
import com.lw.commonsdk.share.ShareData;
import com.lw.module_share.R;
import com.lw.module_share.activity.SportRecordShareActivity;

import java.io.File;

/**
 * 分享
 */
@Route(path = RouterHub.SHARE_PROVIDER)
public class ShareProvider implements IShareProvider {

    /**
     * Popup built by the latest showShareDialog call. Each call replaces it, and the backdrop
     * listener reads this field when it is clicked, not when the listener is set.
     */
    private CustomPopupWindow mCustomPopupWindow;

    @Override
    public void init(Context context) {

    }

    @Override
    public void showShareDialog(ContextThemeWrapper contextThemeWrapper, ShareData shareData) {
        // Fixed file names in the cache directory, so each call overwrites the images saved by the
        // previous share.
        String shortImagePath = contextThemeWrapper.getCacheDir().getAbsolutePath() + File.separator + "temp_share_short.jpg";
        String editImagePath = contextThemeWrapper.getCacheDir().getAbsolutePath() + File.separator + "temp_share_long.jpg";
        String sportDataBitmap = contextThemeWrapper.getCacheDir().getAbsolutePath() + File.separator + "temp_share_data.jpg";
        String sportChart = contextThemeWrapper.getCacheDir().getAbsolutePath() + File.separator + "temp_share_chart.png";

        ImageUtils.save(shareData.getShortImage(), shortImagePath, Bitmap.CompressFormat.JPEG);
        ImageUtils.save(shareData.getLongImage(), editImagePath, Bitmap.CompressFormat.JPEG);
        ImageUtils.save(shareData.getSportBitmap(), sportDataBitmap, Bitmap.CompressFormat.JPEG);
        // The chart is saved as PNG while the other three images are saved as JPEG.
        ImageUtils.save(shareData.getChartBitmap(), sportChart, Bitmap.CompressFormat.PNG);

        View v_share = CustomPopupWindow.inflateView(contextThemeWrapper, R.layout.popup_selector_share);
        RelativeLayout rlyt_share = v_share.findViewById(R.id.rlyt_share);
        LinearLayout llyt_share_content = v_share.findViewById(R.id.llyt_share_content);
        ImageView photo_share_iv = v_share.findViewById(R.id.photo_share_iv);
        ImageView poster_share_iv = v_share.findViewById(R.id.poster_share_iv);

        // An empty listener still makes the content panel clickable, so taps on it are consumed
        // there. If the panel sits inside rlyt_share, this keeps those taps from reaching the
        // dismiss handler below.
        llyt_share_content.setOnClickListener(view -> {

        });

        // Tapping the outer area closes the popup. The null and isShowing checks cover a tap
        // before the window exists or after it has already closed.
        rlyt_share.setOnClickListener(view -> {
            if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
                mCustomPopupWindow.dismiss();
            }
        });

        photo_share_iv.setOnClickListener(view -> {
            LogUtils.d("wl", "图片分享");
            contextThemeWrapper.startActivity(SportRecordShareActivity.newInstance(contextThemeWrapper, shareData.getSportModel(), shortImagePath, sportDataBitmap, sportChart));
        });

        poster_share_iv.setOnClickListener(view -> {
            LogUtils.d("wl", "海报分享");
            ARouter.getInstance()
                    .build("/share/PosterSharing")
                    .withSerializable("sport_data", shareData.getSportModel())
                    .navigation();
        });

        // Built only after every listener is attached, and stored in the field before show so the
        // backdrop handler can reach it.
        mCustomPopupWindow = CustomPopupWindow.builder()
                .contentView(v_share)
                .customListener(contentView -> {
                })
                .isHeightWrap(false)
                .isWidthWrap(false)
                .build();

        mCustomPopupWindow.show();
    }
}

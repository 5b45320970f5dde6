/*
 * Shows a full-screen, centred dialog with an auto-playing image carousel built from the
 * advertisement's detail list, loading each image with Glide. The carousel starts when the dialog
 * is shown and stops when it is dismissed. The close button marks the matching stored ad row as
 * shown and then dismisses. A tapped image is handled by its target type: it goes to the callback,
 * opens a web page through an ARouter route, or just closes. The back key is swallowed and outside
 * touches do not cancel, so the dialog closes only through the close button or these tap actions.
 */
package com.lw.commonsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.gen.AdvertisementDetailsEntity;
import com.lw.commonsdk.gen.AdvertisementEntity;
import com.lw.commonsdk.gen.AdvertisementEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

public class AdvertisementDialog extends Dialog {

    private Banner banner;
    private ImageView mIvClose;

    private BannerImageAdapter<AdvertisementDetailsEntity> bannerImageAdapter;
    /**
     * Feeds the banner adapter and is read again inside the tap listener at tap time, so after
     * setDataList a tap indexes into the new detail list.
     */
    private AdvertisementEntity advertisement;

    private Callback mCallback;

    public AdvertisementDialog(@NonNull Context context, AdvertisementEntity advertisement) {
        super(context);
        this.advertisement = advertisement;
        getWindow().setWindowAnimations(R.style.public_AnimCenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById call searches the
        // content view set here.
        setContentView(R.layout.public_dialog_advertisement);
        initWindow();
        initView();
    }

    /**
     * @Desc: 初始化窗口
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // A transparent background plus zero decor padding lets the MATCH_PARENT content cover
            // the whole window with no default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setWindowAnimations(R.style.public_AnimCenter);
            setCanceledOnTouchOutside(false);

            // The params object is edited in place, but the window applies the changes only when
            // it is handed back here.
            window.setAttributes(params);
        }
        // Registered before initView assigns banner, but it runs only on dismiss, after onCreate
        // has finished, so banner is set by then.
        setOnDismissListener(dialog -> banner.stop());
    }

    /**
     * @Desc: 广告Banner初始化
     */
    private void initView() {
        mIvClose = findViewById(R.id.btn_close);

        banner = findViewById(R.id.banner_advertisement);

        // Types 2 and 3 reuse this handler through performClick, so they also record the ad as
        // shown.
        mIvClose.setOnClickListener(v -> {
            updateAdvertisement();
            dismiss();
        });

        // The adapter starts with the detail list passed to the constructor; setDataList swaps in
        // a new list later.
        bannerImageAdapter = new BannerImageAdapter<AdvertisementDetailsEntity>(advertisement.getAdDetails()) {
            @Override
            public void onBindView(BannerImageHolder holder, AdvertisementDetailsEntity data, int position, int size) {
                // fitCenter scales the image to fit inside the view while keeping its aspect
                // ratio.
                GlideApp.with(holder.itemView).load(data.getAdImg()).fitCenter().into(holder.imageView);
            }
        };

        banner.setAdapter(bannerImageAdapter);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setIndicatorSelectedColorRes(R.color.public_white);
        banner.setIndicatorNormalColor(Color.parseColor("#80C4C4C4"));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // One 8dp pixel size is used for both normal and selected dot widths and for the gap, so
        // all dots are the same size.
        int indicatorWidth = getContext().getResources().getDimensionPixelSize(R.dimen.public_8dp);
        banner.setIndicatorWidth(indicatorWidth, indicatorWidth);
        banner.setIndicatorSpace(indicatorWidth);
        banner.setUserInputEnabled(true);

        // Autoplay starts and the tap listener is attached on each show rather than in onCreate.
        setOnShowListener(dialog -> {
            banner.start();
            banner.setOnBannerListener((data, position) -> {
                // An item with an empty target ignores the tap, whatever its type.
                if (StringUtils.isEmpty(advertisement.getAdDetails().get(position).getAdTarget())) {
                    return;
                }
                // Type 1 passes the tapped detail to the callback and dismisses without marking
                // the ad as shown. Type 2 closes, which marks it as shown, then opens the route
                // with the detail's target as the URL and an empty title. Type 3 only closes, and
                // any other value does nothing.
                switch (advertisement.getAdDetails().get(position).getTargetType()) {
                    case 1:
                        if (StringUtils.isEmpty(advertisement.getAdDetails().get(position).getAdTarget())) {
                            return;
                        }
                        if (mCallback != null) {
                            mCallback.onAdvertisementClick(advertisement.getAdDetails().get(position));
                        }
                        dismiss();
                        break;
                    case 2:
                        mIvClose.performClick();
                        ARouter.getInstance().build("/app/WebActivity")
                                .withString("web_title", "")
                                .withString("web_url", advertisement.getAdDetails().get(position).getAdTarget())
                                .navigation();
                        break;
                    case 3:
                        mIvClose.performClick();
                        break;
                    default: break;
                }
            });
        });
    }

    /**
     * Sets hasShow on the current device's stored row with the same AdId, not on the held entity.
     * Does nothing when there is no ad or no matching row.
     */
    public void updateAdvertisement() {
        if (advertisement == null) {
            return;
        }
        AdvertisementEntityDao advertisementEntityDao = DbManager.getDaoSession().getAdvertisementEntityDao();
        // limit(1).unique() returns null when no row matches both the ad id and the device number,
        // so the update below runs only on a found row.
        AdvertisementEntity advertisementEntity = advertisementEntityDao.queryBuilder()
                .where(AdvertisementEntityDao.Properties.AdId.eq(advertisement.getAdId()),
                        AdvertisementEntityDao.Properties.DeviceNum.eq(SharedPreferencesUtil.getInstance().getDeviceNum()))
                .limit(1)
                .unique();
        if (advertisementEntity != null) {
            advertisementEntity.setHasShow(true);
            advertisementEntityDao.update(advertisementEntity);
        }
    }

    /**
     * Call this only after onCreate, because bannerImageAdapter stays null until initView creates
     * it.
     */
    public void setDataList(AdvertisementEntity advertisement) {
        this.advertisement = advertisement;
        bannerImageAdapter.setDatas(advertisement.getAdDetails());
    }

    public AdvertisementEntity getAdvertisement() {
        return advertisement;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming BACK stops the key from reaching Dialog's default handling, so the back key
        // does not close the ad.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}

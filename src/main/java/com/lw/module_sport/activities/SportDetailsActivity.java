package com.lw.module_sport.activities;

import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.adapter.SimpleFragmentPagerAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.LatLngEntityDao;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.share.IShareProvider;
import com.lw.commonsdk.share.ShareData;
import com.lw.commonsdk.utils.SVPictureUtil;
import com.lw.commonsdk.weight.NoScrollViewPager;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;
import com.lw.module_sport.callback.IChartBitmapCallBack;
import com.lw.module_sport.callback.IMapScreenshotCallBack;
import com.lw.module_sport.callback.ISportModelCallBack;
import com.lw.module_sport.fragment.SportDetailsChart;
import com.lw.module_sport.fragment.SportDetailsData;
import com.lw.module_sport.fragment.SportDetailsTrack;

/**
 * 运动详情：the track (only when the sport has stored track points), the data rows and the charts
 * of one sport, one page each. The share icon collects the pictures of the three pages and hands
 * them with the sport to the share provider (/share/ShareProvider).
 */
@Route(path = RouterHub.SPORT_DETAILS)
public class SportDetailsActivity extends BaseRequestActivity<SportContract.Presenter> implements SportContract.View,
        ISportModelCallBack, IChartBitmapCallBack, IMapScreenshotCallBack {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_action)
    ImageView mIvAction;
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    NoScrollViewPager mViewPager;

    private SimpleFragmentPagerAdapter mAdapter;
    private SportDetailsTrack mSportDetailsTrack;
    private SportDetailsData mSportDetailsData;
    private SportDetailsChart mSportDetailsChart;

    private SportModel mSportModel;
    private Bitmap mTrackBitmap;
    private Bitmap mSportBitmap;
    private Bitmap mChartBitmap;
    /**
     * The map also reports a screenshot by itself once it has loaded, so the share dialog opens
     * only for the screenshot asked for by the share icon.
     */
    private boolean isShareRequested;
    private boolean isMapLoaded;

    /**
     * The id is put as a long, the same as the ARouter callers' withLong("sport_id").
     */
    public static Intent newInstance(Context context, int sportType, long sportId) {
        Intent intent = new Intent(context, SportDetailsActivity.class);
        intent.putExtra("sport_type", sportType);
        intent.putExtra("sport_id", sportId);
        return intent;
    }

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_activity_sport_details;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        // Shown once the sport has loaded (and its map, when there is one).
        mIvAction.setImageResource(R.mipmap.ic_linear_share);
        mIvAction.setVisibility(View.GONE);
        mIvAction.setOnClickListener(v -> share());

        long sportId = getIntent().getLongExtra("sport_id", 0);
        long trackPoints = DbManager.getDaoSession().getLatLngEntityDao().queryBuilder()
                .where(LatLngEntityDao.Properties.LId.eq(sportId))
                .count();

        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (trackPoints > 0) {
            mSportDetailsTrack = SportDetailsTrack.newInstance(sportId);
            mSportDetailsTrack.setIMapScreenshotCallBack(this);
            mAdapter.addTab(getString(R.string.public_sport_track), mSportDetailsTrack);
        }
        mSportDetailsData = SportDetailsData.newInstance(sportId);
        mSportDetailsData.setISportModelCallBack(this);
        mAdapter.addTab(getString(R.string.public_sport_details), mSportDetailsData);
        mSportDetailsChart = SportDetailsChart.newInstance(sportId);
        mAdapter.addTab(getString(R.string.public_sport_chart), mSportDetailsChart);
        mViewPager.setAdapter(mAdapter);
        // Every page stays created and laid out: the share pictures are drawn from all of them.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void getSportModel(SportModel sportModel) {
        mSportModel = sportModel;
        mTvTitle.setText(sportModel.getSportName());
        showShareIcon();
    }

    @Override
    public void onMapLoaded() {
        isMapLoaded = true;
        showShareIcon();
    }

    private void showShareIcon() {
        if (mSportModel != null && (mSportDetailsTrack == null || isMapLoaded)) {
            mIvAction.setVisibility(View.VISIBLE);
        }
    }

    private void share() {
        isShareRequested = true;
        if (mSportDetailsTrack != null) {
            // Answers through snapshot, at once when a screenshot is cached.
            mSportDetailsTrack.getMapsPhoto();
        } else {
            showShareDialog();
        }
    }

    @Override
    public void snapshot(Bitmap bitmap) {
        mTrackBitmap = bitmap;
        if (isShareRequested) {
            showShareDialog();
        }
    }

    @Override
    public void getSportBitmap(Bitmap bitmap) {
        mSportBitmap = bitmap;
    }

    @Override
    public void getChartBitmap(Bitmap bitmap) {
        mChartBitmap = bitmap;
    }

    private void showShareDialog() {
        isShareRequested = false;
        // Both answer at once through getSportBitmap and getChartBitmap.
        mSportDetailsData.getSportBitmap();
        mSportDetailsChart.getChartBitmap(this);
        IShareProvider shareProvider = (IShareProvider) ARouter.getInstance().build(RouterHub.SHARE_PROVIDER).navigation();
        shareProvider.showShareDialog(this, new ShareData(mTrackBitmap, getLongImage(), mSportBitmap, mChartBitmap, mSportModel));
    }

    /**
     * Track, data and charts one under the other, 12dp apart. addBitmapMain recycles the pictures
     * it joins, so it is given copies.
     */
    private Bitmap getLongImage() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        Bitmap longImage = null;
        for (Bitmap bitmap : new Bitmap[]{mTrackBitmap, mSportBitmap, mChartBitmap}) {
            if (bitmap == null) {
                continue;
            }
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            longImage = longImage == null ? copy : SVPictureUtil.addBitmapMain(longImage, copy, ConvertUtils.dp2px(12), paint);
        }
        return longImage;
    }
}

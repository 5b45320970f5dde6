/*
 * Shows a two-page share screen for one sport record. The static factory packs a SportModel and
 * three string extras into an Intent. initialize reads the model back and adds a short-image page
 * and a long-image page to the pager only when that model is present. It then links the pager to a
 * TabLayout and to two separate tab labels. Page changes drive showTab, which restyles the labels,
 * while label clicks only move the pager, so the pager's current item is the one record of which
 * tab is selected.
 */
package com.lw.module_share.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.adapter.SimpleFragmentPagerAdapter;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.models.SportModel;
import com.lw.module_share.R;
import com.lw.module_share.R2;
import com.lw.module_share.fragment.SportShareLongImageFragment;
import com.lw.module_share.fragment.SportShareShortImageFragment;

public class SportRecordShareActivity extends BaseActivity {

    /**
     * The four keys below are shared by newInstance and by whatever reads this Intent back; a
     * renamed key on one side makes the lookup on the other side return null instead of failing.
     */
    public static final String SPORT_MODEL = "sportModel";//运动数据实体类
    public static final String SPORT_TRACK_BITMAP="trackBitmap";//运动轨迹图片
    public static final String SPORT_DATA_BITMAP="dataBitmap";//运动核心数据图片
    public static final String SPORT_CHART_BITMAP="chartBitmap";//运动数据图表数据图片
    private String path;

    @BindView(R2.id.public_top_back)
    ImageView mIvBack;
    @BindView(R2.id.public_tv_title)
    TextView mTvTitle;
    @BindView(R2.id.public_iv_action)
    ImageView mIvAction;
    @BindView(R2.id.share_tab)
    TabLayout mTabLayout;
    @BindView(R2.id.share_viewPager)
    ViewPager mViewPager;

    @BindView(R2.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R2.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R2.id.tv_select_bg1)
    TextView tv_select_bg1;
    @BindView(R2.id.tv_select_bg2)
    TextView tv_select_bg2;

    private SimpleFragmentPagerAdapter mAdapter;

    /**
     * Each argument is stored under its key as given, nulls included; of these extras, this
     * activity itself reads back only the model.
     */
    public static Intent newInstance(Context context, SportModel sportModel, String trackBitmap, String dataBitmap,String chartBitmap) {
        Intent intent = new Intent(context, SportRecordShareActivity.class);
        intent.putExtra(SPORT_MODEL,sportModel);
        intent.putExtra(SPORT_TRACK_BITMAP, trackBitmap);
        intent.putExtra(SPORT_DATA_BITMAP, dataBitmap);
        intent.putExtra(SPORT_CHART_BITMAP, chartBitmap);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_sport_record_share;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.public_sport_share);
        mIvBack.setOnClickListener(v -> onBackPressed());

        // This is null when the Intent has no model extra, such as an Intent not built by
        // newInstance; a value stored under the key that is not a SportModel fails this cast.
        SportModel mSportModel = (SportModel) getIntent().getSerializableExtra(SPORT_MODEL);

        // With this behavior only the visible page's fragment is resumed; the other page is held
        // at the started state.
        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // With no model, no tabs are added, so the pager and TabLayout have zero pages.
        if(mSportModel!=null){
            mAdapter.addTab("短图分享", SportShareShortImageFragment.newInstance());
            mAdapter.addTab("长图分享", SportShareLongImageFragment.newInstance());
        }
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page's fragment attached instead of
        // rebuilding it on swipe; with both tabs added, the limit is 2.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mTabLayout.setupWithViewPager(mViewPager);
        // Only page selection matters here; scroll progress and scroll state are ignored.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The labels only change the pager's page; the restyle happens when onPageSelected calls
        // showTab, not in these handlers.
        tv_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        tv_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * showTab runs only from onPageSelected and is not called during initialize, so the labels
     * start with their look from the layout. Position 0 gives label 1 the strong color and shows
     * its marker; position 1 does the reverse; any other position changes nothing.
     */
    private void showTab(int position) {
        switch (position) {
            case 0:
                tv_tab1.setTextColor(getResources().getColor(R.color.public_text_black));
                tv_tab2.setTextColor(getResources().getColor(R.color.public_text_weak_black));
                tv_select_bg1.setVisibility(View.VISIBLE);
                tv_select_bg2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_tab1.setTextColor(getResources().getColor(R.color.public_text_weak_black));
                tv_tab2.setTextColor(getResources().getColor(R.color.public_text_black));
                tv_select_bg1.setVisibility(View.INVISIBLE);
                tv_select_bg2.setVisibility(View.VISIBLE);
                break;
        }
    }

}

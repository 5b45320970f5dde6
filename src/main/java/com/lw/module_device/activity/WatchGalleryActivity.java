/*
 * Watch-face gallery screen, reached through a router path. It holds two tabs, a mall tab
 * (DialFragment) and a personal tab (MyDialFragment), in a ViewPager. A segmented tab bar and the
 * pager are kept in step in both directions: picking a tab moves the pager, and swiping the pager
 * highlights the tab. When the screen is destroyed, it asks SdkManager to dispose of dial info.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lw.commonsdk.adapter.SimpleFragmentPagerAdapter;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.models.DialInfoModel;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.weight.tab.OnTabSelectListener;
import com.lw.commonsdk.weight.tab.SegmentTabLayout;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.fragment.DialFragment;
import com.lw.module_device.fragment.MyDialFragment;

@Route(path = RouterHub.DEVICE_WATCH_GALLERY)
public class WatchGalleryActivity extends BaseActivity {

    @BindView(R2.id.iv_back) ImageView mIvBack;
    @BindView(R2.id.tv_title) TextView mTvTitle;
    @BindView(R2.id.tab_layout) SegmentTabLayout mTabLayout;
    @BindView(R2.id.iv_action) ImageView mIvAction;
    @BindView(R2.id.tv_action) TextView mTvAction;
    @BindView(R2.id.view_pager) ViewPager mViewPager;

    private SimpleFragmentPagerAdapter mAdapter;

    private DialInfoModel mDialInfoModel;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_watch_gallery;
    }

    @Override
    protected void initialize(@Nullable Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_watch_core);
        // Tab titles are matched to pages by position, so this order must match the addTab order
        // below.
        String[] strings = {getResources().getString(R.string.public_mall), getResources().getString(R.string.public_user_me)};
        mTabLayout.setTabData(strings);

        // The edit icon is set but hidden, so the action button does not appear on this screen.
        mIvAction.setVisibility(View.GONE);
        mIvAction.setImageResource(R.mipmap.ic_linear_edit);

        // With this behaviour, only the visible fragment reaches the resumed state; the other one
        // stays started.
        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mAdapter.addTab(getString(R.string.public_mall), DialFragment.newInstance());
        mAdapter.addTab(getString(R.string.public_user_me), MyDialFragment.newInstance());

        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count, here 2, keeps both fragments alive while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a tab moves the pager, which lands here and sets the same tab again,
                // so the two stay in step without looping.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Highlights the first tab to match the pager's starting page, 0.
        mTabLayout.setCurrentTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dial info is disposed after the base class teardown, when the fragments that show dials
        // are going away too.
        SdkManager.getInstance().dialInfoDispose();
    }
}

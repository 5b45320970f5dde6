/*
 * Shows blood-oxygen data as four SpoFragment pages (day, week, month and year) under a segment
 * tab bar, with a header naming the selected period. mCalendar holds the selected time, starting
 * at what getLastRecordTime(2) returns, and initDate formats it for the current tab. Tapping the
 * date bar hands mMap, mCalendar, the current tab and 2 to the presenter's initCalendar. A chosen
 * time returns through renderSelectTime, which moves mCalendar, refreshes the header and posts a
 * SelectTimeEvent on the default EventBus. The action icon opens the introduce route with
 * introduce type 2.
 */
package com.lw.module_home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.lw.commonsdk.adapter.SimpleFragmentPagerAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.commonsdk.weight.NoScrollViewPager;
import com.lw.commonsdk.weight.tab.OnTabSelectListener;
import com.lw.commonsdk.weight.tab.SegmentTabLayout;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.fragment.SpoFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SpoActivity extends BaseRequestActivity<HomeContract.Presenter> implements HomeContract.View {


    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_action)
    ImageView mIvAction;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R2.id.select_date)
    View mSelectDate;

    @BindView(R2.id.tv_calendar)
    TextView mTvCalendar;

    @BindView(R2.id.view_background)
    View mView;

    private SimpleFragmentPagerAdapter mAdapter;


    private Map<String, com.haibin.calendarview.Calendar> mMap;
    private Calendar mCalendar;


    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_data_record;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {

        mIvAction.setImageResource(R.mipmap.ic_linear_find);
        StatusBarUtil.setStatusColor(this, ColorUtils.getColor(R.color.public_light_grey));
        mView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mSelectDate.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mIvBack.setOnClickListener(v -> onBackPressed());

        mTvTitle.setText(R.string.public_spo);

       // These titles follow the same order as the pages added below, so tab position, page
       // position and the initDate case line up.
       String[] title={getResources().getString(R.string.public_day),
               getResources().getString(R.string.public_week),
               getResources().getString(R.string.public_month),
               getResources().getString(R.string.public_year)};
        mTabLayout.setTabData(title);

        mMap = new HashMap<>();
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(mRequestPresenter.getLastRecordTime(2));
        // The day-form header is written up front, before any tab selection runs initDate.
        mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));

        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), 1);

        mAdapter.addTab(getString(R.string.public_day), SpoFragment.newInstance(0));
        mAdapter.addTab(getString(R.string.public_week), SpoFragment.newInstance(1));
        mAdapter.addTab(getString(R.string.public_month), SpoFragment.newInstance(2));
        mAdapter.addTab(getString(R.string.public_year), SpoFragment.newInstance(3));

        mViewPager.setAdapter(mAdapter);
        // With four pages and a limit of four, no page is destroyed when tabs change.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                initDate(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mTabLayout.setCurrentTab(0);

        // The open tab is passed at the moment of the click, so the picker fits the current page.
        mSelectDate.setOnClickListener(v -> mRequestPresenter.initCalendar(this, mMap, mCalendar, mTabLayout.getCurrentTab(), 2));

        mIvAction.setOnClickListener(v -> ARouter.getInstance().build("/app/IntroduceActivity").withString("ac_title", getString(R.string.public_spo_introduce)).withInt("ext_introduce_type", 2).navigation());
    }


    /**
     * Rebuilds the header for the tab index: day, week range, format-12 text, or the bare year; an
     * unknown index leaves it as it was.
     */
    private void initDate(int position) {
        switch (position) {

            case 0:
                mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));

                break;
            case 1:
                // The range runs from one second after this week's start to one second before the
                // next week's start, which is found by adding 604,800,000 ms (seven days) to the
                // selected time.
                long s = DateUtil.getWeekStartTime(mCalendar.getTimeInMillis()) + 1000;
                long e = DateUtil.getWeekStartTime(mCalendar.getTimeInMillis() + 7 * 24 * 60 * 60 * 1000) - 1000;

                mTvCalendar.setText(DateUtil.format(s, 5) + "-" + DateUtil.format(e, 5));
                break;
            case 2:
                mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 12));

                break;
            case 3:

                mTvCalendar.setText(String.valueOf(mCalendar.get(Calendar.YEAR)));
                break;

            default:
        }
    }


    @Override
    public void renderSelectTime(long time) {
        // The time is stored before the header is rebuilt, so initDate reads the new value; the
        // event goes out afterwards.
        mCalendar.setTimeInMillis(time);
        initDate(mTabLayout.getCurrentTab());
        EventBus.getDefault().post(new SelectTimeEvent(time));
    }
}

/*
 * Shows sleep data as four SleepFragment pages (day, week, month and year) under a segment tab
 * bar, with a header naming the selected period. mCalendar holds the selected time, starting at
 * what getLastRecordTime(4) returns, and initDate turns it into header text for the current tab.
 * Tapping the date bar hands mMap, mCalendar, the current tab and 4 to the presenter's
 * initCalendar. A chosen time comes back through renderSelectTime, which updates mCalendar and the
 * header, then posts a SelectTimeEvent on the default EventBus. Switching tabs changes the page
 * and rebuilds the header.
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
import com.lw.module_home.fragment.SleepFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SleepActivity extends BaseRequestActivity<HomeContract.Presenter> implements HomeContract.View {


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

        mTvTitle.setText(R.string.public_sleep);

       // Title order must match the addTab order below, because a tab index is used both as the
       // page index and as the initDate case.
       String[] title={getResources().getString(R.string.public_day),
               getResources().getString(R.string.public_week),
               getResources().getString(R.string.public_month),
               getResources().getString(R.string.public_year)};
        mTabLayout.setTabData(title);

        mMap = new HashMap<>();
        mCalendar = Calendar.getInstance();
        // The header is set in day form here, since the tab listener has not yet run.
        mCalendar.setTimeInMillis(mRequestPresenter.getLastRecordTime(4));
        mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));

        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), 1);


        mAdapter.addTab(getString(R.string.public_day), SleepFragment.newInstance(0));
        mAdapter.addTab(getString(R.string.public_week), SleepFragment.newInstance(1));
        mAdapter.addTab(getString(R.string.public_month), SleepFragment.newInstance(2));
        mAdapter.addTab(getString(R.string.public_year), SleepFragment.newInstance(3));

        mViewPager.setAdapter(mAdapter);
        // An offscreen limit equal to the page count (4) keeps every page alive while the user
        // switches tabs.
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

        // The tab is read at click time, so the picker matches whichever page is open.
        mSelectDate.setOnClickListener(v -> mRequestPresenter.initCalendar(this, mMap, mCalendar, mTabLayout.getCurrentTab(), 4));

        mIvAction.setOnClickListener(v -> ARouter.getInstance().build("/app/IntroduceActivity").withString("ac_title", getString(R.string.public_sleep_introduce)).withInt("ext_introduce_type", 4).navigation());
    }


    /**
     * Picks the header text by tab index: 0 shows the day, 1 a week range, 2 the format-12 text
     * and 3 the year alone; any other index leaves the header unchanged.
     */
    private void initDate(int position) {
        switch (position) {

            case 0:
                mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));

                break;
            case 1:
                // Start of the week plus one second, and the start of the next week minus one
                // second, keep both ends inside the same week; 7 * 24 * 60 * 60 * 1000 is
                // 604,800,000 ms, which still fits in an int.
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
        // mCalendar is updated before initDate so the header shows the new time, and the event is
        // posted last.
        mCalendar.setTimeInMillis(time);
        initDate(mTabLayout.getCurrentTab());
        EventBus.getDefault().post(new SelectTimeEvent(time));
    }
}

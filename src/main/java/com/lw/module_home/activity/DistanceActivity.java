/*
 * Hosts the distance screen: a four-segment tab bar (day, week, month, year) switches a pager of
 * DistanceFragment pages and rewrites a date label above them. One Calendar, starting at the
 * current time, holds the selected date. Tapping the date area hands that Calendar, a shared map
 * and the visible tab index to the presenter's initCalendar. The renderSelectTime callback then
 * moves the Calendar, relabels the header for the active tab and posts a SelectTimeEvent on the
 * default EventBus.
 */
package com.lw.module_home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.lw.module_home.fragment.DistanceFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DistanceActivity extends BaseRequestActivity<HomeContract.Presenter> implements HomeContract.View {
    @BindView(4776)
    View mView;
    @BindView(5553)
    TextView mTvTitle;
    @BindView(4803)
    ImageView mIvBack;
    @BindView(5297)
    SegmentTabLayout mTabLayout;
    @BindView(5631)
    NoScrollViewPager mViewPager;
    @BindView(5388)
    TextView mTvCalendar;
    @BindView(4777)
    View mSelectDate;

    /**
     * The selected date, shared by the header label, the picker request and renderSelectTime. It
     * is changed in place, never replaced, so every picker call receives the same instance.
     */
    private Calendar mCalendar;
    private SimpleFragmentPagerAdapter mAdapter;
    /**
     * Created empty once and passed to the presenter on every picker opening, so whatever the
     * presenter puts in it stays for the life of this activity.
     */
    private Map<String, com.haibin.calendarview.Calendar> mMap;

    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_data_record;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        StatusBarUtil.setStatusColor(this, ColorUtils.getColor(R.color.public_light_grey));
        mView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mSelectDate.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));

        mIvBack.setOnClickListener(v -> onBackPressed());

        mTvTitle.setText(R.string.public_distance);
        String[] title = {getResources().getString(R.string.public_day),
                getResources().getString(R.string.public_week),
                getResources().getString(R.string.public_month),
                getResources().getString(R.string.public_year)};

        mTabLayout.setTabData(title);

        mMap = new HashMap<>();
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        // The first label uses the same DateUtil format code as the day case of initDate, which
        // matches tab 0 selected further down.
        mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));

        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), 1);
        mAdapter.addTab(getString(R.string.public_day), DistanceFragment.newInstance(0));
        mAdapter.addTab(getString(R.string.public_week), DistanceFragment.newInstance(1));
        mAdapter.addTab(getString(R.string.public_month), DistanceFragment.newInstance(2));
        mAdapter.addTab(getString(R.string.public_year), DistanceFragment.newInstance(3));
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count (four) keeps every page attached, so switching tabs does
        // not destroy and recreate a fragment.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager page and the header label change together, and both use the same index
                // from 0 to 3.
                mViewPager.setCurrentItem(position);
                initDate(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mTabLayout.setCurrentTab(0);
        // The request carries the live Calendar, the map and the tab index read at click time. A
        // picked time is handled by renderSelectTime.
        mSelectDate.setOnClickListener(v -> mRequestPresenter.initCalendar(DistanceActivity.this, mMap, mCalendar, mTabLayout.getCurrentTab(), 6));
    }


    /**
     * Rewrites the header from mCalendar for a tab index: one date for day, a start-end range for
     * week, another DateUtil format for month and the bare year for year. Any other index leaves
     * the label as it was.
     */
    private void initDate(int position) {
        long startTime;
        long endTime;
        switch (position) {
            case 0:
                mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));
                break;
            case 1:
                // Both ends come from DateUtil week-start instants. If this week starts at T, the
                // label spans T+1 s to one second before the week start found seven days later,
                // usually T+7 d−1 s. The end therefore still formats as the last day of this week,
                // not the first day of the next.
                startTime = DateUtil.getWeekStartTime(mCalendar.getTimeInMillis()) + 1000;
                // 7 * 24 * 3600L * 1000 is 604,800,000 ms, and the L makes the product long
                // arithmetic.
                endTime = DateUtil.getWeekStartTime(mCalendar.getTimeInMillis() + 7 * 24 * 3600L * 1000) - 1000;
                mTvCalendar.setText(DateUtil.format(startTime, 5) + "-" + DateUtil.format(endTime, 5));
                break;
            case 2:
                mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 12));
                break;
            case 3:
                mTvCalendar.setText(String.valueOf(mCalendar.get(Calendar.YEAR)));
                break;
        }
    }

    /**
     * Sets the Calendar before calling initDate so the label shows the picked date for whichever
     * tab is visible. It then posts the raw millisecond value in a SelectTimeEvent for EventBus
     * subscribers.
     */
    @Override
    public void renderSelectTime(long selectTime) {
        mCalendar.setTimeInMillis(selectTime);
        initDate(mTabLayout.getCurrentTab());
        EventBus.getDefault().post(new SelectTimeEvent(selectTime));
    }
}

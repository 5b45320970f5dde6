/*
 * Shows step data as four StepsFragment pages (day, week, month and year) under a segment tab bar,
 * with a header naming the selected period. Unlike the sleep and blood-oxygen screens, mCalendar
 * starts at the current time, and there is no action icon handler. Tapping the date bar passes
 * mMap, mCalendar, the current tab and 5 to the presenter's initCalendar. The chosen time comes
 * back through renderSelectTime, which updates mCalendar and the header, then posts a
 * SelectTimeEvent on the default EventBus.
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
import com.lw.module_home.R2;
import com.lw.module_home.fragment.StepsFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StepsActivity extends BaseRequestActivity<HomeContract.Presenter> implements HomeContract.View {


    @BindView(R2.id.tv_title)
    TextView mTvTitle;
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

        StatusBarUtil.setStatusColor(this, ColorUtils.getColor(R.color.public_light_grey));

        mView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mSelectDate.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mIvBack.setOnClickListener(v -> onBackPressed());

      mTvTitle.setText(R.string.public_steps);

      // Order must stay in step with the addTab calls, because the tab index doubles as the page
      // index and the initDate case.
      String[] title={getResources().getString(R.string.public_day),
              getResources().getString(R.string.public_week),
              getResources().getString(R.string.public_month),
              getResources().getString(R.string.public_year)};
        mTabLayout.setTabData(title);

        mMap = new HashMap<>();
        mCalendar = Calendar.getInstance();
        // Starts from now rather than from a last stored record time.
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));

        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), 1);


        mAdapter.addTab(getString(R.string.public_day), StepsFragment.newInstance(0));
        mAdapter.addTab(getString(R.string.public_week), StepsFragment.newInstance(1));
        mAdapter.addTab(getString(R.string.public_month), StepsFragment.newInstance(2));
        mAdapter.addTab(getString(R.string.public_year), StepsFragment.newInstance(3));

        mViewPager.setAdapter(mAdapter);
        // Keeps all four pages in memory, since the limit equals the page count.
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

        // The current tab is read when the bar is clicked, so the picker suits the open page.
        mSelectDate.setOnClickListener(v -> mRequestPresenter.initCalendar(this, mMap, mCalendar,
                mTabLayout.getCurrentTab(), 5));
    }


    /**
     * Turns mCalendar into header text for the tab: 0 the day, 1 a week range, 2 format-12 text, 3
     * just the year; other values change nothing.
     */
    private void initDate(int position) {
        switch (position) {

            case 0:
                mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));

                break;
            case 1:
                // Both range ends are pulled one second inside the week, using the next week's
                // start found seven days (604,800,000 ms) ahead.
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
        // Setting mCalendar first lets initDate show the chosen time before the event is posted.
        mCalendar.setTimeInMillis(time);
        initDate(mTabLayout.getCurrentTab());
        EventBus.getDefault().post(new SelectTimeEvent(time));
    }
}

/*
 * Shows a weight history screen with day, week, month and year pages of WeightFragment, kept in
 * step with a segmented tab bar in both directions. A shared Calendar holds the selected time and
 * drives the date label through initDate. A date picked through the presenter arrives in
 * renderSelectTime, which posts a SelectTimeEvent. This activity also subscribes to
 * SelectTimeEvent: when one arrives it updates the same Calendar and label, then posts
 * RefreshWeight with that time. A date chosen here can therefore pass through both methods.
 */
package com.lw.module_home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.lw.commonsdk.adapter.SimpleFragmentPagerAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.event.RefreshWeight;
import com.lw.commonsdk.event.SelectTimeEvent;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.commonsdk.weight.tab.OnTabSelectListener;
import com.lw.commonsdk.weight.tab.SegmentTabLayout;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.fragment.WeightFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightActivity extends BaseRequestActivity<HomeContract.Presenter> implements HomeContract.View {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.view)
    View mView;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tl_tab)
    SegmentTabLayout mTabLayout;
    /**
     * A plain ViewPager, so swiping changes pages; the page-change listener below keeps the tab
     * bar and label in step with swipes.
     */
    @BindView(R2.id.vp_viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.select_date)
    View mSelectDate;
    @BindView(R2.id.tv_calendar)
    TextView mTvCalendar;
    private SimpleFragmentPagerAdapter mAdapter;
    private Map<String, com.haibin.calendarview.Calendar> mMap;
    private Calendar mCalendar;

    /**
     * Returns true; onRefreshEvent below only receives SelectTimeEvent while this activity is
     * registered with the event bus.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_data_record;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        StatusBarUtil.setStatusColor(this, ColorUtils.getColor(R.color.public_light_grey));
        mView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mSelectDate.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mIvBack.setOnClickListener(v -> {
            onBackPressed();
        });

        mTvTitle.setText(R.string.public_weight);


        String[] title = {getResources().getString(R.string.public_day), getResources().getString(R.string.public_week), getResources().getString(R.string.public_month), getResources().getString(R.string.public_year)};

        mTabLayout.setTabData(title);
        mMap = new HashMap<>();
        mCalendar = Calendar.getInstance();
        // Seeds the selected time from the presenter; 12 is the same value later passed to
        // initCalendar.
        mCalendar.setTimeInMillis(mRequestPresenter.getLastRecordTime(12));
        mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));

        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), 1);
        mAdapter.addTab(getString(R.string.public_day), WeightFragment.newInstance(0));
        mAdapter.addTab(getString(R.string.public_week), WeightFragment.newInstance(1));
        mAdapter.addTab(getString(R.string.public_month), WeightFragment.newInstance(2));
        mAdapter.addTab(getString(R.string.public_year), WeightFragment.newInstance(3));


        mViewPager.setAdapter(mAdapter);
        // With the limit equal to the page count, all four weight fragments stay alive while off
        // screen.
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
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs when a swipe settles on a page and mirrors onTabSelect in reverse, so the
                // tab highlight and date label follow the page.
                mTabLayout.setCurrentTab(position);
                initDate(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.setCurrentTab(0);

        mSelectDate.setOnClickListener(v -> {
            // Opens the presenter's picker for the current tab; a chosen time comes back through
            // renderSelectTime.
            mRequestPresenter.initCalendar(this, mMap, mCalendar, mTabLayout.getCurrentTab(), 12);
        });
    }

    /**
     * Chooses the label text for a tab position from mCalendar. Cases 0 to 3 match the page order
     * of day, week, month and year, and any other position leaves the text as it was.
     */
    private void initDate(int position) {
        switch (position) {
            case 0:
                mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));
                break;
            case 1:
                // For the week tab, start is one second past the week start of the selected time.
                // end is one second before the week start of the time seven days (604800000 ms)
                // later, so the range shows the days of one week.
                long start = DateUtil.getWeekStartTime(mCalendar.getTimeInMillis()) + 1000;
                long end = DateUtil.getWeekStartTime(mCalendar.getTimeInMillis() + 604800000) - 1000;
                mTvCalendar.setText(DateUtil.format(start, 5) + "-" + DateUtil.format(end, 5));
                break;
            case 2:
                mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 12));
                break;
            case 3:
                mTvCalendar.setText(String.valueOf(mCalendar.get(Calendar.YEAR)));
                break;
        }
    }

    @Override
    public void renderSelectTime(long time) {
        mCalendar.setTimeInMillis(time);
        initDate(mTabLayout.getCurrentTab());
        // Because this activity also subscribes to SelectTimeEvent, this post can come straight
        // back into onRefreshEvent, which repeats the update and then posts RefreshWeight.
        EventBus.getDefault().post(new SelectTimeEvent(time));
    }

    /**
     * Delivered on the main thread, so the label can be changed directly; it handles
     * SelectTimeEvent posted here or by any other sender.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SelectTimeEvent event) {
        mCalendar.setTimeInMillis(event.getTime());
        initDate(mTabLayout.getCurrentTab());
        // Forwards the time as RefreshWeight after the label is updated, so receivers act on the
        // same time the activity now shows.
        EventBus.getDefault().post(new RefreshWeight(event.getTime()));
    }

}

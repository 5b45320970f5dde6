/*
 * Shows a blood-pressure record screen whose day, week, month and year tabs each hold a
 * BloodPressureFragment in a NoScrollViewPager driven by a SegmentTabLayout. A single Calendar
 * field holds the selected date. It starts at the presenter's last record time and is shown in the
 * date label in the format that fits the current tab. Tapping the date row hands that Calendar to
 * the presenter's initCalendar. renderSelectTime applies a chosen time: it moves the Calendar,
 * redraws the label and posts a SelectTimeEvent on the default EventBus.
 */
package com.lw.module_home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;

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
import com.lw.module_home.fragment.BloodPressureFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BloodPressureActivity extends BaseRequestActivity<HomeContract.Presenter> implements HomeContract.View {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.iv_action)
    ImageView mIvAction;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.stl_tab)
    SegmentTabLayout mTabLayout;

    @BindView(R2.id.vp_content)
    NoScrollViewPager mViewPager;

    @BindView(R2.id.tv_calendar)
    TextView mTvCalendar;

    @BindView(R2.id.view)
    View mView;
    @BindView(R2.id.ll_select_date)
    View mSelectDate;


    private SimpleFragmentPagerAdapter mAdapter;


    /**
     * Created here and passed unchanged to initCalendar on every date-row tap; this class never
     * reads or fills it.
     */
    private Map<String, com.haibin.calendarview.Calendar> mMap;

    /**
     * The selected date shared by the label, the picker call and renderSelectTime; it is set in
     * initialize before any tab handler can read it.
     */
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
        mTvTitle.setText(R.string.public_blood_pressure);
        String[] title = {getResources().getString(R.string.public_day), getResources().getString(R.string.public_week), getResources().getString(R.string.public_month), getResources().getString(R.string.public_year)};
        mTabLayout.setTabData(title);
        mMap = new HashMap<>();
        mCalendar = Calendar.getInstance();
        // The same 3 is the last argument of the initCalendar call below, so the starting date and
        // the picker are asked about the same thing.
        long time = mRequestPresenter.getLastRecordTime(3);
        mCalendar.setTimeInMillis(time);
        // The label is set directly in day format because the tab listener is the only other place
        // that calls initDate.
        mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));
        // With this behaviour only the visible fragment is moved to the resumed state; the others
        // stay started.
        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Tabs must be added in the same order as the title array, and each newInstance argument
        // equals its tab position (0 to 3).
        mAdapter.addTab(getString(R.string.public_day), BloodPressureFragment.newInstance(0));
        mAdapter.addTab(getString(R.string.public_week), BloodPressureFragment.newInstance(1));
        mAdapter.addTab(getString(R.string.public_month), BloodPressureFragment.newInstance(2));
        mAdapter.addTab(getString(R.string.public_year), BloodPressureFragment.newInstance(3));
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count (4) keeps every page attached, so switching tabs does
        // not rebuild a fragment.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager is switched only from here, keeping it in step with the selected tab.
                mViewPager.setCurrentItem(position);
                initDate(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mTabLayout.setCurrentTab(0);
        // Sends the shared map, the shared Calendar and the current tab index; renderSelectTime is
        // the HomeContract.View callback that applies a chosen time.
        mSelectDate.setOnClickListener(v -> mRequestPresenter.initCalendar(this, mMap, mCalendar, mTabLayout.getCurrentTab(), 3));
    }

    /**
     * Rewrites the label for a tab position from mCalendar; any position outside 0 to 3 leaves the
     * label unchanged.
     */
    private void initDate(int position) {
        switch (position) {
            case 0:
                mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));
                break;
            case 1:
                // Adding 604,800,000 ms (7 days) lands in the following week, so end is one second
                // before that week starts; start is one second after this week starts, keeping
                // both ends inside the current week.
                long start = DateUtil.getWeekStartTime(mCalendar.getTimeInMillis()) + 1000;
                long end = DateUtil.getWeekStartTime(mCalendar.getTimeInMillis() + 7 * 24 * 60 * 60 * 1000L) - 1000;
                mTvCalendar.setText(DateUtil.format(start, 5) + "-" + DateUtil.format(end, 5));
                break;
            case 2:
                mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 12));
                break;
            case 3:
                // The year tab shows only the bare year number, with no DateUtil format.
                mTvCalendar.setText(String.valueOf(mCalendar.get(Calendar.YEAR)));
                break;
        }
    }

    @Override
    public void renderSelectTime(long time) {
        // The Calendar is updated before initDate so the label is built from the new time; the
        // event is posted last, after the label already shows it.
        mCalendar.setTimeInMillis(time);
        initDate(mTabLayout.getCurrentTab());
        EventBus.getDefault().post(new SelectTimeEvent(time));
    }
}

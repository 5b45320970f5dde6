/*
 * Shows a temperature history screen with day, week, month and year tabs, each a TempFragment
 * created with its tab index, plus an action icon that routes through ARouter to an introduction
 * page. One Calendar holds the selected time. It is seeded from the presenter's last record time,
 * shown in the date bar by initDate in a format chosen by the current tab, and passed with the tab
 * to the presenter's date picker. renderSelectTime stores a picked time, refreshes the label and
 * broadcasts a SelectTimeEvent.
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
import com.lw.module_home.fragment.TempFragment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TempActivity extends BaseRequestActivity<HomeContract.Presenter> implements HomeContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.view)
    View mView;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tl_tab)
    SegmentTabLayout mTabLayout;
    @BindView(R2.id.vp_viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R2.id.select_date)
    View mSelectDate;
    @BindView(R2.id.tv_calendar)
    TextView mTvCalendar;
    /**
     * Action icon in the shared record layout; only this activity gives it an image and a click
     * handler.
     */
    @BindView(R2.id.iv_action)
    ImageView mIvAction;
    private SimpleFragmentPagerAdapter mAdapter;
    /**
     * Created empty here and only handed to initCalendar; this class never reads it.
     */
    private Map<String, com.haibin.calendarview.Calendar> mMap;
    /**
     * The one selected time read by initDate and the picker and written by renderSelectTime.
     */
    private Calendar mCalendar;

    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_data_record;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Sets the image before any click handler exists; the handler is attached at the end of
        // initialize.
        mIvAction.setImageResource(R.mipmap.ic_linear_find);
        StatusBarUtil.setStatusColor(this, ColorUtils.getColor(R.color.public_light_grey));
        mView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mSelectDate.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mIvBack.setOnClickListener(v -> {
            onBackPressed();
        });

        mTvTitle.setText(R.string.public_temp);


        String[] title = {getResources().getString(R.string.public_day), getResources().getString(R.string.public_week), getResources().getString(R.string.public_month), getResources().getString(R.string.public_year)};

        mTabLayout.setTabData(title);
        mMap = new HashMap<>();
        mCalendar = Calendar.getInstance();
        // Seeds the selected time from the presenter using 18, the same value later passed to
        // initCalendar and as ext_introduce_type, so these three uses stay consistent.
        mCalendar.setTimeInMillis(mRequestPresenter.getLastRecordTime(18));
        mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));

        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), 1);
        mAdapter.addTab(getString(R.string.public_day), TempFragment.newInstance(0));
        mAdapter.addTab(getString(R.string.public_week), TempFragment.newInstance(1));
        mAdapter.addTab(getString(R.string.public_month), TempFragment.newInstance(2));
        mAdapter.addTab(getString(R.string.public_year), TempFragment.newInstance(3));


        mViewPager.setAdapter(mAdapter);
        // Keeping as many off-screen pages as there are pages means none of the four fragments is
        // torn down when another tab is shown.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                // Moving the pager and relabeling happen together, so the label always reflects
                // the tab just chosen.
                initDate(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mTabLayout.setCurrentTab(0);

        mSelectDate.setOnClickListener(v -> {
            // The current tab index tells the picker which period is active; the result comes back
            // through renderSelectTime.
            mRequestPresenter.initCalendar(this, mMap, mCalendar, mTabLayout.getCurrentTab(), 18);
        });

        mIvAction.setOnClickListener(view -> {
            // Opens the introduction route with a title string and the type value 18 as extras.
            ARouter.getInstance().build("/app/IntroduceActivity")
                    .withString("ac_title", getString(R.string.public_temp_understand))
                    .withInt("ext_introduce_type", 18)
                    .navigation();
        });
    }

    /**
     * Formats mCalendar for the given tab: day and month use formats 5 and 12, week builds a
     * start-end range, and year prints the plain year number. Any other position leaves the text
     * unchanged.
     */
    private void initDate(int position) {
        switch (position) {
            case 0:
                mTvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 5));
                break;
            case 1:
                // The one-second offsets keep both ends inside the week. start is the week start
                // plus one second, and end is one second before the week start found seven days
                // (604800000 ms) after the selected time.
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
        // Stores the picked time before relabeling, then posts SelectTimeEvent with the same time
        // so listeners see the value now on screen.
        mCalendar.setTimeInMillis(time);
        initDate(mTabLayout.getCurrentTab());
        EventBus.getDefault().post(new SelectTimeEvent(time));
    }
}

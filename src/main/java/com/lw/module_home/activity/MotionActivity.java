/*
 * Shows a calendar above a list of sport records for the chosen day. initialize wires the header,
 * the calendar listeners and the list adapter, asks the presenter for sport data at the current
 * time, then marks every day that has a stored SportEntity through getAllData. Selecting a date
 * sends its timestamp to the presenter, and renderSportData, the HomeContract.View callback,
 * replaces the list contents. Tapping a row that has an id opens the sport detail route with that
 * row's type and id. The header text follows the visible month as the calendar pages by month or
 * by week.
 */
package com.lw.module_home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.models.SportModel;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.adapter.MotionAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MotionActivity extends BaseRequestActivity<HomeContract.Presenter> implements CalendarView.OnCalendarSelectListener, HomeContract.View, OnItemClickListener {


    @BindView(R2.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R2.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_calendar)
    TextView mTvCalendar;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    private DividerItemDecoration mDividerItemDecoration;
    /**
     * Holds today's date, built from the calendar view's current year, month and day, and handed
     * to putMultiSelect in initialize.
     */
    private com.haibin.calendarview.Calendar mPutMultiSelect;
    /**
     * Scheme dates keyed by the date object's toString, so several records on the same day
     * collapse into one entry.
     */
    private Map<String, com.haibin.calendarview.Calendar> mMap;
    /**
     * Reused by getAllData to split each record's millisecond time into year, month and day
     * fields.
     */
    private Calendar mCalendar;
    private MotionAdapter mMotionAdapter;
    private boolean isShrink;

    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_motion;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {

        mIvBack.setOnClickListener(v -> onBackPressed());

        mTvTitle.setText(R.string.public_sport);

        mTvCalendar.setText(mRequestPresenter.getDate(mCalendarView.getCurYear(), mCalendarView.getCurMonth()));

        mPutMultiSelect = new com.haibin.calendarview.Calendar();

        mCalendarView.setSelectSingleMode();

        mMap = new HashMap<>();
        mCalendar = Calendar.getInstance();
        mPutMultiSelect.setYear(mCalendarView.getCurYear());
        mPutMultiSelect.setMonth(mCalendarView.getCurMonth());

        mPutMultiSelect.setDay(mCalendarView.getCurDay());

        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        LogUtils.d("年：" + mCalendarView.getCurYear() + "yue :" + mCalendarView.getCurMonth() + "ri:" + mCalendarView.getCurDay());

        mCalendarView.putMultiSelect(mPutMultiSelect);

        mCalendarView.setOnCalendarSelectListener(this);

        mCalendarView.setOnMonthChangeListener((year, month) -> mTvCalendar.setText(mRequestPresenter.getDate(year, month)));

        // Uses the last element of the week list, so a week that spans two months shows the later
        // month, for example a week running from the 29th into the 4th shows the second month.
        mCalendarView.setOnWeekChangeListener(weekCalendars -> {
            if (weekCalendars.size() > 0) {
                mTvCalendar.setText(mRequestPresenter.getDate(weekCalendars.get(weekCalendars.size() - 1).getYear(),
                        weekCalendars.get(weekCalendars.size() - 1).getMonth()));
            }
        });

        mMotionAdapter = new MotionAdapter();

        mRecyclerView.setAdapter(mMotionAdapter);

        mMotionAdapter.setOnItemClickListener(this);

        // Loads records for the current time so the list is filled before the user selects any
        // date.
        mRequestPresenter.getSportData(System.currentTimeMillis());

        getAllData();
    }


    @Override
    public void renderSportData(List<SportModel> data) {
        mMotionAdapter.setList(data);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        mTvCalendar.setText(mRequestPresenter.getDate(calendar.getYear(), calendar.getMonth()));
        // The selected day's timestamp goes to the presenter, whose answer arrives later through
        // renderSportData.
        mRequestPresenter.getSportData(calendar.getTimeInMillis());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // Rows whose id is null are skipped, because withLong takes a primitive long and unboxing
        // a null Long would throw a NullPointerException.
        if (mMotionAdapter.getItem(position).getId() != null) {
            ARouter.getInstance().build("/sport/SportDetails")
                    .withInt("sport_type", mMotionAdapter.getItem(position).getSportType())
                    .withLong("sport_id", mMotionAdapter.getItem(position).getId())
                    .navigation();
        }
    }


    // Marks every day that has a stored sport record on the calendar
    private void getAllData() {

        // loadAll reads every stored sport record in one pass, and only its date is kept for
        // marking the calendar.
        List<SportEntity> sportEntities = DbManager.getDaoSession().getSportEntityDao().loadAll();

        if (sportEntities != null) {

            for (SportEntity sportInfo : sportEntities) {

                mCalendar.setTimeInMillis(sportInfo.getTime());

                int year = mCalendar.get(Calendar.YEAR);
                // java.util.Calendar months start at 0, so a record in the third month reads 2
                // here and is stored as 3.
                int month = mCalendar.get(Calendar.MONTH) + 1;
                int day = mCalendar.get(Calendar.DATE);

                // Builds two equal date objects, one for the key text and one as the stored value.
                mMap.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
            }
            // Runs only when the query returned a list; an empty list still clears the scheme
            // dates to an empty map.
            mCalendarView.setSchemeDate(mMap);
        }
    }

    /**
     * Creates a date with only year, month and day set and no scheme text or colour.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }
}

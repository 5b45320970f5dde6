/*
 * Shows a calendar of menstrual or pregnancy status and lets the user record symptoms for a chosen
 * day. Each selected day runs through recordState, which loads the stored MenstrualEntity for that
 * day and fills the status and period labels from its mode and type. It also sets which start,
 * end, symptom and remark controls are shown. Other inputs come from SharedPreferencesUtil: the
 * latest period start, the cycle interval and period length, the record mode and the due date. The
 * presenter saves and ends periods and pregnancies, and the calendar marks are applied in
 * renderMenstrualData, which then re-runs recordState. A MenstrualEvent switches the legend
 * between the menstrual and pregnancy looks, and saves the matching data.
 */
package com.lw.module_home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.CalendarView;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.event.MenstrualEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MenstrualEntity;
import com.lw.commonsdk.gen.MenstrualEntityDao;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.module_home.R;
import com.lw.module_home.R2;
import com.lw.module_home.adapter.MenstrualAdapter;
import com.lw.module_home.contract.MenstrualContract;
import com.lw.module_home.model.MenstrualModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe 月经周期
 */

public class MenstrualCycleActivity extends BaseRequestActivity<MenstrualContract.Presenter> implements MenstrualContract.View, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    /**
     * Views bound by ButterKnife from home_layout_menstrual_cycle; they are usable only after the
     * base class binds the layout, so initialize is the first place that touches them.
     */
    @BindView(R2.id.calendar_view)
    CalendarView mCalendarView;
    @BindView(R2.id.tv_to_today)
    TextView mTvToToday;
    @BindView(R2.id.tv_data)
    TextView mTvData;
    @BindView(R2.id.tv_now_state)
    TextView mTvNowState;
    @BindView(R2.id.tv_period)
    TextView mTvPeriod;
    @BindView(R2.id.pain_recycler_view)
    RecyclerView mPainRecyclerView;
    @BindView(R2.id.flow_recycler_view)
    RecyclerView mFlowRecyclerView;
    @BindView(R2.id.colour_recycler_view)
    RecyclerView mColourRecyclerView;
    @BindView(R2.id.period_end)
    TextView mPeriodEnd;
    @BindView(R2.id.cv_symptom)
    CardView mCvSymptom;
    @BindView(R2.id.cv_Menstrual_Setting)
    CardView mMenstrualSetting;
    @BindView(R2.id.v_red)
    View mVRed;
    @BindView(R2.id.v_sky_blue)
    View mVSkyBlue;
    @BindView(R2.id.tv_sky_blue)
    TextView mTvSkyBlue;
    @BindView(R2.id.v_transparent_red)
    View mVTransparentRed;
    @BindView(R2.id.tv_transparent_red)
    TextView mTvTransparentRed;
    @BindView(R2.id.tv_red)
    TextView mTvRed;
    @BindView(R2.id.ll_menstruation)
    LinearLayout mLinearLayout;
    @BindView(R2.id.period_start)
    TextView mPeriodStart;

    /**
     * Day currently selected on the calendar; every DAO lookup and every symptom save uses its
     * time id, so it must be updated before any record is loaded.
     */
    private Calendar mCalendar;
    /**
     * Tracks the month shown in the calendar header, set to the first day of that month by
     * onMonthChange.
     */
    private Calendar mCalendar2;
    /**
     * Today's date, taken once in initialize, and compared with the selected day to decide between
     * the "today" label and showing future-only views.
     */
    private Calendar mNowCalendar;
    private MenstrualEntityDao mMenstrualEntityDao;
    private MenstrualAdapter mPainMenstrualAdapter;
    private MenstrualAdapter mFlowMenstrualAdapter;
    private MenstrualAdapter mColorMenstrualAdapter;
    /**
     * Pregnancy percentages for days inside a recorded period, picked by days % 3 (three values).
     */
    private List<Integer> mPregnancyPro;
    /**
     * Ten rising percentages, 12 to 30 in steps of 2, shown for unrecorded days after a menstrual
     * record.
     */
    private List<Integer> mPregnancyPro1;
    /**
     * Ten ovulation-period percentages, indexed by the entity's day count minus one.
     */
    private List<Integer> mPregnancyPro2;
    /**
     * Fifteen falling odd percentages, 35 down to 7, shown for unrecorded days after an ovulation
     * record; only indexes 0 to 9 are read.
     */
    private List<Integer> mPregnancyPro3;

    @BindView(R2.id.tv_action)
    ImageView mIvAction;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.rl_women_health)
    RelativeLayout mRelativeLayout;

    @BindView(R2.id.tv_health_tips)
    TextView mTvRecord;

    @BindView(R2.id.tv_calendar)
    TextView mTvCalendar;

    /**
     * Registers this activity with EventBus so the MenstrualEvent subscriber below receives
     * setting changes.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_layout_menstrual_cycle;
    }

    /**
     * Builds the screen. The DAO and the calendar fields are created before recordState is first
     * called, and recordState reads both. The symptom adapters are created after that first call;
     * they are only filled later, through initMenstruation.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {
        mMenstrualEntityDao = DbManager.getDaoSession().getMenstrualEntityDao();
        StatusBarUtil.setStatusColor(this, ColorUtils.getColor(R.color.public_light_grey));
        mRelativeLayout.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));
        mIvBack.setOnClickListener(view -> onBackPressed());
        mIvAction.setImageResource(R.mipmap.ic_linear_cycle);
        mMenstrualSetting.setOnClickListener(view -> {
            startActivity(MenstrualSettingActivity.class);
        });
        mIvAction.setVisibility(View.GONE);
        mTvTitle.setText(R.string.public_women_health);
        // Fills the four percentage tables before any status text can read them.
        addData();
        mCalendar = Calendar.getInstance();
        mCalendar2 = Calendar.getInstance();
        mNowCalendar = Calendar.getInstance();
        mNowCalendar.setTimeInMillis(System.currentTimeMillis());
        // Single-select mode means a tap selects exactly one day, and each tap arrives through
        // onCalendarSelect.
        mCalendarView.setSelectSingleMode();
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Header shows the current month at start; onMonthChange updates it later as the user
        // pages.
        mTvCalendar.setText(DateUtil.format(mCalendar2.getTimeInMillis(), 12));
        // Fills the status card for the day the calendar has selected at start-up.
        recordState(mCalendarView.getSelectedCalendar());
        mPainMenstrualAdapter = new MenstrualAdapter();
        mPainRecyclerView.setAdapter(mPainMenstrualAdapter);
        // Each symptom list stores a 1-based grade: tapping the first item (position 0) saves
        // grade 1 on the selected day's entity and highlights it in the adapter.
        mPainMenstrualAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPainMenstrualAdapter.refreshData(position + 1);
            MenstrualEntity menstrualEntity = mMenstrualEntityDao.load(DateUtil.getTimeId(mCalendar));
            menstrualEntity.setPainGrade(position + 1);
            mMenstrualEntityDao.update(menstrualEntity);
        });
        mFlowMenstrualAdapter = new MenstrualAdapter();
        mFlowRecyclerView.setAdapter(mFlowMenstrualAdapter);
        mFlowMenstrualAdapter.setOnItemClickListener((adapter, view, position) -> {
            mFlowMenstrualAdapter.refreshData(position + 1);
            MenstrualEntity menstrualEntity = mMenstrualEntityDao.load(DateUtil.getTimeId(mCalendar));
            menstrualEntity.setFlowGrade(position + 1);
            mMenstrualEntityDao.update(menstrualEntity);
        });
        mColorMenstrualAdapter = new MenstrualAdapter();
        mColourRecyclerView.setAdapter(mColorMenstrualAdapter);
        mColorMenstrualAdapter.setOnItemClickListener((adapter, view, position) -> {
            mColorMenstrualAdapter.refreshData(position + 1);
            MenstrualEntity menstrualEntity = mMenstrualEntityDao.load(DateUtil.getTimeId(mCalendar));
            menstrualEntity.setColorGrade(position + 1);
            mMenstrualEntityDao.update(menstrualEntity);
        });
        // Opens the remarks screen for the selected day, passed as its time id.
        mLinearLayout.setOnClickListener(view -> {
            startActivity(MenstrualRemarksActivity.newIntent(MenstrualCycleActivity.this, DateUtil.getTimeId(mCalendar)));
        });
        mPeriodStart.setOnClickListener(view -> {
            // The selected day becomes the latest period start before the presenter saves;
            // recordState and changeMenstrual compare days against this value.
            SharedPreferencesUtil.getInstance().setMenstrualLatest(mCalendarView.getSelectedCalendar().getTimeInMillis());
            mRequestPresenter.saveMenstrualData(MenstrualCycleActivity.this);
        });
        // Ends the period on the selected day; the presenter receives that day's millisecond time.
        mPeriodEnd.setOnClickListener(view ->
                mRequestPresenter.endMenstrual(MenstrualCycleActivity.this, mCalendarView.getSelectedCalendar().getTimeInMillis()));
        // Jumping to today triggers onCalendarSelect, which hides this button again once today is
        // selected.
        mTvToToday.setOnClickListener(view -> mCalendarView.scrollToCurrent());
        /** 判断当前记录类型*/
        if (SharedPreferencesUtil.getInstance().getMenstrualMode() == 2) {
            mTvRed.setText(R.string.public_pregnancy_early);
            mTvTransparentRed.setText(R.string.public_pregnancy_mid_period);
            mTvSkyBlue.setText(R.string.public_pregnancy_late);
            mVRed.setBackgroundResource(R.drawable.public_shape_light_yellow);
            mVTransparentRed.setBackgroundResource(R.drawable.public_shape_moderate_yellow);
            mVSkyBlue.setBackgroundResource(R.drawable.public_shape_severe_yellow);
        } else {
            mTvRed.setText(R.string.public_menstruation);
            mTvTransparentRed.setText(R.string.public_predicting_menstrual_period);
            mTvSkyBlue.setText(R.string.public_period_of_ovulation);
            mVRed.setBackgroundResource(R.drawable.public_shape_round_red);
            mVTransparentRed.setBackgroundResource(R.drawable.public_shape_transparent_red);
            mVSkyBlue.setBackgroundResource(R.drawable.public_shape_round_sky_blue);
        }
        // The presenter loads stored records; their marks reach the calendar through
        // renderMenstrualData.
        mRequestPresenter.getMenstrualRecord(MenstrualCycleActivity.this);
    }

    /**
     * 添加怀孕概率数据
     */
    private void addData() {
        // Lists are rebuilt from scratch, so calling this again replaces their contents and does
        // not add to them.
        mPregnancyPro = new ArrayList<>();
        mPregnancyPro1 = new ArrayList<>();
        mPregnancyPro2 = new ArrayList<>();
        mPregnancyPro3 = new ArrayList<>();
        mPregnancyPro.add(3);
        mPregnancyPro.add(4);
        mPregnancyPro.add(2);
        // i runs 6 to 15, giving 12, 14 up to 30.
        for (int i = 6; i < 16; i++) {
            mPregnancyPro1.add(i * 2);
        }
        mPregnancyPro2.add(35);
        mPregnancyPro2.add(48);
        mPregnancyPro2.add(66);
        mPregnancyPro2.add(74);
        mPregnancyPro2.add(88);
        mPregnancyPro2.add(90);
        mPregnancyPro2.add(87);
        mPregnancyPro2.add(72);
        mPregnancyPro2.add(51);
        mPregnancyPro2.add(43);
        // i runs 18 down to 4, giving 35, 33 down to 7.
        for (int i = 18; i > 3; i--) {
            mPregnancyPro3.add(i * 2 - 1);
        }

    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    /**
     * The boolean (tapped or set in code) is ignored; every selection refreshes the status card
     * the same way.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean b) {
        recordState(calendar);
    }

    /**
     * Chooses labels and control visibility for one day. With a stored entity it branches on mode
     * (1, 0, 2); without one it works out a state from the nearest earlier record and the
     * configured mode. The last step hides the recording controls for days after today, whichever
     * branch ran.
     */
    private void recordState(com.haibin.calendarview.Calendar calendar) {
        mCalendar.setTimeInMillis(calendar.getTimeInMillis());
        // Dates are compared by day id rather than by milliseconds, so any time on today counts as
        // today.
        if (DateUtil.getTimeId(mCalendar) == DateUtil.getTimeId(mNowCalendar)) {
            mTvData.setText(getString(R.string.public_today));
            mTvToToday.setVisibility(View.GONE);
        } else {
            mTvData.setText(DateUtil.format(calendar.getTimeInMillis(), 9));
            mTvToToday.setVisibility(View.VISIBLE);
        }
        // Returns null when nothing was stored for this day, which leads to the unrecorded branch.
        MenstrualEntity menstrualEntity = mMenstrualEntityDao.load(DateUtil.getTimeId(mCalendar));
        if (menstrualEntity != null) {
            // Mode 1 entities with type 1 or 2 show the in-period rate; every other type falls to
            // the ovulation-period rate.
            switch (menstrualEntity.getMode()) {
                case 1:
                    if ((menstrualEntity.getType() == 1 || menstrualEntity.getType() == 2)) {
                        /** %3求余数*/
                        int pos = menstrualEntity.getDays() % 3 - 1;
                        // Maps the day count to an index: day 1 gives 0 (3%), day 2 gives 1 (4%),
                        // day 3 gives -1, which becomes index 2 (2%); day 4 starts the cycle
                        // again.
                        mTvNowState.setText(String.format(getString(R.string.public_probability_of_pregnancy1), mPregnancyPro.get(pos == -1 ? 2 : pos)) + "%");
                        mTvPeriod.setText(getString(R.string.public_in_the_menstrual_period));
                    } else {
                        // Day count 6 reads index 5, which is 90%.
                        mTvNowState.setText(String.format(getString(R.string.public_probability_of_pregnancy2), mPregnancyPro2.get(menstrualEntity.getDays() - 1)) + "%");
                        mTvPeriod.setText(getString(R.string.public_in_the_ovulation_period));
                    }
                    initMenstruation(calendar);
                    break;
                // Mode 0 first shows a generic state with no record, then overrides it for types 1
                // and 2 on or after the latest period start.
                case 0:
                    /** 记录月经状态内容显示*/
                    mTvNowState.setText(getString(R.string.public_menstrual_state));
                    mTvPeriod.setText(getString(R.string.public_no_records));
                    if (menstrualEntity.getType() == 1) {
                        LogUtils.d("所选日期：----》" + menstrualEntity.getTime() + "-----------最后一次月经时间：-------》" + SharedPreferencesUtil.getInstance().getMenstrualLatest());
                        if (menstrualEntity.getTime() >= SharedPreferencesUtil.getInstance().getMenstrualLatest()) {
                            // Counts every type-1 day from the latest start onward; the label then
                            // shows the current day and the days left. For example, 5 such days
                            // and day 2 give 2 elapsed and 3 remaining.
                            List<MenstrualEntity> menstrualEntityList = mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Time.ge(SharedPreferencesUtil.getInstance().getMenstrualLatest()), MenstrualEntityDao.Properties.Type.eq(1)).list();
                            mTvPeriod.setText(String.format(getString(R.string.public_s_day), menstrualEntity.getDays(), menstrualEntityList.size() - menstrualEntity.getDays()));
                            mTvNowState.setText(String.format(getString(R.string.public_day_2), menstrualEntity.getDays()));
                        }
                    } else if (menstrualEntity.getType() == 2) {
                        // Finds which predicted cycle this day falls in. With a latest start S, an
                        // interval of 28 and this day 30 days after S, times is 1, so the window
                        // runs from S+28 days up to S+56 days.
                        long startTime = SharedPreferencesUtil.getInstance().getMenstrualLatest();
                        int interval = SharedPreferencesUtil.getInstance().getMenstrualInterval();
                        int daysInterval = DateUtil.getDaysInterval(startTime, menstrualEntity.getTime());
                        int times = daysInterval / interval;
                        long forecast = times * interval * 86400000L + startTime;
                        long forecastInterval = (times + 1) * interval * 86400000L + startTime;
                        LogUtils.d("第几次预测：---》" + times + "----相距天数：---》" + daysInterval + "-----第一次预测日期：----》" + forecast + "-----------下一次预测时间：-------》" + forecastInterval);
                        if (menstrualEntity.getTime() >= SharedPreferencesUtil.getInstance().getMenstrualLatest()) {
                            // Counts type-2 days only inside that cycle window, so predicted days
                            // from other cycles do not inflate the remaining count.
                            List<MenstrualEntity> menstrualEntityList = mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Time.ge(forecast), MenstrualEntityDao.Properties.Time.lt(forecastInterval), MenstrualEntityDao.Properties.Type.eq(2)).list();
                            mTvPeriod.setText(String.format(getString(R.string.public_s_day), menstrualEntity.getDays(), menstrualEntityList.size() - menstrualEntity.getDays()));
                            mTvNowState.setText(String.format(getString(R.string.public_day_2), menstrualEntity.getDays()));
                        }

                    } else if (menstrualEntity.getType() == 3) {
                        // Type 3 keeps the generic state text and only changes the period label.
                        mTvPeriod.setText(getString(R.string.public_in_the_ovulation_period));
                    }
                    initMenstruation(calendar);
                    break;
                // Pregnancy records hide the symptom card and name the trimester from type 4, 5 or
                // 6. Other types leave the state text unchanged, but initPregnancy still fills the
                // period label.
                case 2:
                    mCvSymptom.setVisibility(View.GONE);
                    /** 孕期状态（记录）内容显示*/
                    switch (menstrualEntity.getType()) {
                        case 4:
                            mTvNowState.setText(getString(R.string.public_pregnancy_early));
                            break;
                        case 5:
                            mTvNowState.setText(getString(R.string.public_pregnancy_mid_period));
                            break;
                        case 6:
                            mTvNowState.setText(getString(R.string.public_pregnancy_late));
                            break;
                    }
                    initPregnancy(menstrualEntity);
                    break;
            }
        } else {
            /** 未记录状态*/
            changeMenstrual();
            // The percentage comes from the newest record whose id is below the selected day, so
            // the value depends on days since that record.
            if (SharedPreferencesUtil.getInstance().getMenstrualMode() == 1) {
                List<MenstrualEntity> menstrualEntityList = mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.lt(DateUtil.getTimeId(mCalendar))).orderDesc(MenstrualEntityDao.Properties.Id).list();
                if (menstrualEntityList.size() > 0) {
                    MenstrualEntity record = menstrualEntityList.get(0);
                    // The record's time is moved to hour 0 before counting days, so the time of
                    // day on the record does not change the interval.
                    int daysInterval = DateUtil.getDaysInterval(DateUtil.getHourTime(record.getTime(), 0), calendar.getTimeInMillis());
                    /** %10求余数*/
                    int position = daysInterval % 10 - 1;
                    // An interval of 4 gives index 3 (18% from the menstrual table). An interval
                    // of 0 gives -1, which becomes index 9. From 10 days on, the value stays at
                    // index 9, which is 30% here or 17% in the ovulation table.
                    if (record.getType() == 1 || record.getType() == 2) {
                        if (daysInterval >= 10)
                            mTvNowState.setText(String.format(getString(R.string.public_probability_of_pregnancy3), mPregnancyPro1.get(9)) + "%");
                        else
                            mTvNowState.setText(String.format(getString(R.string.public_probability_of_pregnancy3), mPregnancyPro1.get(position == -1 ? 9 : position)) + "%");
                        mTvPeriod.setText(getString(R.string.public_in_the_safety_period));
                    } else if (record.getType() == 3) {
                        if (daysInterval >= 10)
                            mTvNowState.setText(String.format(getString(R.string.public_probability_of_pregnancy3), mPregnancyPro3.get(9)) + "%");
                        else
                            mTvNowState.setText(String.format(getString(R.string.public_probability_of_pregnancy3), mPregnancyPro3.get(position == -1 ? 9 : position)) + "%");
                        mTvPeriod.setText(getString(R.string.public_in_the_safety_period));
                    } else {
                        mTvNowState.setText(getString(R.string.public_pregnancy_state));
                        mTvPeriod.setText(getString(R.string.public_no_records));
                    }
                } else {
                    mTvNowState.setText(getString(R.string.public_pregnancy_state));
                    mTvPeriod.setText(getString(R.string.public_no_records));
                }
                // With no record on or after the selected day, the estimate is dropped and the
                // no-record state is shown.
                if (mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.ge(DateUtil.getTimeId(mCalendar))).count() == 0L) {
                    mTvNowState.setText(getString(R.string.public_pregnancy_state));
                    mTvPeriod.setText(getString(R.string.public_no_records));
                }

                // If the interval from the selected day to the latest start is 0 to 4, the start
                // button is offered. At 5 or more both buttons are hidden; negative values leave
                // them unchanged.
                if (DateUtil.getDaysInterval(mCalendar.getTimeInMillis(), SharedPreferencesUtil.getInstance().getMenstrualLatest()) < 5 && DateUtil.getDaysInterval(mCalendar.getTimeInMillis(), SharedPreferencesUtil.getInstance().getMenstrualLatest()) >= 0) {
                    mPeriodStart.setVisibility(View.VISIBLE);
                    mPeriodEnd.setVisibility(View.GONE);
                } else if (DateUtil.getDaysInterval(mCalendar.getTimeInMillis(), SharedPreferencesUtil.getInstance().getMenstrualLatest()) >= 5) {
                    mPeriodStart.setVisibility(View.GONE);
                    mPeriodEnd.setVisibility(View.GONE);
                }
            } else if (SharedPreferencesUtil.getInstance().getMenstrualMode() == 2) {
                // In pregnancy mode an unrecorded day shows only the pregnancy status and no
                // record.
                mTvNowState.setText(getString(R.string.public_pregnancy_status));
                mTvPeriod.setText(getString(R.string.public_no_records));
            } else {
                /** 记录配置月经周期状态内容显示*/
                if (DateUtil.getDaysInterval(mCalendar.getTimeInMillis(), SharedPreferencesUtil.getInstance().getMenstrualLatest()) < 5 && DateUtil.getDaysInterval(mCalendar.getTimeInMillis(), SharedPreferencesUtil.getInstance().getMenstrualLatest()) >= 0) {
                    // The start button appears only when at least one record exists in the
                    // database.
                    if ((DbManager.getDaoSession().getMenstrualEntityDao().loadAll() != null && DbManager.getDaoSession().getMenstrualEntityDao().loadAll().size() != 0)) {
                        mPeriodStart.setVisibility(View.VISIBLE);
                        mPeriodEnd.setVisibility(View.GONE);
                    }
                } else if (DateUtil.getDaysInterval(mCalendar.getTimeInMillis(), SharedPreferencesUtil.getInstance().getMenstrualLatest()) >= 5) {
                    mPeriodStart.setVisibility(View.GONE);
                    mPeriodEnd.setVisibility(View.GONE);
                }
                mTvNowState.setText(getString(R.string.public_menstrual_state));
                // The presenter decides whether this day belongs to a computed menstrual group.
                if (mRequestPresenter.inMenstrualGroup(calendar.getTimeInMillis()))
                    mTvPeriod.setText(getString(R.string.public_in_the_safety_period));
                else
                    mTvPeriod.setText(getString(R.string.public_no_records));
            }
        }
        // Both times are moved to hour 24 first, so days are compared whole. A positive distance
        // from today to the selected day marks a future day, and for it all recording controls are
        // hidden and the tips text is shown.
        int distance = DateUtil.getDaysInterval(DateUtil.getHourTime(System.currentTimeMillis(), 24), DateUtil.getHourTime(calendar.getTimeInMillis(), 24));
        if (distance > 0) {
            mCvSymptom.setVisibility(View.GONE);
            mTvRecord.setVisibility(View.VISIBLE);
            mPeriodStart.setVisibility(View.GONE);
            mPeriodEnd.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.GONE);
        } else {
            mTvRecord.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The listener gives a 1-based month, while java.util.Calendar months start at 0, so 1 is
        // subtracted.
        mCalendar2.set(year, month - 1, 1);
        mTvCalendar.setText(DateUtil.format(mCalendar2.getTimeInMillis(), 12));
    }

    /*根据月经周期渲染日历标记*/
    @Override
    public void renderMenstrualData(final Map<String, com.haibin.calendarview.Calendar> map) {
        // New marks change the selected day's scheme, which initMenstruation reads, so the status
        // is recomputed right after they are set.
        mCalendarView.setSchemeDate(map);
        recordState(mCalendarView.getSelectedCalendar());
    }


    // 根据type区分经期孕期 刷新尾页
    @Subscribe
    public void eventBus(final MenstrualEvent menstrualEvent) {
        // Any type other than 2 restores the menstrual legend and saves cycle data. Type 2
        // switches to the pregnancy legend and saves a pregnancy with a due date.
        if (menstrualEvent.getType() != 2) {
            mTvRed.setText(R.string.public_menstruation);
            mTvTransparentRed.setText(R.string.public_predicting_menstrual_period);
            mTvSkyBlue.setText(R.string.public_period_of_ovulation);
            mVRed.setBackgroundResource(R.drawable.public_shape_round_red);
            mVTransparentRed.setBackgroundResource(R.drawable.public_shape_transparent_red);
            mVSkyBlue.setBackgroundResource(R.drawable.public_shape_round_sky_blue);
            mRequestPresenter.saveMenstrualData(MenstrualCycleActivity.this);
        } else {
            mTvRed.setText(R.string.public_pregnancy_early);
            mTvTransparentRed.setText(R.string.public_pregnancy_mid_period);
            mTvSkyBlue.setText(R.string.public_pregnancy_late);
            mVRed.setBackgroundResource(R.drawable.public_shape_light_yellow);
            mVTransparentRed.setBackgroundResource(R.drawable.public_shape_moderate_yellow);
            mVSkyBlue.setBackgroundResource(R.drawable.public_shape_severe_yellow);
            /** 计算预产期*/
            long dueTime;
            // A stored due date is reused when it is non-zero. Otherwise it is counted from now:
            // an interval of 30 gives 252 + 30 = 282 days, and an interval of 27 or less gives 280
            // days.
            if (menstrualEvent.getMenstrualInterval() > 27) {
                if (getDueDate() == 0L)
                    dueTime = System.currentTimeMillis() + 86400000L * (252 + menstrualEvent.getMenstrualInterval());
                else
                    dueTime = getDueDate();
            } else {
                if (getDueDate() == 0L)
                    dueTime = System.currentTimeMillis() + 86400000L * 280;
                else
                    dueTime = getDueDate();
            }
            mRequestPresenter.savePregnancy(MenstrualCycleActivity.this, menstrualEvent.getMenstrualLatest(), dueTime);
        }
        /** 刷新尾页孕期卡片*/
        List<Integer> cards = new ArrayList<>();
        // The other screens receive this as a SyncDataEvent with code 1 and card list [7].
        cards.add(7);
        EventBus.getDefault().post(new SyncDataEvent(1, cards));
        // Recomputes the status card so the new mode shows at once.
        recordState(mCalendarView.getSelectedCalendar());
    }

    /*
     * 获取预产期*/
    private long getDueDate() {
        // A value of 0 means no due date has been stored, as the event handler checks.
        return SharedPreferencesUtil.getInstance().getDueDate();
    }

    /*
     * 根据日期显示当前经期类型*/
    private void initMenstruation(com.haibin.calendarview.Calendar calendar) {
        // Future days never show the symptom card. Past and current days branch on the calendar
        // scheme text, so the marks set in renderMenstrualData must already be present.
        if (DateUtil.getTimeId(mCalendar) > DateUtil.getTimeId(mNowCalendar)) {
            /**隐藏未来特征表*/
            mCvSymptom.setVisibility(View.GONE);
        } else if (StringUtils.equals(calendar.getScheme(), getString(R.string.public_menstruation))) {
            /**月经期-显示记录表*/
            mCvSymptom.setVisibility(View.VISIBLE);
            /** 数据初始化*/
            MenstrualEntity menstrualEntity = mMenstrualEntityDao.load(DateUtil.getTimeId(mCalendar));
            /**结束*/
            if (menstrualEntity.getDays() < 4) {
                mPeriodStart.setVisibility(View.GONE);
                mPeriodEnd.setVisibility(View.GONE);
            } else if (menstrualEntity.getDays() > SharedPreferencesUtil.getInstance().getMenstrualInterval() + 5) {
                mPeriodStart.setVisibility(View.GONE);
                mPeriodEnd.setVisibility(View.GONE);
            } else if (calendar.getTimeInMillis() > SharedPreferencesUtil.getInstance().getMenstrualLatest()) {
                // The end button appears only on in-period days after the latest start, with a day
                // count from 4 up to interval + 5; shorter or longer counts hide both buttons.
                mPeriodStart.setVisibility(View.GONE);
                mPeriodEnd.setVisibility(View.VISIBLE);
            } else {
                mPeriodStart.setVisibility(View.GONE);
                mPeriodEnd.setVisibility(View.GONE);
            }

            /** 数据初始化*/
            List<MenstrualModel> painMenstrualList = new ArrayList<>();
            // Each symptom list has five fixed items, tagged 1 for pain, 2 for flow and 3 for
            // colour, with positions 0 to 4. The stored grade is then applied so the saved choice
            // shows as selected.
            for (int i = 0; i < 5; i++) {
                MenstrualModel model = new MenstrualModel(1, i);
                painMenstrualList.add(model);
            }
            mPainMenstrualAdapter.setList(painMenstrualList);
            mPainMenstrualAdapter.setGrade(menstrualEntity.getPainGrade());
            List<MenstrualModel> flowMenstrualList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                MenstrualModel model = new MenstrualModel(2, i);
                flowMenstrualList.add(model);
            }
            mFlowMenstrualAdapter.setList(flowMenstrualList);
            mFlowMenstrualAdapter.setGrade(menstrualEntity.getFlowGrade());
            List<MenstrualModel> colorMenstrualList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                MenstrualModel model = new MenstrualModel(3, i);
                colorMenstrualList.add(model);
            }
            mColorMenstrualAdapter.setList(colorMenstrualList);
            mColorMenstrualAdapter.setGrade(menstrualEntity.getColorGrade());
        } else if (StringUtils.equals(calendar.getScheme(), getString(R.string.public_period_of_ovulation))) {
            /**检查是否根据记录修改排卵期*/
            changeMenstrual();
        } else {
            mCvSymptom.setVisibility(View.GONE);
        }
    }

    /**
     * 显示孕期状态
     */
    private void initPregnancy(MenstrualEntity menstrualEntity) {
        // Remind type 0 counts pregnancy weeks since the last period; any other type counts days
        // left until the due date.
        long lastPeriodTime = SharedPreferencesUtil.getInstance().getMenstrualLatest();
        long todayTime = menstrualEntity.getTime();
        if (SharedPreferencesUtil.getInstance().getPregnancyRemindType() == 0) {
            int days;
            if (todayTime > lastPeriodTime) {
                // The difference is taken from the earlier to the later time and 1 is added, so
                // the same day counts as day 1.
                days = DateUtil.getDaysInterval(DateUtil.getHourTime(lastPeriodTime, 24), DateUtil.getHourTime(todayTime, 24)) + 1;
            } else {
                days = DateUtil.getDaysInterval(DateUtil.getHourTime(todayTime, 24), DateUtil.getHourTime(lastPeriodTime, 24)) + 1;
            }
            /** 计算孕期显示本时间段的孕周、天数*/
            int week = days / 7;
            // A count of 45 days becomes 6 weeks and 3 days.
            days = days % 7;
            mTvPeriod.setText(getString(R.string.public_pregnant) + week + getString(R.string.public_week) + days + getString(R.string.public_days));
        } else {
            // When the SDK type is 2, one millisecond is taken off the due time and the day start
            // is computed with a different flag.
            long delta = SharedPreferencesUtil.getInstance().getSdkType() == 2 ? 1L : 0L;
            /** 计算预产期*/
            int menstrualInterval = SharedPreferencesUtil.getInstance().getMenstrualInterval();
            // An interval over 27 days gives 280 days after the last period; shorter intervals
            // give 252 + interval, so 25 gives 277.
            long dueTime = menstrualInterval > 27 ? 86400000L * 280 + lastPeriodTime - delta : 86400000L * (252 + menstrualInterval) + lastPeriodTime - delta;
            /**根据预产期计算距离时间*/
            int mDueDays = (int) DateUtil.getDaysIntervalCycle(DateUtil.getHourTime(menstrualEntity.getTime(), 0, SharedPreferencesUtil.getInstance().getSdkType() == 2 ? 1 : 0), dueTime);
            // Negative or zero days left show as 0.
            mTvPeriod.setText(getString(R.string.public_pre_production, mDueDays < 1 ? 0 : mDueDays));
        }
    }

    /*排卵期是否更改为月经期*/
    private void changeMenstrual() {
        // The symptom card is hidden first. The buttons change only when a menstrual-type record
        // exists before the selected day; otherwise they keep their previous visibility.
        mCvSymptom.setVisibility(View.GONE);
        // Takes the newest non-ovulation record before the selected day, by time.
        List<MenstrualEntity> mMenstrualList = mMenstrualEntityDao.queryBuilder().where(MenstrualEntityDao.Properties.Id.lt(DateUtil.getTimeId(mCalendar)), MenstrualEntityDao.Properties.Type.notEq(3)).orderDesc(MenstrualEntityDao.Properties.Time).list();
        if (mMenstrualList.size() > 0) {
            MenstrualEntity mMenstrualEntity = mMenstrualList.get(0);
            // The window shifts with the period length. A record at day 3 against a configured 5
            // days gives a deviation of -2, so days up to 7 after that record still count as part
            // of the period.
            int deviation = mMenstrualEntity.getDays() - SharedPreferencesUtil.getInstance().getMenstrualDays();
            if (DateUtil.getDaysInterval(mMenstrualEntity.getTime(), mCalendar.getTimeInMillis()) <= 5 - deviation) {
                // Inside the window, only days after the latest start offer the end button.
                // Outside it, the start button is offered instead.
                if (mCalendar.getTimeInMillis() > SharedPreferencesUtil.getInstance().getMenstrualLatest()) {
                    mPeriodStart.setVisibility(View.GONE);
                    mPeriodEnd.setVisibility(View.VISIBLE);
                } else {
                    mPeriodStart.setVisibility(View.GONE);
                    mPeriodEnd.setVisibility(View.GONE);
                }
            } else {
                mPeriodStart.setVisibility(View.VISIBLE);
                mPeriodEnd.setVisibility(View.GONE);
            }
        }
    }


}

/*
 * Runs a settings screen for cycle tracking with three modes: menstruation, preparation and
 * pregnancy. It builds ten rows from stored preferences and hides some of them depending on the
 * SDK type and the mode. Tapping a row asks the presenter to open a picker, passing a numeric type
 * code. The picker result comes back through renderMenstrualDays, renderDate or renderRemindTime,
 * which update the row text and write some values, such as the mode, latest period and due date,
 * straight to preferences. The reminder switch, advance days, pregnancy display type and reminder
 * time stay in fields until the user leaves. Leaving by the back icon or back key saves them and
 * posts a MenstrualEvent, but only after some change has set isSave.
 */
package com.lw.module_home.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.MenstrualEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_home.R;
import com.lw.module_home.R2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 生理期设置
 */
public class MenstrualSettingActivity extends BaseRequestActivity<HomeContract.Presenter> implements HomeContract.View, OnItemClickListener {

    /**
     * Views bound by ButterKnife; initialize uses all four except the action text.
     */
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_action)
    TextView mTvAction;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    //生理期数据
    private List<PublicEntity> mPublicEntities;
    //提醒设置选项
    private List<String> mMenstrualSettingContent;
    /**
     * Shows a subset of mPublicEntities. Rows removed from the adapter stay in the list, so
     * lookups check getItemPosition against -1 before touching a row.
     */
    private PublicAdapter mPublicAdapter;
    /**
     * Scratch calendar that seeds the date pickers with the latest period or the due date.
     */
    private Calendar mCalendar;
    //最小月经天数
    private int mMenstruationMinDays;
    //最大月经天数
    private int mMenstruationMaxDays;
    //最小月经周期
    private int mMenstruationMinPeriod;
    //最大月经周期
    private int mMenstruationMaxPeriod;
    //月经提醒开关
    private boolean isOpen;
    /**
     * Days before a period for the reminder. The picker offers 1 to 3 and selects index mAdvance -
     * 1.
     */
    private int mAdvance;
    /**
     * Time of day for the reminder. It defaults to 08:00 today when none is stored.
     */
    private Calendar mRemindTime;
    /**
     * 0 shows how long the pregnancy has lasted, 1 shows days left to the due date (see case 32).
     */
    private int mPregnancyType;
    /**
     * Days since the latest period, counting that day as day 1. It is shown as weeks plus days.
     */
    private int mPregnancyDays;
    /**
     * Days from today to the due date, shown as 0 once negative.
     */
    private int mDueDays;
    /**
     * Milliseconds in one day (86,400,000), set in initialize and used for every due date offset.
     */
    private long time;
    /**
     * Set by any row click or switch change. Nothing in the fields is persisted on exit unless it
     * is true.
     */
    private boolean isSave;
    private int sdkType;


    @Override
    protected int getLayoutID() {
        return R.layout.home_layout_menstrual_setting;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // The same preferences instance is captured by the back icon lambda below.
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();

        // Same saving path as onKeyDown, for the on-screen back icon.
        mIvBack.setOnClickListener(v -> {
            if (isSave) {
                mCalendar.setTimeInMillis(getMenstrualLatest());
                int mode = sharedPreferencesUtil.getMenstrualMode();
                // Mode 2 is pregnancy, because initMenstruationType stores the tapped row id (0, 1
                // or 2) as the mode.
                if (mode == 2) {
                    DbManager.getDaoSession().getMenstrualEntityDao().deleteAll();
                }
                // Writes the switch state, advance days, pregnancy display type and reminder time
                // together.
                sharedPreferencesUtil.setMenstrualRemind(isOpen, mAdvance, mPregnancyType, mRemindTime.getTimeInMillis());
                EventBus.getDefault().post(new MenstrualEvent(getMenstrualDays(), getInterval(), getMenstrualLatest(), mode));
            }
            onBackPressed();
        });

        mTvTitle.setText(R.string.public_female_health_setting);
        mMenstrualSettingContent = new ArrayList<>();
        mCalendar = Calendar.getInstance();
        mPublicEntities = new ArrayList<>();
        // SDK type 5 gets narrower ranges. Since onItemClick treats the maximums as exclusive,
        // days run 3 to 8 instead of 3 to 14, and cycles 24 to 40 instead of 17 to 59.
        int sdkType = sharedPreferencesUtil.getSdkType();
        mMenstruationMinDays = 3;
        mMenstruationMaxDays = sdkType == 5 ? 9 : 15;
        mMenstruationMinPeriod = sdkType == 5 ? 24 : 17;
        mMenstruationMaxPeriod = sdkType == 5 ? 41 : 60;
        isOpen = sharedPreferencesUtil.isMenstrualRemind();
        time = 24 * 60 * 60 * 1000L;

        mPublicAdapter = new PublicAdapter();
        mRecyclerView.setAdapter(mPublicAdapter);
        mAdvance = sharedPreferencesUtil.getMenstrualAdvance();
        mPregnancyType = sharedPreferencesUtil.getPregnancyRemindType();
        mRemindTime = Calendar.getInstance();
        // Zero means no time is stored. Only hour and minute are set, so seconds carry over from
        // now.
        if (sharedPreferencesUtil.getMenstrualRemindTime() == 0) {
            mRemindTime.set(mRemindTime.get(Calendar.YEAR), mRemindTime.get(Calendar.MONTH), mRemindTime.get(Calendar.DATE), 8, 0);
        } else {
            mRemindTime.setTimeInMillis(sharedPreferencesUtil.getMenstrualRemindTime());
        }

        // Must run after the adapter, mAdvance and mPregnancyType are set, because the row texts
        // read them.
        addListData();
        mPublicAdapter.setOnItemClickListener(this);
        // Only row 8 is a switch. Its new state stays in isOpen until the screen is left.
        mPublicAdapter.setOnSwitchCheckedChangeListener((position, view) -> {
            isSave = true;
            isOpen = ((SwitchButton) view).isChecked();
        });
    }

    private void addListData() {
        // The index of each title becomes its row id, and every later lookup addresses rows by
        // these ids.
        String title[] = new String[]{getString(R.string.public_menstruation), getString(R.string.public_preparation_period), getString(R.string.public_pregnancy),
                getString(R.string.public_menstrual_latest), getString(R.string.public_menstrual_days), getString(R.string.public_menstrual_cycle_days), getString(R.string.public_set_due_date), getString(getMenstrualMode() == 2 ? R.string.public_pregnancy_reminder : R.string.public_menstrual_reminder), getString(R.string.public_watch_reminder), getString(R.string.public_reminder_time)};
        String notes;
        int isSwitch;
        boolean isOpen;
        // If no due date is stored, it is built from `getHourTime(now, 24)` by the rule
        // addRemindType stores: with an interval above 27, 280 days are added. Otherwise
        // (interval + 252) days are added, so a 25-day cycle gives 277 days. A stored non-zero due
        // date is used as is.
        long dueDate = getInterval() > 27 ? getDueDate() == 0 ? DateUtil.getHourTime(System.currentTimeMillis(), 24) + time * 280 : getDueDate() : getDueDate() == 0 ? DateUtil.getHourTime(System.currentTimeMillis(), 24) + time * (getInterval() + 252) : getDueDate();
        // 0 is menstruation, 1 preparation and 2 pregnancy, matching the ids of the first three
        // rows.
        int menstrualType = SharedPreferencesUtil.getInstance().getMenstrualMode();
        for (int i = 0; i < title.length; i++) {
            notes = "";
            isSwitch = 0;
            isOpen = false;
            switch (i) {
                case 0:
                    // isSwitch 2 marks the row whose id equals the stored mode and 3 the other
                    // mode rows. initMenstruationType looks for 2 to find the current selection.
                    isSwitch = (menstrualType == 0 ? 2 : 3);
                    break;
                case 1:
                    isSwitch = (menstrualType == 1 ? 2 : 3);
                    break;
                case 2:
                    isSwitch = (menstrualType == 2 ? 2 : 3);
                    break;
                case 3:
                    // A stored latest of 0 means unset, so the note is left empty.
                    notes = (getMenstrualLatest() == 0 ? "" : DateUtil.format(getMenstrualLatest(), 5));
                    break;
                case 4:
                    notes = (getMenstrualDays() + getString(R.string.public_days));
                    break;
                case 5:
                    notes = (getInterval() + getString(R.string.public_days));
                    break;
                case 6:
                    notes = DateUtil.format(dueDate, 5);
                    break;
                case 7:
                    if (getMenstrualMode() == 2) {
                        if (SharedPreferencesUtil.getInstance().getPregnancyRemindType() == 0) {
                            // Adding 1 makes the first day count. For example, 45 days between the
                            // dates gives 46, shown as 6 weeks and 4 days. Beyond 280, both
                            // arguments become 1.
                            mPregnancyDays = DateUtil.getDaysInterval(DateUtil.getHourTime(getMenstrualLatest(), 24), DateUtil.getHourTime(System.currentTimeMillis(), 24)) + 1;
                            notes = String.format(getString(R.string.public_pregnancy_due_days), mPregnancyDays > 280 ? 1 : (mPregnancyDays / 7), mPregnancyDays > 280 ? 1 : mPregnancyDays % 7);
                        } else {
                            // The third getHourTime argument varies with SDK type 2. A due date
                            // already passed shows 0.
                            mDueDays = (int) DateUtil.getDaysIntervalCycle(DateUtil.getHourTime(System.currentTimeMillis(), 0, SharedPreferencesUtil.getInstance().getSdkType() == 2 ? 1:0),
                                    DateUtil.getHourTime(dueDate, 0, 0));
                            notes = String.format(getString(R.string.public_pre_production), mDueDays < 1 ? 0 : mDueDays);
                        }
                    } else {
                        notes = (getString(R.string.public_menstrual_reminder_days, mAdvance));
                    }
                    break;
                case 8:
                    isSwitch = 1;
                    isOpen = SharedPreferencesUtil.getInstance().isMenstrualRemind();
                    break;
                case 9:
                    // Uses the same 08:00 default as initialize when no reminder time is stored.
                    notes = (SharedPreferencesUtil.getInstance().getMenstrualRemindTime() == 0 ? "08:00" : DateUtil.format(SharedPreferencesUtil.getInstance().getMenstrualRemindTime(), 6));
                    break;
            }
            // Row id equals i, so mPublicEntities.get(id) later returns the row with that id.
            mPublicEntities.add(new PublicEntity(i, 0, title[i], notes, isSwitch, isOpen, false, 0));
        }
        mPublicAdapter.setList(mPublicEntities);
        // For SDK type 5, rows 1, 2, 6, 7 and 9 are taken out of the adapter only. They remain in
        // mPublicEntities.
        if (SharedPreferencesUtil.getInstance().getSdkType() == 5) {
            for (PublicEntity publicEntity : mPublicEntities) {
                if (publicEntity.getId() == 1 || publicEntity.getId() == 2 || publicEntity.getId() == 6 || publicEntity.getId() == 7 || publicEntity.getId() == 9) {
                    mPublicAdapter.remove(publicEntity);
                }
            }
        }
        //非孕期模式下删除掉预产期选项
        if (menstrualType != 2) {
            for (PublicEntity publicEntity : mPublicEntities) {
                if (publicEntity.getId() == 6) {
                    mPublicAdapter.remove(publicEntity);
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Stays 0 when the stored value is outside the listed range, so the picker then starts at
        // its first entry.
        int index = 0;
        // Marks the screen for saving even if the picker is later dismissed without a choice.
        isSave = true;
        PublicEntity publicEntity = (PublicEntity) adapter.getItem(position);
        switch (publicEntity.getId()) {
            case 0:
                SharedPreferencesUtil.getInstance().setMenstrualLatest(SharedPreferencesUtil.getInstance().getMenstrualLatest());
                // Switches to mode 0. The passed title is not used by the type 27 handling.
                initMenstruationType(getString(R.string.public_menstruation), publicEntity.getId());
                break;
            case 1:
                SharedPreferencesUtil.getInstance().setMenstrualLatest(SharedPreferencesUtil.getInstance().getMenstrualLatest());
                initMenstruationType(getString(R.string.public_preparation_period), publicEntity.getId());
                break;
            case 2:
                initMenstruationType(getString(R.string.public_pregnancy), publicEntity.getId());
                break;
            case 3:
                mCalendar.setTimeInMillis(getMenstrualLatest());
                // Date picker seeded with the latest period. Its result comes back to renderDate
                // with type 26.
                mRequestPresenter.menstrualLatest(this, mCalendar, 26);
                break;
            case 4:
                mMenstrualSettingContent.clear();
                // The upper bound is exclusive. For example, outside SDK type 5 this lists 3 to
                // 14, and a stored 5 selects index 2.
                for (int i = mMenstruationMinDays; i < mMenstruationMaxDays; i++) {
                    mMenstrualSettingContent.add(String.valueOf(i));
                    if (i == SharedPreferencesUtil.getInstance().getMenstrualDays()) {
                        index = i - mMenstruationMinDays;
                    }
                }
                // The choice comes back to renderMenstrualDays with type 24.
                mRequestPresenter.menstrualSetting(this, mMenstrualSettingContent, getString(R.string.public_menstrual_days), "", index, 24);
                break;
            case 5:
                mMenstrualSettingContent.clear();
                // For example, with SDK type 5 this lists 24 to 40, and a stored 28 selects index
                // 4.
                for (int i = mMenstruationMinPeriod; i < mMenstruationMaxPeriod; i++) {
                    mMenstrualSettingContent.add(String.valueOf(i));
                    if (i == SharedPreferencesUtil.getInstance().getMenstrualInterval()) {
                        index = i - mMenstruationMinPeriod;
                    }
                }
                mRequestPresenter.menstrualSetting(this, mMenstrualSettingContent, getString(R.string.public_menstrual_cycle_days), getString(R.string.public_days), index, 25);
                break;
            case 6:
                // Same due date rule as in addListData: a stored date, or today plus 280 or
                // (interval + 252) days.
                long dueDate = getInterval() > 27 ? getDueDate() == 0 ? DateUtil.getHourTime(System.currentTimeMillis(), 24) + time * 280 : getDueDate() : getDueDate() == 0 ? DateUtil.getHourTime(System.currentTimeMillis(), 24) + time * (getInterval() + 252) : getDueDate();
                mCalendar.setTimeInMillis(dueDate);
                // The choice comes back to renderDate with type 28, which derives the latest
                // period from it.
                mRequestPresenter.menstrualLatest(this, mCalendar, 28);
                break;
            case 7:
                mMenstrualSettingContent.clear();
                String content;
                String notes;
                int currSelect;
                int itemType;
                // Pregnancy mode offers a choice of two display types (code 32). Other modes offer
                // 1 to 3 advance days (code 33).
                if (SharedPreferencesUtil.getInstance().getMenstrualMode() == 2) {
                    mMenstrualSettingContent.add(getString(R.string.public_already_pregnancy_days));
                    mMenstrualSettingContent.add(getString(R.string.public_days_to_due_date));
                    currSelect = mPregnancyType;
                    content = getString(R.string.public_remind_type);
                    notes = "";
                    itemType = 32;
                } else {
                    mMenstrualSettingContent.add("1");
                    mMenstrualSettingContent.add("2");
                    mMenstrualSettingContent.add("3");
                    // Maps advance days 1 to 3 onto picker indices 0 to 2.
                    currSelect = mAdvance - 1;
                    notes = getString(R.string.public_days);
                    content = getString(R.string.public_menstrual_reminder);
                    itemType = 33;
                }
                mRequestPresenter.menstrualSetting(this, mMenstrualSettingContent, content, notes, currSelect, itemType);
                break;
            case 9:
                mMenstrualSettingContent.clear();
                // Time picker for the reminder, seeded with mRemindTime.
                mRequestPresenter.setRemindTime(this, getString(R.string.public_reminder_time), mRemindTime, 34, false, false);
                break;
        }
    }

    /**
     * 设置月经假类型
     */
    private void initMenstruationType(String content, int id) {
        //先遍历整个集合 把选中的取消选中状态
        for (PublicEntity entity : mPublicEntities) {
            // Only a visible row already in state 2 counts. Tapping the mode that is already
            // selected returns early and changes nothing.
            if (entity.getIsSwitch() == 2 && mPublicAdapter.getItemPosition(entity) != -1) {
                if (entity.getId() == id) {
                    return;
                }
                //将其他设置为未开启状态
                entity.setIsSwitch(3);
                // setData at the row's adapter position refreshes just that row.
                mPublicAdapter.setData(mPublicAdapter.getItemPosition(entity), entity);
            }
        }
        // Indexing by id works because addListData adds rows in id order and nothing is ever
        // removed from the list.
        PublicEntity publicEntity = mPublicEntities.get(id);
        publicEntity.setIsSwitch(2);
        mPublicAdapter.setData(mPublicAdapter.getItemPosition(publicEntity), publicEntity);
        // The stored mode is the row id, so later code can compare it with 2 for pregnancy.
        SharedPreferencesUtil.getInstance().setMenstrualMode(id);
        // Type 27 shows or hides the due date row for the new mode and refreshes the reminder row.
        renderMenstrualDays(content, 27);
    }

    @Override
    public void renderMenstrualDays(String date, int type) {
        long dueDate;
        switch (type) {
            case 24:
                // Only the row text changes here. The stored day count is read back through
                // getMenstrualDays.
                refreshData(date, 4);
                break;
            case 25:
                refreshData(date, 5);
                if (getMenstrualMode() == 2) {
                    // For example, an interval of 30 gives latest + 280 days, and an interval of
                    // 24 gives latest + 276 days.
                    dueDate = getInterval() > 27 ? getMenstrualLatest() + time * 280 : getMenstrualLatest() + time * (getInterval() + 252);
                    SharedPreferencesUtil.getInstance().setDueDate(dueDate);
                    refreshData(DateUtil.format(dueDate, 5), 6);
                }
                // In pregnancy mode the reminder row depends on the interval, so it is rebuilt
                // after any interval change.
                addRemindType();
                break;
            case 27:
                for (PublicEntity publicEntity : mPublicEntities) {
                    if (publicEntity.getId() == 6) {
                        // The due date row is inserted at adapter position 6 when pregnancy mode
                        // is on and it is missing. In every other case it is removed.
                        if (SharedPreferencesUtil.getInstance().getMenstrualMode() == 2 && mPublicAdapter.getItemPosition(publicEntity) == -1) {
                            mPublicAdapter.addData(6, publicEntity);
                        } else {
                            mPublicAdapter.remove(publicEntity);
                        }
                    }
                }
                addRemindType();
                break;
            case 32:
                // Compares the chosen label with the due date label. Any other choice selects type
                // 0.
                if (StringUtils.equals(date, getString(R.string.public_days_to_due_date))) {
                    mPregnancyType = 1;
                } else {
                    mPregnancyType = 0;
                }
                addRemindType();
                break;
            case 33:
                try {
                    // Strips the localized days suffix before parsing. Text that still does not
                    // parse leaves mAdvance unchanged because the exception is swallowed.
                    mAdvance = Integer.parseInt(date.replaceAll(getString(R.string.public_days), ""));
                    addRemindType();
                } catch (Exception e) {

                }
                break;
        }
    }

    private void refreshData(String date, int id) {
        for (PublicEntity entity : mPublicEntities) {
            // Changes only a visible row, so a row hidden for SDK type 5 or outside pregnancy mode
            // is skipped.
            if (entity.getId() == id && mPublicAdapter.getItemPosition(entity) != -1) {
                entity.setNotes(date);
                mPublicAdapter.setData(mPublicAdapter.getItemPosition(entity), entity);
            }
        }
    }

    @Override
    public void renderRemindTime(long time) {
        // Kept only in the field. It is written to preferences when leaving the screen.
        mRemindTime.setTimeInMillis(time);
        for (PublicEntity entity : mPublicEntities) {
            if (entity.getId() == 9 && mPublicAdapter.getItemPosition(entity) != -1) {
                // Uses the same format code 6 as the reminder time note in addListData.
                entity.setNotes(DateUtil.format(time, 6));
                mPublicAdapter.setData(mPublicAdapter.getItemPosition(entity), entity);
            }
        }
    }

    @Override
    public void renderDate(long time, int type) {
        long dueDate;
        // Type 26 is a new latest period date. Any other type is treated as a picked due date.
        if (type == 26) {
            refreshData(DateUtil.format(time, 5), 3);
            if (getMenstrualMode() == 2) {
                // The parameter hides the field of the same name, so the one-day constant is
                // reached through the outer instance.
                dueDate = getInterval() > 27 ? (MenstrualSettingActivity.this.time * 280) + time : time + MenstrualSettingActivity.this.time * (getInterval() + 252);
                SharedPreferencesUtil.getInstance().setDueDate(dueDate);
                refreshData(DateUtil.format(dueDate, 5), 6);
            }
        } else {
            refreshData(DateUtil.format(time, 5), 6);
            // Inverts the due date rule. For example, an interval of 26 puts the latest period 278
            // days before the picked due date.
            long menstrualLatest = getInterval() > 27 ? time - MenstrualSettingActivity.this.time * 280 : time - MenstrualSettingActivity.this.time * (getInterval() + 252);
            SharedPreferencesUtil.getInstance().setMenstrualLatest(menstrualLatest);
            refreshData(DateUtil.format(menstrualLatest, 5), 3);
        }
        // In pregnancy mode, addRemindType also stores the due date derived from the latest
        // period. After 386 that equals the picked date.
        addRemindType();
    }

    private void addRemindType() {
        String content;
        String dayDes;
        if (getMenstrualMode() == 2) {
            content = getString(R.string.public_pregnancy_reminder);
            // Recomputed from the latest period and saved on every call in pregnancy mode,
            // replacing any due date stored before.
            long dueDate = getInterval() > 27 ? getMenstrualLatest() + time * 280 : getMenstrualLatest() + time * (getInterval() + 252);
            SharedPreferencesUtil.getInstance().setDueDate(dueDate);
            if (mPregnancyType == 0) {
                mPregnancyDays = DateUtil.getDaysInterval(DateUtil.getHourTime(getMenstrualLatest(), 24), DateUtil.getHourTime(System.currentTimeMillis(), 24)) + 1;
                // Same weeks-and-days text as addListData, capped the same way beyond 280 days.
                dayDes = String.format(getString(R.string.public_pregnancy_due_days), mPregnancyDays > 280 ? 1 : (mPregnancyDays / 7), mPregnancyDays > 280 ? 1 : mPregnancyDays % 7);
            } else {
                mDueDays = (int) DateUtil.getDaysIntervalCycle(DateUtil.getHourTime(System.currentTimeMillis(), 0, SharedPreferencesUtil.getInstance().getSdkType() == 2 ? 1 : 0),
                        dueDate);
                // A negative count is shown as 0.
                dayDes = String.format(getString(R.string.public_pre_production), mDueDays < 1 ? 0 : mDueDays);
            }
        } else {
            content = getString(R.string.public_menstrual_reminder);
            dayDes = getString(R.string.public_menstrual_reminder_days, mAdvance);
        }
        for (PublicEntity publicEntity : mPublicEntities) {
            // Both the title and the note switch between the pregnancy and menstrual wording of
            // row 7.
            if (publicEntity.getId() == 7 && mPublicAdapter.getItemPosition(publicEntity) != -1) {
                publicEntity.setTitle(content);
                publicEntity.setNotes(dayDes);
                mPublicAdapter.setData(mPublicAdapter.getItemPosition(publicEntity), publicEntity);
            }
        }
    }

    /**
     * These getters read preferences on each call, so values written during the screen are seen at
     * once.
     */
    private int getInterval() {
        return SharedPreferencesUtil.getInstance().getMenstrualInterval();
    }

    private int getMenstrualDays() {
        return SharedPreferencesUtil.getInstance().getMenstrualDays();
    }

    private long getMenstrualLatest() {
        return SharedPreferencesUtil.getInstance().getMenstrualLatest();
    }

    private long getDueDate() {
        return SharedPreferencesUtil.getInstance().getDueDate();
    }

    private int getMenstrualMode() {
        return SharedPreferencesUtil.getInstance().getMenstrualMode();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the hardware back key with pending changes runs the same save and event as the back
        // icon. The call always falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSave) {
            mCalendar.setTimeInMillis(getMenstrualLatest());
            int mode = SharedPreferencesUtil.getInstance().getMenstrualMode();
            if (mode == 2) {
                DbManager.getDaoSession().getMenstrualEntityDao().deleteAll();
            }
            // Reminder settings are saved before the event is posted.
            SharedPreferencesUtil.getInstance().setMenstrualRemind(isOpen, mAdvance, mPregnancyType, mRemindTime.getTimeInMillis());
            EventBus.getDefault().post(new MenstrualEvent(getMenstrualDays(), getInterval(), getMenstrualLatest(), mode));
        }
        return super.onKeyDown(keyCode, event);
    }
}

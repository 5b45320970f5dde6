/*
 * Contract for the alarm reminder screen. It pairs a View of optional render callbacks with a
 * Presenter that opens pickers and popups, remembers the chosen repeat pattern, and writes the
 * alarm. addWeekData or customWeekData fill mWeek and mWeekIndex and store the remind type in
 * SharedPreferencesUtil. The confirm callback of initTimePicker later reads those values to build
 * an AlarmEntity, insert or save it, post an AlarmEvent, call SdkManager and close the screen. If
 * the repeat pattern is never chosen, the confirm step falls back on the stored remind type. The
 * other dialog helpers pass each result straight to the matching View method.
 */
package com.lw.module_device.contract;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.dialog.TimePickerDialog;
import com.lw.commonsdk.dialog.WheelViewDialog;
import com.lw.commonsdk.event.AlarmEvent;
import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.gen.AlarmEntityDao;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.R;
import com.lw.module_device.adapter.RemindAdapter;
import com.lw.module_device.dialog.PeriodDialog;
import com.lw.module_device.model.AlarmModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public interface RemindContract {
    /**
     * Every method has an empty default body, so a screen overrides only the callbacks it draws.
     */
    interface View extends RequestContract.View {
        default void renderWeek(String week) {
        }

        default void renderWeekIndex(String weekIndex) {
        }

        default void renderStartEndTime(long time) {
        }

        default void renderCustomData(String content) {

        }


        default void renderTimePickerView(TimePickerView mTimePickerView) {

        }


        default void renderCustomWeek() {

        }


        default void onBack(){

        }
    }

    class Presenter extends RequestContract.Presenter<RemindContract.View> {
        /**
         * Display text of the repeat days; it is read when the alarm is saved.
         */
        private String mWeek;
        /**
         * Comma-separated day indices 0 to 6, for example "1,2,3,4,5" for working days; the custom
         * chooser leaves a trailing comma, as in "0,3,".
         */
        private String mWeekIndex;
        private String mAlarmRemark;
        //自定义PopWindow
        private CustomPopupWindow mCustomPopupWindow;
        /**
         * Row last highlighted in the repeat list; it is compared with each new tap so only the
         * old and new rows are refreshed.
         */
        private int mLastPosition;


        //时间日期控件
        private List<Integer> mList;
        private List<String> mLabel;

        /**
         * The hour and minute wheels of the custom picker layout, looked up when that layout is
         * inflated so the typeface can be applied.
         */
        private WheelView mHour;
        private WheelView mMin;
        private Typeface mTypeface;

        public String getWeek() {
            return mWeek;
        }

        public void setWeek(String week) {
            mWeek = week;
        }

        public String getWeekIndex() {
            return mWeekIndex;
        }

        public void setWeekIndex(String weekIndex) {
            mWeekIndex = weekIndex;
        }


        public String getAlarmRemark() {
            return mAlarmRemark;
        }

        public void setAlarmRemark(String alarmRemark) {
            mAlarmRemark = alarmRemark;
        }

        /**
         * 重复周期
         */
        public void repetitionPeriod(Context mContext, String mCurrentContent, int mPosition) {
            // The dialog's callback forwards the chosen week text unchanged to the View.
            PeriodDialog mPeriodDialog = new PeriodDialog(mContext, mCurrentContent, mPosition);
            mPeriodDialog.show();
            mPeriodDialog.setCallback(new Callback() {
                @Override
                public void renderWeek(String weeks) {
                    mView.renderWeek(weeks);
                }
            });
        }


        /**
         * 设置开始结束时间
         */
        public void setStartEndTime(Context mContext, String mTitle, Calendar calendar, int mPosition, boolean isGoneMin, boolean isShowYear) {
            // The flags are built only while mList is null, so the isGoneMin and isShowYear values
            // of the first call stay for every later call. With isShowYear set, the result is
            // [1,1,1,1,1,0] whatever isGoneMin is. Otherwise it is [0,0,0,1,1,0], or [0,0,0,1,0,0]
            // when isGoneMin is set.
            if (mList == null) {
                mList = new ArrayList<>();
                mLabel = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    if (isShowYear && i != 5) {
                        mList.add(1);
                    } else if (i == 3 || i == 4) {
                        if (isGoneMin && i == 4) {
                            mList.add(0);
                        } else {
                            mList.add(1);
                        }
                    } else {
                        mList.add(0);
                    }

                    // One empty label per column, which keeps the picker columns free of unit
                    // text.
                    mLabel.add("");
                }
            }

            // The dialog gets the shared flag and label lists; its result returns through
            // renderStarEndTime as a millisecond time.
            TimePickerDialog mTimePickerDialog = new TimePickerDialog(mContext, mTitle, calendar, mPosition, 32, mList, mLabel);
            mTimePickerDialog.show();
            mTimePickerDialog.setCallback(new Callback() {
                @Override
                public void renderStarEndTime(long starEndTime) {
                    mView.renderStartEndTime(starEndTime);
                }
            });
        }


        /**
         * 设置定义数据
         */
        public void setCustomData(Context mContext, List<String> mList, String mTitle, String mCurrentContent, int mPosition, int
                mFreeze) {
            // Shows a single-wheel choice from mList; the selected string is forwarded to
            // renderCustomData.
            WheelViewDialog mWheelViewDialog = new WheelViewDialog(mContext, mList, mTitle, mCurrentContent, mPosition, mFreeze);
            mWheelViewDialog.show();
            mWheelViewDialog.setCallback(new Callback() {
                @Override
                public void renderContent(String content) {
                    mView.renderCustomData(content);
                }
            });
        }


        //时间选择控件
        public void initTimePicker(Activity mActivity, boolean isAdd, AlarmEntityDao mAlarmEntityDao, Long mAlarmId, int
                mPosition, FrameLayout mTimeSelect, Button mBtnKeep) {
            // The initial wheel time comes from the "alarm_time" intent extra, or the current time
            // when the extra is absent.
            Calendar mSelectedDate = Calendar.getInstance();
            mSelectedDate.setTimeInMillis(mActivity.getIntent().getLongExtra("alarm_time", System.currentTimeMillis()));

            TimePickerView mTimePickerView = new TimePickerBuilder(mActivity, (date, v) -> {
                // Runs when the picker confirms; the time is turned into the alarm timestamp
                // before any checks.
                long timeStamp = DateUtil.getAlarmTimeStamp(date);
                // For SDK type 6 only, a time that lies 0 to 120000 ms ahead is rejected with a
                // toast and nothing is saved. For example, now plus 90 s is refused, now plus 3
                // min passes, and a time already past also passes because the difference is not
                // above zero.
                if (SharedPreferencesUtil.getInstance().getSdkType() == 6) {
                    if (timeStamp - System.currentTimeMillis() <= 120000 && timeStamp - System.currentTimeMillis() > 0) {
                        ToastUtils.showLong(R.string.public_alarm_time);
                        return;
                    }
                }

                String weeks = "";
                // When no week text was set in this session, the label is taken from the stored
                // remind type. Type 0 gives single alarm, 1 every day and 2 working days; 3 and
                // any other value fall back to single alarm.
                if (StringUtils.isEmpty(getWeek())) {
                    switch (SharedPreferencesUtil.getInstance().getAlarmRemindType()) {
                        case 0:
                            weeks = StringUtils.getString(R.string.public_single_alarm);
                            break;
                        case 1:
                            weeks = StringUtils.getString(R.string.public_every_day);
                            break;
                        case 2:
                            weeks = StringUtils.getString(R.string.public_working_day);
                            break;
                        default:
                            weeks = StringUtils.getString(R.string.public_single_alarm);
                            break;
                    }
                } else {
                    weeks = getWeek();
                }


                // When adding, a null id lets the DAO assign the key, and the event carries that
                // new id with code 0. When editing, the existing mAlarmId is saved and the event
                // uses code 1.
                if (isAdd) {
                    AlarmEntity alarmEntity = new AlarmEntity(null, timeStamp, SharedPreferencesUtil.getInstance().getAlarmRemindType(), getWeekIndex(), weeks, true, getAlarmRemark());
                    mAlarmEntityDao.insert(alarmEntity);
                    EventBus.getDefault().post(new AlarmEvent(alarmEntity.getId(), 0));
                } else {
                    AlarmEntity alarmEntity = new AlarmEntity(mAlarmId, timeStamp, SharedPreferencesUtil.getInstance().getAlarmRemindType(), getWeekIndex(), weeks, true, getAlarmRemark());
                    // save writes the entity under the given id, so the edited alarm keeps its
                    // identity.
                    mAlarmEntityDao.save(alarmEntity);
                    EventBus.getDefault().post(new AlarmEvent(mAlarmId, 1));
                }

                LogUtils.d("getWeekIndex():" + SharedPreferencesUtil.getInstance().getAlarmRemindType() + "      " + getWeekIndex());
                // The device update is called with the list position plus one, after the local
                // record and the event.
                SdkManager.getInstance().updateAlarm(mPosition + 1);
                // The screen is closed only after the alarm is stored and the update has been
                // requested.
                mView.onBack();
            }).setLayoutRes(R.layout.public_pickerview_custom_time, v -> {
                // The custom layout supplies the hour and minute wheels; they are fetched here so
                // mTypeface can be set on both.
                mHour = v.findViewById(R.id.hour);
                mMin = v.findViewById(R.id.min);
                mHour.setTypeface(mTypeface);
                mMin.setTypeface(mTypeface);
            })
                    .setType(new boolean[]{false, false, false, true, true,
                            false})
                    .setDate(mSelectedDate)
                    .setCancelText("") //隐藏
                    .setSubmitText("") //隐藏
                    .setContentTextSize(24)
                    .setOutSideCancelable(false)
                    .isCyclic(true)
                    .setSubmitColor(0) //隐藏
                    .setCancelColor(0) //隐藏
                    .setDividerColor(0)
                    .setOutSideColor(0)
                    .setItemVisibleCount(7)
                    .setTextColorCenter(Color.parseColor(StringUtils.getString(R.color.public_text_black)))
                    .setTextColorOut(Color.parseColor(StringUtils.getString(R.color.public_text_gray)))
                    .setTitleBgColor(Color.parseColor(StringUtils.getString(R.color.public_white)))
                    .setBgColor(Color.parseColor(StringUtils.getString(R.color.public_white)))
                    .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                    .setDecorView(mTimeSelect)//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                    .build();
            // The picker is added into mTimeSelect rather than shown as a dialog, and it is tied
            // to the keep button; the builder above empties the built-in submit and cancel texts
            // and colours.
            mTimePickerView.show(mBtnKeep);
            // The system back key no longer dismisses the embedded picker.
            mTimePickerView.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
            // The View receives the picker instance so it keeps a reference to it.
            mView.renderTimePickerView(mTimePickerView);
        }


        /**
         * 设置周期数据
         */
        public void addWeekData(Activity mActivity, RemindAdapter mRemindAdapter, List<AlarmModel> mList, int mLastPosition) {
            // The caller's highlighted row is stored so the click handler can compare against it.
            this.mLastPosition = mLastPosition;
            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(mActivity, R.layout.public_selector_week))
                    .customListener(contentView -> {
                        LinearLayout mLlRoot = contentView.findViewById(R.id.ll_root);
                        // A tap on the dimmed root area outside the list closes the popup.
                        mLlRoot.setOnClickListener(v -> mCustomPopupWindow.dismiss());

                        //列表选择
                        RecyclerView mRecyclerView = contentView.findViewById(R.id.recycler_view);
                        mRecyclerView.setAdapter(mRemindAdapter);
                        mRemindAdapter.setList(mList);
                        // Position 3 opens the custom chooser: it clears mWeekIndex and asks the
                        // View to render it. The remind type for that case is stored only when the
                        // custom chooser is kept. Positions 0 to 2 store the position itself as
                        // the remind type, which matches the switch used at save time.
                        mRemindAdapter.setOnItemClickListener((adapter, view, position) -> {
                            mCustomPopupWindow.dismiss();
                            if (position == 3) {
                                mCustomPopupWindow.dismiss();
                                setWeekIndex("");
                                mView.renderCustomWeek();
                            } else {
                                SharedPreferencesUtil.getInstance().setAlarmRemindType(position);
                                switch (position) {
                                    case 0:
                                        // Single alarm has no repeat days, so the index string is
                                        // cleared.
                                        setWeekIndex("");
                                        setWeek(StringUtils.getString(R.string.public_single_alarm));
                                        break;
                                    case 1:
                                        setWeek(StringUtils.getString(R.string.public_every_day));
                                        // Every day lists all seven indices; working days use 1 to
                                        // 5.
                                        setWeekIndex("0,1,2,3,4,5,6");
                                        break;
                                    case 2:
                                        setWeek(StringUtils.getString(R.string.public_working_day));
                                        setWeekIndex("1,2,3,4,5");
                                        break;
                                    default:
                                }
                                // The label shown is the adapter item's own week text, not mWeek.
                                mView.renderWeek(mRemindAdapter.getItem(position).getWeek());
                            }

                            // Tapping the highlighted row again skips the refresh; otherwise the
                            // new and old rows are redrawn and the new row becomes the last
                            // position.
                            if (position == this.mLastPosition) {
                                return;
                            }
                            mRemindAdapter.notifyItem(position, this.mLastPosition);
                            this.mLastPosition = position;
                        });
                    })
                    .backgroundDrawable(new ColorDrawable(0x50000000))
                    .animationStyle(R.style.public_AnimBottom)
                    .isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();
            mCustomPopupWindow.showBottom();
        }


        /**
         * 自定义选择周期
         */
        public void customWeekData(Activity mActivity, String mCurrentWeek) {
            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(mActivity, R.layout.public_selector_custom_week))
                    .customListener(contentView -> {
                        // The buffers are created once when the popup content is set up, and they
                        // collect the result on keep.
                        StringBuffer mNumbers = new StringBuffer();
                        StringBuffer mWeeks = new StringBuffer();
                        // The current index string is split to pre-check the boxes, and a null
                        // string checks none. Empty entries are skipped, so ",3" still checks only
                        // the fourth box. Values outside 0 to 6 fall to the empty default branch.
                        String[] mArray = mCurrentWeek == null ? new String[0] : mCurrentWeek.split(",");

                        // Checkbox 1 to 7 map in order to day index 0 to 6.
                        CheckBox mCheckbox1 = contentView.findViewById(R.id.checkbox1);
                        CheckBox mCheckbox2 = contentView.findViewById(R.id.checkbox2);
                        CheckBox mCheckbox3 = contentView.findViewById(R.id.checkbox3);
                        CheckBox mCheckbox4 = contentView.findViewById(R.id.checkbox4);
                        CheckBox mCheckbox5 = contentView.findViewById(R.id.checkbox5);
                        CheckBox mCheckbox6 = contentView.findViewById(R.id.checkbox6);
                        CheckBox mCheckbox7 = contentView.findViewById(R.id.checkbox7);

                        for (int i = 0; i < mArray.length; i++) {
                            if (StringUtils.isEmpty(mArray[i])) {
                                continue;
                            }

                            switch (Integer.parseInt(mArray[i])) {
                                case 0:
                                    mCheckbox1.setChecked(true);
                                    break;
                                case 1:
                                    mCheckbox2.setChecked(true);
                                    break;
                                case 2:
                                    mCheckbox3.setChecked(true);
                                    break;
                                case 3:
                                    mCheckbox4.setChecked(true);
                                    break;
                                case 4:
                                    mCheckbox5.setChecked(true);
                                    break;
                                case 5:
                                    mCheckbox6.setChecked(true);
                                    break;
                                case 6:
                                    mCheckbox7.setChecked(true);
                                    break;
                                default:
                            }
                        }

                        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
                        Button btn_keep = contentView.findViewById(R.id.btn_keep);

                        btn_cancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());

                        // Keep appends the checked days in index order, each number followed by a
                        // comma, and the day names with no separator. For example, boxes 2 and 6
                        // give "1,5,". With nothing checked, both strings come out empty.
                        btn_keep.setOnClickListener(v -> {
                            //周
                            if (mCheckbox1.isChecked()) {
                                mNumbers.append("0,");
                                mWeeks.append(DateUtil.getWeek(mActivity, 0));
                            }

                            if (mCheckbox2.isChecked()) {
                                mNumbers.append("1,");
                                mWeeks.append(DateUtil.getWeek(mActivity, 1));
                            }

                            if (mCheckbox3.isChecked()) {
                                mNumbers.append("2,");
                                mWeeks.append(DateUtil.getWeek(mActivity, 2));
                            }

                            if (mCheckbox4.isChecked()) {
                                mNumbers.append("3,");
                                mWeeks.append(DateUtil.getWeek(mActivity, 3));
                            }

                            if (mCheckbox5.isChecked()) {
                                mNumbers.append("4,");
                                mWeeks.append(DateUtil.getWeek(mActivity, 4));
                            }

                            if (mCheckbox6.isChecked()) {
                                mNumbers.append("5,");
                                mWeeks.append(DateUtil.getWeek(mActivity, 5));
                            }

                            if (mCheckbox7.isChecked()) {
                                mNumbers.append("6,");
                                mWeeks.append(DateUtil.getWeek(mActivity, 6));
                            }

                            // Remind type 3 marks a custom selection, which the list handler never
                            // stores itself.
                            SharedPreferencesUtil.getInstance().setAlarmRemindType(3);

                            // The presenter fields are updated before the View renders them, so a
                            // later save in initTimePicker uses the same values.
                            setWeek(mWeeks.toString());
                            setWeekIndex(mNumbers.toString());
                            mView.renderWeek(mWeeks.toString());
                            mView.renderWeekIndex(mNumbers.toString());
                            // The popup closes only after the selection has been stored and
                            // rendered.
                            mCustomPopupWindow.dismiss();
                        });
                    })
                    .backgroundDrawable(new ColorDrawable(0x50000000))
                    .animationStyle(R.style.public_AnimBottom)
                    .isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();
            mCustomPopupWindow.showBottom();

        }
    }
}

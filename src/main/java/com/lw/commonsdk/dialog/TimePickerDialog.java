/*
 * Shows a bottom dialog that embeds a pickerview TimePickerView inside frame_layout, using the
 * dialog's own Cancel and Keep buttons instead of the picker's. The type chooses the selectable
 * date range and what is stored on confirm. The six entries of mList (1 shows a wheel) switch the
 * year-to-second wheels on and off, and mLabel gives their six labels. Keep calls returnData,
 * which fires the select listener. That listener saves the date's timestamp for types 26 and 28
 * and then passes the timestamp to renderStarEndTime.
 */
package com.lw.commonsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.contrarywind.view.WheelView;
import com.lw.commonsdk.R;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.util.Calendar;
import java.util.List;

public class TimePickerDialog extends Dialog {

    private Context mContext;
    private String title;
    private List<String> mLabel;
    private List<Integer> mList;
    private int type;
    private TimePickerView mTimePickerView;

    private TextView mTitle;
    private Button mCancel;
    private Button mKeep;

    private Typeface mTypeface;

    private FrameLayout mFrameLayout;

    private WheelView mYear;
    private WheelView mMonth;
    private WheelView mDay;
    private WheelView mHour;
    private WheelView mMin;
    private WheelView mSecond;

    /**
     * This is the initial selection; if it is later than the range end, initView replaces it with
     * the end calendar.
     */
    private Calendar mDate;

    private int size;

    private Callback mCallback;

    /**
     * Both list and label must have at least six entries, since indices 0 to 5 are read. size is
     * the wheel text size.
     */
    public TimePickerDialog(@NonNull Context context, String title, Calendar date, int type, int size, List<Integer> list, List<String> label) {
        super(context);
        this.title = title;
        this.mDate = date;
        this.size = size;
        this.mContext = context;
        this.type = type;
        this.mList = list;
        this.mLabel = label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_time_picker_dialog);
        initWindow();
        initView();
    }

    /**
     * @Desc: 初始化窗口
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.public_AnimBottom);

            window.setAttributes(params);
        }
    }

    private void initView() {
        mTitle = findViewById(R.id.tv_title);
        mTitle.setText(title);
        mCancel = findViewById(R.id.btn_cancel);
        mCancel.setOnClickListener(v ->
                dismiss());

        mKeep = findViewById(R.id.btn_keep);
        mKeep.setOnClickListener(v -> {
            mTimePickerView.returnData();
            dismiss();
        });
        mFrameLayout = findViewById(R.id.frame_layout);
        // This holds the current moment, which type 18 uses to place its range relative to today.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        mTypeface = Typeface.create("normal", R.style.public_TextView_Black);

        // Only the year, month and day are set, so the start keeps the current time of day.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, 1900);
        startCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // One day in milliseconds is 86,400,000. Because time is a long, time * 280 is computed as
        // a long (24,192,000,000) with no int overflow.
        long time = 24 * 60 * 60 * 1000;
        Calendar endCalendar = Calendar.getInstance();
        // 结束日期按类型决定：26 截止今天，18 至少五年前，28 上次经期后 280 天，12 自 2022 年起截止今天
        if (type == 26) {
            endCalendar.setTimeInMillis(System.currentTimeMillis());
        } else if (type == 18) {
            // If the current year is Y, the range runs from 1 January of Y−130 to today's month
            // and day in Y−5.
            endCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 5);
            endCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
            endCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
            startCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 130);
        } else if (type == 28) {
            // The stored value is treated as milliseconds, and the end falls 280 days after it.
            endCalendar.setTimeInMillis(SharedPreferencesUtil.getInstance().getMenstrualLatest() + time * 280);
        } else if (type == 12) {
            startCalendar.set(Calendar.YEAR, 2022);
            startCalendar.set(Calendar.MONTH, Calendar.JANUARY);
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
            endCalendar.setTimeInMillis(System.currentTimeMillis());
        } else {
            // Any other type allows dates up to 3650 days from now.
            endCalendar.setTimeInMillis(System.currentTimeMillis() + 3650 * time);
        }

        // The date is clamped only at the top; a date before the start calendar is passed through
        // unchanged.
        if (mDate.getTimeInMillis() > endCalendar.getTimeInMillis()) {
            mDate = endCalendar;
        }

        // This listener runs only when Keep calls returnData, not when the wheels scroll.
        mTimePickerView = new TimePickerBuilder(mContext, (date, v) -> {
            LogUtils.d(DateUtil.getTimeStamp(date));
            if (type == 26) {
                SharedPreferencesUtil.getInstance().setMenstrualLatest(DateUtil.getTimeStamp(date));
            } else if (type == 28) {
                SharedPreferencesUtil.getInstance().setDueDate(DateUtil.getTimeStamp(date));
            }

            if (mCallback != null) mCallback.renderStarEndTime(DateUtil.getTimeStamp(date));
        })
                .setLayoutRes(R.layout.public_pickerview_custom_time, v -> {
                    mYear = v.findViewById(R.id.year);
                    mMonth = v.findViewById(R.id.month);
                    mDay = v.findViewById(R.id.day);
                    mHour = v.findViewById(R.id.hour);
                    mMin = v.findViewById(R.id.min);
                    mSecond = v.findViewById(R.id.second);
                    mYear.setTypeface(mTypeface);
                    mMonth.setTypeface(mTypeface);
                    mDay.setTypeface(mTypeface);
                    mHour.setTypeface(mTypeface);
                    mMin.setTypeface(mTypeface);
                    mSecond.setTypeface(mTypeface);
                })
                //年月日时分秒的显示与否
                .setType(new boolean[]{mList.get(0) == 1, mList.get(1) == 1, mList.get(2) == 1, mList.get(3) == 1, mList.get(4) == 1, mList.get(5) == 1})

                .setDate(mDate)

                .setLabel(mLabel.get(0), mLabel.get(1), mLabel.get(2), mLabel.get(3), mLabel.get(4), mLabel.get(5))
                .setCancelText("")
                .setSubmitText("")
                .setContentTextSize(size)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(0)//确定按钮文字颜色
                .setCancelColor(0)//取消按钮文字颜色
                .setDividerColor(0)//分割线颜色
                .setOutSideColor(0)//外部布局颜色
                .setItemVisibleCount(5)//Wheelview 中可见项目的数量，建议设置奇数 3、5、7……
                .setTextColorCenter(Color.parseColor(mContext.getString(R.color.public_text_black)))
                .setTextColorOut(Color.parseColor(mContext.getString(R.color.public_text_gray)))
                .setTitleBgColor(Color.parseColor(mContext.getString(R.color.public_white)))//标题背景颜色
                .setBgColor(Color.parseColor(mContext.getString(R.color.public_white)))//背景颜色
                .setRangDate(startCalendar, endCalendar)
                .setDecorView(mFrameLayout)//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .build();
        // show attaches the built picker to the frame, so it must come after build.
        mTimePickerView.show();
        // This stops the back key from cancelling the embedded picker.
        mTimePickerView.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}

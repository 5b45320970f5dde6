/*
 * Third step (3/6) collects a birthday with a year/month/day wheel shown inside mFrameLayout. The
 * range runs from 1 January 1900 to the current moment, and the wheel starts at 1 January 1995.
 * When the next button is pressed, returnData sends the current wheel date to the picker's
 * selection callback. That callback saves the birthday to preferences, and the step then starts
 * InformationActivity3.
 */
package com.lw.torrevik.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ClickUtils;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.torrevik.R;

import java.util.Calendar;

/**
 * 用户信息填写页
 */
public class InformationActivity2 extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_page_title)
    TextView mTvPageTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_keep)
    Button mBtnKeep;
    @BindView(R.id.tv_content_title)
    TextView mTvContentTitle;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;

    /**
     * Built in initData during initialize; the next button relies on it being non-null.
     */
    private TimePickerView mTimePickerView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_information;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());

        mTvPageTitle.setText("3/6");
        mTvContentTitle.setText(R.string.public_do_your_birthday);
        mBtnKeep.setText(R.string.public_next_step);

        initData();

        ClickUtils.applySingleDebouncing(mBtnKeep, v -> {
            // returnData delivers the wheel's current date to the callback in initData, so the
            // birthday is stored before the next step opens.
            mTimePickerView.returnData();
            startActivity(InformationActivity3.class);
        });
    }

    /**
     * Builds the picker and shows it at once; initialize calls it before the next button is wired.
     */
    private void initData() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The default selection is 1 January 1995, because Calendar months are zero-based and 0 is
        // January.
        selectedDate.set(Calendar.YEAR, 1995);
        selectedDate.set(Calendar.MONTH, 0);
        selectedDate.set(Calendar.DAY_OF_MONTH, 1);

        // The range ends at the current moment, so future dates cannot be picked.
        Calendar endDate = Calendar.getInstance();

        endDate.setTimeInMillis(System.currentTimeMillis());
        // The earliest date that can be picked is 1 January 1900.
        startDate.set(Calendar.YEAR, 1900);
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        endDate.setTimeInMillis(System.currentTimeMillis());
        // Cancel and submit get empty text and transparent colours, and outside taps do not
        // cancel, so the picker works as an inline wheel. setType shows only the year, month and
        // day columns.
        mTimePickerView = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // The saved value is DateUtil's timestamp for the picked date divided by 1000.
            SharedPreferencesUtil.getInstance().setUserBirthday(DateUtil.getTimeStamp(date) / 1000);
        }).setLayoutRes(R.layout.public_pickerview_custom_time, v -> {
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setCancelText("")
                .setSubmitText("")
                .setContentTextSize(45)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(Color.TRANSPARENT)
                .setCancelColor(Color.TRANSPARENT)
                .setDividerColor(Color.TRANSPARENT)
                .setOutSideColor(Color.TRANSPARENT)
                .setItemVisibleCount(5)
                .setTextColorCenter(Color.parseColor(getString(R.color.public_custom_dial_8)))
                .setTextColorOut(Color.parseColor(getString(R.color.public_text_gray)))
                .setTitleBgColor(Color.parseColor(getString(R.color.public_white)))
                .setBgColor(Color.parseColor(getString(R.color.public_white)))
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .setDecorView(mFrameLayout)
                .build();
        // Shows the picker in its decor view mFrameLayout, and turning off back-key cancel keeps
        // the wheel from being dismissed.
        mTimePickerView.show(mBtnKeep);
        mTimePickerView.setKeyBackCancelable(false);

    }
}

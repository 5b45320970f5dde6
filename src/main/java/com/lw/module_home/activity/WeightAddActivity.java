/*
 * Records one weight entry for a chosen date. Two wheels pick the whole and tenths parts, both
 * preset from the user's stored weight string, whose unit suffix decides the whole-number range.
 * The date comes from the launching intent and can be changed through a TimePickerDialog. Each
 * date change rechecks the presenter's getWeightIsAddFull to enable or disable the save button.
 * Saving joins the two wheel values and the unit label into one string, passes it with the date to
 * addWeightData, and closes the screen.
 */
package com.lw.module_home.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.contrarywind.view.WheelView;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.dialog.TimePickerDialog;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.WeightEntityDao;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.R;
import com.lw.module_home.R2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeightAddActivity extends BaseRequestActivity<HomeContract.Presenter> implements HomeContract.View, UserContract.View {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.ll_select_date)
    LinearLayout llSelectDate;
    @BindView(R2.id.tv_date)
    TextView mTvDate;
    /**
     * Calendar handed to the time picker as its starting point; the picker callback moves it to
     * each chosen time.
     */
    private Calendar selectCalendar;
    /**
     * Milliseconds of the entry's date; this value, not selectCalendar, is what gets saved.
     */
    private long date;
    @BindView(R2.id.btn_saved)
    Button mBtnSaved;
    @BindView(R2.id.wheelView1)
    WheelView mWheelView1;
    @BindView(R2.id.wheelView2)
    WheelView mWheelView2;
    @BindView(R2.id.tv_weight_label)
    TextView mTvWeightLabel;
    /**
     * Initial wheel indices; they stay 0 when the stored weight matches no entry.
     */
    private int mWeightCurrent1, mWeightCurrent2;
    private List<String> mWeightList1, mWeightList2;
    /**
     * Current wheel texts, kept up to date by the wheel listeners and joined on save.
     */
    private String select1;
    private String select2;
    private WeightEntityDao mWeightEntityDao;

    @Override
    protected int getLayoutID() {
        return R.layout.home_activity_add_weight;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        selectCalendar = Calendar.getInstance();
        mWeightEntityDao = DbManager.getDaoSession().getWeightEntityDao();

        ((View) mTvTitle.getParent()).setBackgroundColor(getResources().getColor(R.color.public_white));
        // Defaults to 0 when the intent carries no select_date extra, and that 0 is then formatted
        // and saved as the date.
        date = getIntent().getLongExtra("select_date", 0L);
        mTvDate.setText(DateUtil.format(date, 5));
        selectCalendar.setTimeInMillis(date);
        mTvTitle.setText(getString(R.string.public_record_weight));
        mTvWeightLabel.setText(SharedPreferencesUtil.getInstance().getLabelWeight());

        initData();
        // The button is disabled whenever getWeightIsAddFull returns true for the date; the picker
        // callback repeats this check for each new date.
        mBtnSaved.setEnabled(!mRequestPresenter.getWeightIsAddFull(date));
        mIvBack.setOnClickListener(v -> {
            onBackPressed();
        });

        llSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(WeightAddActivity.this, selectCalendar);
            }
        });

        // Single-click debouncing stops a quick double tap from adding the entry twice before
        // finish closes the screen.
        ClickUtils.applySingleDebouncing(mBtnSaved, view -> {
            // For example, wheels at "65" and ".5" with a label of kg save "65.5kg".
            mRequestPresenter.addWeightData(select1 + select2 + mTvWeightLabel.getText().toString(), date);
            finish();
        });
    }

    /**
     * Builds both wheel lists, presets them from the stored weight, and wires each wheel to update
     * select1 or select2.
     */
    private void initData() {
        mWeightList1 = new ArrayList<>();
        mWeightList2 = new ArrayList<>();
        String weight = SharedPreferencesUtil.getInstance().getUserWeight();
        // The stored weight is parsed by position: all but the last four characters are the whole
        // part, the third-last is the tenths digit, and the last two are the unit. For "65.5kg"
        // (length 6) that gives "65", "5" and "kg", so the wheels preset to index 35 and index 5.
        String weightNumber = weight.substring(0, weight.length() - 4);
        // A kg suffix uses whole values 30 to 250, and any other suffix uses 60 to 500; each index
        // equals the value minus the range start.
        if (StringUtils.equals("kg", weight.substring(weight.length() - 2))) {
            for (int i = 30; i < 251; i++) {
                mWeightList1.add(String.valueOf(i));
                // If no entry matches, the wheel starts at index 0, and select1 takes the value
                // shown there.
                if (StringUtils.equals(String.valueOf(i), weightNumber)) {
                    mWeightCurrent1 = i - 30;
                    select1 = String.valueOf(i);
                }
            }
        } else {
            // Same matching as the kg loop, but offset by 60 for the wider range.
            for (int i = 60; i < 501; i++) {
                mWeightList1.add(String.valueOf(i));
                if (StringUtils.equals(String.valueOf(i), weightNumber)) {
                    mWeightCurrent1 = i - 60;
                    select1 = String.valueOf(i);
                }
            }
        }

        // The tenths wheel always holds ".0" to ".9", so its index equals the digit.
        for (int i = 0; i < 10; i++) {
            mWeightList2.add("." + i);
            if (StringUtils.equals(String.valueOf(i), weight.substring(weight.length() - 3, weight.length() - 2))) {
                mWeightCurrent2 = i;
                select2 = "." + i;
            }
        }
        if (select1 == null) {
            select1 = mWeightList1.get(mWeightCurrent1);
        }
        // If the stored tenths character is not a digit 0 to 9, select2 falls back to ".0" at
        // index 0.
        if (select2 == null) {
            select2 = mWeightList2.get(mWeightCurrent2);
        }
        mWheelView1.setAdapter(new ArrayWheelAdapter<>(mWeightList1));
        mWheelView1.setCyclic(false);
        mWheelView1.setCurrentItem(mWeightCurrent1);
        mWheelView1.setDividerColor(0);
        mWheelView1.setTypeface(Typeface.create("normal", R.style.public_TextView_Black));
        mWheelView1.setTextColorCenter(mContext.getResources().getColor(R.color.public_text_black));
        mWheelView1.isCenterLabel(true);
        // Keeps select1 in sync with scrolling, since saving reads the field and not the wheel.
        mWheelView1.setOnItemSelectedListener(index -> select1 = mWeightList1.get(index));
        mWheelView2.setAdapter(new ArrayWheelAdapter<>(mWeightList2));
        mWheelView2.setCyclic(false);
        mWheelView2.setCurrentItem(mWeightCurrent2);
        mWheelView2.setDividerColor(0);
        mWheelView2.setTypeface(Typeface.create("normal", R.style.public_TextView_Black));
        mWheelView2.setTextColorCenter(mContext.getResources().getColor(R.color.public_text_black));
        mWheelView2.isCenterLabel(true);
        mWheelView2.setOnItemSelectedListener(index -> select2 = mWeightList2.get(index));
    }


    /**
     * Option lists for the time picker, built once on the first selectTime call and reused
     * afterwards.
     */
    List<String> mLabel;
    List<Integer> mList;

    public void selectTime(Activity context, Calendar selectedDate) {
        // The null check makes the build happen only once: six entries, where the first three
        // flags are 1 and the last three are 0.
        if (mList == null) {
            mList = new ArrayList<>();
            mLabel = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                if (i == 0 || i == 1 || i == 2) {
                    mList.add(1);
                } else {
                    mList.add(0);
                }

                if (i == 0) {
                    mLabel.add("");
                } else if (i == 1) {
                    mLabel.add("");
                } else if (i == 2) {
                    mLabel.add("");
                } else {
                    mLabel.add("");
                }
            }
        }
        // A new dialog is made on each call, starting from selectedDate and given the cached
        // lists.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, context.getString(R.string.public_select_date), selectedDate, 12, 24, mList, mLabel);
        timePickerDialog.show();
        timePickerDialog.setCallback(new Callback() {
            @Override
            public void renderStarEndTime(long time) {
                // A chosen time replaces the saved date, moves the picker's starting calendar,
                // updates the label and rechecks whether saving is allowed.
                date = time;
                selectedDate.setTimeInMillis(time);
                mTvDate.setText(DateUtil.format(time, 5));
                mBtnSaved.setEnabled(!mRequestPresenter.getWeightIsAddFull(date));
            }
        });
    }


    private int currentPosition;
    private CustomPopupWindow mCustomPopupWindow;
}

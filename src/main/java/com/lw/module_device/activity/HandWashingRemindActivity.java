/*
 * Sets up a hand-washing reminder: a switch, a start time, an end time and an interval in minutes.
 * Initial values come from SharedPreferencesUtil, with 08:00, 22:00 and 60 used when nothing is
 * stored. Tapping a row asks the presenter to show a picker, and the presenter reports back
 * through renderStartEndTime or renderCustomData, which update the calendars and the row text. The
 * save button stores the switch and times, posts DeviceEvent id 11, sends the start, end and
 * interval to SdkManager, and then closes the screen.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.lw.commonsdk.weight.SwitchButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.DeviceEvent;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.contract.RemindContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under RouterHub.DEVICE_HAND_WASHING, so other modules open this screen
 * by that path.
 */
@Route(path = RouterHub.DEVICE_HAND_WASHING)
public class HandWashingRemindActivity extends BaseRequestActivity<RemindContract.Presenter> implements OnItemClickListener, RemindContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.sw_switch)
    SwitchButton mSwSwitch;
    private DividerItemDecoration mDividerItemDecoration;
    private PublicAdapter mPublicAdapter;
    private List<PublicEntity> mPublicEntities;
    /**
     * Adapter position of the last tapped row. The render callbacks update the row at this
     * position, and renderStartEndTime treats position 0 as the start time and any other position
     * as the end time.
     */
    private int mSelectPosition;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    /**
     * Scratch calendar that holds a picked time so its hour and minute can be checked before the
     * real calendar is overwritten.
     */
    private Calendar mCalendar;
    private String mHandWashingTime;
    private String mHandWashingStart;
    private String mHandWashingEnd;
    /**
     * Interval in minutes, sent to the SDK on save. It starts at 60, is loaded from the stored
     * interval in initialize, and changes when the interval picker calls renderCustomData.
     */
    private int mInterval = 1 * 60;
    /**
     * Interval choices, rebuilt on every tap of the interval row.
     */
    private List<String> mData;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Picker index to preselect. If the stored interval matches no choice, it keeps its previous
     * value, which starts at 0.
     */
    private int mCurrentItem;

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_remind;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_hand_washing);
        mTvType.setText(R.string.public_hand_washing);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        mSwSwitch.setChecked(mSharedPreferencesUtil.isHandWashingRemind());
        mCalendar = Calendar.getInstance();
        mStartCalendar = Calendar.getInstance();
        // A stored value of 0 means no start time was saved, so the default is today at 08:00.
        // Calendar.set with these arguments keeps the current seconds and milliseconds.
        if (mSharedPreferencesUtil.getHandWashingStart() == 0) {
            mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DATE), 8, 0);
        } else {
            mStartCalendar.setTimeInMillis(mSharedPreferencesUtil.getHandWashingStart());
        }
        mEndCalendar = Calendar.getInstance();
        if (mSharedPreferencesUtil.getHandWashingEnd() == 0) {
            mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DATE), 22, 0);
        } else {
            mEndCalendar.setTimeInMillis(mSharedPreferencesUtil.getHandWashingEnd());
        }
        // The switch and both times are stored as epoch millis, and DeviceEvent id 11 carries 1 or
        // 0 to match the switch. The SDK receives the times and mInterval whether the switch is on
        // or off. The interval itself is not stored here.
        mBtnKeep.setOnClickListener(v -> {
            mSharedPreferencesUtil.setHandWashingRemind(mSwSwitch.isChecked(), mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
            if (mSwSwitch.isChecked()) {
                EventBus.getDefault().post(new DeviceEvent(11, 1));
            }else {
                EventBus.getDefault().post(new DeviceEvent(11, 0));
            }
            SdkManager.getInstance().handWashingRemind(mStartCalendar,mEndCalendar,mInterval);
            onBackPressed();
        });
        mPublicAdapter = new PublicAdapter();
        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mPublicAdapter);
        // Uses the same zero checks as the calendars, so the default row text matches the default
        // 08:00 and 22:00 times set above.
        if (mSharedPreferencesUtil.getHandWashingStart() == 0) {
            mHandWashingStart = "08:00";
        } else {
            mHandWashingStart = DateUtil.format(mSharedPreferencesUtil.getHandWashingStart(),6);
        }
        if (mSharedPreferencesUtil.getHandWashingEnd() == 0) {
            mHandWashingEnd = "22:00";
        } else {
            mHandWashingEnd = DateUtil.format(mSharedPreferencesUtil.getHandWashingEnd(),6);
        }
        if (StringUtils.isEmpty(mSharedPreferencesUtil.getHandWashingTime())) {
            mHandWashingTime = "60";
        } else {
            mHandWashingTime = mSharedPreferencesUtil.getHandWashingTime();
        }
        // Integer.parseInt throws NumberFormatException if the stored interval string is not a
        // whole number.
        mInterval = Integer.parseInt(mHandWashingTime);
        mPublicEntities = new ArrayList<>();
        // Rows are built only for SDK types 1 and 2, at positions 0, 1 and 2 with ids 2, 3 and 4.
        // For type 3 or any other value the list stays empty.
        switch (SharedPreferencesUtil.getInstance().getSdkType()) {
            case 1:
            case 2:
                mPublicEntities.add(new PublicEntity(2, 0, getString(R.string.public_start_time), mHandWashingStart, 0, false, false, 0));
                mPublicEntities.add(new PublicEntity(3, 0, getString(R.string.public_end_time), mHandWashingEnd, 0, false, false, 0));
                mPublicEntities.add(new PublicEntity(4, 0, getString(R.string.public_interval_time), mHandWashingTime + getString(R.string.public_minute), 0, false, false, 0));
                break;
            case 3:
                break;
        }
        mPublicAdapter.setList(mPublicEntities);
        mPublicAdapter.setOnItemClickListener(this);
        mData = new ArrayList<>();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mSelectPosition = position;
        PublicEntity item = mPublicAdapter.getItem(position);
        // The id is converted to an int through its string form, so the switch works whatever
        // numeric type getId returns.
        switch (Integer.parseInt(String.valueOf(item.getId()))) {
            // Start row. The presenter shows a time picker seeded from mStartCalendar with request
            // code 29, and the choice comes back in renderStartEndTime.
            case 2:
                //开始时间
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_start_time), mStartCalendar, 29, false, false);
                break;
            case 3:
                //结束时间
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_end_time), mEndCalendar, 30, false, false);
                break;
            case 4:
                //间隔时间
                mData.clear();
                mData.add("30");
                mData.add("60");
                mData.add("90");
                mData.add("120");
                // Finds the stored interval among the choices, falling back to "60" when it is
                // empty. For example, "60" gives index 1 and "90" gives index 2.
                for (int i = 0; i < mData.size(); i++) {
                    String history;
                    if (SharedPreferencesUtil.getInstance().getHandWashingTime().isEmpty()){
                        history = "60";
                    }else {
                        history = SharedPreferencesUtil.getInstance().getHandWashingTime();
                    }
                    if (StringUtils.equals(mData.get(i), history)) {
                        mCurrentItem = i;
                    }
                }
                // Request code 31; the presenter returns the pick through renderCustomData.
                mRequestPresenter.setCustomData(this, mData, getString(R.string.public_interval_time), getString(R.string.public_minute), mCurrentItem, 31);
                break;
        }
    }

    /**
     * Formats a repeat-week string from the presenter into the selected row.
     */
    @Override
    public void renderWeek(String notes) {
        PublicEntity publicEntity = mPublicAdapter.getItem(mSelectPosition);
        publicEntity.setNotes(DateUtil.getRepeatWeek(this, notes));
        mPublicAdapter.setData(mSelectPosition, publicEntity);
    }

    /**
     * Only the hour and minute are compared, so the date parts of the calendars don't matter. The
     * start must be strictly earlier than the end. With the end at 22:00, a start of 22:00 fails
     * the equal-hour test (0 >= 0) while 21:59 passes. A rejected pick shows a toast and returns,
     * leaving the calendar and the row unchanged.
     */
    @Override
    public void renderStartEndTime(long time) {
        if (mSelectPosition == 0) {
            mCalendar.setTimeInMillis(time);
            int starHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int endHour = mEndCalendar.get(Calendar.HOUR_OF_DAY);
            int starMinute = mCalendar.get(Calendar.MINUTE);
            int endMinute = mEndCalendar.get(Calendar.MINUTE);
            if (starHour > endHour) {
                ToastUtils.showLong(R.string.public_start_time_should_be_less_end_time);
                return;
            }
            if (starHour == endHour && starMinute >= endMinute) {
                ToastUtils.showLong(R.string.public_start_time_should_be_less_end_time);
                return;
            }
            // The start calendar is replaced only after both checks pass.
            mStartCalendar.setTimeInMillis(time);
        } else {
            mCalendar.setTimeInMillis(time);
            int starHour = mStartCalendar.get(Calendar.HOUR_OF_DAY);
            int endHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int starMinute = mStartCalendar.get(Calendar.MINUTE);
            int endMinute = mCalendar.get(Calendar.MINUTE);
            if (endHour < starHour) {
                ToastUtils.showLong(R.string.public_end_time_should_be_greater_than_start_time);
                return;
            }
            if (starHour == endHour && starMinute >= endMinute) {
                ToastUtils.showLong(R.string.public_end_time_should_be_greater_than_start_time);
                return;
            }
            mEndCalendar.setTimeInMillis(time);
        }
        // The selected row text is refreshed with the accepted time, in the same format code used
        // when the rows were built.
        PublicEntity publicEntity = mPublicAdapter.getItem(mSelectPosition);
        publicEntity.setNotes(DateUtil.format(time, 6));
        mPublicAdapter.setData(mSelectPosition, publicEntity);
    }

    @Override
    public void renderCustomData(String notes) {
        // Takes the interval from the stored hand-washing time, not from notes. A stored "90"
        // gives mInterval 90 and row text "90" followed by the minute label.
        mInterval = Integer.parseInt(SharedPreferencesUtil.getInstance().getHandWashingTime());
        PublicEntity publicEntity = mPublicAdapter.getItem(mSelectPosition);
        publicEntity.setNotes(mInterval + getString(R.string.public_minute));
        mPublicAdapter.setData(mSelectPosition, publicEntity);
    }

}

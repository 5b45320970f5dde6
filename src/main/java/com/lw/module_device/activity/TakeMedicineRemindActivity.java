/*
 * Edits and applies the medication reminder, which has an on/off switch, a start time, an end time
 * and an interval in hours. initialize reads the saved values from SharedPreferencesUtil, falling
 * back to 08:00 and 22:00 when a stored time is 0, and fills a three-row list. Tapping a row asks
 * the presenter to open a picker. The presenter answers through renderStartEndTime or
 * renderCustomData, which check the pick and then update the calendars and the row text. The keep
 * button saves the switch and both times, posts a DeviceEvent, hands everything including
 * mInterval to SdkManager, and closes the screen.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;
import com.lw.module_device.contract.RemindContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterHub.DEVICE_TAKE_MEDICINE)
public class TakeMedicineRemindActivity extends BaseRequestActivity<RemindContract.Presenter> implements OnItemClickListener, RemindContract.View {

    @BindView(4470)
    Button mBtnKeep;
    @BindView(4762)
    ImageView mIvBack;
    @BindView(5063)
    RecyclerView mRecyclerView;
    @BindView(5206)
    SwitchButton mSwSwitch;
    @BindView(5382)
    TextView mTvTitle;
    @BindView(5385)
    TextView mTvType;

    /**
     * Scratch calendar that holds a picked time while its hour and minute are checked, so a
     * rejected pick never changes mStartCalendar or mEndCalendar.
     */
    private Calendar mCalendar;
    /**
     * Index into mData that the interval picker opens on; it keeps its previous value when the
     * saved interval matches none of the options.
     */
    private int mCurrentItem;
    private List<String> mData;
    private DividerItemDecoration mDividerItemDecoration;
    /**
     * Interval in hours sent to SdkManager on keep; loaded in initialize and reloaded from
     * preferences in renderCustomData.
     */
    private int mInterval;

    private PublicAdapter mPublicAdapter;
    private List<PublicEntity> mPublicEntities;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    private String mTakeMedicineStart;
    private String mTakeMedicineEnd;
    private String mTakeMedicineTime;
    /**
     * Adapter position of the last tapped row; the render callbacks rewrite this row, so they
     * depend on onItemClick having run first.
     */
    private int mSelectPosition;
    private int mSdkType;

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_remind;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_medicine);
        mTvType.setText(R.string.public_medicine);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        mSdkType = mSharedPreferencesUtil.getSdkType();
        mSwSwitch.setChecked(mSharedPreferencesUtil.isTakeMedicineRemind());

        mCalendar = Calendar.getInstance();
        mStartCalendar = Calendar.getInstance();
        // A stored 0 means no start time was saved, so today at 08:00 is used; the five-argument
        // Calendar.set leaves seconds and milliseconds at the current instant's values.
        if (mSharedPreferencesUtil.getTakeMedicineStart() == 0L) {
            mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DAY_OF_MONTH), 8, 0);
        } else {
            mStartCalendar.setTimeInMillis(mSharedPreferencesUtil.getTakeMedicineStart());
        }
        mEndCalendar = Calendar.getInstance();
        if (mSharedPreferencesUtil.getTakeMedicineEnd() == 0L) {
            // Same zero check for the end time, which defaults to today at 22:00.
            mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DAY_OF_MONTH), 22, 0);
        } else {
            mEndCalendar.setTimeInMillis(mSharedPreferencesUtil.getTakeMedicineEnd());
        }
        mInterval = SharedPreferencesUtil.getInstance().getTakeMedicineTime();
        mBtnKeep.setOnClickListener(v -> {
            // The interval is not among the values passed to setTakeMedicineRemind; only the
            // switch state and the two instants are.
            mSharedPreferencesUtil.setTakeMedicineRemind(mSwSwitch.isChecked(), mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());

            //通知手环做出修改
            EventBus.getDefault().post(new DeviceEvent(13, mSwSwitch.isChecked() ? 1 : 0));
                // The SDK receives the live calendars, so it gets whatever the pickers last
                // accepted, even if they were never saved before.
                SdkManager.getInstance().takeMedicineRemind(mSwSwitch.isChecked(), mStartCalendar, mEndCalendar, mInterval);
            onBackPressed();
        });

        //装载
        mPublicAdapter = new PublicAdapter();
        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mPublicAdapter);
        // The row text is worked out from the stored millis again, with the same zero check, so it
        // matches the 08:00 and 22:00 defaults set on the calendars above.
        if (mSharedPreferencesUtil.getTakeMedicineStart() == 0L) {
            mTakeMedicineStart = "08:00";
        } else {
            mTakeMedicineStart = DateUtil.format(mSharedPreferencesUtil.getTakeMedicineStart(), 6);
        }
        if (mSharedPreferencesUtil.getTakeMedicineEnd() == 0L) {
            mTakeMedicineEnd = "22:00";
        } else {
            mTakeMedicineEnd = DateUtil.format(mSharedPreferencesUtil.getTakeMedicineEnd(), 6);
        }

        mTakeMedicineTime = String.valueOf(mSharedPreferencesUtil.getTakeMedicineTime());
        mPublicEntities = new ArrayList<>();
        // Row ids 2, 3 and 4 are what onItemClick switches on, and the start row sits at position
        // 0, which renderStartEndTime uses to tell a start pick from an end pick.
        mPublicEntities.add(new PublicEntity(2, 0, getString(R.string.public_start_time), mTakeMedicineStart, 0, false, false, 0));
        mPublicEntities.add(new PublicEntity(3, 0, getString(R.string.public_end_time), mTakeMedicineEnd, 0, false, false, 0));
        mPublicEntities.add(new PublicEntity(4, 0, getString(R.string.public_interval_time), mTakeMedicineTime + getString(R.string.public_hour), 0, false, false, 0));
        mPublicAdapter.setList(mPublicEntities);
        mPublicAdapter.setOnItemClickListener(this);
        mData = new ArrayList<>();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mSelectPosition = position;
        // The switch uses the row id, not the adapter position, to choose the picker.
        switch (Integer.parseInt(String.valueOf(mPublicAdapter.getItem(position).getId()))) {
            case 2:
                // Each time picker opens on the calendar it may later replace, so it starts at the
                // current start or end time.
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_start_time), mStartCalendar, 38, false, false);
                break;
            case 3:
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_end_time), mEndCalendar, 39, false, false);
                break;
            case 4:
                // The options list is cleared and rebuilt on every tap, so repeated taps never
                // duplicate entries.
                mData.clear();
                mData.add("4");
                mData.add("6");
                mData.add("8");
                mData.add("12");
                // Finds the saved interval among the options, for example a saved 8 gives
                // mCurrentItem 2, while a saved 5 matches nothing and leaves the old index.
                for (int i = 0; i < mData.size(); i++) {
                    String notes = String.valueOf(SharedPreferencesUtil.getInstance().getTakeMedicineTime());
                    if (StringUtils.equals(mData.get(i), notes)) {
                        mCurrentItem = i;
                    }
                }
                mRequestPresenter.setCustomData(this, mData, getString(R.string.public_interval_time), getString(R.string.public_hour), mCurrentItem, 40);
                break;
            default:
                break;
        }
    }

    @Override
    public void renderWeek(String week) {
        // Rewrites the selected row's text with the weekday text that DateUtil.getRepeatWeek
        // builds from the given week string.
        PublicEntity entity = mPublicAdapter.getItem(mSelectPosition);
        entity.setNotes(DateUtil.getRepeatWeek(this, week));
        mPublicAdapter.setData(mSelectPosition, entity);
    }

    @Override
    public void renderStartEndTime(long startTime) {
        // Position 0 is the start row, and only hour and minute are compared, so the calendar
        // dates play no part; with the end at 22:00, a pick of 22:00 fails because the minutes are
        // equal, while 21:59 passes.
        if (mSelectPosition == 0) {
            mCalendar.setTimeInMillis(startTime);
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int eHour = mEndCalendar.get(Calendar.HOUR_OF_DAY);

            int minute = mCalendar.get(Calendar.MINUTE);
            int eMinute = mEndCalendar.get(Calendar.MINUTE);
            if (hour > eHour) {
                ToastUtils.showLong(R.string.public_start_time_should_be_less_end_time);
                return;
            }
            if (hour == eHour && minute >= eMinute) {
                ToastUtils.showLong(R.string.public_start_time_should_be_less_end_time);
                return;
            }
            mStartCalendar.setTimeInMillis(startTime);
        } else {
            // End branch mirrors the check; with the start at 08:30, a pick of 08:30 is rejected
            // and 08:31 is accepted.
            mCalendar.setTimeInMillis(startTime);
            int sHour = mStartCalendar.get(Calendar.HOUR_OF_DAY);
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);

            int sMinute = mStartCalendar.get(Calendar.MINUTE);
            int minute = mCalendar.get(Calendar.MINUTE);
            if (hour < sHour) {
                ToastUtils.showLong(R.string.public_end_time_should_be_greater_than_start_time);
                return;
            }
            if (sHour == hour && sMinute >= minute) {
                ToastUtils.showLong(R.string.public_end_time_should_be_greater_than_start_time);
                return;
            }
            mEndCalendar.setTimeInMillis(startTime);
        }
        // Reached only for an accepted pick, because both rejection paths return before the row or
        // calendar changes.
        PublicEntity entity = mPublicAdapter.getItem(mSelectPosition);
        entity.setNotes(DateUtil.format(startTime, 6));
        mPublicAdapter.setData(mSelectPosition, entity);
    }

    @Override
    public void renderCustomData(String tag) {
        // The tag argument is ignored; the interval is reread from preferences, so the row and
        // mInterval show whatever value is stored there.
        mInterval = SharedPreferencesUtil.getInstance().getTakeMedicineTime();
        PublicEntity entity = mPublicAdapter.getItem(mSelectPosition);
        entity.setNotes(mInterval + getString(R.string.public_hour));
        mPublicAdapter.setData(mSelectPosition, entity);
    }
}

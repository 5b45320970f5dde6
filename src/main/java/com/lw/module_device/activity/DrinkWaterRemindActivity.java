/*
 * Lets the user set the drink-water reminder: an on/off switch, a start and end time, and an
 * interval in minutes. Which rows appear depends on the stored SDK type. initialize loads the
 * saved values into calendars and list rows, or uses 08:00, 22:00 and 60 minutes when nothing is
 * stored. A row tap asks the presenter for a picker, and the presenter answers through
 * renderStartEndTime, renderCustomData or renderWeek, each of which updates the tapped row. The
 * save button writes the switch and times to SharedPreferencesUtil, posts a DeviceEvent with id 5,
 * and sends start, end and interval to the device through SdkManager.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lw.module_device.R2;
import com.lw.module_device.contract.RemindContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = RouterHub.DEVICE_DRINK_WATER)
public class DrinkWaterRemindActivity extends BaseRequestActivity<RemindContract.Presenter> implements OnItemClickListener, RemindContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.sw_switch)
    SwitchButton mSwSwitch;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;
    @BindView(R2.id.notes)
    TextView mNotes;
    private PublicAdapter mPublicAdapter;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Rows for the list. Each PublicEntity id (2 start, 3 end, 4 interval) is what onItemClick
     * switches on, not the row position.
     */
    private List<PublicEntity> mPublicEntities;
    /**
     * Interval choices offered by the picker, rebuilt on each tap of the interval row.
     */
    private List<String> mData;
    /**
     * Index in mData of the stored interval, passed to the picker as its initial selection. It
     * keeps its old value when no option matches.
     */
    private int mCurrentItem;
    private String mDrinkWaterTime;
    private int mInterval;
    private String mDrinkWaterStart;
    private String mDrinkWaterEnd;
    /**
     * Scratch calendar used to read the hour and minute of a freshly picked time before it is
     * accepted.
     */
    private Calendar mCalendar;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    /**
     * Position of the last tapped row. The render callbacks update this row, and
     * renderStartEndTime treats position 0 as the start row.
     */
    private int mSelectPosition;
    /**
     * SDK type read from preferences. It decides which rows are built and which interval options
     * are offered.
     */
    private int mSdkType;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_remind;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(view -> onBackPressed());
        mTvTitle.setText(R.string.public_water_remind);
        mTvType.setText(R.string.public_water_remind);
        mNotes.setText(R.string.public_drink_water_notes);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        mSdkType = mSharedPreferencesUtil.getSdkType();
        mSwSwitch.setChecked(mSharedPreferencesUtil.isDrinkWaterRemind());
        mCalendar = Calendar.getInstance();
        // Default start time is 08:00 today
        mStartCalendar = Calendar.getInstance();
        // A stored value of 0 means no start time has been saved yet.
        if (mSharedPreferencesUtil.getDrinkWaterStart() == 0) {
            mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DAY_OF_MONTH), 8, 0);
        } else {
            mStartCalendar.setTimeInMillis(mSharedPreferencesUtil.getDrinkWaterStart());
        }
        // Default end time is 22:00 today
        mEndCalendar = Calendar.getInstance();
        if (mSharedPreferencesUtil.getDrinkWaterEnd() == 0) {
            mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DAY_OF_MONTH), 22, 0);
        } else {
            mEndCalendar.setTimeInMillis(mSharedPreferencesUtil.getDrinkWaterEnd());
        }
        mBtnKeep.setOnClickListener(view -> {
            // The second argument is passed as an empty string. Start and end are stored as the
            // epoch milliseconds of the calendars, including their date.
            mSharedPreferencesUtil.setDrinkWaterRemind(mSwSwitch.isChecked(), "", mStartCalendar.getTimeInMillis(), mEndCalendar.getTimeInMillis());
            // The event carries 1 for on and 0 for off. This activity subscribes to it too, so
            // onEvent sets the switch to the same state.
            if (mSwSwitch.isChecked()) {
                EventBus.getDefault().post(new DeviceEvent(5, 1));
            } else {
                EventBus.getDefault().post(new DeviceEvent(5, 0));
            }
            // Push the setting to the device; fall back to a 60 minute interval
            try {
                // The interval is read from preferences, not from mDrinkWaterTime or mInterval. An
                // empty or non-numeric value makes parseInt throw, and the catch then sends 60.
                SdkManager.getInstance().drinkWaterRemind(mStartCalendar, mEndCalendar, Integer.parseInt(SharedPreferencesUtil.getInstance().getDrinkWaterTime()));
            } catch (Exception e) {
                SdkManager.getInstance().drinkWaterRemind(mStartCalendar, mEndCalendar, 60);
            }
            onBackPressed();
        });
        mPublicAdapter = new PublicAdapter();
        mRecyclerView.setAdapter(mPublicAdapter);
        // Display strings are built separately from the calendars, formatted with DateUtil pattern
        // 6 when a stored value exists.
        if (mSharedPreferencesUtil.getDrinkWaterStart() == 0) {
            mDrinkWaterStart = "08:00";
        } else {
            mDrinkWaterStart = DateUtil.format(mSharedPreferencesUtil.getDrinkWaterStart(), 6);
        }
        if (mSharedPreferencesUtil.getDrinkWaterEnd() == 0) {
            mDrinkWaterEnd = "22:00";
        } else {
            mDrinkWaterEnd = DateUtil.format(mSharedPreferencesUtil.getDrinkWaterEnd(), 6);
        }
        if (StringUtils.isEmpty(mSharedPreferencesUtil.getDrinkWaterTime())) {
            mDrinkWaterTime = "60";
        } else {
            mDrinkWaterTime = mSharedPreferencesUtil.getDrinkWaterTime();
        }
        mPublicEntities = new ArrayList<>();
        // Types 1 to 5 get start, end and interval rows. Type 6 has no end row, so the end time
        // sent on save is the default or previously stored one. Any other type gets an empty list.
        switch (mSdkType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                mPublicEntities.add(new PublicEntity(2, 0, getString(R.string.public_start_time), mDrinkWaterStart, 0, false, false, 0));
                mPublicEntities.add(new PublicEntity(3, 0, getString(R.string.public_end_time), mDrinkWaterEnd, 0, false, false, 0));
                mPublicEntities.add(new PublicEntity(4, 0, getString(R.string.public_interval_time), mDrinkWaterTime + getString(R.string.public_minute), 0, false, false, 0));
                break;
            case 6:
                mPublicEntities.add(new PublicEntity(2, 0, getString(R.string.public_start_time), mDrinkWaterStart, 0, false, false, 0));
                mPublicEntities.add(new PublicEntity(4, 0, getString(R.string.public_interval_time), mDrinkWaterTime + getString(R.string.public_minute), 0, false, false, 0));
                break;
            default:
                break;
        }
        mPublicAdapter.setList(mPublicEntities);
        mPublicAdapter.setOnItemClickListener(this);
        // mData is filled only when the interval row is tapped.
        mData = new ArrayList<>();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mSelectPosition = position;
        // Dispatches on the row's entity id rather than its position, because type 6 puts the
        // interval row at position 1 instead of 2. Id 1 opens a repeat-period picker seeded with
        // the stored period. The trailing number passed to the presenter (5 to 8) differs per row.
        switch (Integer.parseInt(String.valueOf(mPublicAdapter.getItem(position).getId()))) {
            case 1:
                mRequestPresenter.repetitionPeriod(this, mSharedPreferencesUtil.getDrinkWaterPeriod(), 5);
                break;
            case 2:
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_start_time), mStartCalendar, 6, false, false);
                break;
            case 3:
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_end_time), mEndCalendar, 7, false, false);
                break;
            case 4:
                mData.clear();
                // Type 3 offers 60 to 240 minutes in 60-minute steps. Types 1, 2, 4, 5 and 6 offer
                // 30 to 120 in 30-minute steps. Other types leave mData empty.
                switch (mSdkType) {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                        mData.add("30");
                        mData.add("60");
                        mData.add("90");
                        mData.add("120");
                        break;
                    case 3:
                        mData.add("60");
                        mData.add("120");
                        mData.add("180");
                        mData.add("240");
                        break;
                    default:
                        break;
                }
                // Picks the index of the stored interval, treating an empty value as "60". For
                // example, type 1 with "90" stored gives index 2, and type 3 with nothing stored
                // gives index 0. A value absent from the list leaves mCurrentItem unchanged.
                for (int i = 0; i < mData.size(); i++) {
                    String notes;
                    if (SharedPreferencesUtil.getInstance().getDrinkWaterTime().isEmpty()) {
                        notes = "60";
                    } else {
                        notes = SharedPreferencesUtil.getInstance().getDrinkWaterTime();
                    }
                    if (StringUtils.equals(mData.get(i), notes)) {
                        mCurrentItem = i;
                    }
                }
                mRequestPresenter.setCustomData(this, mData, getString(R.string.public_interval_time), getString(R.string.public_minute), mCurrentItem, 8);
                break;
        }
    }

    @Override
    public void renderWeek(String week) {
        // Replaces the tapped row's text with DateUtil.getRepeatWeek applied to the returned week
        // string.
        PublicEntity entity = mPublicAdapter.getItem(mSelectPosition);
        entity.setNotes(DateUtil.getRepeatWeek(this, week));
        mPublicAdapter.setData(mSelectPosition, entity);
    }

    @Override
    public void renderStartEndTime(long time) {
        // Position 0 is the start row in both layouts. The end row exists only at position 1 for
        // types 1 to 5; for type 6, position 1 is the interval row, which never opens a time
        // picker.
        if (mSelectPosition == 0) {
            // Start time picked
            mCalendar.setTimeInMillis(time);
            int startHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int endHour = mEndCalendar.get(Calendar.HOUR_OF_DAY);
            int startMin = mCalendar.get(Calendar.MINUTE);
            int endMin = mEndCalendar.get(Calendar.MINUTE);
            // Only hour and minute are compared, so the date part of the stored calendars is
            // ignored. With the end at 22:00, a start of 22:00 is rejected because the minutes are
            // equal, while 21:30 is accepted. A rejected pick leaves both the calendar and the row
            // unchanged.
            if (startHour > endHour) {
                ToastUtils.showLong(R.string.public_start_time_should_be_less_end_time);
                return;
            }
            if (startHour == endHour) {
                if (startMin >= endMin) {
                    ToastUtils.showLong(R.string.public_start_time_should_be_less_end_time);
                    return;
                }
            }
            mStartCalendar.setTimeInMillis(time);
        } else {
            // End time picked
            mCalendar.setTimeInMillis(time);
            int startHour = mStartCalendar.get(Calendar.HOUR_OF_DAY);
            int endHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int startMin = mStartCalendar.get(Calendar.MINUTE);
            int endMin = mCalendar.get(Calendar.MINUTE);
            // The same check, mirrored: with the start at 08:00, an end of 08:00 or 07:59 is
            // rejected and 08:01 is accepted.
            if (endHour < startHour) {
                ToastUtils.showLong(R.string.public_end_time_should_be_greater_than_start_time);
                return;
            }
            if (startHour == endHour) {
                if (startMin >= endMin) {
                    ToastUtils.showLong(R.string.public_end_time_should_be_greater_than_start_time);
                    return;
                }
            }
            mEndCalendar.setTimeInMillis(time);
        }
        // Only an accepted time reaches this point, so the row text matches the calendar it was
        // stored in.
        PublicEntity entity = mPublicAdapter.getItem(mSelectPosition);
        entity.setNotes(DateUtil.format(time, 6));
        mPublicAdapter.setData(mSelectPosition, entity);
    }

    @Override
    public void renderCustomData(String data) {
        // The data argument is not used. The row shows the interval parsed from preferences,
        // whatever they hold when this runs.
        mInterval = Integer.parseInt(SharedPreferencesUtil.getInstance().getDrinkWaterTime());
        PublicEntity entity = mPublicAdapter.getItem(mSelectPosition);
        entity.setNotes(mInterval + getString(R.string.public_minute));
        mPublicAdapter.setData(mSelectPosition, entity);
    }

    @Subscribe
    public void onEvent(DeviceEvent event) {
        // Id 5 is the drink-water switch event. Notes of 1 turns the switch on, and any other
        // value turns it off.
        if (event.getId() == 5) {
            mSwSwitch.setChecked(event.getNotes() == 1);
        }
    }
}

/*
 * Lets the user turn wrist-raise screen lighting on or off and choose its start and end times of
 * day, then saves both and sends them to the watch. initialize restores the switch and both
 * Calendars from SharedPreferencesUtil. A stored value of 0 falls back to today at 00:00 for the
 * start or 23:59 for the end. It then builds the two time rows. Tapping a row asks the presenter
 * for a time picker, and the picked value comes back through renderStartEndTime, which checks it
 * against the other bound before storing it. The keep button persists everything, posts a
 * DeviceEvent with id 8, calls SdkManager and closes, while onEvent keeps the switch in step with
 * id 8 events.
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
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 抬腕亮屏
 */
@Route(path = RouterHub.DEVICE_WRIST_LIGHT)
public class WristLightActivity extends BaseRequestActivity<RemindContract.Presenter> implements RemindContract.View, OnItemClickListener {
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.sw_switch)
    SwitchButton mSwSwitch;
    @BindView(R2.id.tv_nodes)
    TextView mTvNodes;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_type)
    TextView mTvType;

    private DividerItemDecoration mDividerItemDecoration;
    private PublicAdapter mPublicAdapter;
    private List<PublicEntity> mPublicEntities;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Row last tapped in onItemClick, 0 for start and 1 for end. renderStartEndTime reads it to
     * know which bound a picked time belongs to, so each picker result relies on a tap having come
     * first.
     */
    private int mSelectPosition;
    /**
     * mStartCalendar and mEndCalendar hold the current bounds and are what gets saved. mCalendar
     * is scratch space for a picked value, so a rejected pick leaves both bounds unchanged.
     */
    private Calendar mStartCalendar, mEndCalendar, mCalendar;
    /**
     * Labels for the two rows, formatted with the same DateUtil code 6 that renderStartEndTime
     * uses when a row changes.
     */
    private String mWristLightStart, mWristLightEnd;
    private int mInterval = 60;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_remind;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mTvNodes.setVisibility(View.GONE);
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_wrist);
        mTvType.setText(R.string.public_wrist);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        mSwSwitch.setChecked(mSharedPreferencesUtil.isWristLight());
        mStartCalendar = Calendar.getInstance();
        // A stored 0 means nothing has been saved yet, so the start defaults to today at 00:00.
        // set() with year, month, day, hour and minute keeps the seconds and milliseconds of the
        // current time.
        if (mSharedPreferencesUtil.getWristLightStart() == 0) {
            mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DAY_OF_MONTH), 0, 0);
        } else {
            mStartCalendar.setTimeInMillis(mSharedPreferencesUtil.getWristLightStart());
        }
        mEndCalendar = Calendar.getInstance();
        // Same fallback for the end bound, which defaults to today at 23:59.
        if (mSharedPreferencesUtil.getWristLightEnd() == 0) {
            mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DAY_OF_MONTH), 23, 59);
        } else {
            mEndCalendar.setTimeInMillis(mSharedPreferencesUtil.getWristLightEnd());
        }
        mBtnKeep.setOnClickListener(v -> {
            // The switch state is saved first so the event below reads back the value just stored:
            // checked posts 1 and unchecked posts 0.
            mSharedPreferencesUtil.setWristLight(mSwSwitch.isChecked());
            // onEvent in this same activity listens for id 8, so this post also reaches it and
            // sets the switch to the state it already has.
            EventBus.getDefault().post(new DeviceEvent(8,mSharedPreferencesUtil.isWristLight()?1:0));
            SharedPreferencesUtil.getInstance().setWristLightStart(mStartCalendar.getTimeInMillis());
            SharedPreferencesUtil.getInstance().setWristLightEnd(mEndCalendar.getTimeInMillis());
            // Both bounds are sent even when the switch is off. They are the stored times, or the
            // defaults if no row was changed.
            SdkManager.getInstance().wristLighting(mStartCalendar, mEndCalendar);
            onBackPressed();
        });
        mPublicAdapter = new PublicAdapter();
        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), 1);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mPublicAdapter);
        if (mSharedPreferencesUtil.getWristLightStart() == 0) {
            mWristLightStart = DateUtil.format(mStartCalendar.getTimeInMillis(), 6);
        } else {
            mWristLightStart = DateUtil.format(mSharedPreferencesUtil.getWristLightStart(), 6);
        }
        if (mSharedPreferencesUtil.getWristLightEnd() == 0) {
            mWristLightEnd = DateUtil.format(mEndCalendar.getTimeInMillis(), 6);
        } else {
            mWristLightEnd = DateUtil.format(mSharedPreferencesUtil.getWristLightEnd(), 6);
        }
        mPublicEntities = new ArrayList<>();
        // Time rows are only offered for SDK types 1, 2 and 6. For any other type the list stays
        // empty, no row can be tapped, and saving sends whatever times were loaded above.
        int SDKType = SharedPreferencesUtil.getInstance().getSdkType();
        if (SDKType == 1 || SDKType == 2 || SDKType== 6) {
            mPublicEntities.add(new PublicEntity(0, 0, getString(R.string.public_start_time), mWristLightStart, 0, false, false, 0));
            mPublicEntities.add(new PublicEntity(0, 0, getString(R.string.public_end_time), mWristLightEnd, 0, false, false, 0));
        }
        mPublicAdapter.setList(mPublicEntities);
        mPublicAdapter.setOnItemClickListener(this);
        mCalendar = Calendar.getInstance();
        mSwSwitch.setOnClickListener(v -> {
        });
    }

    /**
     * Position 0 opens the picker for the start and position 1 for the end, each seeded with the
     * current Calendar. The result returns later through renderStartEndTime.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mSelectPosition = position;
        switch (position) {
            case 0: {
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_start_time), mStartCalendar, 22, false, false);
                break;
            }
            case 1: {
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_end_time), mEndCalendar, 23, false, false);
                break;
            }
        }
    }

    /**
     * Accepts a picked time only if start stays strictly before end, comparing hours first and
     * minutes on a tie, with dates ignored. Example: with the end at 08:15, a picked start of
     * 08:30 has equal hours and 30 >= 15, so a toast shows and nothing changes, while 07:45
     * passes. Equal times are rejected too.
     */
    @Override
    public void renderStartEndTime(long Milliseconds) {
        int min, max;
        if (mSelectPosition == 0) {
            mCalendar.setTimeInMillis(Milliseconds);
            min = mCalendar.get(Calendar.HOUR_OF_DAY);
            max = mEndCalendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = mCalendar.get(Calendar.MINUTE);
            int endMinute = mEndCalendar.get(Calendar.MINUTE);
            if (min > max) {
                ToastUtils.showLong(R.string.public_start_time_should_be_less_end_time);
                return;
            } else if (min == max) {
                if (startMinute >= endMinute) {
                    ToastUtils.showLong(R.string.public_start_time_should_be_less_end_time);
                    return;
                }
            }
            mStartCalendar.setTimeInMillis(Milliseconds);
        } else {
            mCalendar.setTimeInMillis(Milliseconds);
            min = mStartCalendar.get(Calendar.HOUR_OF_DAY);
            max = mCalendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = mStartCalendar.get(Calendar.MINUTE);
            int endMinute = mCalendar.get(Calendar.MINUTE);
            if (max < min) {
                ToastUtils.showLong(R.string.public_end_time_should_be_greater_than_start_time);
                return;
            } else if (min == max) {
                if (startMinute >= endMinute) {
                    ToastUtils.showLong(R.string.public_end_time_should_be_greater_than_start_time);
                    return;
                }
            }
            mEndCalendar.setTimeInMillis(Milliseconds);
        }
        // Only an accepted pick reaches here. It replaces the tapped row's note and refreshes that
        // single row; a rejected pick returns earlier and leaves the label as it was.
        PublicEntity PublicEntity = mPublicAdapter.getItem(mSelectPosition);
        PublicEntity.setNotes(DateUtil.format(Milliseconds, 6));
        mPublicAdapter.setData(mSelectPosition, PublicEntity);
    }

    /**
     * Runs on the main thread because it touches the switch. Other DeviceEvent ids are ignored,
     * and a notes value of 1 means checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceEvent deviceEvent) {
        if(deviceEvent.getId()==8){
            mSwSwitch.setChecked(deviceEvent.getNotes() == 1);
        }
    }
}

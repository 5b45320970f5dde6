/*
 * Edits the do-not-disturb setting: an on/off switch plus start and end times, loaded from
 * SharedPreferences and falling back to today at 23:00 and 07:00 when nothing is stored. The time
 * rows are shown only when the SDK reports support for config 8; tapping a row asks the presenter
 * for a picker, and the chosen time returns through renderStartEndTime, which updates both the
 * matching calendar and the row text. The save button writes the switch and both times to
 * preferences, sends the range to the device through SdkManager, broadcasts a DeviceEvent with id
 * 6 and closes the screen. Incoming id-6 events update the switch.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

@Route(path = RouterHub.DEVICE_NOT_DISTURB)
public class NotDisturbActivity extends BaseRequestActivity<RemindContract.Presenter> implements RemindContract.View, OnItemClickListener {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.sw_switch)
    SwitchButton mSwSwitch;
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;
    @BindView(R2.id.tv_instructions)
    TextView mTvInstructions;
    @BindView(R2.id.type)
    TextView mType;
    @BindView(R2.id.notes)
    TextView mNotes;
    @BindView(R2.id.tv_action)
    TextView mTvAction;

    /**
     * Row index of the last tap; every render callback writes its result into this row.
     */
    private int mSelectPosition;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    private Calendar mCalendar;
    private Calendar mEndCalendar;
    private Calendar mStartCalendar;
    private String mDndStart;
    private String mDndEnd;
    private List<PublicEntity> mPublicEntities;
    private PublicAdapter mPublicAdapter;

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
        mIvBack.setOnClickListener(v -> {
            onBackPressed();
        });
        mTvTitle.setText(R.string.public_dnd);
        mType.setText(R.string.public_dnd);
        mNotes.setText(R.string.public_dnd_notes);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        mSwSwitch.setChecked(mSharedPreferencesUtil.isDndRemind());
        mStartCalendar = Calendar.getInstance();
        // A stored value of 0 means no start time was saved.
        if (mSharedPreferencesUtil.getDndStart() == 0) {
            mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DATE) , 23, 0);
        } else {
            mStartCalendar.setTimeInMillis(mSharedPreferencesUtil.getDndStart());
        }
        mEndCalendar = Calendar.getInstance();
        if (mSharedPreferencesUtil.getDndEnd() == 0) {
            mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DATE), 7, 0);
        } else {
            mEndCalendar.setTimeInMillis(mSharedPreferencesUtil.getDndEnd());
        }
        // Preferences are written before the event is built, so the 1/0 value read back from
        // isDndRemind reflects the switch state just saved.
        mBtnKeep.setOnClickListener(v -> {
            mSharedPreferencesUtil.setDndRemind(mSwSwitch.isChecked());
            SharedPreferencesUtil.getInstance().setDndStart(mStartCalendar.getTimeInMillis());
            SharedPreferencesUtil.getInstance().setDndEnd(mEndCalendar.getTimeInMillis());
            SdkManager.getInstance().dnd(mStartCalendar, mEndCalendar);
            EventBus.getDefault().post(new DeviceEvent(6, mSharedPreferencesUtil.isDndRemind() ? 1 : 0));
            onBackPressed();
        });
        mPublicAdapter = new PublicAdapter();
        mRecyclerView.setAdapter(mPublicAdapter);

        // Row labels follow the same 0-means-unset rule as the calendars above, so defaults show
        // as 23:00 and 07:00.
        if (mSharedPreferencesUtil.getDndStart() == 0) {
            mDndStart = "23:00";
        } else {
            mDndStart = DateUtil.format(mSharedPreferencesUtil.getDndStart(), 6);
        }
        if (mSharedPreferencesUtil.getDndEnd() == 0) {
            mDndEnd = "07:00";
        } else {
            mDndEnd = DateUtil.format(mSharedPreferencesUtil.getDndEnd(), 6);
        }
        mPublicEntities = new ArrayList<>();
        // Without config 8 the list stays empty, but the save button still writes and sends the
        // default or stored calendars.
        if (SdkManager.getInstance().isSupportConfig(8)) {
            mPublicEntities.add(new PublicEntity(1, 0, getString(R.string.public_start_time), mDndStart, 0, false,false, 0));
            mPublicEntities.add(new PublicEntity(2, 0, getString(R.string.public_end_time), mDndEnd, 0, false,false, 0));
        }
        mPublicAdapter.setList(mPublicEntities);
        mPublicAdapter.setOnItemClickListener(this);
        mCalendar = Calendar.getInstance();
        mSwSwitch.setOnClickListener(v -> {
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mSelectPosition = position;
        // Position 0 is the start row and 1 the end row, each passing its own calendar; taps on
        // any other position only update mSelectPosition.
        switch (position) {
            case 0:
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_start_time), mStartCalendar, 9, false, false);
                break;
            case 1:
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_end_time), mEndCalendar, 10, false, false);
                break;
        }
    }

    @Override
    public void renderWeek(String week) {
        PublicEntity publicEntity = mPublicAdapter.getItem(mSelectPosition);
        publicEntity.setNotes(DateUtil.getRepeatWeek(this, week));
        mPublicAdapter.setData(mSelectPosition, publicEntity);
    }

    @Override
    public void renderStartEndTime(long millis) {
        // Only position 0 updates the start calendar; any other selected row updates the end
        // calendar.
        if (mSelectPosition == 0) {
            mStartCalendar.setTimeInMillis(millis);
        } else {
            mEndCalendar.setTimeInMillis(millis);
        }
        PublicEntity publicEntity = mPublicAdapter.getItem(mSelectPosition);
        publicEntity.setNotes(DateUtil.format(millis, 6));
        mPublicAdapter.setData(mSelectPosition, publicEntity);
    }

    @Override
    public void renderCustomData(String notes) {
        // Sets the selected row's notes to the given text unchanged.
        PublicEntity publicEntity = mPublicAdapter.getItem(mSelectPosition);
        publicEntity.setNotes(notes);
        mPublicAdapter.setData(mSelectPosition, publicEntity);
    }

    /**
     * Runs on the main thread because it changes the switch view; event id 6 carries 1 for on and
     * anything else for off, and other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceEvent deviceEvent) {
        switch (deviceEvent.getId()) {
            case 6:
                mSwSwitch.setChecked(deviceEvent.getNotes() == 1);
                break;
        }
    }
}

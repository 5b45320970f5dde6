/*
 * Sets up health monitoring switches for pulse, plus blood oxygen and stress when the device
 * reports configs 22 and 23. It also shows a sport heart-rate warning switch and limit row when
 * config 4 is supported. Toggling a switch only changes a boolean field, and nothing is stored or
 * sent until the save button writes preferences, calls SdkManager and closes the screen. The limit
 * picker is opened through the presenter, and its choice comes back in renderCustomData. A
 * DeviceEvent with id 15 keeps the warning switch in step with outside changes.
 */
package com.lw.module_device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.DeviceEvent;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.ViewRoundUtil;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.contract.RemindContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HealthMonitorActivity extends BaseRequestActivity<RemindContract.Presenter> implements RemindContract.View, OnItemClickListener {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;
    @BindView(R2.id.tv_sport_remind)
    TextView mTvSportRemind;
    @BindView(R2.id.rl_heartRate)
    RecyclerView mRlHeartRate;
    private PublicAdapter mPublicAdapter;
    private List<PublicEntity> mPublicEntities;
    /**
     * Pending switch states. They are loaded from preferences, changed by the switch listeners and
     * written only on save.
     */
    private boolean isHeartRateReminder, isSpoReminder, isStressReminder;
    private boolean isSportHeartRateReminder;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    private List<String> mData;
    private int mCurrentItem;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    private PublicAdapter mSportRemindAdapter;
    private List<PublicEntity> mSportRemindEntities;

    /**
     * Turns on EventBus use for this screen; onEvent below is its subscriber.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_heart_rate_remind;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_pulse_test);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        isHeartRateReminder = mSharedPreferencesUtil.isHealthRemind();
        isSpoReminder = mSharedPreferencesUtil.isBloodOxygenRemind();
        isStressReminder = mSharedPreferencesUtil.isMentalStressRemind();
        isSportHeartRateReminder = mSharedPreferencesUtil.isSportHeartRateReminder();
        mStartCalendar = Calendar.getInstance();
        mEndCalendar = Calendar.getInstance();
        // The monitoring window is fixed to today from 00:00 to 23:59 and is never read from
        // preferences. Seconds and milliseconds stay at their current values.
        mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DATE), 0, 0);
        mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DATE), 23, 59);
        // The pulse and sport warning settings are always stored and sent. The blood oxygen and
        // stress settings are stored and sent only under the same config checks that add their
        // rows. In each case the preference is written just before the matching SDK call.
        mBtnKeep.setOnClickListener(v -> {
            mSharedPreferencesUtil.setHealthRemind(isHeartRateReminder);
            mSharedPreferencesUtil.setSportHeartRateReminder(isSportHeartRateReminder);
            SdkManager.getInstance().healthMonitor(mStartCalendar, mEndCalendar, SharedPreferencesUtil.getInstance().getHealthTime());
            SdkManager.getInstance().heartRateWarning(isSportHeartRateReminder,SharedPreferencesUtil.getInstance().getHeartRateLimit());
            if (SdkManager.getInstance().isSupportConfig(22)) {
                mSharedPreferencesUtil.setBloodOxygenRemind(isSpoReminder);
                SdkManager.getInstance().setBloodOxygenSwitch();
            }
            if (SdkManager.getInstance().isSupportConfig(23)) {
                mSharedPreferencesUtil.setMentalStressRemind(isStressReminder);
                SdkManager.getInstance().setMentalStressSwitch();
            }
            onBackPressed();
        });
        mPublicAdapter = new PublicAdapter();
        mRecyclerView.setAdapter(mPublicAdapter);
        mPublicEntities = new ArrayList<>();
        // Row ids 1, 2 and 14 tell the switch listener which field a toggle belongs to.
        mPublicEntities.add(new PublicEntity(1, 0, getString(R.string.public_pulse), "", 1, mSharedPreferencesUtil.isHealthRemind(), false, 0));
        ViewRoundUtil.setRoundRect(mRecyclerView, SizeUtils.dp2px(15));
        if (SdkManager.getInstance().isSupportConfig(22)) {
            mPublicEntities.add(new PublicEntity(2, 0, getString(R.string.public_spo), "", 1, mSharedPreferencesUtil.isBloodOxygenRemind(), false, 0));
        }
        if (SdkManager.getInstance().isSupportConfig(23)) {
            mPublicEntities.add(new PublicEntity(14, 0, getString(R.string.public_pressure), "", 1, mSharedPreferencesUtil.isMentalStressRemind(), false, 0));
        }
        mPublicAdapter.setList(mPublicEntities);
        // The listener matches on the row id rather than the position, because positions shift
        // when the blood oxygen or stress row is left out.
        mPublicAdapter.setOnSwitchCheckedChangeListener((position, view) -> {
            PublicEntity item = mPublicAdapter.getItem(position);
            switch ((int) item.getId()) {
                case 1:
                    isHeartRateReminder = ((SwitchButton) view).isChecked();
                    break;
                case 2:
                    isSpoReminder = ((SwitchButton) view).isChecked();
                    break;
                case 14:
                    isStressReminder = ((SwitchButton) view).isChecked();
                    break;
            }
        });
        // When config 4 is not supported, mSportRemindAdapter stays null, and onEvent checks for
        // that. Both rows in this list have id 0, so handlers tell them apart by position: 0 is
        // the switch and 1 is the limit.
        if (SdkManager.getInstance().isSupportConfig(4)){
            mTvSportRemind.setVisibility(View.VISIBLE);
            ViewRoundUtil.setRoundRect(mRlHeartRate, SizeUtils.dp2px(15));
            mSportRemindAdapter = new PublicAdapter();
            mRlHeartRate.setAdapter(mSportRemindAdapter);
            mSportRemindEntities = new ArrayList<>();
            mSportRemindEntities.add(new PublicEntity(0, 0, getString(R.string.public_heart_rate_warning), "", 1, isSportHeartRateReminder, false, 0));
            mSportRemindEntities.add(new PublicEntity(0, 0, getString(R.string.public_sport_heart_rate_limit), mSharedPreferencesUtil.getHeartRateLimit()+ StringUtils.getString(R.string.public_times_minute), 0, false, false, 0));
            mSportRemindAdapter.setList(mSportRemindEntities);
            mSportRemindAdapter.setOnItemClickListener(this);
            // The only switch in this list is at position 0, so the listener does not check the
            // position.
            mSportRemindAdapter.setOnSwitchCheckedChangeListener((position, view) -> isSportHeartRateReminder = ((SwitchButton) view).isChecked());
        }
        mData = new ArrayList<>();
        // Limit choices run from 100 to 220 inclusive, 121 entries, so a value's index is the
        // value minus 100. For example, 150 is at index 50.
        for (int i = 100; i < 221; i++) {
            mData.add(String.valueOf(i));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only mSportRemindAdapter registers this listener, so position 1 is the limit row.
        switch (position) {
            case 1://心率警告值
                // A stored limit outside 100–220 leaves mCurrentItem at its previous value, which
                // starts at 0, the entry for 100.
                for (int i = 0; i < mData.size(); i++) {
                    String history = String.valueOf(mSharedPreferencesUtil.getHeartRateLimit());
                    if (StringUtils.equals(mData.get(i), history)) {
                        mCurrentItem = i;
                    }
                }
                // Request code 42; the pick returns through renderCustomData.
                mRequestPresenter.setCustomData(this, mData, StringUtils.getString(R.string.public_heart_rate_limit, getString(R.string.public_times_minute)), "", mCurrentItem, 42);
                break;
        }
    }

    /**
     * Writes the picked value and the per-minute label into limit row 1. No field or preference
     * changes here.
     */
    @Override
    public void renderCustomData(String notes) {
        PublicEntity item = mSportRemindAdapter.getItem(1);
        item.setNotes(notes + StringUtils.getString(R.string.public_times_minute));
        mSportRemindAdapter.setData(1, item);
    }

    /**
     * For id 15, notes equal to 1 turn the warning on and anything else turns it off. Both the
     * field and the row are updated, so a later save sends the new state. The null check skips
     * this when the sport list was never built.
     */
    @Subscribe
    public void onEvent(DeviceEvent deviceEvent) {
        if (15 == deviceEvent.getId() && null != mSportRemindAdapter) {
            PublicEntity item = mSportRemindAdapter.getItem(0);
            isSportHeartRateReminder = deviceEvent.getNotes() == 1;
            item.setOpen(deviceEvent.getNotes() == 1);
            mSportRemindAdapter.setData(0, item);
        }
    }
}

/*
 * Lists the watch's alarms, each row backed by an AlarmEntity in the local database. Filling is
 * asynchronous: initialize asks SdkManager for the watch's alarms, and changes arrive as
 * AlarmEvents on the main thread, whose state selects add, update, delete, device-side change or a
 * presenter reload. Adding opens AlarmSettingActivity with the next index and is capped by
 * mAlarmMaxNum. Tapping a row opens it for editing and remembers its position for the later update
 * event. The row switch flips the open flag, saves it and tells the SDK which alarm changed.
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.event.AlarmEvent;
import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.gen.AlarmEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_device.R;
import com.lw.module_device.adapter.AlarmAdapter;
import com.lw.module_device.contract.AlarmContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe   闹钟列表
 */
@Route(path = RouterHub.DEVICE_ALARM)
public class AlarmActivity extends BaseRequestActivity<AlarmContract.Presenter> implements AlarmContract.View, OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.button)
    Button mAddAlarm;

    private AlarmAdapter mAlarmAdapter;
    /**
     * Loads rows by id for each event and persists switch and device-side changes.
     */
    private AlarmEntityDao mAlarmEntityDao;
    private DividerItemDecoration mDividerItemDecoration;
    /**
     * Cap on alarms: 3 for sdk types 5 and 6, otherwise whatever getConfigCount(20) returns.
     */
    private int mAlarmMaxNum;

    /**
     * Row last opened for editing; a state 1 event writes its reloaded entity to this position.
     */
    private int mPosition;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_alarm;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Override
    protected RequestContract.View createRequestView() {
        // Assigns the inherited mNetworkStateLayout here, so the returned request view and the
        // base class share one layout.
        mNetworkStateLayout = findViewById(R.id.network_state_layout);
        return new NetworkStatusRequestView(mNetworkStateLayout);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {

        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_alarm_remind);

        int sdkType = SharedPreferencesUtil.getInstance().getSdkType();
        if (sdkType == 5 || sdkType == 6){
            mAlarmMaxNum = 3;
        } else {
            mAlarmMaxNum = SdkManager.getInstance().getConfigCount(20);
        }

        mAddAlarm.setText(R.string.public_add_alarm);
        mAddAlarm.setOnClickListener(v -> {
            // The adapter size doubles as the new alarm's index. For example, with two alarms
            // shown the settings screen gets index 2.
            int size = mAlarmAdapter.getData().size();

            if (size < mAlarmMaxNum){
                startActivity(AlarmSettingActivity.newIntent(AlarmActivity.this,true,System.currentTimeMillis(),null, size,""));
            } else {
                // The format string gets mAlarmMaxNum as its argument, so the toast shows the
                // actual cap.
                ToastUtils.showShort(getString(R.string.public_up_to_five_alarm_clocks),mAlarmMaxNum);
            }
        });

        mAlarmEntityDao = DbManager.getDaoSession().getAlarmEntityDao();

        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        mAlarmAdapter = new AlarmAdapter();
        mAlarmAdapter.setOnItemClickListener(this);
        mAlarmAdapter.setOnSwitchCheckedChangeListener((position, view) -> {
            AlarmEntity alarmEntity = mAlarmAdapter.getItem(position);

            // The stored time is moved forward by daysInterval whole days of 86,400,000 ms. For
            // example, an interval of 3 adds 259,200,000 ms before getAlarmTimeStamp2 turns the
            // result into the alarm timestamp.
            int daysInterval = DateUtil.getDaysInterval(alarmEntity.getTime(), System.currentTimeMillis());
            long timestamp = (86400000L * daysInterval + alarmEntity.getTime());
            long alarmTime = DateUtil.getAlarmTimeStamp2(timestamp);

            alarmEntity.setTime(alarmTime);
            alarmEntity.setOpen(!alarmEntity.getOpen());
            LogUtils.d(alarmEntity.getOpen());
            mAlarmEntityDao.update(alarmEntity);

            // The SDK is given a 1-based alarm number, so the first row is alarm 1.
            SdkManager.getInstance().updateAlarm(position + 1);
        });
        mRecyclerView.setAdapter(mAlarmAdapter);

        //获取手表中的闹钟数据
        SdkManager.getInstance().getAlarmEntities();

    }

    @Override
    public void empty(CharSequence msg) {
        super.empty(msg);
        // The adapter is cleared as well, so no old rows remain under the empty state.
        mAlarmAdapter.setList(new ArrayList<>());
    }

    @Override
    public void renderAlarmDate(List<AlarmEntity> alarmEntities) {
        LogUtils.d("回调闹钟数据：" + alarmEntities.size());
        mAlarmAdapter.setList(alarmEntities);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mPosition = position;
        AlarmEntity alarmEntity = mAlarmAdapter.getItem(position);
        startActivity(AlarmSettingActivity.newIntent(this,false,alarmEntity.getTime(),alarmEntity.getId(),position,alarmEntity.getRemark()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final AlarmEvent event) {
        switch (event.getState()){
            case 0:
                // Add: the new row is loaded from the database by the event's id and appended at
                // the end.
                complete();
                AlarmEntity alarmEntityAdd = mAlarmEntityDao.load(event.getId());
                mAlarmAdapter.addData(alarmEntityAdd);
                break;
            case 1:
                // Update: uses mPosition from the last row tap as the target row.
                AlarmEntity alarmEntityUpdate = mAlarmEntityDao.load(event.getId());
                mAlarmAdapter.setData(mPosition,alarmEntityUpdate);
                break;
            case 2:
                // Delete: the entity is loaded before its database row is deleted so the adapter
                // can remove it. An emptied list shows the no-alarm message.
                AlarmEntity alarmEntity = mAlarmEntityDao.load(event.getId());
                mAlarmAdapter.remove(alarmEntity);
                mAlarmEntityDao.deleteByKey(event.getId());
                if (mAlarmAdapter.getData().size() == 0){
                    empty(getString(R.string.public_not_setting_alarm));
                }
                break;
            case 3:
                LogUtils.d("通知闹钟变更" + event.getPosition());
                // Device-side change: the row at the event's position gets its time recomputed and
                // its open flag set from event.getOpen(), where 1 means open. The adapter row
                // takes the copy loaded from the database here, and the changed entity is written
                // with update afterwards.
                AlarmEntity alarm =  mAlarmAdapter.getItem(event.getPosition());
                alarm.setTime(DateUtil.getAlarmTimeStamp2(alarm.getTime()));
                if (event.getOpen() == 1){
                    alarm.setOpen(true);
                } else {
                    alarm.setOpen(false);
                }
                AlarmEntity alarmLoaded = mAlarmEntityDao.load(alarm.getId());
                mAlarmAdapter.setData(event.getPosition(), alarmLoaded);
                complete();
                mAlarmEntityDao.update(alarm);
                break;
            case 4:
                // Asks the presenter to reload the alarm data for this view.
                mRequestPresenter.getAlarmData(this);
                break;
        }
    }

}

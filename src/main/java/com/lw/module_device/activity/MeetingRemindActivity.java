/*
 * Edits the meeting reminder, which has one on/off switch and one start-time row. initialize
 * restores both from SharedPreferencesUtil, where a stored 0 means no start has been saved.
 * Tapping the row asks the presenter for a time picker, and the result comes back through
 * renderStartEndTime into mStartCalendar and the row text. The keep button saves switch and time
 * in one call, posts DeviceEvent id 14 with 1 or 0, sends the switch and calendar to
 * SdkManager.meetingRemind and closes.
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

/**
 * 会议提醒
 */
@Route(path = RouterHub.DEVICE_MEETING)
public class MeetingRemindActivity extends BaseRequestActivity<RemindContract.Presenter> implements OnItemClickListener, RemindContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    /**
     * 标题
     */
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    /**
     * 会议提醒
     */
    @BindView(R2.id.tv_type)
    TextView mTvType;
    /**
     * 开启会议提醒
     */
    @BindView(R2.id.sw_switch)
    SwitchButton mSwSwitch;
    /**
     * 列表
     */
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * 保存按钮
     */
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;

    private PublicAdapter mPublicAdapter;
    private List<PublicEntity> mPublicEntities;
    private DividerItemDecoration mDividerItemDecoration;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Set to each picked time; the value that is saved and sent is mStartCalendar.
     */
    private Calendar mCalendar;
    private Calendar mStartCalendar;
    private String mMeetingStart;
    /**
     * Adapter position of the last tapped row, which the render callbacks overwrite.
     */
    private int mSelectPosition;

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_remind;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(view -> onBackPressed());
        mTvTitle.setText(R.string.public_meeting);
        mTvType.setText(R.string.public_meeting);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        mSwSwitch.setChecked(mSharedPreferencesUtil.isMeetingRemind());
        mCalendar = Calendar.getInstance();

        mStartCalendar = Calendar.getInstance();
        if (mSharedPreferencesUtil.getMeetingStart() == 0L) {
            // An unset start keeps the current date at 08:00, as shown in the row. Seconds and
            // millis are left as they are.
            mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DAY_OF_MONTH), 8, 0);
        } else {
            mStartCalendar.setTimeInMillis(mSharedPreferencesUtil.getMeetingStart());
        }

        // Preferences are written before the event and the device call, with the switch state and
        // start time stored together in one call.
        mBtnKeep.setOnClickListener(v -> {
            mSharedPreferencesUtil.setMeetingRemind(mSwSwitch.isChecked(), mStartCalendar.getTimeInMillis());
            EventBus.getDefault().post(new DeviceEvent(14,mSwSwitch.isChecked()?1:0));
            SdkManager.getInstance().meetingRemind(mSwSwitch.isChecked(), mStartCalendar);
            onBackPressed();
        });

        mPublicAdapter = new PublicAdapter();
        // Rows are separated by the shared divider drawable.
        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mPublicAdapter);

        // The 08:00 fallback matches the default set on mStartCalendar above when nothing is
        // stored; a stored time is shown in DateUtil style 6, like picker results.
        if (mSharedPreferencesUtil.getMeetingStart() == 0L) {
            mMeetingStart = "08:00";
        } else {
            mMeetingStart = DateUtil.format(mSharedPreferencesUtil.getMeetingStart(), 6);
        }

        mPublicEntities = new ArrayList<>();
        // Id 2 is the only id onItemClick handles, so this row is the one that opens a picker.
        mPublicEntities.add(new PublicEntity(2, 0, getString(R.string.public_start_time), mMeetingStart, 0,false,false,0));
        mPublicAdapter.setList(mPublicEntities);
        mPublicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mSelectPosition = position;
        switch (Integer.parseInt(String.valueOf(mPublicAdapter.getItem(position).getId()))) {
            case 2:
                // Code 41 identifies this request to the presenter, the calendar supplies the
                // initial time, and the two flags are passed as false and true.
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_start_time), mStartCalendar, 41,false, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void renderWeek(String content) {
        // Rewrites the selected row with the weekday text DateUtil.getRepeatWeek builds from the
        // picker string.
        PublicEntity item = mPublicAdapter.getItem(mSelectPosition);
        item.setNotes(DateUtil.getRepeatWeek(this, content));
        mPublicAdapter.setData(mSelectPosition, item);
    }

    @Override
    public void renderStartEndTime(long millions) {
        // Any picked time is accepted, as there is no end time to compare it with.
        mCalendar.setTimeInMillis(millions);
        mStartCalendar.setTimeInMillis(millions);

        PublicEntity item = mPublicAdapter.getItem(mSelectPosition);
        item.setNotes(DateUtil.format(millions, 6));
        mPublicAdapter.setData(mSelectPosition, item);
    }

}

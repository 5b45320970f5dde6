/*
 * Edits the sedentary reminder. initialize reads the switches and the start, end and interval
 * values from SharedPreferencesUtil, and shows start, end and interval as three rows in a
 * PublicAdapter list. A tap on a row records mSelectPosition and asks the presenter to open a
 * picker. The presenter answers through renderStartEndTime or renderCustomData, which write into
 * that same position, so each answer must follow the tap that opened it. The keep button writes
 * everything back, posts DeviceEvent id 4, sends the range to SdkManager.sitRemind and closes,
 * while onEvent keeps the switch in step with id 4 events.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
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
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterHub.DEVICE_SIT)
public class LongSitRemindActivity extends BaseRequestActivity<RemindContract.Presenter> implements OnItemClickListener, RemindContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.sw_switch)
    SwitchButton mSwSwitch;
    @BindView(R2.id.sw_dnd)
    SwitchButton mSwDnd;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.notes)
    TextView mNotes;
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;
    @BindView(R2.id.lly_sd_tk)
    LinearLayout mLinearLayout;

    private PublicAdapter mPublicAdapter;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * mCalendar is scratch space for reading hour and minute from a picked time before it is
     * accepted; mStartCalendar and mEndCalendar hold the accepted range that the keep button saves
     * and sends.
     */
    private Calendar mCalendar, mStartCalendar, mEndCalendar;
    private List<PublicEntity> mDeviceEntities;
    private List<String> mData;
    private String mSitStart, mSitEnd, mSitTime, mSitNum;
    /**
     * Index into mData of the option matching the row text, passed to the picker as its initial
     * selection; it keeps its last value when no option matches.
     */
    private int mCurrentItem;
    private int mSdkType;
    /**
     * Adapter position of the row last tapped; the render callbacks write their result into this
     * row. Given the order rows are added, 0 is start, 1 is end and 2 is the interval.
     */
    private int mSelectPosition;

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
        mTvTitle.setText(R.string.public_sitting_remind);
        mTvType.setText(R.string.public_sitting_remind);
        mNotes.setText(R.string.public_sedentary_notes);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        LogUtils.d("clx","---mSharedPreferencesUtil.isSitting():"+mSharedPreferencesUtil.isSitting());
        mSwSwitch.setChecked(mSharedPreferencesUtil.isSitting());
        mSwDnd.setChecked(mSharedPreferencesUtil.isLunchBreakRemind());
        // The lunch-break row is made visible only for SDK types 1 and 5; for other types it keeps
        // the visibility the layout gives it.
        if (mSharedPreferencesUtil.getSdkType() == 1 || mSharedPreferencesUtil.getSdkType() == 5) {
            mLinearLayout.setVisibility(View.VISIBLE);
        }

        mStartCalendar = Calendar.getInstance();
        // A stored 0 means no start has been saved, so today at 09:00 is used; otherwise the saved
        // instant is restored, date included. The end time below follows the same rule with 18:00.
        if (mSharedPreferencesUtil.getSitStart() == 0) {
            setStartCalendar();
        } else {
            mStartCalendar.setTimeInMillis(mSharedPreferencesUtil.getSitStart());
        }

        mEndCalendar = Calendar.getInstance();
        if (mSharedPreferencesUtil.getSitEnd() == 0) {
            setEndCalendar();
        } else {
            mEndCalendar.setTimeInMillis(mSharedPreferencesUtil.getSitEnd());
        }

        // Order on save: preferences first, then the event, then the device call. The interval
        // given to sitRemind is read from getSitTime() in preferences, and Integer.parseInt throws
        // if that value is empty or not a whole number.
        mBtnKeep.setOnClickListener(v -> {
            mSharedPreferencesUtil.setSitting(mSwSwitch.isChecked());
            mSharedPreferencesUtil.setLunchBreakRemind(mSwDnd.isChecked());
            SharedPreferencesUtil.getInstance().setSitStart(mStartCalendar.getTimeInMillis());
            SharedPreferencesUtil.getInstance().setSitEnd(mEndCalendar.getTimeInMillis());
            if (mSharedPreferencesUtil.isSitting()) {
                // DeviceEvent id 4 carries 1 for on and 0 for off; onEvent below reacts to the
                // same id.
                EventBus.getDefault().post(new DeviceEvent(4,1));
            } else {
                EventBus.getDefault().post(new DeviceEvent(4,0));
            }

            SdkManager.getInstance().sitRemind(mStartCalendar, mEndCalendar, Integer.parseInt(SharedPreferencesUtil.getInstance().getSitTime()));
            onBackPressed();
        });

        mPublicAdapter = new PublicAdapter();
        mRecyclerView.setAdapter(mPublicAdapter);

        // The row text falls back to the same 09:00 and 18:00 used for the calendars when nothing
        // is stored, and otherwise formats the stored time with DateUtil style 6, as the picker
        // results are.
        if (mSharedPreferencesUtil.getSitStart() == 0) {
            mSitStart = "09:00";
        } else {
            mSitStart = DateUtil.format(mSharedPreferencesUtil.getSitStart(), 6);
        }

        if (mSharedPreferencesUtil.getSitEnd() == 0) {
            mSitEnd = "18:00";
        } else {
            mSitEnd = DateUtil.format(mSharedPreferencesUtil.getSitEnd(), 6);
        }

        // An empty stored interval shows as 60 minutes and an empty step count as 500.
        if (StringUtils.isEmpty(mSharedPreferencesUtil.getSitTime())) {
            mSitTime = "60";
        } else {
            mSitTime = mSharedPreferencesUtil.getSitTime();
        }

        if (StringUtils.isEmpty(mSharedPreferencesUtil.getSitNum())) {
            mSitNum = "500";
        } else {
            mSitNum = mSharedPreferencesUtil.getSitNum();
        }

        mDeviceEntities = new ArrayList<>();
        mSdkType = SharedPreferencesUtil.getInstance().getSdkType();
        // Row ids 2, 3 and 4 choose the case in onItemClick, and the order of these adds fixes
        // positions 0, 1 and 2 that renderStartEndTime relies on. The interval row text is the
        // number followed by the minute unit, for example 60 then the unit string.
        mDeviceEntities.add(new PublicEntity(2, 0, getString(R.string.public_start_time), mSitStart, 0, false, false, 0));
        mDeviceEntities.add(new PublicEntity(3, 0, getString(R.string.public_end_time), mSitEnd, 0, false, false, 0));
        mDeviceEntities.add(new PublicEntity(4, 0, getString(R.string.public_sit_time), mSitTime + getString(R.string.public_minute), 0, false, false, 0));

        mPublicAdapter.setList(mDeviceEntities);
        mPublicAdapter.setOnItemClickListener(this);
        mData = new ArrayList<>();
        mCalendar = Calendar.getInstance();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mSelectPosition = position;
        // The row id, not its position, decides which picker opens.
        switch (Integer.parseInt(String.valueOf(mPublicAdapter.getItem(position).getId()))) {
            case 1:
                mRequestPresenter.repetitionPeriod(this, mSharedPreferencesUtil.getSitPeriod(), 0);
                break;
            case 2:
                // Codes 1 and 2 tell the presenter whether the start or the end is being edited;
                // the calendar passed in supplies the initial time, and mSdkType == 6 is forwarded
                // as a flag.
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_start_time), mStartCalendar, 1, mSdkType == 6, false);
                break;
            case 3:
                mRequestPresenter.setStartEndTime(this, getString(R.string.public_end_time), mEndCalendar, 2, mSdkType == 6, false);
                break;
            case 4:
                mData.clear();
                mData.add("60");
                mData.add("120");
                mData.add("180");
                mData.add("240");
                // Cuts the minute unit off the row text and looks for the rest among the options
                // to preselect it: a row reading 120 plus the unit becomes 120 and sets
                // mCurrentItem to 1.
                for (int i = 0; i < mData.size(); i++) {
                    String notes = mPublicAdapter.getItem(position).getNotes();
                    //截取分钟数字
                    notes = notes.substring(0, notes.length() - getString(R.string.public_minute).length());
                    if (StringUtils.equals(mData.get(i), notes)) {
                        mCurrentItem = i;
                    }
                }
                mRequestPresenter.setCustomData(this, mData, getString(R.string.public_sit_time), getString(R.string.public_minute), mCurrentItem, 3);
                break;
            case 5:
                mData.clear();
                for (int i = 1; i < 11; i++) {
                    mData.add(i * 100 + "");
                }
                for (int i = 0; i < mData.size(); i++) {
                    String notes = mPublicAdapter.getItem(position).getNotes();
                    //截取步数数字
                    notes = notes.substring(0, notes.length() - 1);
                    if (StringUtils.equals(mData.get(i), notes)) {
                        mCurrentItem = i;
                    }
                }
                mRequestPresenter.setCustomData(this, mData, getString(R.string.public_sit_num), getString(R.string.public_step), mCurrentItem, 4);
                break;
            default:
                break;
        }
    }

    @Override
    public void renderWeek(String content) {
        PublicEntity item = mPublicAdapter.getItem(mSelectPosition);
        item.setNotes(DateUtil.getRepeatWeek(this, content));
        mPublicAdapter.setData(mSelectPosition, item);
    }

    @Override
    public void renderStartEndTime(long millions) {
        // Only hour and minute are compared, not dates. A new start must be strictly earlier than
        // the current end: with end 18:00, picking 18:30 has equal hours and 30 >= 0, so a toast
        // shows and the calendar and row stay unchanged.
        if (mSelectPosition == 0) {
            mCalendar.setTimeInMillis(millions);
            int startHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int endHour = mEndCalendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = mCalendar.get(Calendar.MINUTE);
            int endMinute = mEndCalendar.get(Calendar.MINUTE);

            if (startHour > endHour) {
                ToastUtils.showLong(R.string.public_start_time_should_be_less_end_time);
                return;
            } else if (startHour == endHour && startMinute >= endMinute) {
                ToastUtils.showLong(R.string.public_start_time_should_be_less_end_time);
                return;
            }
            mStartCalendar.setTimeInMillis(millions);
        } else {
            // Any position other than 0 is handled as the end row; the end must be strictly later
            // than the start, so an equal time is also rejected.
            mCalendar.setTimeInMillis(millions);
            int startHour = mStartCalendar.get(Calendar.HOUR_OF_DAY);
            int endHour = mCalendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = mStartCalendar.get(Calendar.MINUTE);
            int endMinute = mCalendar.get(Calendar.MINUTE);

            if (endHour < startHour) {
                ToastUtils.showLong(R.string.public_end_time_should_be_greater_than_start_time);
                return;
            } else if (startHour == endHour && startMinute >= endMinute) {
                ToastUtils.showLong(R.string.public_end_time_should_be_greater_than_start_time);
                return;
            }
            mEndCalendar.setTimeInMillis(millions);
        }

        PublicEntity item = mPublicAdapter.getItem(mSelectPosition);
        // Only an accepted time reaches here; the row shows it in the same style 6 format used at
        // start-up.
        item.setNotes(DateUtil.format(millions, 6));
        mPublicAdapter.setData(mSelectPosition, item);
    }

    @Override
    public void renderCustomData(String content) {
        // The picker string replaces the row text as given; case 4 of onItemClick later cuts the
        // unit off this text, so it has to keep the number-then-unit shape.
        PublicEntity item = mPublicAdapter.getItem(mSelectPosition);
        item.setNotes(content);
        mPublicAdapter.setData(mSelectPosition, item);
    }

    /**
     * 默认开始时间为当天 09:00
     */
    private void setStartCalendar() {
        // Only year, month, day, hour and minute are set, so seconds and milliseconds stay at the
        // moment getInstance was called.
        mStartCalendar.set(mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH), mStartCalendar.get(Calendar.DAY_OF_MONTH), 9, 0);
    }

    /**
     * 默认结束时间为当天 18:00
     */
    private void setEndCalendar() {
        mEndCalendar.set(mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH), mEndCalendar.get(Calendar.DAY_OF_MONTH), 18, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceEvent event) {
        // Only id 4 is handled; notes equal to 1 turns the switch on and any other value turns it
        // off, without writing preferences.
        if (event.getId()==4){
            int notes = event.getNotes();
            mSwSwitch.setChecked(notes==1);
        }

    }

}

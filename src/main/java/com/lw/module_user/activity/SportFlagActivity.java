/*
 * Shows the user's daily exercise targets as rows in one list: steps, distance and calories on
 * some devices, and an optional switch for a goal-reached reminder. initialize builds the rows
 * from stored preferences and picks which rows exist from the device type and identifiers. Tapping
 * a row asks the presenter to open a picker, and the presenter reports the chosen value back
 * through the matching render method. That method pushes the target to the device, posts a refresh
 * event and rewrites the row. A DeviceEvent can flip the reminder switch in the last row.
 */
package com.lw.module_user.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.DeviceEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.R;
import com.lw.module_user.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = RouterHub.USER_FLAG)
public class SportFlagActivity extends BaseRequestActivity<UserContract.Presenter> implements UserContract.View, OnItemClickListener {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private DividerItemDecoration mDividerItemDecoration;
    private List<String> mList;
    private int mCurrentItem;
    private PublicAdapter mPublicAdapter;
    private List<PublicEntity> entities;
    /**
     * Distance target as shown on screen, in the stored label's unit; set on start and replaced by
     * each value returned from the distance picker.
     */
    private int mUserFlagDistance;

    @Override
    public boolean useEventBus() {
        // Returning true opts this screen into EventBus delivery, which the onEvent subscriber
        // below relies on.
        return true;
    }

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.public_layout_recycler_view;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(view -> onBackPressed());
        mTvTitle.setText(R.string.public_sport_flag);

        mPublicAdapter = new PublicAdapter();
        mRecyclerView.setAdapter(mPublicAdapter);
        mPublicAdapter.setOnItemClickListener(this);
        // Flips the stored reminder flag instead of reading check, then sends it to the device:
        // sdk type 5 resends the exercise target, and every other type sends the general settings.
        mPublicAdapter.setOnSwitchCheckedChangeListener((position, check) -> {
            SharedPreferencesUtil.getInstance().setTargetReminder(!SharedPreferencesUtil.getInstance().isTargetReminder());
            if (SharedPreferencesUtil.getInstance().getSdkType() == 5) {
                SdkManager.getInstance().setExerciseTarget();
            } else {
                SdkManager.getInstance().otherSetting(this);
            }
        });


        entities = new ArrayList<>();
        // Row 0 is always steps, so position 0 in onItemClick and renderSportFlag always refers to
        // it.
        entities.add(new PublicEntity(0, getString(R.string.public_steps), SharedPreferencesUtil.getInstance().getUserFlagStep() + getString(R.string.public_step), 0, false, 0));
        // Integer division drops the remainder, e.g. a stored 5500 gives 5; with a non-km label
        // that becomes Math.round(5 * 0.62137) = 3.
        int distance = SharedPreferencesUtil.getInstance().getUserFlagDistance() / 1000;
        // stored distance is in km; convert to miles when the distance label is not "km"
        mUserFlagDistance = StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(), "km") ? distance : (int) Math.round(distance * 0.62137);

        int sdkType = SharedPreferencesUtil.getInstance().getSdkType();
        String deviceNum = SharedPreferencesUtil.getInstance().getDeviceNum();
        String connectName = SharedPreferencesUtil.getInstance().getConnectName();

        // Distance and calorie rows, at positions 1 and 2, are added only for sdk types 1, 2 and
        // 5, and only when the device number is neither "745" nor "0".
        if ((sdkType == 1 || sdkType == 2
                || sdkType == 5) && !StringUtils.equals("745", deviceNum)
                && !StringUtils.equals("0", deviceNum)) {
            entities.add(new PublicEntity(0, getString(R.string.public_distance), mUserFlagDistance + SharedPreferencesUtil.getInstance().getLabelDistance(), 0, false, 0));
            entities.add(new PublicEntity(0, getString(R.string.public_kcal), SharedPreferencesUtil.getInstance().getUserFlagCal() + "kcal", 0, false, 0));
        }

        // The reminder switch row (view type 1) is left out for one specific connected device
        // name; when it is present it is always the last row.
        if (!StringUtils.equals("DIZO Watch 2", connectName)) {
            entities.add(new PublicEntity(0, getString(R.string.public_reach_the_goal), "", 1, SharedPreferencesUtil.getInstance().isTargetReminder(), 0));
        }
        mPublicAdapter.setList(entities);
        mList = new ArrayList<>();
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Positions follow the row order from initialize: a two-row list holds steps and the
        // switch, so there position 1 is the switch.
        switch (position) {
            case 0:
                mRequestPresenter.selectSportFlag(this);
                break;
            case 1:
                //  没有距离目标的设备
                if (entities.size() == 2) {
                    return;
                }
                mRequestPresenter.selectDistanceFlag(this);
                break;
            // Only reachable when the distance and calorie rows exist; in a four-row list,
            // position 3 is the switch row, matches no case and does nothing on tap.
            case 2:
                mRequestPresenter.selectCalFlag(this);
                break;
        }
    }


    @Override
    public void renderSportFlag(String content) {
        // Each render method follows the same order: record the current time, push the targets to
        // the device, post RefreshEvent(3, true), then rewrite the row's note text.
        TorreVikUtil.setSportTarget(System.currentTimeMillis());
        SdkManager.getInstance().setExerciseTarget();
        EventBus.getDefault().post(new RefreshEvent(3, true));
        PublicEntity item = mPublicAdapter.getItem(0);
        item.setNotes(content + getString(R.string.public_step));
        mPublicAdapter.setData(0, item);
    }

    @Override
    public void renderDistanceFlag(String content) {
        TorreVikUtil.setSportTarget(System.currentTimeMillis());
        SdkManager.getInstance().setExerciseTarget();
        EventBus.getDefault().post(new RefreshEvent(3, true));
        // content must be a plain integer string or parseInt throws NumberFormatException; the
        // label unit is appended to it unchanged.
        mUserFlagDistance = Integer.parseInt(content);
        PublicEntity item = mPublicAdapter.getItem(1);
        item.setNotes(content + SharedPreferencesUtil.getInstance().getLabelDistance());
        mPublicAdapter.setData(1, item);
    }

    @Override
    public void renderCalFlag(String content) {
        TorreVikUtil.setSportTarget(System.currentTimeMillis());
        SdkManager.getInstance().setExerciseTarget();
        EventBus.getDefault().post(new RefreshEvent(3, true));
        PublicEntity item = mPublicAdapter.getItem(2);
        item.setNotes(content + "kcal");
        mPublicAdapter.setData(2, item);
    }

    @Subscribe
    public void onEvent(DeviceEvent even) {
        // Id 16 carries the reminder state: notes equal to 1 turns the last row's switch on, and
        // any other value turns it off.
        switch (even.getId()) {
            case 16:
                PublicEntity item = mPublicAdapter.getItem(mPublicAdapter.getData().size() - 1);
                item.setOpen(even.getNotes() == 1);
                mPublicAdapter.setData(mPublicAdapter.getData().size() - 1, item);
                break;
        }
    }
}

/*
 * Shows the device reminder settings as a list and opens the matching settings screen for each
 * tapped entry. The presenter fills the list through renderRemindData each time the screen resumes
 * and again on every DeviceEvent, so changes made on the sub-screens appear on return.
 */
package com.lw.module_device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.DeviceEvent;
import com.lw.module_device.R;
import com.lw.module_device.R2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 设备提醒页面
 **/
public class DeviceRemindActivity extends BaseRequestActivity<DeviceContract.Presenter> implements DeviceContract.View, OnItemClickListener {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private PublicAdapter mPublicAdapter;

    /**
     * Enabling EventBus is what lets onEvent receive DeviceEvent posts.
     */
    @Override
    protected boolean useEventBus() {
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
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_remind_setting);
        mPublicAdapter = new PublicAdapter();
        mRecyclerView.setAdapter(mPublicAdapter);
        mPublicAdapter.setOnItemClickListener(this);
    }

    /**
     * Replaces the whole list each time, so repeated reloads never duplicate entries.
     */
    @Override
    public void renderRemindData(List<PublicEntity> publicEntityList) {
        mPublicAdapter.setList(publicEntityList);
    }

    /**
     * Routes by the entry's id, not by its position, so reordering the list keeps each entry tied
     * to its screen; ids without a case do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PublicEntity item = (PublicEntity) adapter.getData().get(position);
        switch (item.getId()) {
            case 5:
                startActivity(DrinkWaterRemindActivity.class);
                break;
            case 17:
                startActivity(AlarmActivity.class);
                break;
            case 8:
                startActivity(WristLightActivity.class);
                break;
            case 6:
                startActivity(NotDisturbActivity.class);
                break;
            case 4:
                startActivity(LongSitRemindActivity.class);
                break;
        }
    }

    /**
     * The list is reloaded on every resume, including the first display, since initialize requests
     * no data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mRequestPresenter.addRemindData();
    }

    /**
     * Reloads the list on each DeviceEvent, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceEvent event) {
        mRequestPresenter.addRemindData();
    }
}

/*
 * Lets the user pick the device's screen-on time from 5 to 30 seconds in steps of 5. A one-row
 * list shows the current value, read from SharedPreferencesUtil, as notes such as "15s". Tapping
 * the row asks the presenter to show a picker, whose choice comes back through renderCustomData
 * and updates the row. The save button stores the number, calls SdkManager.screenTime and posts a
 * DeviceEvent before leaving.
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
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.contract.RemindContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 屏幕时间
 */
@Route(path = RouterHub.DEVICE_SCREEN_TIME)
public class ScreenTimeActivity extends BaseRequestActivity<RemindContract.Presenter> implements OnItemClickListener, RemindContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.btn)
    Button mBtnKeep;

    private PublicAdapter mPublicAdapter;
    private DividerItemDecoration mDividerItemDecoration;
    private List<PublicEntity> mDeviceEntities;
    private List<String> mData;
    private int mCurrentItem;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_screen;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_screen_time);

        // For SDK type 2, screenTime is also called on open, before the stored value is read.
        if (SharedPreferencesUtil.getInstance().getSdkType() == 2) {
            SdkManager.getInstance().screenTime();
        }

        int screenTime = SharedPreferencesUtil.getInstance().getScreenTime();

        mPublicAdapter = new PublicAdapter();
        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mPublicAdapter);

        mDeviceEntities = new ArrayList<>();
        mDeviceEntities.add(new PublicEntity(1, 0, getString(R.string.public_screen_time), screenTime + "s", 0, false, false, 0));
        mPublicAdapter.setList(mDeviceEntities);
        mPublicAdapter.setOnItemClickListener(this);

        mData = new ArrayList<>();

        // Builds the options 5, 10 … 30 and finds the stored value's index; for example, 15 gives
        // index 2. A value not in the list leaves mCurrentItem at 0, the first option.
        for (int i = 1; i < 7; i++) {
            mData.add(String.valueOf(i * 5));
            if (i * 5 == screenTime) {
                mCurrentItem = i - 1;
            }
        }

        mBtnKeep.setOnClickListener(v -> {
            PublicEntity item = mPublicAdapter.getItem(0);
            String notes = item.getNotes();
            // The last character, the s unit, is stripped before parsing, so "20s" becomes 20.
            SharedPreferencesUtil.getInstance().setScreenTime(Integer.parseInt(notes.substring(0, notes.length() - 1)));
            SdkManager.getInstance().screenTime();
            EventBus.getDefault().post(new DeviceEvent(12, 0, notes));
            onBackPressed();
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Passes the options, the unit and the current index so that the picker opens on the row's
        // current value.
        mRequestPresenter.setCustomData(this, mData, getString(R.string.public_screen_time), "s", mCurrentItem, 35);
    }

    @Override
    public void renderCustomData(String notes) {
        PublicEntity entity = mPublicAdapter.getItem(0);
        // Keeps mCurrentItem on the chosen option so that reopening the picker starts there. It
        // uses the same number parsing as the save button.
        for (int i = 1; i < 7; i++) {
            if (i * 5 == Integer.parseInt(notes.substring(0, notes.length() - 1))) {
                mCurrentItem = i - 1;
            }
        }
        entity.setNotes(notes);
        // Replacing item 0 refreshes the row. Nothing is saved until the button is pressed.
        mPublicAdapter.setData(0, entity);
    }
}

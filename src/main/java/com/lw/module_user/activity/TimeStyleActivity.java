/*
 * Shows the time format as a single list row and lets the user switch between 12-hour and 24-hour
 * display. A tap passes the two options and the current choice to the presenter's picker. When the
 * presenter calls back renderTimeStyle, the row text is rebuilt from the stored preference and the
 * settings are sent to the device.
 */
package com.lw.module_user.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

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
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.R;
import com.lw.module_user.R2;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterHub.USER_TIME_STYLE)
public class TimeStyleActivity extends BaseRequestActivity<UserContract.Presenter> implements UserContract.View, OnItemClickListener {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    private List<String> mList;
    private int mCurrentItem;
    private PublicAdapter mPublicAdapter;
    private List<PublicEntity> entities;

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
        mTvTitle.setText(getString(R.string.public_time_format));

        mPublicAdapter = new PublicAdapter();
        mRecyclerView.setAdapter(mPublicAdapter);
        mPublicAdapter.setOnItemClickListener(this);
        entities = new ArrayList<>();
        // The row's note reads the stored 24-hour flag, so it shows the format saved before this
        // screen opened.
        PublicEntity timeFormat = new PublicEntity(0, getString(R.string.public_time_format), getString(SharedPreferencesUtil.getInstance().is24TimeStyle() ? R.string.public_24_hour_system : R.string.public_12_hour_system), 0, false, 0);
        entities.add(timeFormat);
        mPublicAdapter.setList(entities);
        mList = new ArrayList<>();

    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (position) {
            case 0:
                // The option list is rebuilt on every tap; clearing it first keeps repeated taps
                // from piling up duplicate "12" and "24" entries.
                mList.clear();
                mList.add("12");
                mList.add("24");
                // The preselected index follows the list order: a stored 24-hour flag gives 1
                // ("24"), otherwise 0 ("12").
                mCurrentItem = SharedPreferencesUtil.getInstance().is24TimeStyle() ? 1 : 0 ;
                mRequestPresenter.selectTimeStyle(this, mList, mCurrentItem);
                break;
        }
    }

    @Override
    public void renderTimeStyle(String format) {
        PublicEntity item = mPublicAdapter.getItem(0);
        // The label comes from the stored preference, not from the format argument, so the row
        // shows the 24-hour flag as stored at the time of this call.
        item.setNotes(getString(SharedPreferencesUtil.getInstance().is24TimeStyle() ? R.string.public_24_hour_system : R.string.public_12_hour_system));
        // Settings are pushed to the device before the row is redrawn.
        SdkManager.getInstance().otherSetting(this);
        mPublicAdapter.setData(0, item);
    }
}

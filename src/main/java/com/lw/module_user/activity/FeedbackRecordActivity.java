/*
 * Shows the user's past feedback in a pull-to-refresh list with load-more turned off. initialize
 * asks the presenter for records with true, a pull-down asks with false, and both answers come
 * back through renderFeedbackRecord. Each render ends the refresh, posts a RefreshEvent of type
 * 11, stores the current time as the last feedback time, and replaces the list footer, whose text
 * depends on whether any records came back.
 */
package com.lw.module_user.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.models.FeedbackRecordModel;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.R;
import com.lw.module_user.R2;
import com.lw.module_user.adapter.FeedbackRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：历史反馈
 */
public class FeedbackRecordActivity extends BaseRequestActivity<UserContract.Presenter>
        implements OnRefreshListener, UserContract.View {

    private FeedbackRecordAdapter mFeedbackRecordAdapter;

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.public_layout_smart_refresh_recycler_view;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(getString(R.string.public_historical_feedback));

        mFeedbackRecordAdapter = new FeedbackRecordAdapter();
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);

        mRecyclerView.setAdapter(mFeedbackRecordAdapter);

        // The first load passes true, while onRefresh passes false for the same request.
        mRequestPresenter.getFeedbackRecord(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mRequestPresenter.getFeedbackRecord(false);
    }

    @Override
    public void renderFeedbackRecord(List<FeedbackRecordModel> modelList) {
        // The 2000 ms delay keeps the refresh header visible briefly even when data arrives at
        // once.
        mSmartRefresh.finishRefresh(2000);
        EventBus.getDefault().post(new RefreshEvent(11, true));
        SharedPreferencesUtil.getInstance().setFeedbackLastTime(System.currentTimeMillis());

        // renderFooter must run before the mTvCount writes below, because it is what assigns
        // mTvCount; each render inflates a fresh footer and the field then points to the newest
        // one.
        mFeedbackRecordAdapter.setFooterView(renderFooter());

        // An empty result gets an empty-state view with a white background, and the footer text is
        // the distinguished-data string formatted with 15 instead of the end-of-records text.
        if (modelList.size() == 0) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.public_state_layout_empty, null);
            View rootView = emptyView.findViewById(R.id.layout_state_container);
            rootView.setBackgroundResource(R.color.public_white);
            mFeedbackRecordAdapter.setEmptyView(emptyView);
            mTvCount.setText(getString(R.string.public_distinguished_data, 15));
        } else {
            mTvCount.setText(R.string.public_the_above_is_all_records);
        }

        mFeedbackRecordAdapter.setList(modelList);
    }

    /**
     * Set only inside renderFooter, so it stays null until the first render.
     */
    private TextView mTvCount;

    private View renderFooter() {
        // Inflated with the RecyclerView as parent only for layout params and not attached, since
        // the adapter places the footer itself.
        ViewGroup header = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.public_state_no_more_data, mRecyclerView, false);

        mTvCount = header.findViewById(R.id.text_view);

        LinearLayout mRoot = header.findViewById(R.id.ll_root);
        mRoot.setBackgroundResource(R.color.public_light_grey);

        return header;

    }
}

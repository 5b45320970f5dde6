/*
 * Lists past sport records of one type in a pull-to-refresh list with paging. It uses the
 * presenter from BaseRequestActivity to fetch data and the SportContract.View callbacks to receive
 * it. A refresh fetches page 0 and replaces the list, and each load-more fetches the next page and
 * appends it. The page counter is raised when a load-more is sent and lowered if that request
 * fails, so the same page is requested again. Tapping a row opens its detail screen.
 */
package com.lw.module_sport.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.models.SportModel;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;
import com.lw.module_sport.adapter.SportAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 运动历史
 */
public class SportHistoryActivity extends BaseRequestActivity<SportContract.Presenter> implements SportContract.View
        , OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Index the next load-more will request. Page 0 is fetched by refresh, so this starts at 1.
     */
    private int page;
    private SportAdapter mSportAdapter;
    private int type;

    /**
     * Builds the launch intent. initialize reads sportType back and falls back to 1 when it is
     * absent.
     */
    public static Intent newInstance(Context context, int sportType) {
        Intent intent = new Intent(context, SportHistoryActivity.class);
        intent.putExtra("sport_type", sportType);
        return intent;
    }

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
        type = getIntent().getIntExtra("sport_type", 1);
        mTvTitle.setText(R.string.public_history);
        mSportAdapter = new SportAdapter();
        mSportAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mSportAdapter);

        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        mSmartRefresh.setEnableFooterFollowWhenNoMoreData(true);
        // Load-more is not triggered while the list is shorter than the screen, and the footer
        // stays in place once the last page is reached.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);

        page = 1;
        LogUtils.d(System.currentTimeMillis());
        // The first fetch is a refresh of page 0, with page already set to 1 for the following
        // load-more.
        mRequestPresenter.getSportData(true, 0, type, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Sends the current page, then increments it. With page at 1, this requests page 1 and
        // leaves page at 2.
        mRequestPresenter.getSportData(false, page++, type, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging so the next load-more after a refresh again asks for page 1.
        page = 1;
        mRequestPresenter.getSportData(true, 0, type, 0);
    }

    @Override
    public void renderSportData(List<SportModel> list, boolean isRefresh) {
        LogUtils.d(System.currentTimeMillis());
        // Refresh results replace the adapter's items; load-more results are appended.
        if (isRefresh) {
            mSportAdapter.setList(list);
        } else {
            mSportAdapter.addData(list);
        }
    }

    @Override
    public void renderNoMore() {
        // Stops further load-more attempts once the presenter reports the last page.
        mSmartRefresh.setNoMoreData(true);
    }

    /**
     * Finishes both refresh and load-more, since the callback does not say which request
     * succeeded.
     */
    @Override
    public void onSuccess() {
        mSmartRefresh.finishRefresh(true);
        mSmartRefresh.finishLoadMore(true);
    }

    @Override
    public void onFail() {
        // Only a failed load-more lowers page, since a refresh did not raise it. For example, page
        // 2 after requesting page 1 returns to 1, so the next load-more retries page 1.
        if (mSmartRefresh.getState() == RefreshState.Loading) {
            page--;
        }
        mSmartRefresh.finishRefresh(false);
        mSmartRefresh.finishLoadMore(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The type comes from the intent, and the id comes from the tapped row's SportModel.
        startActivity(SportDetailsActivity.newInstance(this, type, mSportAdapter.getItem(position).getId()));
    }
}

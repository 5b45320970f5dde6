/*
 * Pages orders from the presenter into OrderAdapter and hands the tapped order back to the caller.
 * A first load, pull refresh or network retry asks with isRefresh true and replaces the list;
 * load-more asks with false and appends. renderOrderList and failure both end the running gesture.
 */
package com.lw.module_user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.OrderContract;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.models.OrderEntity;
import com.lw.module_user.R;
import com.lw.module_user.R2;
import com.lw.module_user.adapter.OrderAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 选择订单: lists the orders of status ext_order_type (0 = all) in select mode. Tapping an order
 * returns its number as "ext_order_no" with result code 16.
 */
@Route(path = RouterHub.USER_ORDER_SELECT)
public class UserOrderSelectActivity extends BaseRequestActivity<OrderContract.Presenter>
        implements OrderContract.View, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    private OrderAdapter mOrderAdapter;
    /**
     * Read once from the intent and reused by every reload, so all pages come from the same
     * status.
     */
    private int orderType;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_order_select;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        orderType = getIntent().getIntExtra("ext_order_type", 0);
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_please_select_an_order);

        mOrderAdapter = new OrderAdapter(true);
        mRecyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(this);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);

        // First page: true makes renderOrderList replace the list rather than append to it.
        mRequestPresenter.getOrderList(orderType, true);
    }

    @Override
    public void renderOrderList(List<OrderEntity> orderEntities, boolean isRefresh, boolean hasMore) {
        if (isRefresh) {
            // The empty view is built on the first refresh only; later refreshes reuse it.
            if (!mOrderAdapter.hasEmptyView()) {
                View emptyView = LayoutInflater.from(this).inflate(R.layout.public_state_layout_empty, null);
                TextView tvNoData = emptyView.findViewById(R.id.tv_empty_subtitle);
                tvNoData.setText(R.string.public_no_order_yet);
                mOrderAdapter.setEmptyView(emptyView);
            }
            mOrderAdapter.setList(orderEntities);
            mSmartRefresh.finishRefresh();
        } else {
            mOrderAdapter.addData(orderEntities);
            mSmartRefresh.finishLoadMore();
        }
        // Runs in both branches: with hasMore false the footer reports no more data and load-more
        // stops until a later page reports more.
        mSmartRefresh.setNoMoreData(!hasMore);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent data = new Intent();
        data.putExtra("ext_order_no", mOrderAdapter.getItem(position).getOrderNo());
        // Result code 16 is not RESULT_OK, so a caller has to check for 16 to read "ext_order_no".
        setResult(16, data);
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRequestPresenter.getOrderList(orderType, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRequestPresenter.getOrderList(orderType, false);
    }

    @Override
    public void onAnewRequestNetwork() {
        // A retry after a network error restarts from the first page, the same as a pull refresh.
        mRequestPresenter.getOrderList(orderType, true);
    }

    @Override
    public void failure(Throwable t) {
        // Both gestures are ended because the failure does not say whether a refresh or a
        // load-more request failed.
        super.failure(t);
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }
}

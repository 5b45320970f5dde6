/*
 * Shows a paginated, pull-to-refresh list of orders for one order type, which newInstance stores
 * in the arguments and initialize reads. Every presenter request passes that type. The presenter
 * answers through renderOrderList, offline or failure, and each of these stops whichever refresh
 * or load-more indicator is running. Main-thread EventBus RefreshEvents edit the list in place or
 * trigger a reload. Adapter timers are cancelled before each render and in onDestroy.
 */
package com.lw.module_user.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.OrderContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.models.OrderEntity;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_user.R;
import com.lw.module_user.R2;
import com.lw.module_user.adapter.OrderAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseRequestFragment<OrderContract.Presenter> implements OrderContract.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {


    @BindView(R2.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * 订单类型 ，1待支付 2已支付
     */
    private int orderType;
    /**
     * 支付记录列表适配器
     */
    private OrderAdapter mOrderAdapter;

    /**
     * Create instances through this factory: initialize reads "ext_order_type" from getArguments()
     * without a null check, so a fragment built with no arguments would throw there.
     */
    public static OrderFragment newInstance(int orderType) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("ext_order_type", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected RequestContract.View createRequestView() {
        // Stores the StateLayout in the mNetworkStateLayout field as well as wrapping it, so both
        // refer to the same view.
        mNetworkStateLayout = (StateLayout) findViewById(R.id.network_state_layout);
        return new NetworkStatusRequestView(mNetworkStateLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_order;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent; with 0, onEvent matches neither tab branch for
        // type 32.
        orderType = getArguments().getInt("ext_order_type");
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnLoadMoreListener(this);
        mSmartRefresh.setOnRefreshListener(this);

        mOrderAdapter = new OrderAdapter(false);
        mRecyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.onAttachedToRecyclerView(mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // With data, every item gets 10dp below and the first adapter position also gets
                // 10dp above; for 3 items that gives item 0 top 10dp and bottom 10dp on each. With
                // no data, both offsets are zero so the empty view gets no gaps.
                if (mOrderAdapter.getData().size() > 0) {
                    outRect.bottom = DisplayUtil.dip2px(10);
                    outRect.top = parent.getChildAdapterPosition(view) == 0 ? DisplayUtil.dip2px(10) : 0;
                } else {
                    outRect.bottom = 0;
                    outRect.top = 0;
                }
            }
        });
        mOrderAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // autoRefresh fires onRefresh, so the first load takes the same path as a manual pull:
        // getOrderList(orderType, true).
        mSmartRefresh.autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the detail route, passing the tapped row's order number under "ext_order_no".
        ARouter.getInstance()
                .build("/user/UserOrderDetail")
                .withString("ext_order_no", mOrderAdapter.getItem(position).getOrderNo())
                .navigation();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The false flag asks for further results rather than a reload from the start.
        mRequestPresenter.getOrderList(orderType, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRequestPresenter.getOrderList(orderType, true);
    }

    @Override
    public void offline() {
        super.offline();
        // Both indicators are finished because either a refresh or a load-more may have been in
        // progress.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    @Override
    public void failure(Throwable t) {
        super.failure(t);
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
    }

    @Override
    public void loading() {
    }

    @Override
    public void empty(CharSequence charSequence) {

    }


    @Override
    public void renderOrderList(List<OrderEntity> orderEntities, boolean isRefresh, boolean hasMore) {
        // Cancels all running adapter timers before the data changes, on appends as well as on
        // refreshes.
        mOrderAdapter.cancelAllTimers();
        if (isRefresh) {
            // The empty view is built only once, on the first refresh, and then kept; it appears
            // whenever the list stays empty.
            if (!mOrderAdapter.hasEmptyView()) {
                View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.public_state_layout_empty, null);
                TextView tvNoData = emptyView.findViewById(R.id.tv_empty_subtitle);
                tvNoData.setText(R.string.public_no_order_yet);
                mOrderAdapter.setEmptyView(emptyView);
            }
            // Clearing the backing list and notifying before addData makes a refresh replace the
            // contents instead of appending to them.
            mOrderAdapter.getData().clear();
            mOrderAdapter.notifyDataSetChanged();
            mSmartRefresh.finishRefresh();
        } else {
            mSmartRefresh.finishLoadMore();
        }
        mOrderAdapter.addData(orderEntities);
        // For example, hasMore false gives setNoMoreData(true), which stops further load-more
        // requests until a refresh.
        mSmartRefresh.setNoMoreData(!hasMore);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // On the type 1 tab, type 32 with an empty order number and position 2 in a 5-item list
        // removes row 2 by index; a non-empty number, or a position outside 0..size-1, falls back
        // to a search by order number. On the type 2 tab it reloads from the start. Type 33
        // searches by number on any tab, and other types are ignored.
        if (event.getType() == 32) {
            if (orderType == 1) {
                if (StringUtils.isEmpty(event.getOrderNo()) && event.getPosition() >= 0 && event.getPosition() < mOrderAdapter.getData().size()) {
                    //取消待支付
                    mOrderAdapter.removeAt(event.getPosition());
                } else {
                    //支付完成
                    removeDataByOrderNo(event.getOrderNo());
                }
            } else if (orderType == 2) {
                //支付完成
                mRequestPresenter.getOrderList(orderType, true);
            }
        } else if (event.getType() == 33) {
            //删除订单
            removeDataByOrderNo(event.getOrderNo());
        }
    }

    /**
     * 根据订单号删除订单数据
     */
    private void removeDataByOrderNo(String orderNo) {
        // The search stops at the first matching order number, so at most one row is removed; if
        // nothing matches, the list is unchanged.
        for (int i = 0; i < mOrderAdapter.getData().size(); i++) {
            if (mOrderAdapter.getData().get(i).getOrderNo().equals(orderNo)) {
                mOrderAdapter.removeAt(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // mOrderAdapter is null when the fragment is destroyed before initialize ran; otherwise
        // timers are cancelled before super.onDestroy.
        if (mOrderAdapter != null) {
            mOrderAdapter.cancelAllTimers();
        }
        super.onDestroy();
    }
}

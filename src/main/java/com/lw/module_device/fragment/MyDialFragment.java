/*
 * Shows two three-column grids of watch faces, one for the user's own dials and one for collected
 * dials, both filled through the DialContract presenter. A separate OrderContract presenter drives
 * an order header on the collection grid. initialize builds both adapters and requests both lists,
 * and each render callback replaces one adapter's data and then re-evaluates the empty state.
 * onResume asks for the unpaid-order status on every resume, and DialEditEvent posts reload only
 * the affected list.
 */
package com.lw.module_device.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.DialContract;
import com.lw.commonsdk.contracts.OrderContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.event.DialEditEvent;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.DialMyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyDialFragment extends BaseRequestFragment<DialContract.Presenter> implements OnItemClickListener, DialContract.View, OrderContract.View {

    @BindView(R2.id.recycler_dial_my)
    RecyclerView mRecyclerDialMy;

    @BindView(R2.id.recycler_dial_collect)
    RecyclerView mRecyclerDialCollect;

    // 必须初始化为true
    private boolean mIsFirstResume = true;

    /**
     * Backs the own-dial grid; its data size is one of the three inputs checked by
     * checkDataSetState.
     */
    private DialMyAdapter dialMyAdapter;
    /**
     * Backs the collection grid, which also hosts the order header, so its header count is checked
     * alongside both data sizes.
     */
    private DialMyAdapter collectAdapter;
    /**
     * Set only when the order header is inflated, so it stays null until renderOrderUnpaidOrNot
     * first sees hasOrder.
     */
    private ImageFilterView mIvUnpaidTip;

    /**
     * Created in initialize rather than supplied like mRequestPresenter; it reports back through
     * renderOrderUnpaidOrNot.
     */
    private OrderContract.Presenter orderPresenter;

    public MyDialFragment() {
    }

    @Override
    protected RequestContract.View createRequestView() {
        mNetworkStateLayout = findViewById(R.id.network_state_layout);
        return new NetworkStatusRequestView(mNetworkStateLayout);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public static MyDialFragment newInstance() {
        MyDialFragment fragment = new MyDialFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_fragment_my_dial;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {

        orderPresenter = new OrderContract.Presenter();
        // The view is assigned directly on the presenter, and this must happen before onResume
        // calls getOrderUnpaidOrNot so the result has a view to render into.
        orderPresenter.mView = this;

        dialMyAdapter = new DialMyAdapter(new ArrayList<>());
        mRecyclerDialMy.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerDialMy.setAdapter(dialMyAdapter);
        dialMyAdapter.setOnItemClickListener(this);

        collectAdapter = new DialMyAdapter(new ArrayList<>());
        mRecyclerDialCollect.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerDialCollect.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener(this);

        // Both lists are requested independently; whichever returns first renders alone, and
        // checkDataSetState runs again when the other arrives.
        mRequestPresenter.getMyDialList(true, true);
        mRequestPresenter.getMyDialCollectData(true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        orderPresenter.getOrderUnpaidOrNot();
    }

    private View renderHeaderOrder() {
        // Inflated against mRecyclerDialMy without attaching, then returned for use as the
        // collection grid's header.
        ViewGroup viewRootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.device_header_order, mRecyclerDialMy, false);
        mIvUnpaidTip = viewRootView.findViewById(R.id.iv_unpaid_tip);
        View mUnpaidView = viewRootView.findViewById(R.id.v_unpaid);
        // All three entries open the same order screen and differ only in ext_order_type: 0 for
        // the unpaid view, 1 for the finished view, 2 for the cancelled view.
        mUnpaidView.setOnClickListener(v -> ARouter.getInstance().build("/user/UserOrder")
                .withInt("ext_order_type", 0).navigation());
        View mFinishView = viewRootView.findViewById(R.id.v_finish);
        mFinishView.setOnClickListener(v -> ARouter.getInstance().build("/user/UserOrder")
                .withInt("ext_order_type", 1).navigation());
        View mCancelView = viewRootView.findViewById(R.id.v_cancel);
        mCancelView.setOnClickListener(v -> ARouter.getInstance().build("/user/UserOrder")
                .withInt("ext_order_type", 2).navigation());
        return viewRootView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        WatchFaceEntity entity = (WatchFaceEntity) adapter.getItem(position);
        // Section header rows open the full list screen, passing watch_face_type 1 when the header
        // title equals the "my collection" string and 0 otherwise.
        if (entity.isHeader()) {
            ARouter.getInstance().build("/device/DeviceMyDial")
                    .withInt("watch_face_type",
                            StringUtils.equals(StringUtils.getString(R.string.public_my_collection),
                                    entity.getTitleHeader()) ? 1 : 0).navigation();
        } else {
            // Ordinary dial rows open the sync screen keyed by the entity id.
            ARouter.getInstance().build("/device/DialSync")
                    .withLong("dial_id", entity.getId())
                    .navigation();
        }
    }

    @Subscribe
    public void onEvent(DialEditEvent entity) {
        // Types 15 and 29 reload only the own-dial list, 30 and 31 only the collection list, and
        // any other type is ignored; WatchFaceFragment posts 15 after deleting stored dials.
        if (entity.getType() == 15 || entity.getType() == 29) {
            mRequestPresenter.getMyDialList(true, true);
        } else if (entity.getType() == 31 || entity.getType() == 30) {
            mRequestPresenter.getMyDialCollectData(true, true);
        }
    }

    @Override
    public void renderOrderUnpaidOrNot(boolean unpaidOrNot, boolean hasOrder) {
        // Returns early if the order result arrives before initialize has built the adapters.
        if (collectAdapter == null) return;

        if (hasOrder) {
            // The header is added only once, so repeated resumes with an order present do not
            // stack headers.
            if (!collectAdapter.hasHeaderLayout()) {
                collectAdapter.addHeaderView(renderHeaderOrder());
            }
            if (mIvUnpaidTip != null) {
                mIvUnpaidTip.setVisibility((unpaidOrNot) ? View.VISIBLE : View.GONE);
            }
        } else {
            // With no orders the header is dropped, which can turn the screen empty when both
            // lists are also empty.
            collectAdapter.removeAllHeaderView();
        }

        checkDataSetState();
    }

    @Override
    public void renderCollectionDialList(List<WatchFaceEntity> dialList, boolean isRefresh, boolean hasMore) {
        collectAdapter.setList(dialList);
        checkDataSetState();
    }

    @Override
    public void renderMyDialList(List<WatchFaceEntity> dialList, boolean isRefresh, boolean hasMore) {
        dialMyAdapter.setList(dialList);
        checkDataSetState();
    }

    private void checkDataSetState() {
        // The screen counts as empty only when both lists have no items and no order header is
        // shown; zero dials and zero collections with one header still show content.
        if (dialMyAdapter.getData().size() <= 0 && collectAdapter.getData().size() <= 0 && collectAdapter.getHeaderLayoutCount() <= 0) {
            empty(StringUtils.getString(R.string.public_not_data));
        } else {
            complete();
        }
    }

    @Override
    public void loading() {
        // Only the first loading request shows the loading state; later reloads from events stay
        // silent because the flag is cleared after that first call.
        if (mIsFirstResume) {
            super.loading();
        }
        mIsFirstResume = false;
    }
}

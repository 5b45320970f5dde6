/*
 * Lists watch faces in a three-column grid in one of two modes chosen by the watch_face_type
 * argument. With type 0 the list comes from the network page by page through WatchFacePresenter
 * and a RefreshAndLoadMoreView, filtered by watch_classify_type. With type 1 it is read from the
 * local WatchFaceEntity table via greenDAO, and the bottom button deletes checked items from that
 * table. After a deletion a DialEditEvent of type 15 is posted, so other screens reload and this
 * one leaves select mode.
 */
package com.lw.module_device.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.presemters.WatchFacePresenter;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.contracts.views.RefreshAndLoadMoreView;
import com.lw.commonsdk.event.DialEditEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.gen.WatchFaceEntityDao;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.WatchFaceAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WatchFaceFragment extends BaseRequestFragment<WatchFacePresenter> implements OnItemClickListener,
        OnItemChildClickListener, OnRefreshLoadMoreListener, DeviceContract.View {
    /**
     * Reused as the delete button; its text and click handler are set in initialize.
     */
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;

    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Display mode read from the arguments: 0 for the paged network list, 1 for the stored list.
     */
    private int type;
    /**
     * Category passed unchanged to every refresh and load-more request in type 0.
     */
    private int classifyType;
    private WatchFaceAdapter mWatchFaceAdapter;
    private WatchFaceEntityDao mWatchFaceEntityDao;
    /**
     * When true in type 1, tapping a row toggles its check instead of opening the sync screen.
     */
    private boolean isSelectMode;

    private DeviceContract.Presenter mDeviceContractPresenter;

    public WatchFaceFragment() {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * type 0 是新表盘 1是我的表盘收藏
     */
    public static WatchFaceFragment newInstance(int type, int classifyType) {
        WatchFaceFragment fragment = new WatchFaceFragment();
        Bundle args = new Bundle();
        args.putInt("watch_face_type", type);
        args.putInt("watch_classify_type", classifyType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RequestContract.View createRequestView() {
        mNetworkStateLayout = findViewById(R.id.network_state_layout);
        return new NetworkStatusRequestView(mNetworkStateLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.device_fragment_watch_face;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        type = getArguments().getInt("watch_face_type");
        classifyType = getArguments().getInt("watch_classify_type");
        mDeviceContractPresenter = new DeviceContract.Presenter();
        mDeviceContractPresenter.setModelAndView(this);
        mWatchFaceEntityDao = DbManager.getDaoSession().getWatchFaceEntityDao();
        mBtnKeep.setText(R.string.public_delete_dial);
        // The handler reads the checked items at click time, not when the button was shown.
        mBtnKeep.setOnClickListener(v -> deleteWatchData(mWatchFaceAdapter.getCheckData()));
        mWatchFaceAdapter = new WatchFaceAdapter(true, true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(mWatchFaceAdapter);
        mWatchFaceAdapter.setOnItemClickListener(this);
        mWatchFaceAdapter.setOnItemChildClickListener(this);
        if (type == 0) {
            // Pull-to-refresh is off in both modes, which is why onRefresh has no body; only type
            // 0 pages further on scroll.
            mSmartRefresh.setEnableRefresh(false);
            mSmartRefresh.setEnableLoadMore(true);

            RefreshAndLoadMoreView<WatchFaceEntity> refreshLoadMoreView = new RefreshAndLoadMoreView<>(mRecyclerView, mSmartRefresh, this);
            refreshLoadMoreView.setEmptyLayoutResId(R.layout.public_state_layout_empty);
            refreshLoadMoreView.setEmptyLayoutResId(R.layout.public_state_layout_empty);
            refreshLoadMoreView.setNotMoreFooterLayoutResId(R.layout.public_state_no_more_data);

            // The presenter renders into the refresh/load-more view rather than into this
            // fragment, and that view handles paging, the empty layout and the no-more footer.
            mRequestPresenter.setModelAndView(refreshLoadMoreView);
            mRequestPresenter.requestRefresh(classifyType);
        } else {
            mSmartRefresh.setEnableRefresh(false);
            mSmartRefresh.setEnableLoadMore(false);

            // Both -1 values are MATCH_PARENT; the grid fills its parent except for 100dp reserved
            // at the bottom.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(100));
            mRecyclerView.setLayoutParams(layoutParams);

            if (mWatchFaceEntityDao.count() == 0) {
                mWatchFaceAdapter.setEmptyView(R.layout.public_state_layout_empty);
            } else {
                // detachAll clears greenDAO's identity cache so loadAll builds fresh entities from
                // the table instead of returning cached instances.
                mWatchFaceEntityDao.detachAll();
                List<WatchFaceEntity> list = mWatchFaceEntityDao.loadAll();
                mWatchFaceAdapter.setList(list);
            }
        }
        // Registered in both modes, but load-more is disabled in type 1, so onLoadMore only fires
        // for the network list.
        mSmartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the tapped item's checked flag, then shows the delete button only while one or
        // more items remain checked.
        mWatchFaceAdapter.getData().get(position).setChecked(!mWatchFaceAdapter.getData().get(position).isChecked());
        mBtnKeep.setVisibility(mWatchFaceAdapter.getCheckData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Checking on tap applies only to the stored list in select mode; every other tap opens
        // the sync screen for that dial id.
        if (isSelectMode && type == 1) {
            mWatchFaceAdapter.checkItem(position);
            mBtnKeep.setVisibility(mWatchFaceAdapter.getCheckData().size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            WatchFaceEntity entity = (WatchFaceEntity) adapter.getItem(position);
            ARouter.getInstance().build("/device/DialSync")
                    .withLong("dial_id", entity.getId())
                    .navigation();
        }
    }

    public void deleteWatchData(List<WatchFaceEntity> list) {
        // An empty selection returns before touching the database or posting any event.
        if (list.size() == 0) return;
        // One transaction removes all selected rows together, and the cache is then cleared so the
        // reload reflects the deletion.
        mWatchFaceEntityDao.deleteInTx(list);
        mWatchFaceEntityDao.detachAll();
        mWatchFaceAdapter.setList(mWatchFaceEntityDao.loadAll());
        // Re-evaluated against the reloaded data, since the rows that were checked have just been
        // deleted.
        mBtnKeep.setVisibility(mWatchFaceAdapter.getCheckData().size() > 0 ? View.VISIBLE : View.GONE);
        // Shows the empty layout once the table has no rows left, for example after deleting the
        // last two stored dials.
        if (mWatchFaceEntityDao.loadAll().size() == 0) {
            mWatchFaceAdapter.setEmptyView(R.layout.public_state_layout_empty);
        }
        // Type 15 makes MyDialFragment reload its own-dial list and makes this fragment leave
        // select mode.
        EventBus.getDefault().post(new DialEditEvent(15, list));
    }


    @Override
    public void onAnewRequestNetwork() {
        mRequestPresenter.requestRefresh(classifyType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page for the current category.
        mRequestPresenter.requestLoadMore(classifyType);
    }

    @Subscribe
    public void onEvent(WatchFaceEntity watchFaceEntity) {
        // Any posted WatchFaceEntity reloads the stored list in type 1; the network list ignores
        // it.
        if (type == 1) {
            mWatchFaceAdapter.setList(mWatchFaceEntityDao.loadAll());
        }
    }

    @Subscribe
    public void onEvent(DialEditEvent entity) {
        // Only the stored-list mode reacts, turning off select mode and telling the adapter to
        // stop showing selection state.
        if (type == 1 && entity.getType() == 15) {
            isSelectMode = false;
            mWatchFaceAdapter.isShow(false);
        }
    }
}

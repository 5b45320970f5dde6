/*
 * Shows the user's own watch faces, or their collected ones when the "watch_face_type" extra is
 * non-zero, in a three-column paged grid where each tile can be opened or, in edit mode, checked
 * for removal. The presenter delivers pages through renderMyDialList or renderCollectionDialList,
 * and both go through setData, which either replaces or appends the list. The text of the action
 * button doubles as the edit-mode flag: every check for edit mode compares that text with the
 * "cancel" string. Deletions are applied to the local list before the presenter is asked to remove
 * them, and DialEditEvent posts keep the grid in sync with edits made elsewhere.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.DialContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.event.DialEditEvent;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.WatchFaceAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = RouterHub.DEVICE_MY_DIAL)
public class MyDialActivity extends BaseRequestActivity<DialContract.Presenter> implements DialContract.View, OnItemClickListener, OnItemChildClickListener, OnLoadMoreListener {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_action)
    TextView mTvAction;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.btn_keep)
    Button mBtnKeep;

    private WatchFaceAdapter mWatchFaceAdapter;
    /**
     * 0 selects the own-dial list, deletion and event codes 15/29; any other value selects the
     * collection list, collectRemove and event codes 31/30.
     */
    private int type;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected RequestContract.View createRequestView() {
        return new DialogRequestStatusView(this, "");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_my_dial;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("watch_face_type", 0);
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(type == 0 ? R.string.public_my_watch_face : R.string.public_my_collection);
        mTvAction.setText(R.string.public_edit);
        mBtnKeep.setText(R.string.public_delete_dial);
        mBtnKeep.setVisibility(View.GONE);
        mWatchFaceAdapter = new WatchFaceAdapter(true, false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mWatchFaceAdapter);
        mWatchFaceAdapter.setOnItemClickListener(this);
        mWatchFaceAdapter.setOnItemChildClickListener(this);
        mTvAction.setOnClickListener(v -> {
            // Flips the label between "edit" and "cancel"; the next two lines read the label just
            // set, so the delete button and the adapter's check marks appear only once the label
            // reads "cancel".
            mTvAction.setText(StringUtils.equals(mTvAction.getText().toString(), getString(R.string.public_edit)) ? R.string.public_cancel : R.string.public_edit);
            mBtnKeep.setVisibility(StringUtils.equals(mTvAction.getText().toString(), getString(R.string.public_cancel)) ? View.VISIBLE : View.GONE);
            mWatchFaceAdapter.isShow(StringUtils.equals(StringUtils.getString(R.string.public_cancel),mTvAction.getText().toString()));
        });
        // Pull-to-refresh is off, so the first request in initialize is the only call made with
        // isRefresh true, and later pages come only from onLoadMore.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnLoadMoreListener(this);
        // Debouncing drops rapid repeat taps, so one tap sends the checked items to the presenter
        // once.
        ClickUtils.applySingleDebouncing(mBtnKeep, v -> {
            deleteWatchData(mWatchFaceAdapter.getCheckData());
        });
        if (type == 0) {
            mRequestPresenter.getMyDialList(true, false);
        } else {
            mRequestPresenter.getMyDialCollectData(true, false);
        }
    }

    @Override
    public void renderMyDialList(List<WatchFaceEntity> myDialList, boolean isRefresh, boolean isLoadMore) {
        setData(isRefresh, isLoadMore, myDialList);
    }

    @Override
    public void renderCollectionDialList(List<WatchFaceEntity> myDialList, boolean isRefresh, boolean isLoadMore) {
        setData(isRefresh, isLoadMore, myDialList);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mWatchFaceAdapter.checkItem(position);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap on a tile toggles its check, the same as tapping its child view;
        // otherwise it opens the sync screen with that dial's id.
        if (StringUtils.equals(mTvAction.getText().toString(), getString(R.string.public_cancel))) {
            mWatchFaceAdapter.checkItem(position);
        } else {
            ARouter.getInstance().build("/device/DialSync").withLong("dial_id", mWatchFaceAdapter.getItem(position).getId()).navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy(), so the SDK's dial-info resources are released as the
        // screen goes away.
        SdkManager.getInstance().dialInfoDispose();
    }

    /**
     * 删除选中的表盘
     */
    private void deleteWatchData(List<WatchFaceEntity> list) {
        // Nothing checked means no list change and no presenter call.
        if (list.size() == 0) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ids.add(list.get(i).getId());
        }
        // The grid is updated before the presenter call, so the tiles disappear at once whatever
        // the request's outcome; when the list becomes empty, both the action label and the delete
        // button are hidden.
        mWatchFaceAdapter.getData().removeAll(list);
        mWatchFaceAdapter.notifyDataSetChanged();
        mTvAction.setVisibility(mWatchFaceAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        mBtnKeep.setVisibility(mWatchFaceAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
        if (type == 0) {
            mRequestPresenter.deleteDial(list);
        } else {
            mRequestPresenter.collectRemove(list);
        }
    }

    /**
     * With isRefresh the adapter list is replaced and the empty layout is attached for a
     * zero-length result; otherwise the page is appended. isLoadMore tells whether more pages
     * exist: a page reported with isLoadMore false finishes loading and marks the footer as having
     * no more data.
     */
    private void setData(boolean isRefresh, boolean isLoadMore, List<WatchFaceEntity> myDialList) {
        if (isRefresh) {
            mWatchFaceAdapter.setEmptyView(R.layout.public_state_layout_empty);
            mWatchFaceAdapter.setList(myDialList);
        } else {
            mWatchFaceAdapter.addData(myDialList);
        }
        mSmartRefresh.finishLoadMore();
        mSmartRefresh.setNoMoreData(!isLoadMore);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Both branches pass isRefresh false, so the next page is appended by setData.
        if (type == 0) {
            mRequestPresenter.getMyDialList(false, false);
        } else {
            mRequestPresenter.getMyDialCollectData(false, false);
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onEvent(DialEditEvent dialEditEvent) {
        // && binds tighter than ||, so this reads (15 with type 0) or (31 with type 1). Each event
        // id is compared with every tile; e.g. ids [4, 9] against tiles with ids 9, 2, 4 collect
        // the tiles with ids 9 and 4 for removal.
        if (dialEditEvent.getType() == 15 && type == 0 || dialEditEvent.getType() == 31 && type == 1) {
            List<WatchFaceEntity> removeItems = new ArrayList<>();
            for (int i = 0; i < dialEditEvent.getIds().size(); i++) {
                for (int j = 0; j < mWatchFaceAdapter.getData().size(); j++) {
                    if (dialEditEvent.getIds().get(i).equals((mWatchFaceAdapter.getData().get(j)).getId())) {
                        removeItems.add(mWatchFaceAdapter.getItem(j));
                    }
                }
            }
            if (removeItems.size() > 0) {
                mWatchFaceAdapter.getData().removeAll(removeItems);
                mWatchFaceAdapter.notifyDataSetChanged();
            }
            mTvAction.setVisibility(mWatchFaceAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            // The delete button stays visible only while tiles remain and edit mode is still on.
            mBtnKeep.setVisibility(mWatchFaceAdapter.getData().size() > 0 && StringUtils.equals(mTvAction.getText().toString(), StringUtils.getString(R.string.public_cancel)) ? View.VISIBLE : View.GONE);
        } else if ((dialEditEvent.getType() == 29 && type == 0 || dialEditEvent.getType() == 30 && type == 1) && dialEditEvent.getWatchFaceEntities() != null && dialEditEvent.getWatchFaceEntities().size() > 0) {
            for (WatchFaceEntity watchFaceEntity : dialEditEvent.getWatchFaceEntities()) {
                watchFaceEntity.setChecked(StringUtils.equals(mTvAction.getText().toString(), getString(R.string.public_cancel)));
            }
            mWatchFaceAdapter.addData(0, dialEditEvent.getWatchFaceEntities());
            mTvAction.setVisibility(mWatchFaceAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            mBtnKeep.setVisibility(mWatchFaceAdapter.getData().size() > 0 && StringUtils.equals(mTvAction.getText().toString(), StringUtils.getString(R.string.public_cancel)) ? View.VISIBLE : View.GONE);
        }
    }
}

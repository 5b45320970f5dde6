/*
 * Works as the view side of a paged list: a refresh replaces the adapter's data, load-more appends
 * to it, and no-more locks the SmartRefreshLayout's footer. The adapter is not stored but read
 * from the RecyclerView on every call. Offline, failure and empty end both refresh and load-more
 * as failed before delegating, while loading and complete only delegate.
 */
package com.lw.commonsdk.contracts.views;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.commonsdk.contracts.RefreshAndLoadMoreContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Puts the pages of a RefreshAndLoadMoreContract.Presenter into the RecyclerView's
 * BaseQuickAdapter and ends the SmartRefreshLayout's refresh and load-more states. Request
 * states (loading, offline, failure ...) are passed on to statusView. An empty first page shows
 * the empty layout; the last page shows the no-more footer, if one is set.
 */
public class RefreshAndLoadMoreView<T> implements RefreshAndLoadMoreContract.View<T> {

    private final RecyclerView mRecyclerView;
    private final SmartRefreshLayout mRefreshLayout;
    private final RequestContract.View mStatusView;
    private int mEmptyLayoutResId;
    private int mNotMoreFooterLayoutResId;

    public RefreshAndLoadMoreView(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RequestContract.View statusView) {
        this(recyclerView, refreshLayout, statusView, false);
    }

    /**
     * @param headerWithEmpty keep the adapter's header visible above the empty layout
     */
    public RefreshAndLoadMoreView(RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RequestContract.View statusView,
                                  boolean headerWithEmpty) {
        mRecyclerView = recyclerView;
        mRefreshLayout = refreshLayout;
        mStatusView = statusView;
        // This is null if the RecyclerView has no adapter yet. In that case the header-with-empty
        // option is skipped, so the adapter must be attached before this view is constructed.
        BaseQuickAdapter<T, ?> adapter = getAdapter();
        if (adapter != null) {
            adapter.setHeaderWithEmptyEnable(headerWithEmpty);
        }
    }

    public void setEmptyLayoutResId(int emptyLayoutResId) {
        mEmptyLayoutResId = emptyLayoutResId;
    }

    public void setNotMoreFooterLayoutResId(int notMoreFooterLayoutResId) {
        mNotMoreFooterLayoutResId = notMoreFooterLayoutResId;
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<T, ?> getAdapter() {
        // The cast runs on every call. An adapter that is not a BaseQuickAdapter throws
        // ClassCastException here, and T itself is never checked at runtime.
        return (BaseQuickAdapter<T, ?>) mRecyclerView.getAdapter();
    }

    @Override
    public void renderRefresh(List<T> list) {
        mRefreshLayout.finishRefresh();
        // A refresh restarts paging, so the previous pass's no-more lock is lifted and its footer
        // removed before the new list goes in.
        mRefreshLayout.setNoMoreData(false);
        BaseQuickAdapter<T, ?> adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.removeAllFooterView();
        adapter.setList(list);
        // The empty layout is set only for a null or empty page and only if an id was given; 0
        // means none.
        if ((list == null || list.isEmpty()) && mEmptyLayoutResId != 0) {
            adapter.setEmptyView(mEmptyLayoutResId);
        }
    }

    @Override
    public void renderLoadMore(List<T> list) {
        mRefreshLayout.finishLoadMore();
        BaseQuickAdapter<T, ?> adapter = getAdapter();
        // A null page only ends the load-more animation and adds nothing.
        if (adapter != null && list != null) {
            adapter.addData(list);
        }
    }

    @Override
    public void renderNoMore() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setNoMoreData(true);
        BaseQuickAdapter<T, ?> adapter = getAdapter();
        // At most one footer is added per pass, since hasFooterLayout prevents duplicates, and a
        // list with no data gets no footer.
        if (adapter != null && mNotMoreFooterLayoutResId != 0 && !adapter.hasFooterLayout() && !adapter.getData().isEmpty()) {
            adapter.addFooterView(LayoutInflater.from(mRecyclerView.getContext())
                    .inflate(mNotMoreFooterLayoutResId, mRecyclerView, false));
        }
    }

    @Override
    public void loading() {
        if (mStatusView != null) {
            mStatusView.loading();
        }
    }

    @Override
    public void offline() {
        finishStates();
        if (mStatusView != null) {
            mStatusView.offline();
        }
    }

    @Override
    public void failure(Throwable e) {
        finishStates();
        if (mStatusView != null) {
            mStatusView.failure(e);
        }
    }

    @Override
    public void complete() {
        if (mStatusView != null) {
            mStatusView.complete();
        }
    }

    @Override
    public void empty(CharSequence text) {
        finishStates();
        if (mStatusView != null) {
            mStatusView.empty(text);
        }
    }

    private void finishStates() {
        // Passing false ends each state as unsuccessful. Both are ended because the failing
        // request may have been either a refresh or a load-more.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }
}

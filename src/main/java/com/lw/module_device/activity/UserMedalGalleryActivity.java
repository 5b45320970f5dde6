/*
 * Shows the user's medals. A vertical RecyclerView lists medal classes, loaded by the inherited
 * MedalPresenter through RefreshAndLoadMoreView. A separate MedalContract.Presenter fetches the
 * medals the user has obtained. When they arrive in renderMedalList, they replace hasMedalList,
 * and a header with a swipeable ViewPager carousel is added once; its name and time labels follow
 * the selected page. After each such update, the screen asks for medals that have not yet been
 * shown and pops up a MedalDialog for them. Tapping a carousel page opens UserMedalDetailActivity.
 */
package com.lw.module_device.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.presemters.MedalPresenter;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.contracts.views.RefreshAndLoadMoreView;
import com.lw.commonsdk.gen.MedalEntity;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.MedalModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.commonsdk.utils.ScaleInTransformer;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.MedalClassAdapter;
import com.lw.module_device.adapter.MedalDialog;
import com.lw.module_device.adapter.MedalObtainAdapter;
import com.lw.module_device.contract.MedalContract;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class UserMedalGalleryActivity extends BaseRequestActivity<MedalPresenter> implements MedalContract.View, OnItemClickListener {

    @BindView(R2.id.iv_back) ImageView mIvBack;
    @BindView(R2.id.tv_title) TextView mTvTitle;
    @BindView(R2.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R2.id.smart_refresh) SmartRefreshLayout mSmartRefresh;

    /**
     * tvFlag, tvTime and viewPager stay null until renderObtainMedal inflates the header;
     * initHeader only uses them after the header has been created.
     */
    private TextView tvFlag;
    private TextView tvTime;
    private ViewPager viewPager;
    private MedalClassAdapter medalClassAdapter;
    /**
     * Obtained medals; the carousel adapter and the page listener both read from this list object,
     * so it is refilled in place rather than replaced.
     */
    private List<MedalEntity> hasMedalList = new ArrayList<>();
    /**
     * At most one confirmation dialog is kept here, so it can be dismissed before a new one is
     * shown or when the screen is destroyed.
     */
    private MedalDialog medalDialog;

    private MedalContract.Presenter medalPresenter;

    @Override
    protected RequestContract.View createRequestView() {
        // Assigns the inherited state-layout field before building the view that shows network and
        // loading states over it.
        mNetworkStateLayout = findViewById(R.id.network_state_layout);
        return new NetworkStatusRequestView(mNetworkStateLayout);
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
    protected void initialize(@Nullable Bundle savedInstanceState) {
        // Renders the whole window with a software layer, which turns off hardware acceleration
        // for every view on this screen.
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(getString(R.string.public_medal_mine));
        mSmartRefresh.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey));

        medalClassAdapter = new MedalClassAdapter();
        medalClassAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setBackgroundColor(ColorUtils.getColor(R.color.public_light_gray));
        mRecyclerView.setAdapter(medalClassAdapter);
        // With the header present, positions 0 and 1 get no spacing; every other item gets 20dp
        // above it, and the last one also gets 100dp below. Example: header plus three classes
        // gives a count of 4, so positions 2 and 3 get 20dp top and position 3 also gets 100dp
        // bottom. Without a header, every item gets 20dp top.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (medalClassAdapter.hasHeaderLayout()){
                    if (position == 0 || position == 1) {
                        outRect.top = 0;
                        outRect.bottom = 0;
                    }else {
                        outRect.top = DisplayUtil.dip2px(20);
                        if (((position) == (parent.getAdapter().getItemCount() - 1))) {
                            outRect.bottom = DisplayUtil.dip2px(100);
                        }
                    }
                }else {
                    outRect.top = DisplayUtil.dip2px(20);
                    if (((position) == (parent.getAdapter().getItemCount() - 1))) {
                        outRect.bottom = DisplayUtil.dip2px(100);
                    }
                }
            }
        });

        // Pull-to-refresh is turned off, so the list loads only through the explicit
        // requestRefresh call below.
        mSmartRefresh.setEnableRefresh(false);
        RefreshAndLoadMoreView<MedalModel> view = new RefreshAndLoadMoreView<>(mRecyclerView, mSmartRefresh, this, true);
        view.setEmptyLayoutResId(R.layout.public_state_layout_empty);
        ((MedalPresenter) mRequestPresenter).setModelAndView(view);
        mRequestPresenter.requestRefresh(0);

        // A second presenter, created by hand; mView has to be set before getMineMedalList so the
        // result can come back to renderMedalList.
        medalPresenter = new MedalContract.Presenter();
        medalPresenter.mView = this;
        medalPresenter.getMineMedalList(false);
    }

    /**
     * Does nothing when the list is empty. Otherwise it adds the header only if none exists, so
     * later calls just refresh the labels. The labels show item 0, matching the carousel's first
     * page.
     */
    private void initHeader() {
        if (!CollectionUtils.isEmpty(hasMedalList)) {
            if(!medalClassAdapter.hasHeaderLayout()) {
                medalClassAdapter.addHeaderView(renderObtainMedal());
            }
            tvFlag.setText(hasMedalList.get(0).getName());
            tvTime.setText(String.format(getString(R.string.public_medal_obtain_time), DateUtil.format(hasMedalList.get(0).getCreatedAt() * 1000, 5)));
        }
    }

    /**
     * The layout is inflated against the RecyclerView without attaching it, so it gets
     * RecyclerView layout params and is added later as the adapter header.
     */
    private View renderObtainMedal() {
        ViewGroup header = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.user_medal_header_have, mRecyclerView, false);
        viewPager = header.findViewById(R.id.view_pager);
        tvFlag = header.findViewById(R.id.tv_flag);
        tvTime = header.findViewById(R.id.tv_time);

        int width = getResources().getDisplayMetrics().widthPixels;
        // The pager is narrowed by 16% of the screen width on each side; on a 1080px-wide screen,
        // width becomes 345, so each margin is 172px.
        width = (int) (width * 0.32);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(viewPager.getLayoutParams());
        param.setMargins(width / 2, 0, width / 2, 0);
        viewPager.setLayoutParams(param);
        viewPager.setPageTransformer(false,new ScaleInTransformer());
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);

        MedalObtainAdapter medalObtainAdapter = new MedalObtainAdapter(hasMedalList);
        viewPager.setAdapter(medalObtainAdapter);
        medalObtainAdapter.setCallback(new Callback() {
            @Override
            public void renderMedalClick(MedalEntity medalEntity) {
                Intent intent = new Intent(UserMedalGalleryActivity.this, UserMedalDetailActivity.class);
                intent.putExtra("ext_medal_bean", medalEntity);
                startActivity(intent);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvFlag.setText(hasMedalList.get(position).getName());
                tvTime.setText(String.format(getString(R.string.public_medal_obtain_time), DateUtil.format(hasMedalList.get(position).getCreatedAt() * 1000, 5)));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Touches anywhere on the header, including the margins outside the narrowed pager, are
        // passed to the pager so swipes there still turn pages.
        header.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.onTouchEvent(event);
            }
        });
        return header;
    }

    @Override
    public void renderMedalList(List<MedalEntity> medalBeans) {
        hasMedalList.clear();
        hasMedalList.addAll(medalBeans == null ? new ArrayList<>():medalBeans);
        initHeader();
        medalPresenter.getNotShowMedal();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void renderNotShowMedalList(List<MedalEntity> medalEntities) {
        showMedalConfirmDialog(medalEntities);
    }

    /**
     * Shows nothing if the list is empty or the activity is finishing. Any earlier dialog is
     * dismissed first, so only one is ever on screen. Confirming in the dialog clears the list
     * that was passed in.
     */
    private void showMedalConfirmDialog(List<MedalEntity> medalEntityList) {
        if (medalEntityList.size() >0 && !isFinishing()) {
            if (medalDialog != null) {
                medalDialog.dismiss();
            }
            medalDialog = new MedalDialog(this, medalEntityList);
            medalDialog.setCallback(new Callback() {
                @Override
                public void renderMedalConfirm(List<MedalEntity> medalEntities) {
                    medalEntityList.clear();
                }
            });
            medalDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so no dialog window outlives the activity.
        if (medalDialog != null) {
            medalDialog.dismiss();
            medalDialog = null;
        }
        super.onDestroy();
    }
}

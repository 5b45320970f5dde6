/*
 * Shows a fixed two-item list of feedback categories: a Bluetooth connection problem and "other".
 * Tapping an item opens either UserConnectActivity or UserFeedbackActivity, and the action icon
 * opens FeedbackRecordActivity. An unread-message dot starts visible or hidden from an intent
 * extra and is hidden again when a RefreshEvent of type 11 arrives over EventBus.
 */
package com.lw.module_user.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lw.commonsdk.adapter.PublicAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.weight.CustomDecoration;
import com.lw.module_user.R;
import com.lw.module_user.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = RouterHub.USER_FEEDBACK_LIST)
public class UserFeedbackListActivity extends BaseRequestActivity<UserContract.Presenter> {
    @BindView(R2.id.iv_back) ImageView mIvBack;
    @BindView(R2.id.tv_title) TextView mTvTitle;
    @BindView(R2.id.iv_action) ImageView mIvAction;
    @BindView(R2.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R2.id.view_msg_number) View mUnreadMsg;
    private PublicAdapter mPublicAdapter;
    private List<PublicEntity> mPublicEntities;
    private CustomDecoration mDividerItemDecoration;

    /**
     * Returning true lets the base class register this activity on EventBus, so onEvent below can
     * receive RefreshEvent.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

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
        mTvTitle.setText(R.string.public_user_feedback);
        mIvAction.setImageResource(R.mipmap.ic_linear_history);



        // When the "unread_msg" extra is absent it defaults to false, so the dot stays hidden
        // unless the caller asks for it.
        mUnreadMsg.setVisibility(getIntent().getBooleanExtra("unread_msg", false)?
                View.VISIBLE : View.GONE);

        mPublicAdapter = new PublicAdapter();
        mPublicEntities = new ArrayList<>();


        mIvAction.setOnClickListener(view -> startActivity(FeedbackRecordActivity.class));


        // A single vertical divider decoration is added once here, so the rows are drawn with the
        // shared divider drawable.
        mDividerItemDecoration = new CustomDecoration(mRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL, false, 1);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(),
                R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        // The first constructor argument is the id that the click handler switches on: 1 for the
        // connection problem and 2 for everything else.
        mPublicEntities.add(new PublicEntity(1, 0, getString(R.string.public_bluetooth_connection_problem), "", 0,
                false, false, 0));
        mPublicEntities.add(new PublicEntity(2, 0, getString(R.string.public_other), "", 0, false, false, 0));
        mRecyclerView.setAdapter(mPublicAdapter);
        mPublicAdapter.setList(mPublicEntities);
        mPublicAdapter.setOnItemClickListener((adapter, view, position) -> {
            PublicEntity item = (PublicEntity) adapter.getItem(position);
            // Dispatch is by entity id rather than by list position, so reordering the list does
            // not change where an item leads; an id other than 1 or 2 does nothing.
            switch (item.getId()) {
                case 1:
                    startActivity(UserConnectActivity.class);
                    break;
                case 2:
                    startActivity(UserFeedbackActivity.class);
                    break;
            }

        });
    }


    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Only type 11 hides the unread dot; every other refresh type is ignored by this screen.
        switch (event.getType()) {
            case 11:
                mUnreadMsg.setVisibility(View.GONE);
                break;
            default:
        }
    }



}

/*
 * Shows the help page: a list of FAQ categories plus a link to the feedback form. On start the
 * presenter is asked for the FAQ list, and renderFaq fills the adapter with its answer. Tapping an
 * entry opens "/user/faq" with that entry, and the feedback link opens "/user/feedback", passing
 * along the unread flag. The unread dot comes from the launching intent and is hidden again by a
 * RefreshEvent of type 11.
 */
package com.lw.module_user.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.CommonContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.models.kt.FaqModel;
import com.lw.module_user.R;
import com.lw.module_user.R2;
import com.lw.module_user.adapter.FaqTypeAdapter;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = RouterHub.USER_FEEDBACK_AND_HELP)
public class UserFeedbackAndHelpActivity extends BaseRequestActivity<CommonContract.Presenter> implements CommonContract.View, OnItemClickListener {
    @BindView(R2.id.rclFaq)
    RecyclerView rclFaq;
    @BindView(R2.id.mTvFeedback)
    TextView mTvFeedback;
    private FaqTypeAdapter faqTypeAdapter;
    @BindView(R2.id.viewMsgNumber)
    View viewMsgNumber;
    @BindView(R2.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R2.id.mIvBack)
    ImageView mIvBack;
    @BindView(R2.id.mIvAction)
    ImageView mIvAction;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected RequestContract.View createRequestView() {
        // The status dialog for the FAQ request is created with an empty message.
        return new DialogRequestStatusView(this, "");
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The entry is cast to Serializable to travel as "ext_faq_content", so each FaqModel in
        // the list must be serializable or the tap throws.
        ARouter.getInstance().build("/user/faq").withSerializable("ext_faq_content", (Serializable) faqTypeAdapter.getData().get(position)).navigation();
    }

    @Override
    protected int getTitleLayoutRes() {
        return 0; // the screen's layout holds its own title bar with its back icon
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_fay_type;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.public_feedback_and_help);
        mIvBack.setOnClickListener(v -> finish());
        // Passes on the unread flag this screen received, so the feedback form can show the same
        // dot.
        mTvFeedback.setOnClickListener(v -> ARouter.getInstance().build("/user/feedback").withBoolean("unread_msg", getIntent().getBooleanExtra("unread_msg", false)).navigation());
        faqTypeAdapter = new FaqTypeAdapter();
        rclFaq.setAdapter(faqTypeAdapter);
        faqTypeAdapter.setOnItemClickListener(this);
        viewMsgNumber.setVisibility(getIntent().getBooleanExtra("unread_msg", false) ? View.VISIBLE : View.GONE);
        // Starts the FAQ request; the list stays empty until the presenter calls renderFaq.
        mRequestPresenter.getFap();
    }

    @Override
    public void renderFaq(List<FaqModel> faqModelList) {
        // Replaces the whole list, so a second answer overwrites the first rather than adding to
        // it.
        faqTypeAdapter.setList(faqModelList);
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        switch (event.getType()) {
            case 11:
                // Checked for null before it is hidden in response to the event.
                if (viewMsgNumber != null) {
                    viewMsgNumber.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}

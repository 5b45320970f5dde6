/*
 * Shows one FAQ entry, passed as a serialized FaqModel under the "ext_faq_content" extra, as a
 * list of collapsed content nodes in a vertical RecyclerView. The activity finishes at once when
 * the extra is missing, and otherwise sets the entry title and hands the contents to the node
 * adapter.
 */
package com.lw.module_user.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.models.SportPushFootNodeModel;
import com.lw.commonsdk.models.kt.FaqContentModel;
import com.lw.commonsdk.models.kt.FaqModel;
import com.lw.module_user.R;
import com.lw.module_user.R2;
import com.lw.module_user.adapter.FaqNodeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题详情
 */
@Route(path = RouterHub.USER_FAQ)
public class UserFaqActivity extends BaseRequestActivity implements OnItemClickListener {
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_faq_title)
    TextView mTvFaqTitle;
    @BindView(R2.id.rcl_faq)
    RecyclerView rclFaq;

    private FaqNodeAdapter faqNodeAdapter;
    private FaqModel faqModel;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_fay;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.public_faq);
        mIvBack.setOnClickListener(view -> finish());
        // The entry must be supplied by the caller; without it there is nothing to show, so the
        // screen closes.
        faqModel = (FaqModel) getIntent().getSerializableExtra("ext_faq_content");
        if (faqModel == null) {
            finish();
            return;
        }
        mTvFaqTitle.setText(faqModel.getTitle());
        rclFaq.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        faqNodeAdapter = new FaqNodeAdapter();
        rclFaq.setAdapter(faqNodeAdapter);
        setData(faqModel.getContents());
    }

    /**
     * Builds the node list by putting a footer node between content items, with none after the
     * last; for example 3 contents become 5 nodes: item, footer, item, footer, item.
     */
    private void setData(List<?> list) {
        // The contents are cast to FaqContentModel without checking, so each element must be of
        // that type.
        List<FaqContentModel> baseNodeList = (List<FaqContentModel>) list;
        List<BaseNode> formatNodeList = new ArrayList<>();
        // For an empty contents list the adapter is never given a list.
        if (list.size() > 0) {
            for (int i = 0; i < baseNodeList.size(); i++) {
                // Each item is collapsed before display, so any expanded state carried in the
                // passed model is reset.
                baseNodeList.get(i).setExpanded(false);
                formatNodeList.add(baseNodeList.get(i));
                if (i != baseNodeList.size() - 1) {//最后一个列表底部不显示白色线
                    SportPushFootNodeModel footNodeModel = new SportPushFootNodeModel();
                    formatNodeList.add(footNodeModel);
                }
            }
            faqNodeAdapter.setList(formatNodeList);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }
}

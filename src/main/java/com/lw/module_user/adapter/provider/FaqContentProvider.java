/*
 * Binds the content rows of a collapsible FAQ list by putting a FaqContentDetailModel's
 * sub-contents into the row's text view.
 */
package com.lw.module_user.adapter.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.kt.FaqContentDetailModel;
import com.lw.module_user.R;

import org.jetbrains.annotations.NotNull;

public class FaqContentProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 1 sits between headers (0) and footers (2). The value must differ from theirs
        // so the adapter picks this provider for content nodes.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_item_faq;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        // The cast assumes that any node of type 1 is a FaqContentDetailModel; any other node
        // class would throw ClassCastException here.
        FaqContentDetailModel entity = (FaqContentDetailModel) baseNode;
        baseViewHolder.setText(R.id.tv_faq_content, entity.getSubContents());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

    }
}

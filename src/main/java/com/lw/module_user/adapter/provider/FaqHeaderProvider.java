/*
 * Draws the expandable group headers of the FAQ list and toggles a group open or shut when its
 * header is tapped.
 */
package com.lw.module_user.adapter.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.kt.FaqContentModel;
import com.lw.module_user.R;

import org.jetbrains.annotations.NotNull;

public class FaqHeaderProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 0 marks header nodes, apart from content (1) and footer (2).
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_item_faq_header;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        // The cast requires header nodes to be FaqContentModel instances.
        FaqContentModel entity = (FaqContentModel) baseNode;
        baseViewHolder.setText(R.id.tv_medal_type, entity.getSubTitle());
        // The arrow follows the node's expanded flag: an open group shows ic_list_down and a
        // closed one shows ic_list_right.
        baseViewHolder.setImageResource(R.id.iv_right, entity.isExpanded() ? R.mipmap.ic_list_down : R.mipmap.ic_list_right);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // expandOrCollapse flips the group at this adapter position, which changes the
        // isExpanded() value that convert reads for the arrow.
        getAdapter().expandOrCollapse(position);
    }
}

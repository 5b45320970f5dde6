/*
 * Supplies the footer row of the FAQ list: a fixed layout with view type 2 and nothing to bind.
 */
package com.lw.module_user.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.module_user.R;

import org.jetbrains.annotations.NotNull;

public class FaqFootProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Type 2 must stay distinct from header (0) and content (1).
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_item_faq_foot;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {

    }

}

/*
 * Puts each PublicEntity's title into the public_not_icon_item row and removes that row's content
 * line, so every row shows only its title.
 */
package com.lw.module_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.module_user.R;

/**
 * Feedback problem types: the type title with an arrow, no content text.
 */
public class ProblemTypeAdapter extends BaseQuickAdapter<PublicEntity, BaseViewHolder> {

    public ProblemTypeAdapter() {
        super(R.layout.public_not_icon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicEntity item) {
        // Gone rather than invisible, so the empty line takes no height.
        helper.setText(R.id.tv_type, item.getTitle())
                .setGone(R.id.tv_content, true);
    }
}

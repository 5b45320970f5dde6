package com.lw.module_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.kt.FaqModel;
import com.lw.module_user.R;

/**
 * FAQ topics, one row per topic title. The divider above a row is hidden on the first row.
 */
public class FaqTypeAdapter extends BaseQuickAdapter<FaqModel, BaseViewHolder> {

    public FaqTypeAdapter() {
        super(R.layout.user_item_faq_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaqModel item) {
        helper.setText(R.id.tv_faq_type, item.getTitle())
                .setGone(R.id.divider, getItemPosition(item) == 0);
    }
}

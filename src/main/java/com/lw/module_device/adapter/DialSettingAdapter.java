/*
 * Shows a list of selectable options, each with its title and a check icon that is visible only
 * when the option's isSelect is true.
 */
package com.lw.module_device.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.R;
import com.lw.commonsdk.models.CustomDialModel;

public class DialSettingAdapter extends BaseQuickAdapter<CustomDialModel, BaseViewHolder> {
    public DialSettingAdapter() {
        super(R.layout.public_selector_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomDialModel entity) {
        // The adapter only reads the selection flag, so the caller must update isSelect on the
        // models and refresh the list for the check mark to move.
        baseViewHolder.setText(R.id.tv_type, entity.getTitle())
                .setGone(R.id.iv_choose, !entity.isSelect());
    }


}

package com.lw.commonsdk.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.R;
import com.lw.commonsdk.models.LanguageModel;

/**
 * Language choices, each with a tick when selected.
 */
public class LanguageAdapter extends BaseQuickAdapter<LanguageModel, BaseViewHolder> {

    public LanguageAdapter() {
        super(R.layout.public_layout_select);
    }

    /**
     * Clears every selection and redraws the list; the caller then marks the newly chosen one.
     */
    public void notifyItemChanged() {
        for (LanguageModel model : getData()) {
            model.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LanguageModel item) {
        holder.setText(R.id.tv_type, item.getName())
                .setGone(R.id.iv_select, !item.isSelect());
    }
}

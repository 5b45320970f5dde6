/*
 * Provides view type 0, the category header of the sport node list. It shows the SportPushEntity's
 * classify name and an up or down arrow taken from its expanded flag. A tap expands or collapses
 * that header's children in the owning adapter.
 */
package com.lw.module_device.adapter.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.entities.SportPushEntity;
import com.lw.module_device.R;

public class SportPushHeaderProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_item_sport_push_header;
    }


    /**
     * The arrow follows isExpanded, so it reflects a toggle only once the adapter rebinds this
     * header.
     */
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        SportPushEntity sportHomeBean = (SportPushEntity) data;
        helper.setText(R.id.tv_medal_type, sportHomeBean.getSportClassifyName());

        SportPushEntity nodeModel = (SportPushEntity) data;
        helper.setImageResource(R.id.iv_right,
                nodeModel.isExpanded() ? R.mipmap.ic_list_up : R.mipmap.ic_list_down);
    }

    /**
     * expandOrCollapse flips the node at this position, then inserts or removes its child rows in
     * the adapter.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);

    }
}

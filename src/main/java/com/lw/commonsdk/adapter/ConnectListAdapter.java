package com.lw.commonsdk.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.R;
import com.lw.commonsdk.models.DeviceModel;

/**
 * The ways to add a watch on the connect screen (scan a code, search nearby), each a card with an
 * image and a name.
 */
public class ConnectListAdapter extends BaseQuickAdapter<DeviceModel, BaseViewHolder> {

    public ConnectListAdapter() {
        super(R.layout.public_connect_device_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceModel item) {
        holder.setText(R.id.tv_device_name, item.getName())
                .setImageResource(R.id.iv_device_image, item.getIcon());
    }
}

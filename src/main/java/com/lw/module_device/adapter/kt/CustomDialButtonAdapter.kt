package com.lw.module_device.adapter.kt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lw.commonsdk.models.CustomDialModel
import com.lw.module_device.R

/**
 * 自定义表盘类型按钮适配器: one tab button per component type. The selected button is drawn on the
 * primary background, and the red dot marks a type whose component is on the dial.
 */
open class CustomDialButtonAdapter(data: MutableList<CustomDialModel>) :
    BaseQuickAdapter<CustomDialModel, BaseViewHolder>(R.layout.device_custom_dial_list_item, data) {
    override fun convert(holder: BaseViewHolder, item: CustomDialModel) {
        holder.setText(R.id.tv_title, item.title)
        holder.setTextColorRes(R.id.tv_title, if (item.isSelect) R.color.public_white else R.color.public_text_black)
        holder.setBackgroundResource(
            R.id.tv_title,
            if (item.isSelect) R.drawable.public_shape_round_primary_25 else R.drawable.public_shape_round_gray_15
        )
        holder.setGone(R.id.red_dot, !item.isAddComponents)
    }
}

/*
 * Binds each CustomDialModel to a list row: it loads the item's image path with Glide, shows a
 * selection marker when isSelect is set, and sizes the row by item type. Type 0 fills the width
 * with a cropped image, types 1 to 3 only fill the width, and any other type becomes a padded 50dp
 * square icon. Every image then gets rounded corners.
 */
package com.lw.module_device.adapter.kt

import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lw.commonsdk.glide.GlideApp
import com.lw.commonsdk.models.CustomDialModel
import com.lw.commonsdk.sdk.FissionSdk
import com.lw.commonsdk.utils.ViewRoundUtil
import com.lw.module_device.R

/**
 * 自定义表盘背景图片适配器
 */
open class CustomDialImageAdapter(data: MutableList<CustomDialModel>) :
    BaseQuickAdapter<CustomDialModel, BaseViewHolder>(R.layout.device_custom_dial_image_list_item, data) {
    override fun convert(holder: BaseViewHolder, item: CustomDialModel) {
        GlideApp.with(context)
            .load(item.imagePath)
            .original()
            .into(holder.getView<ImageView>(R.id.iv_image))
        // Rows are recycled, so both branches set the marker state; when unselected the marker is
        // gone, not invisible, and takes no space.
        if (item.isSelect) {
            holder.setVisible(R.id.iv_select, true)
        } else {
            holder.setGone(R.id.iv_select, true)
        }
        when (item.type) {
            0 -> {
                var layoutParams = holder.getView<ConstraintLayout>(R.id.constraint_layout).layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                holder.getView<ConstraintLayout>(R.id.constraint_layout).layoutParams = layoutParams
                holder.getView<ImageView>(R.id.iv_image).scaleType = ImageView.ScaleType.CENTER_CROP
                try {
                    val dialShape = FissionSdk.getInstance().hardWareInfo.dialShape
                    // Only dial shape 1 gets a white background behind the cropped image; any
                    // exception while reading hardware info is logged and the row still binds.
                    if (dialShape == 1) {
                        holder.getView<ImageView>(R.id.iv_image).setBackgroundColor(ColorUtils.getColor(R.color.public_white))
                    }
                } catch (e: Exception) {
                    LogUtils.d("获取手表形状异常")
                }
            }
            1, 2, 3 -> {
                var layoutParams = holder.getView<ConstraintLayout>(R.id.constraint_layout).layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                holder.getView<ConstraintLayout>(R.id.constraint_layout).layoutParams = layoutParams
            }
            else -> {
                // Type 4 gets 10 px padding on each side, and every other type outside 0 to 3 gets
                // 40; for example, type 5 gives a 50dp image with 40 px insets.
                val padding = if (4 == item.type) {
                    10
                } else {
                    40
                }
                var layoutParams = holder.getView<ImageView>(R.id.iv_image).layoutParams
                layoutParams.width = ConvertUtils.dp2px(50f)
                layoutParams.height = ConvertUtils.dp2px(50f)
                holder.getView<ImageView>(R.id.iv_image).setPadding(padding, padding, padding, padding)
                holder.getView<ImageView>(R.id.iv_image).layoutParams = layoutParams
            }
        }
        // Runs for every type, rounding the image view's corners by 5dp converted to pixels.
        ViewRoundUtil.setRoundRect(holder.getView(R.id.iv_image), ConvertUtils.dp2px(5f))
    }
}

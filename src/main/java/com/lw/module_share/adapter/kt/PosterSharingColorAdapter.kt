/*
 * Binds each poster color option as a tinted dot inside a ring whose background marks the current
 * choice. The tint comes from the item's color resource and the ring from isSelect. Changing the
 * selection therefore means updating the models and binding the rows again.
 */
package com.lw.module_share.adapter.kt

import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lw.commonsdk.models.kt.PosterSharingModel
import com.lw.module_share.R

class PosterSharingColorAdapter(data: MutableList<PosterSharingModel>) :
    BaseQuickAdapter<PosterSharingModel, BaseViewHolder>(R.layout.share_poster_color_item, data) {

    override fun convert(holder: BaseViewHolder, item: PosterSharingModel) {
        // mutate gives this row its own drawable state, so the tint does not spread to every view
        // that shares the same resource.
        val drawable = DrawableCompat.wrap(
            ContextCompat.getDrawable(context, R.drawable.public_shape_round_dial_white_null_25)!!
        ).mutate()
        DrawableCompat.setTint(drawable, ColorUtils.getColor(item.color))
        holder.getView<View>(R.id.view).background = drawable
        // Both branches set a background, so a recycled holder never keeps the previous item's
        // ring.
        if (item.isSelect) {
            holder.getView<RelativeLayout>(R.id.relative_layout)
                .setBackgroundResource(R.drawable.public_shape_round_black_null_25)
        } else {
            holder.getView<RelativeLayout>(R.id.relative_layout)
                .setBackgroundResource(R.drawable.public_shape_round_white_null_25)
        }
    }

}

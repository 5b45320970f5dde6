package com.lw.module_share.adapter.kt

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lw.commonsdk.models.kt.PosterSharingModel
import com.lw.module_share.R

/**
 * Slogan typefaces of the poster: each item shows its sample text ("AA", "BB", ...) in its own
 * typeface, framed in black with the check mark when it is the chosen one.
 */
class PosterSharingFontAdapter(data: MutableList<PosterSharingModel>) :
    BaseQuickAdapter<PosterSharingModel, BaseViewHolder>(R.layout.share_poster_font_item, data) {

    override fun convert(holder: BaseViewHolder, item: PosterSharingModel) {
        holder.setText(R.id.tv_style, item.content)
        holder.getView<TextView>(R.id.tv_style).typeface = item.typeface
        // Both branches are needed because holders are recycled.
        if (item.isSelect) {
            holder.getView<ImageView>(R.id.iv_image)
                .setImageResource(R.drawable.public_shape_round_black_null_25)
            holder.setVisible(R.id.iv_select, true)
        } else {
            holder.getView<ImageView>(R.id.iv_image)
                .setImageResource(R.drawable.public_shape_round_white_null_25)
            holder.setGone(R.id.iv_select, true)
        }
    }
}

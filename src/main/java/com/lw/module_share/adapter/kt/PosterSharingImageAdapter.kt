/*
 * Binds poster image options: each one loads from its image path and shows a check mark only when
 * selected. The item type sets the thumbnail size. Type 1 lets the image take its own size, and
 * type 2 fixes an 80 dp square. The corners are then rounded by 5 dp.
 */
package com.lw.module_share.adapter.kt

import android.view.ViewGroup
import android.widget.ImageView

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lw.commonsdk.glide.GlideApp
import com.lw.commonsdk.models.kt.PosterSharingModel
import com.lw.commonsdk.utils.ViewRoundUtil
import com.lw.module_share.R

class PosterSharingImageAdapter(data: MutableList<PosterSharingModel>) :
    BaseQuickAdapter<PosterSharingModel, BaseViewHolder>(R.layout.share_poster_image_list_item, data) {

    override fun convert(holder: BaseViewHolder, item: PosterSharingModel) {

        GlideApp.with(context)
            .load(item.imagePath)
            .original()
            .into(holder.getView(R.id.iv_image) as ImageView)

        // setGone takes the mark out of the layout instead of only hiding it. Setting it in both
        // branches clears the state a recycled holder carries over.
        if (item.isSelect) {
            holder.setVisible(R.id.iv_select, true)
        } else {
            holder.setGone(R.id.iv_select, true)
        }

        // Any other type leaves the layout params as they are, so the view keeps the size from the
        // layout or from the item last bound to this holder.
        when (item.type) {
            1 -> {
                val layoutParams = holder.getView<ImageView>(R.id.iv_image).layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.getView<ImageView>(R.id.iv_image).layoutParams = layoutParams
            }
            2 -> {
                val layoutParams = holder.getView<ImageView>(R.id.iv_image).layoutParams
                layoutParams.width = ConvertUtils.dp2px(80f)
                layoutParams.height = ConvertUtils.dp2px(80f)
                holder.getView<ImageView>(R.id.iv_image).layoutParams = layoutParams
            }
        }

        // This is the same 5 dp corner radius the poster preview screen uses.
        ViewRoundUtil.setRoundRect(holder.getView(R.id.iv_image), ConvertUtils.dp2px(5f))

    }

}

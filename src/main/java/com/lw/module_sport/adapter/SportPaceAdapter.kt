/*
 * Binds each PaceModel to a pace list row, setting its title and time texts and a percentage bar.
 * The bar is hidden at zero percent, and its colour comes from the item's rank.
 */
package com.lw.module_sport.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lw.commonsdk.weight.BarPercentView
import com.lw.module_sport.R
import com.lw.module_sport.entity.PaceModel

class SportPaceAdapter(data: MutableList<PaceModel>) :
    BaseQuickAdapter<PaceModel, BaseViewHolder>(R.layout.sport_pace_list_item, data) {

    override fun convert(holder: BaseViewHolder, item: PaceModel) {
        holder.setText(R.id.tv_rank, item.title)
            .setText(R.id.tv_time, item.time)
        // Exact float equality, so a tiny nonzero percent such as 0.001f still shows the bar.
        if(item.percent==0.0f){
            holder.setGone(R.id.bar_percent,true)
        } else {
            holder.setGone(R.id.bar_percent,false)
        }
        // Set on every bind, hidden or not, so a recycled row's bar holds this item's value.
        holder.getView<BarPercentView>(R.id.bar_percent).setPercentage(item.percent)
        // Any rank other than 0 or 1, negatives included, falls to the relax colour.
        when (item.rank) {
            0 -> {
                holder.getView<BarPercentView>(R.id.bar_percent).setProgressColor(
                    ColorUtils.getColor(R.color.public_pressure_normal)
                )
            }
            1 -> {
                holder.getView<BarPercentView>(R.id.bar_percent).setProgressColor(
                    ColorUtils.getColor(R.color.public_pressure_high)
                )
            }
            else -> {
                holder.getView<BarPercentView>(R.id.bar_percent).setProgressColor(
                    ColorUtils.getColor(R.color.public_pressure_relax)
                )
            }
        }

    }
}

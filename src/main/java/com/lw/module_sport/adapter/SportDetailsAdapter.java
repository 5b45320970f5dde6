/*
 * Shows one detail metric per row. The SportDetailsModel id indexes two parallel seven-entry
 * tables of icon and title resources, while the label and content text come from the model itself.
 * changeItemContent swaps the icon and title held in one slot.
 */
package com.lw.module_sport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.module_sport.R;

public class SportDetailsAdapter extends BaseQuickAdapter<SportDetailsModel, BaseViewHolder> {

    /**
     * The slots 0 to 6 hold duration, calories, pace, steps, step rate, stride and heart rate, in
     * the same order as title.
     */
    private int[] icon = {R.mipmap.ic_details_time, R.mipmap.ic_details_calorie, R.mipmap.ic_details_avgspeed, R.mipmap.ic_details_step, R.mipmap.ic_details_frequency, R.mipmap.ic_details_stride, R.mipmap.ic_details_pulse};
    private int[] title = {R.string.public_sport_duration, R.string.public_consume_cal, R.string.public_avg_pace, R.string.public_total_steps, R.string.public_avg_steps_rate, R.string.public_avg_steps_range, R.string.public_average_heart_rate};


    public SportDetailsAdapter() {
        super(R.layout.sport_details_item);
    }

    /**
     * Overwrites the same slot in both tables, so the position must be 0 to 6 or an
     * ArrayIndexOutOfBoundsException is thrown. Rows already drawn keep their old resources until
     * they are rebound.
     */
    public void changeItemContent(int position,int icon,int title){
        this.icon[position] = icon;
        this.title[position] = title;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, SportDetailsModel items) {
        // The id is used directly as the table index, so any id outside 0 to 6 throws at bind
        // time.
        int position = items.getId();
        // 通过builder 设置控件
        baseViewHolder.setImageResource(R.id.iv_icon,icon[position])
                .setText(R.id.tv_title,title[position])
                .setText(R.id.tv_label,items.getLabel())
                .setText(R.id.tv_content,items.getContent());

    }


}

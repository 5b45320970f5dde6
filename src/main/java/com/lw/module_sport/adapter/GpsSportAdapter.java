package com.lw.module_sport.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.SportDetailsModel;
import com.lw.module_sport.R;

/**
 * Live value tiles of a workout (time, calories, pace or speed, heart rate, steps): the value,
 * its unit beside it and the caption under it.
 */
public class GpsSportAdapter extends BaseQuickAdapter<SportDetailsModel, BaseViewHolder> {

    public GpsSportAdapter() {
        super(R.layout.gps_sport_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportDetailsModel item) {
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_content_label, item.getLabelUnit())
                .setText(R.id.tv_label, item.getLabel());
    }
}

package com.lw.module_device.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.module_device.R;
import com.lw.module_device.model.AlarmModel;

/**
 * One cell per weekday. A selected day is drawn white on the primary round background, an
 * unselected one black on gray.
 */
public class WeekSelectAdapter extends BaseQuickAdapter<AlarmModel, BaseViewHolder> {

    public WeekSelectAdapter() {
        super(R.layout.device_week_select_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmModel item) {
        helper.setText(R.id.tv_week, item.getWeek())
                .setTextColorRes(R.id.tv_week, item.isSelect() ? R.color.public_white : R.color.public_text_black)
                .setBackgroundResource(R.id.tv_week, item.isSelect() ? R.drawable.public_shape_round_primary_25 : R.drawable.public_shape_round_gray_15);
    }
}

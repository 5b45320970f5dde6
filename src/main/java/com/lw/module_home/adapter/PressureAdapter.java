/*
 * Renders one row per stress level with a colored dot, a title, range text, a percent label and a
 * bar. The color comes from the row's index in the data list, not from the model. Indices 1, 2 and
 * 3 get their own colors, and every other index, including 0, gets the relax color.
 */
package com.lw.module_home.adapter;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.StressPercentModel;
import com.lw.commonsdk.weight.BarPercentView;
import com.lw.module_home.R;

public class PressureAdapter extends BaseQuickAdapter<StressPercentModel, BaseViewHolder> {

    public PressureAdapter() {
        super(R.layout.home_item_state_pressure);
    }

    @Override
    protected void convert(BaseViewHolder helper, StressPercentModel pressureModel) {

        CardView mDot = helper.getView(R.id.v_dot);
        // An item not found in the data list gives -1, which falls to the relax color.
        int colorPosition = getItemPosition(pressureModel);
        int color;
        switch (colorPosition) {
            case 1: //轻度
                color = ColorUtils.getColor(R.color.public_pressure_normal);
                break;
            case 2: //中重度
                color = ColorUtils.getColor(R.color.public_pressure_medium);
                break;
            case 3: //重度
                color = ColorUtils.getColor(R.color.public_pressure_high);
                break;
            default: //放松颜色默认
                color = ColorUtils.getColor(R.color.public_pressure_relax);
                break;
        }
        mDot.setCardBackgroundColor(color);
        // The bottom line is shown for indices 0 to 2 and is made invisible, keeping its space,
        // from index 3 on.
        helper.setVisible(R.id.v_bottom_line, colorPosition < 3)
                .setText(R.id.tv_pressure_status, pressureModel.getTitle())
                .setText(R.id.tv_pressure_range, pressureModel.getLevel())
                .setText(R.id.tv_pressure_progress, pressureModel.getPercent() + "%");

        BarPercentView barPercentView = helper.getView(R.id.bar_percent);
        // The bar reuses the dot color.
        barPercentView.setProgressColor(color);
        barPercentView.setPercentage(pressureModel.getPercent());
    }
}

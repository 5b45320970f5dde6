/*
 * Binds blood pressure level rows that show only a colored dot and an arrow. The same type codes
 * as the level list pick the color. Types 0, 5 and any unknown value share the normal color.
 */
package com.lw.module_home.adapter;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.module_home.R;
import com.lw.module_home.entity.BloodPressureLevelEntity;

public class BloodPressureLevelStateAdapter extends BaseQuickAdapter<BloodPressureLevelEntity, BaseViewHolder> {

    public BloodPressureLevelStateAdapter() {
        super(R.layout.home_item_blood_pressure_level_state);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BloodPressureLevelEntity pressureModel) {
        CardView mDot = baseViewHolder.getView(R.id.cv_state);
        int color;
        // Types 1 to 4 map to the heavy, moderate, mild and high-normal colors, matching the level
        // list.
        switch (pressureModel.getType()) {
            case 1:
                color = ColorUtils.getColor(R.color.public_blood_pressure_red_heavy);
                break;
            case 2:
                color = ColorUtils.getColor(R.color.public_blood_pressure_red_moderate);
                break;
            case 3:
                //轻度
                color = ColorUtils.getColor(R.color.public_pressure_high);
                break;
            case 4:
                //正常偏高 黄
                color = ColorUtils.getColor(R.color.public_blood_pressure_yellow);
                break;
            case 0:
            case 5:
                //正常
            default:
                //显示为正常
                color = ColorUtils.getColor(R.color.public_pressure_normal);
                break;
        }

        mDot.setCardBackgroundColor(color);
        // The arrow shows only on title rows, while the dot is colored on every row, title rows
        // included.
        baseViewHolder.setVisible(R.id.iv_arrow, pressureModel.isTitle());
    }
}

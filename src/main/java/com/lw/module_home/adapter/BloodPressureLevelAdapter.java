/*
 * Binds blood pressure level rows, each showing a level label, SB and DB values, and a colored
 * dot. Each row's type code picks both the dot color and the label text. Title rows hide the dot
 * but still show their text.
 */
package com.lw.module_home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.module_home.R;
import com.lw.module_home.entity.BloodPressureLevelEntity;

public class BloodPressureLevelAdapter extends BaseQuickAdapter<BloodPressureLevelEntity, BaseViewHolder> {

    public BloodPressureLevelAdapter() {
        super(R.layout.home_item_blood_pressure_level);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BloodPressureLevelEntity pressureModel) {
        CardView mDot = baseViewHolder.getView(R.id.vState);
        // Stays null for types outside 0–5, so those rows get no level text.
        String level = null;
        int color;
        // Type 0 is the classification heading, 1 to 3 are heavy, moderate and mild, 4 is
        // high-normal and 5 is normal; each gets its own color and label.
        switch (pressureModel.getType()) {
            case 0:
                //分类
                color = ColorUtils.getColor(R.color.public_pressure_normal);
                level = getContext().getString(R.string.public_class);
                break;
            case 1:
                color = ColorUtils.getColor(R.color.public_blood_pressure_red_heavy);
                level = getContext().getString(R.string.public_heavy);
                break;
            case 2:
                color = ColorUtils.getColor(R.color.public_blood_pressure_red_moderate);
                level = getContext().getString(R.string.public_moderate);
                break;
            case 3:
                //轻度
                color = ColorUtils.getColor(R.color.public_pressure_high);
                level = getContext().getString(R.string.public_mild);
                break;
            case 4:
                //正常偏高 黄
                color = ColorUtils.getColor(R.color.public_blood_pressure_yellow);
                level = getContext().getString(R.string.public_high_normal);
                break;
            case 5:
                //正常
                color = ColorUtils.getColor(R.color.public_pressure_normal);
                level = getContext().getString(R.string.public_normal);
                break;
            default:
                //显示为正常
                color = ColorUtils.getColor(R.color.public_pressure_normal);
                break;
        }

        TextView mTvState = baseViewHolder.getView(R.id.tvState);
        TextView mTvSb = baseViewHolder.getView(R.id.tvSb);
        TextView mTvDb = baseViewHolder.getView(R.id.tvDb);

        // Title rows show no dot, so the color chosen above only matters for ordinary rows.
        if (pressureModel.isTitle()) {
            mDot.setVisibility(View.GONE);
        } else {
            mDot.setVisibility(View.VISIBLE);
            mDot.setCardBackgroundColor(color);
        }

        // Label, SB and DB text are set on every row, title or not.
        baseViewHolder.setText(R.id.tvState, level)
                .setText(R.id.tvSb, pressureModel.getSbValue())
                .setText(R.id.tvDb, pressureModel.getDbValue());
    }
}

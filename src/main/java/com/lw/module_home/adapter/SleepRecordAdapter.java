/*
 * Fills one row of a sleep-stage breakdown. For each record it shows the stage name, the formatted
 * duration, the rounded share of the night with a low, normal or high rating, and a colored
 * progress bar. The stage is taken from getSleepState. Each stage other than awake is rated by
 * checking its percentage against fixed bands, while the awake stage is rated by its duration.
 */
package com.lw.module_home.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.SleepModel;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.weight.BarPercentView;
import com.lw.module_home.R;

import java.math.BigDecimal;

/**
 * Implementing DraggableModule lets the adapter use the list library's drag module.
 */
public class SleepRecordAdapter extends BaseQuickAdapter<SleepModel, BaseViewHolder> implements DraggableModule {
    public SleepRecordAdapter() {
        super(R.layout.home_item_sleep_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SleepModel data) {
        // sleepState is set in every branch of the switch. sleepKind starts as "normal", so a
        // branch that does not change it keeps that rating.
        String sleepState, sleepKind = StringUtils.getString(R.string.public_normal);
        // This holds a resolved color value from ColorUtils.getColor, not a resource id. It is
        // passed straight to BarPercentView.setProgressColor.
        int colorId;
        long sleepTime = data.getSleepTime();
        float sleepPercentage = data.getPercentage();

        // rate each sleep stage's share against its normal range
        switch (data.getSleepState()) {
            case 1:
                sleepState = StringUtils.getString(R.string.public_deep_sleep);
                colorId = ColorUtils.getColor(R.color.public_deep_sleep);
                // The rating uses the unrounded share. For example, 0.125 gives 12.5, so deep
                // sleep is rated low, even though the rounding below shows it as 13.
                if (sleepPercentage * 100 < 13) {
                    sleepKind = StringUtils.getString(R.string.public_low);
                } else if (13 <= sleepPercentage * 100 && sleepPercentage * 100 < 33) {
                    sleepKind = StringUtils.getString(R.string.public_normal);
                } else {
                    sleepKind = StringUtils.getString(R.string.public_high_side);
                }
                break;
            case 2:
                sleepState = StringUtils.getString(R.string.public_light_sleep);
                colorId = ColorUtils.getColor(R.color.public_light_sleep);
                // Light sleep is rated low under 25, normal from 25 to below 71, and high at 71 or
                // more.
                if (sleepPercentage * 100 < 25) {
                    sleepKind = StringUtils.getString(R.string.public_low);
                } else if (25 <= sleepPercentage * 100 && sleepPercentage * 100 < 71) {
                    sleepKind = StringUtils.getString(R.string.public_normal);
                } else {
                    sleepKind = StringUtils.getString(R.string.public_high_side);
                }
                break;
            case 3:
                sleepState = StringUtils.getString(R.string.public_revive);
                colorId = ColorUtils.getColor(R.color.public_yellow);
                // awake for more than 20 minutes
                if (sleepTime > 1200000L) {
                    sleepKind = StringUtils.getString(R.string.public_high_side);
                }
                break;
            // Every state code other than 1, 2 and 3, including unknown codes, is shown and rated
            // as eye movement.
            default:
                sleepState = StringUtils.getString(R.string.public_eye_movement);
                colorId = ColorUtils.getColor(R.color.public_eye_movement);
                // Eye movement is rated low under 16, normal from 16 to below 36, and high at 36
                // or more.
                if (sleepPercentage * 100 < 16) {
                    sleepKind = StringUtils.getString(R.string.public_low);
                } else if (16 <= sleepPercentage * 100 && sleepPercentage * 100 < 36) {
                    sleepKind = StringUtils.getString(R.string.public_normal);
                } else {
                    sleepKind = StringUtils.getString(R.string.public_high_side);
                }
                break;
        }
        // The float is converted through its decimal string, so BigDecimal rounds the printed
        // digits rather than the exact binary value. HALF_UP then turns 12.5 into 13. floatValue
        // keeps a float, so the text reads "13.0%".
        float percentage = new BigDecimal(String.valueOf(sleepPercentage * 100)).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
        baseViewHolder.setText(R.id.tv_sleep_state, sleepState)
                .setText(R.id.tv_temp_time, TorreVikUtil.getFormatSleepTime(sleepTime, getContext().getResources().getDimensionPixelSize(R.dimen.public_font_14sp), R.color.public_text_gray))
                .setText(R.id.tv_sleep_percent, percentage + "%（" + sleepKind + "）");
        BarPercentView barPercentView = baseViewHolder.getView(R.id.bar_percent);
        barPercentView.setProgressColor(colorId);
        // The bar receives the same rounded value that the text shows, so the two always agree.
        barPercentView.setPercentage(percentage);
    }


}

/*
 * Draws the segments of the main-page cycle bar. The layout comes from the model's item type while
 * convert branches on getCycleMode, so the two must agree for the looked-up views to exist.
 * Menstrual mode colors segments by position against cycleData, prepare mode fills a progress bar
 * tinted by cycle type, and pregnancy mode colors segments by stage.
 */
package com.lw.module_home.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.MenstrualModel;
import com.lw.module_home.R;

//月经模式 主页adapter
public class MenstrualMainAdapter extends BaseMultiItemQuickAdapter<MenstrualModel, BaseViewHolder> {

    //孕期 早期、中期、晚期颜色
    private int[] colors = {R.color.public_menstrual_pregnancy_early, R.color.public_menstrual_pregnancy_mid, R.color.public_menstrual_pregnancy_late};

    public MenstrualMainAdapter() {

        addItemType(0, R.layout.home_item_main_cycle_menstural);
        addItemType(1, R.layout.home_item_main_cycle_pregnancy_prepare);
        addItemType(2, R.layout.home_item_main_cycle_pregnancy);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenstrualModel item) {

        switch (item.getCycleMode()) {
            case 0: {   //月经
                // Positions count from 1 here: with cycleData 3, positions 0, 1 and 2 are red and
                // later ones gray.
                boolean lineFun = item.getCycleData() >= (helper.getAdapterPosition() + 1);
                helper.setBackgroundResource(R.id.v_menstrual_line, lineFun ? R.color.public_menstrual_cycle_red
                        : R.color.public_light_grey);
                break;
            }
            case 1: {  //备孕
                ProgressBar progressBar = helper.getView(R.id.v_menstrual_line);
                // Cycle types 1 and 2 use red, 3 uses purple, and any other value uses green.
                if (item.getCycleType() == 1 || item.getCycleType() == 2) {
                    progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.public_progress_bg_red));
                } else if (item.getCycleType() == 3) {
                    progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.public_progress_bg_purple));
                } else {
                    progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.public_progress_bg_green));
                }
                progressBar.setProgress(item.getCycleData());
                break;
            }
            case 2: {  //孕
                // The spacer is gone on the last item, and the segment at position p is tinted
                // colors[p] when p does not exceed cycleData. For example, cycleData 1 colors
                // segments 0 and 1 and leaves segment 2 gray.
                helper.setGone(R.id.v_menstrual_space, helper.getAdapterPosition() == getData().size() - 1)
                        .setBackgroundResource(R.id.v_menstrual_line, helper.getAdapterPosition() <= item.getCycleData()
                                ? colors[helper.getAdapterPosition()] : R.color.public_light_grey);
                break;
            }
            default:
                break;
        }
    }
}

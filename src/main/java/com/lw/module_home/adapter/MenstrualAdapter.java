/*
 * Colors one calendar marker per item, choosing a palette by item type (menstrual, pregnancy or
 * abnormal day per the code's comments) and a shade by the item's grade. A single adapter-wide
 * grade acts as the selection: items whose grade is below it get their shade, and all others get a
 * solid gray. refreshData changes that grade and redraws every row, treating a repeated 1 as a
 * toggle back to 0.
 */
package com.lw.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.module_home.R;
import com.lw.module_home.model.MenstrualModel;

/**
 * 月经记录日历标记
 *
 */
public class MenstrualAdapter extends BaseQuickAdapter<MenstrualModel, BaseViewHolder> {

    /**
     * Defaults to 0, which leaves every item with a grade of 0 or more gray until a grade is
     * chosen.
     */
    private int grade; //选中的grade类型

    /**
     * Unlike refreshData, this does not notify the adapter, so visible rows keep their old colors
     * until a redraw.
     */
    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getGrade() {
        return grade;
    }

    public MenstrualAdapter() {
        super(R.layout.home_layout_menstrual_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenstrualModel item) {

        switch (item.getType()) {
            case 1: { //月经
                // The comparison is strict: with grade 3 selected, items graded 0, 1 and 2 are
                // shaded and items graded 3 or 4 turn gray.
                if (item.getGrade() < grade) {  //实际表示点击同一天，相等不用处理 一般只比较小于的情况
                    // A grade outside 0 to 4 matches no case, so the view keeps whatever
                    // background it already had.
                    switch (item.getGrade()) {    //需要判断颜深浅，只要没有被选中的全部灰色
                        case 0:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_purple0);
                            break;
                        case 1:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_purple1);
                            break;
                        case 2:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_purple2);
                            break;
                        case 3:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_purple3);
                            break;
                        case 4:
                            // Grade 4 uses the full purple shape instead of a light variant.
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_purple);
                            break;
                    }
                } else {  //只要比现在大的月经记录全部标记灰色
                    helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_solid_round_gray);
                }
                break;
            }
            case 2: { //孕妇
                // Same rule as the menstrual case, using the gray palette.
                if (item.getGrade() < grade) {  //实际表示点击同一天，相等不用处理 一般只比较小于的情况
                    switch (item.getGrade()) {    //需要判断颜深浅，只要没有被选中的全部灰色
                        case 0:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_gray0);
                            break;
                        case 1:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_gray1);
                            break;
                        case 2:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_gray2);
                            break;
                        case 3:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_gray3);
                            break;
                        case 4:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_gray4);
                            break;
                    }
                } else {  //只要比现在大的月经记录全部标记灰色
                    helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_solid_round_gray);
                }
                break;
            }
            case 3: { //当日异常
                // Same rule again with the red palette; grade 4 gets the full red shape.
                if (item.getGrade() < grade) {  //实际表示点击同一天，相等不用处理 一般只比较小于的情况
                    switch (item.getGrade()) {    //需要判断颜深浅，只要没有被选中的全部灰色
                        case 0:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_red0);
                            break;
                        case 1:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_red1);
                            break;
                        case 2:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_red2);
                            break;
                        case 3:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_light_red3);
                            break;
                        case 4:
                            helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_round_red);
                            break;
                    }
                } else {  //只要比现在大的月经记录全部标记灰色
                    helper.setBackgroundResource(R.id.view_grade, R.drawable.public_shape_solid_round_gray);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Passing 1 while grade is already 1 resets it to 0, so every marker goes gray. Any other
     * value, including a repeat of 2, 3 or 4, is stored as given.
     */
    public void refreshData(int grade) {

        if (this.grade == 1 && grade == 1) {
            this.grade = 0;
        } else {
            this.grade = grade;
        }
        // A full redraw is needed because every row's color depends on the shared grade.
        notifyDataSetChanged();
    }
}

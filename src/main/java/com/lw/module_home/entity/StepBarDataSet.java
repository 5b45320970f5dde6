/*
 * Bar data set that colors each bar by its value: an entry whose Y is above 50 takes the second
 * configured color, and any other entry takes the first.
 */
package com.lw.module_home.entity;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * description: 自定义柱状统计图
 */
public class StepBarDataSet extends BarDataSet {
    public StepBarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    public int getColor(int index) {
        //如果当前值大于50 就使用第二个颜色，否则使用第一个颜色
        float avgMoney = 50f;
        // Needs at least two colors in mColors; a Y of exactly 50 still uses color 0, while 50.5
        // uses color 1.
        if (getEntryForIndex(index).getY() > avgMoney) {
            return mColors.get(1);
        } else {
            return mColors.get(0);
        }
    }
}

package com.lw.commonsdk.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.R;
import com.lw.commonsdk.models.MonthModel;

import java.text.DateFormatSymbols;

/**
 * The twelve months of one year in the month picker. The selected month is shown in the primary
 * colour, months after the current one in light grey (the picker ignores taps on them).
 */
public class CalendarMonthAdapter extends BaseQuickAdapter<MonthModel, BaseViewHolder> {

    private final String[] mMonthNames = DateFormatSymbols.getInstance().getShortMonths();

    public CalendarMonthAdapter() {
        super(R.layout.public_calendar_month_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MonthModel item) {
        int colorRes;
        if (item.isAfter()) {
            colorRes = R.color.public_light_gray;
        } else if (item.isSelect()) {
            colorRes = R.color.public_colorPrimary;
        } else {
            colorRes = R.color.public_text_black;
        }
        holder.setText(R.id.tv_month, mMonthNames[item.getMonth() - 1])
                .setTextColor(R.id.tv_month, ContextCompat.getColor(getContext(), colorRes));
        holder.getView(R.id.tv_month).setSelected(item.isSelect());
    }
}

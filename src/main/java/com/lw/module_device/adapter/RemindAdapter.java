/*
 * Binds AlarmModel rows to device_remind_item and styles the tv_action label from each model's
 * select flag. A selected row shows iv_icon fully opaque with large bold black text. An unselected
 * row hides the icon through zero alpha and uses small gray text. notifyItem moves that flag from
 * one row to another and asks both rows to redraw.
 */
package com.lw.module_device.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.module_device.R;
import com.lw.module_device.model.AlarmModel;

public class RemindAdapter extends BaseQuickAdapter<AlarmModel, BaseViewHolder> {
    private Typeface mTypeface;

    public RemindAdapter() {
        super(R.layout.device_remind_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmModel item) {

        TextView tvAlarmDate = helper.getView(R.id.tv_action);


        if (item.isSelect()) {

            helper.getView(R.id.iv_icon).setAlpha(1);
            mTypeface = Typeface.create("bold", Typeface.BOLD);
            tvAlarmDate.setTextSize(24);
            tvAlarmDate.setTextColor(getContext().getResources().getColor(R.color.public_black));
        } else {
            helper.getView(R.id.iv_icon).setAlpha(0);
            mTypeface = Typeface.create("normal", R.style.public_TextView_Gray);
            tvAlarmDate.setTextColor(getContext().getResources().getColor(R.color.public_text_gray));
            tvAlarmDate.setTextSize(14);
        }
        tvAlarmDate.setTypeface(mTypeface);
        tvAlarmDate.setText(item.getWeek());
    }

    /**
     * Marks position selected and lastPosition unselected, then rebinds both rows so convert
     * restyles them. Both indexes must lie within getData(). When the two are equal the deselect
     * runs second, so that row ends unselected.
     */
    public void notifyItem(int position, int lastPosition) {
        AlarmModel model = getData().get(position);
        AlarmModel lastModel = getData().get(lastPosition);

        model.setSelect(true);
        lastModel.setSelect(false);
        notifyItemChanged(position);
        notifyItemChanged(lastPosition);
    }
}

/*
 * Binds alarm entries to rows showing the formatted time, the weekday text and an on/off switch,
 * and forwards switch changes to a listener set by the screen. The listener receives the row's
 * adapter position and the switch view, and the caller looks up the AlarmEntity from that
 * position.
 */
package com.lw.module_device.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.interfaces.OnSwitchCheckedChangeListener;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;

public class AlarmAdapter extends BaseQuickAdapter<AlarmEntity, BaseViewHolder> {

    /**
     * Optional; while it is null, switch changes are not reported.
     */
    private OnSwitchCheckedChangeListener onSwitchCheckedChangeListener;

    public void setOnSwitchCheckedChangeListener(OnSwitchCheckedChangeListener onSwitchCheckedChangeListener) {
        this.onSwitchCheckedChangeListener = onSwitchCheckedChangeListener;
    }

    public AlarmAdapter() {
        super(R.layout.device_alarm_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AlarmEntity alarmEntity) {
        viewHolder.setText(R.id.tv_time, DateUtil.format(alarmEntity.getTime(), 6))
                .setText(R.id.tv_week, alarmEntity.getWeek());
        SwitchButton mSwitchButton = viewHolder.getView(R.id.sw_switch);
        mSwitchButton.setChecked(alarmEntity.getOpen());
        SwitchButton mSwitchButton1 = viewHolder.getView(com.lw.commonsdk.R.id.sw_switch);
        // The listener is replaced on every bind. getBindingAdapterPosition is read when the
        // switch changes rather than when the row is bound, so it gives the row's position at that
        // moment.
        mSwitchButton1.setOnCheckedChangeListener((view, isChecked) -> {
            if (onSwitchCheckedChangeListener != null) {
                onSwitchCheckedChangeListener.onSwitchCheck(viewHolder.getBindingAdapterPosition(), view);
            }
        });
    }
}

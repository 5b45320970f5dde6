/*
 * Binds notification setting rows: each shows an icon and a name, then either a switch or a
 * content text with an arrow, depending on the model's isSwitch. Flipping a switch writes the new
 * state into the model, then tells the optional listener which row changed.
 */
package com.lw.module_device.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.interfaces.OnSwitchCheckedChangeListener;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;
import com.lw.module_device.model.NotificationModel;

public class NotificationAdapter extends BaseQuickAdapter<NotificationModel, BaseViewHolder> {

    /**
     * Optional; while it is null, toggles still update the model.
     */
    private OnSwitchCheckedChangeListener onSwitchCheckedChangeListener;

    public NotificationAdapter() {
        super(R.layout.public_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NotificationModel entity) {
        SwitchButton switchButton =  baseViewHolder.getView(R.id.sw_switch);
        // A non-zero image resource id wins; otherwise the model's drawable icon is shown.
        if (entity.getImage() != 0) {
            baseViewHolder.setImageResource(R.id.iv_icon, entity.getImage());
        } else {
            baseViewHolder.setImageDrawable(R.id.iv_icon, entity.getIcon());
        }
        // isSwitch true shows only the switch, and false shows the content text and arrow instead.
        baseViewHolder.setText(R.id.tv_type, entity.getName())
                .setGone(R.id.tv_content, !entity.isSwitch())
                .setGone(R.id.iv_right, !entity.isSwitch())
                .setGone(R.id.sw_switch, entity.isSwitch());

        // The old listener is removed before setting the checked state, so binding a recycled row
        // does not fire the previous row's handler and write the wrong model.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(entity.isOpen());
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            // The model is updated before the listener runs, so the listener already sees the new
            // open state.
            entity.setOpen(view.isChecked());
            if (onSwitchCheckedChangeListener != null) {
                // The position is read when the toggle happens, and can be NO_POSITION if the row
                // is no longer bound.
                onSwitchCheckedChangeListener.onSwitchCheck(baseViewHolder.getBindingAdapterPosition(),view);
            }
        });
    }

    public void setOnSwitchCheckedChangeListener(OnSwitchCheckedChangeListener onSwitchCheckedChangeListener) {
        this.onSwitchCheckedChangeListener = onSwitchCheckedChangeListener;
    }
}

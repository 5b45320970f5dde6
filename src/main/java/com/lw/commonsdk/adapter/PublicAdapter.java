/*
 * Both item types share one layout, so NORMAL and BOLD rows differ only in the title typeface set
 * in convert. Each bind recomputes visibility, colours and switch state from the entity, because
 * recycled holders keep whatever the previous row set. The listener field is read when a switch is
 * toggled, so setting it after rows are bound still takes effect.
 */
package com.lw.commonsdk.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.R;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.interfaces.OnSwitchCheckedChangeListener;
import com.lw.commonsdk.weight.SwitchButton;

/**
 * Setting / data rows: optional icon, title, content text and, by isSwitch, an arrow (0), a switch
 * (1) or nothing (3). Type BOLD shows the title in bold. Toggling a switch stores the state in the
 * row's entity and then tells the switch listener the row's data position.
 */
public class PublicAdapter extends BaseMultiItemQuickAdapter<PublicEntity, BaseViewHolder> {

    private OnSwitchCheckedChangeListener onSwitchCheckedChangeListener;

    public PublicAdapter() {
        addItemType(PublicEntity.NORMAL, R.layout.public_item);
        addItemType(PublicEntity.BOLD, R.layout.public_item);
    }

    public void setOnSwitchCheckedChangeListener(OnSwitchCheckedChangeListener onSwitchCheckedChangeListener) {
        this.onSwitchCheckedChangeListener = onSwitchCheckedChangeListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PublicEntity item) {
        int gray = ContextCompat.getColor(getContext(), R.color.public_text_gray);
        int black = ContextCompat.getColor(getContext(), R.color.public_text_black);
        // Null notes become an empty string, and the label is appended unless the text already
        // ends with it: notes "72" with label "bpm" show "72bpm", while notes "72bpm" stay as they
        // are.
        String content = item.getNotes() == null ? "" : item.getNotes();
        String label = item.getLabel();
        if (!TextUtils.isEmpty(label) && !content.endsWith(label)) {
            content = content + label;
        }
        // When getTitleGrayContentBlack is true, the title and content colours swap. Content text
        // is hidden only for switch rows, so a row with isSwitch 3 shows content with neither an
        // arrow nor a switch.
        holder.setGone(R.id.iv_icon, item.getIcon() == 0)
                .setText(R.id.tv_type, item.getTitle())
                .setTextColor(R.id.tv_type, item.getTitleGrayContentBlack() ? gray : black)
                .setText(R.id.tv_content, content)
                .setTextColor(R.id.tv_content, item.getTitleGrayContentBlack() ? black : gray)
                .setGone(R.id.tv_content, item.getIsSwitch() == 1)
                .setGone(R.id.iv_right, item.getIsSwitch() != 0)
                .setGone(R.id.sw_switch, item.getIsSwitch() != 1)
                .setVisible(R.id.view_msg_number, item.getUnreadMsg() > 0);
        if (item.getIcon() != 0) {
            holder.setImageResource(R.id.iv_icon, item.getIcon());
        }
        TextView title = holder.getView(R.id.tv_type);
        title.setTypeface(null, item.getItemType() == PublicEntity.BOLD ? Typeface.BOLD : Typeface.NORMAL);

        SwitchButton switchButton = holder.getView(R.id.sw_switch);
        // Cleared first so that binding a recycled row does not report the old row's listener.
        switchButton.setOnCheckedChangeListener(null);
        // Effects are turned off only around the programmatic setChecked and are turned back on
        // before user taps can happen.
        switchButton.setEnableEffect(false);
        switchButton.setChecked(item.getIsOpen());
        switchButton.setEnableEffect(true);
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            item.setOpen(isChecked);
            if (onSwitchCheckedChangeListener != null) {
                // getItemPosition looks the entity up in the data when the toggle happens, so the
                // position stays right even if rows were inserted or removed after binding.
                onSwitchCheckedChangeListener.onSwitchCheck(getItemPosition(item), view);
            }
        });
    }
}

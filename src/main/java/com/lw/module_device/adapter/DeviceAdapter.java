/*
 * Renders the device feature menu from DeviceEntity rows, using two view types chosen by the
 * entity's item type. Each row's icon and title come from two parallel arrays indexed by entity id
 * minus one. getIsSwitch chooses between a text-and-arrow row and a switch row. Flipping a switch
 * writes the new open state straight back to the database through the greenDAO session.
 */
package com.lw.module_device.adapter;

import android.view.MotionEvent;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.DeviceEntity;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;

public class DeviceAdapter extends BaseMultiItemQuickAdapter<DeviceEntity, BaseViewHolder> {

    /**
     * Must keep the same order and length as title, so that ids 1 to 11 map to indices 0 to 10 in
     * both arrays.
     */
    private int[] icon = {R.mipmap.ic_profile_push,
            R.mipmap.ic_profile_dial,
            R.mipmap.ic_profile_camera,
            R.mipmap.ic_profile_notification,
            R.mipmap.ic_profile_phone,
            R.mipmap.ic_profile_remind,
            R.mipmap.ic_profile_heartrate,
            R.mipmap.ic_profile_find,
            R.mipmap.ic_profile_background,
            R.mipmap.ic_profile_feedback,
            R.mipmap.ic_profile_settings};

    private int[] title = {R.string.public_sport_push,
            R.string.public_watch_gallery,
            R.string.public_watch_camera,
            R.string.public_notification_remind,
            R.string.public_call_remind,
            R.string.public_remind_setting,
            R.string.public_pulse_test,
            R.string.public_device_search,
            R.string.public_background_settings,
            R.string.public_feedback_and_help,
            R.string.public_more_setting};

    public DeviceAdapter() {
        addItemType(0, R.layout.public_item);
        addItemType(1, R.layout.public_item_decoration);
        addChildClickViewIds(R.id.sw_switch);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DeviceEntity item) {
        Long id=item.getId();
        // Id 1 maps to index 0. A null id makes parseInt fail on the string "null", and an id
        // below 1 or above 11 throws ArrayIndexOutOfBoundsException.
        int mPosition= Integer.parseInt(String.valueOf(id))- 1;
        // getIsSwitch of 1 hides the note and arrow and shows the switch, and 0 does the reverse.
        // The unread badge uses setVisible, so it keeps its space when hidden.
        viewHolder.setImageResource(R.id.iv_icon, icon[mPosition])
                .setText(R.id.tv_type,title[mPosition])
                .setGone(R.id.tv_content,item.getIsSwitch()==1)
                .setText(R.id.tv_content,item.getNotesStr())
                .setVisible(R.id.view_msg_number,item.getUnreadMsg()>0)
                .setGone(R.id.iv_right,item.getIsSwitch()==1)
                .setGone(R.id.sw_switch,item.getIsSwitch()==0);
        if(id==1||id==2||id==9||id==10){
            viewHolder.setText(R.id.tv_content,item.getNotesStr());
        }
        SwitchButton mSwSwitch = viewHolder.getView(R.id.sw_switch);
        mSwSwitch.setChecked(item.getIsOpen());
        // Returning true for ACTION_MOVE swallows drag gestures, so the switch changes only on a
        // tap.
        viewHolder.getView(R.id.sw_switch).setOnTouchListener((v, event) -> event.getActionMasked() == MotionEvent.ACTION_MOVE);
        // Each change mutates the bound entity and updates its row in the database.
        mSwSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setIsOpen(isChecked);
            DbManager.getDaoSession().getDeviceEntityDao().update(item);
        });
    }
}

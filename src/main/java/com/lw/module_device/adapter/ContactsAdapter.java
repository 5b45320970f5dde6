/*
 * Lists contacts with a name, a number and one state icon. It supports drag reordering through
 * DraggableModule and reports taps on that icon as child clicks.
 */
package com.lw.module_device.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.entities.ContactsEntity;
import com.lw.module_device.R;

public class ContactsAdapter extends BaseQuickAdapter<ContactsEntity, BaseViewHolder> implements DraggableModule {

    public ContactsAdapter() {
        super(R.layout.device_contacts_list_item);
        addChildClickViewIds(R.id.iv_checked);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsEntity item) {
        TextView number = helper.getView(R.id.tv_number);
        // Numbers are forced left-to-right so digits and a leading plus keep their order in
        // right-to-left locales.
        number.setTextDirection(View.TEXT_DIRECTION_LTR);
        // The icon depends on type. Type 1 shows the person select or unselect icon from
        // isChecked, type 3 shows the color select or unselect icon from isDeleteChecked, and any
        // other type shows the sort handle.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_number, item.getNumber())
                .setImageResource(R.id.iv_checked, item.getType() == 1 ? item.isChecked() ? R.mipmap.ic_person_select : R.mipmap.ic_person_unselect : item.getType() == 3 ? item.isDeleteChecked() ? R.mipmap.ic_color_selete : R.mipmap.ic_color_unselete : R.mipmap.ic_person_sort);
    }
}

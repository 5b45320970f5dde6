/*
 * Binds generic measurement rows and an empty-state row. Layouts come from the commonres R, while
 * view, string and image ids come from the module's own R by full name.
 */
package com.lw.module_home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonres.R;
import com.lw.commonsdk.models.PublicListModel;
import com.lw.commonsdk.utils.DateUtil;

/**
 * 通用列表Adapter
 *
 */
public class PublicListAdapter extends BaseMultiItemQuickAdapter<PublicListModel, BaseViewHolder> {

    public PublicListAdapter() {

        addItemType(1, R.layout.public_data_item);
        addItemType(2, R.layout.public_state_layout_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicListModel entity) {

        switch (entity.getType()) {
            case 1:
                // The formatted time is written first. Heart rate and oxygen rows then replace it
                // with the title, and blood pressure rows keep it. Other data types show only the
                // time and leave tv_data as it was.
                helper.setText(com.lw.module_home.R.id.tv_type, DateUtil.format(entity.getTime(), 6));
                switch (entity.getDataType()) {
                    case 1:
                        helper.setText(com.lw.module_home.R.id.tv_type, entity.getTitle());
                        // For example, 72 shows "72bpm".
                        helper.setText(com.lw.module_home.R.id.tv_data, entity.getDataNum() + "bpm");
                        break;
                    case 2:
                        helper.setText(com.lw.module_home.R.id.tv_type, entity.getTitle());
                        helper.setText(com.lw.module_home.R.id.tv_data, entity.getDataNum() + "%");
                        break;
                    case 3:
                        // For example, getSb 120 and getDb 80 give "120/80mmHg".
                        helper.setText(com.lw.module_home.R.id.tv_data, entity.getSb() + "/" + entity.getDb() + "mmHg");
                        break;
                }
                break;
            case 2:
                helper.setText(com.lw.module_home.R.id.tv_empty_subtitle, com.lw.module_home.R.string.public_not_data)
                        .setImageResource(com.lw.module_home.R.id.iv_empty_image, com.lw.module_home.R.mipmap.pic_no_record);
                break;
        }

    }
}

package com.lw.torrevik.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.entities.CountryEntity;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.torrevik.R;

/**
 * Region list: itemType 0 is an A-Z letter header, 1 a country row with the check mark on the
 * current country. Names follow the phone's language (Chinese or English).
 */
public class CountryAdapter extends BaseMultiItemQuickAdapter<CountryEntity, BaseViewHolder> {

    public CountryAdapter() {
        addItemType(0, R.layout.country_item_letter);
        addItemType(1, R.layout.country_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryEntity item) {
        helper.setText(R.id.tv_name, DateUtil.isChinese() ? item.getNameCn() : item.getNameEn());
        if (item.getItemType() == 1) {
            helper.setGone(R.id.iv_check, !item.getCheck());
        }
    }
}

/*
 * Highlights one row of a string list by index: selectColor stores the index and redraws every
 * row, and convert compares each row's position with that index.
 */
package com.lw.module_sport.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.module_sport.R;

/**
 * Sport type menu of the record list. The selected entry is drawn in the primary colour on a
 * grey background.
 */
public class SportMenuListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first entry is highlighted before any selectColor call; an index outside
     * the list highlights nothing.
     */
    private int mSelectPosition;

    public SportMenuListAdapter() {
        super(R.layout.sport_item_menu);
    }

    public void selectColor(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // getItemPosition looks the string up in the data, so with duplicate names every copy gets
        // the first match's position.
        boolean selected = getItemPosition(item) == mSelectPosition;
        helper.setText(R.id.item_sport_name, item)
                .setTextColor(R.id.item_sport_name, ColorUtils.getColor(selected ? R.color.public_colorPrimary : R.color.public_text_black))
                .setBackgroundColor(R.id.ll_item_bg, ColorUtils.getColor(selected ? R.color.public_light_grey : R.color.public_color_transparent));
    }
}

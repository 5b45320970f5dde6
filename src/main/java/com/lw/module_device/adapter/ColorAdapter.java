/*
 * Shows color choices for a custom dial. Each item's colored inner view sits inside a white frame
 * with a 2dp border that turns black when the item is selected and white otherwise.
 */
package com.lw.module_device.adapter;

import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.CustomDialModel;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.module_device.R;

public class ColorAdapter extends BaseQuickAdapter<CustomDialModel, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.device_color_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomDialModel item) {
        // Both backgrounds must be GradientDrawable shapes in the item layout, or these casts
        // throw ClassCastException.
        GradientDrawable mGroupDrawable = (GradientDrawable) helper.getView(R.id.relative_layout).getBackground();
        if (item.isSelect()) {
            mGroupDrawable.setStroke(DisplayUtil.dip2px(2), ColorUtils.getColor(R.color.public_black));
        } else {
            mGroupDrawable.setStroke(DisplayUtil.dip2px(2), ColorUtils.getColor(R.color.public_white));
        }
        mGroupDrawable.setColor(ColorUtils.getColor(R.color.public_white));
        GradientDrawable mViewGroupDrawable = (GradientDrawable) helper.getView(R.id.view).getBackground();
        // item.getColor() goes through ColorUtils.getColor, so it must be a color resource id, not
        // an ARGB value.
        mViewGroupDrawable.setColor(ColorUtils.getColor(item.getColor()));
    }
}

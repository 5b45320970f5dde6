/*
 * Renders a draggable list of Sport items in two view types that share one layout. Type 1 shows
 * the app icon loaded through Glide, the sport name and a delete badge. Type 2 reuses the same
 * views as an add tile. Taps on the badge are routed to the adapter's child-click listeners.
 */
package com.lw.module_device.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.entities.Sport;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.module_device.R;

public class SportPushAdapter extends BaseMultiItemQuickAdapter<Sport, BaseViewHolder> implements DraggableModule {


    /**
     * Both item types map to the same layout, so type 2 must hide the views that type 1 shows.
     * iv_sport_select is registered so taps on it reach the child-click listener rather than the
     * item-click one.
     */
    public SportPushAdapter() {
        addItemType(1, R.layout.device_sport_push_item);
        addItemType(2, R.layout.device_sport_push_item);
        addChildClickViewIds(R.id.iv_sport_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, Sport item) {
        switch (item.getItemType()) {
            case 1:
                GlideApp.with(getContext()).load(item.getAppIconUrl())
                        .into((ImageView) helper.getView(R.id.iv_sport_icon));

                helper.setText(R.id.tv_sport_name, item.getSportName());
                helper.setImageResource(R.id.iv_sport_select, R.mipmap.ic_push_delete);
                helper.setVisible(R.id.iv_sport_select, true);
                break;
            // Type 2 shows only the add icon, set as a plain resource with no Glide load. The name
            // and badge are hidden explicitly because the layout is the one type 1 fills.
            case 2:
                helper.setVisible(R.id.iv_sport_select, false)
                        .setVisible(R.id.tv_sport_name, false)
                        .setImageResource(R.id.iv_sport_icon, R.mipmap.ic_record_increase);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the user's own dials in sections. The library picks the header or item layout for each
 * entry, and headers show the entry's title. Item rows show the preview image, round or square by
 * shape, with both the name and price views hidden.
 */
package com.lw.module_device.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.module_device.R;

import java.util.List;

public class DialMyAdapter extends BaseSectionQuickAdapter<WatchFaceEntity, BaseViewHolder> {

    public DialMyAdapter(List<WatchFaceEntity> list) {
        // The first layout is for header rows and the second is the same item layout the recommend
        // dial list uses.
        super(R.layout.device_item_dial_class_header,R.layout.device_dial_recommend_list_item,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WatchFaceEntity watchFaceEntity) {
        if(watchFaceEntity.getShape() == 1){
            GlideApp
                .with(baseViewHolder.itemView)
                .load(watchFaceEntity.getPlateUrl())
                .roundDial()
                .into((ImageView) baseViewHolder.getView(R.id.iv_watch_face));
        }
        else{
            GlideApp
                .with(baseViewHolder.itemView)
                .load(watchFaceEntity.getPlateUrl())
                .squareDial(25)
                .into((ImageView) baseViewHolder.getView(R.id.iv_watch_face));
        }
        // The name text is filled and then hidden along with the price, so item rows show only the
        // image.
        baseViewHolder
            .setText(R.id.dial_name, watchFaceEntity.getPlateName())
            .setGone(R.id.dial_name, true)
            .setGone(R.id.dial_price, true);
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, WatchFaceEntity watchFaceEntity) {
        // Header entries carry their section title in titleHeader, and no image or price is bound
        // for them.
        baseViewHolder.setText(R.id.tv_title, watchFaceEntity.getTitleHeader());
    }


}

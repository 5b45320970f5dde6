/*
 * Binds watch face tiles, each a preview image sized for a round or rectangular face with a small
 * overlay icon on it. Type 0 shows the add icon; types 1 to 5 show the matching dial style image
 * at one of four spots chosen by getLocation. Images load through GlideApp into the row's two
 * ImageViews.
 */
package com.lw.module_device.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.module_device.R;
import com.lw.module_device.model.CustomWatchFaceModel;

public class CustomWatchFaceAdapter extends BaseQuickAdapter<CustomWatchFaceModel, BaseViewHolder> {

    public CustomWatchFaceAdapter() {
        super(R.layout.device_custom_watch_face_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CustomWatchFaceModel item) {
        // Round faces get a 70x70dp square preview loaded with round(). Others get a 60x80dp
        // portrait preview loaded with miniThumb(2).
        if (item.isCircle()) {
            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(70), DisplayUtil.dip2px(70));
            viewHolder.getView(R.id.iv_watch_face).setLayoutParams(mLayoutParams);
            GlideApp.with(viewHolder.itemView)
                    .load(item.getUrl())
                    .round()
                    .into((ImageView) viewHolder.getView(R.id.iv_watch_face));
        } else {
            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(60), DisplayUtil.dip2px(80));
            viewHolder.getView(R.id.iv_watch_face).setLayoutParams(mLayoutParams);
            GlideApp.with(viewHolder.itemView)
                    .load(item.getUrl())
                    .miniThumb(2)
                    .into((ImageView) viewHolder.getView(R.id.iv_watch_face));
        }
        // Type 0 loads the add icon and leaves iv_type's layout params alone. It keeps whatever
        // params the view already has, including any set when the holder last bound another type.
        if(item.getType()==0){
            GlideApp.with(viewHolder.itemView)
                    .load(R.mipmap.ic_linear_add_gray)
                    .original()
                    .into((ImageView) viewHolder.getView(R.id.iv_type));
        }else {
            // Every other type gets fresh 40x40dp params, and with no rule RelativeLayout places
            // the view at the parent's top-left. So location 1 is top center, 2 is bottom center
            // against the preview, 3 is left middle, 4 is right middle against the preview, and
            // any other value stays top-left.
            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(40), DisplayUtil.dip2px(40));
            switch (item.getLocation()) {
                case 1: {
                    mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    break;
                }
                case 2: {
                    mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    mLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_watch_face);
                    break;
                }
                case 3: {
                    mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    break;
                }
                case 4: {
                    mLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    mLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.iv_watch_face);
                    break;
                }
            }
            viewHolder.getView(R.id.iv_type).setLayoutParams(mLayoutParams);
        }
        // Type 0 has no case here because its image was loaded above. Types above 5 still get new
        // layout params, but no image is loaded for them.
        switch (item.getType()){
            case 1:{
                GlideApp.with(viewHolder.itemView)
                        .load(R.mipmap.dial_style1)
                        .original()
                        .into((ImageView) viewHolder.getView(R.id.iv_type));
                break;
            }
            case 2:{
                GlideApp.with(viewHolder.itemView)
                        .load(R.mipmap.dial_style2)
                        .original()
                        .into((ImageView) viewHolder.getView(R.id.iv_type));
                break;
            }
            case 3:{
                GlideApp.with(viewHolder.itemView)
                        .load(R.mipmap.dial_style3)
                        .original()
                        .into((ImageView) viewHolder.getView(R.id.iv_type));
                break;
            }
            case 4:{
                GlideApp.with(viewHolder.itemView)
                        .load(R.mipmap.dial_style4)
                        .original()
                        .into((ImageView) viewHolder.getView(R.id.iv_type));
                break;
            }
            case 5:{
                GlideApp.with(viewHolder.itemView)
                        .load(R.mipmap.dial_style5)
                        .original()
                        .into((ImageView) viewHolder.getView(R.id.iv_type));
                break;
            }
        }
    }
}

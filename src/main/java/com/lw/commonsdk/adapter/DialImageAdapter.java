/*
 * Binds each WatchFaceEntity to its single image view by picking one of two GlideApp request
 * options from the entity's shape and loading the entity's plate URL into the view.
 */
package com.lw.commonsdk.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.R;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.glide.GlideApp;

/**
 * Watch face previews of the home screen strip: round previews for round faces (shape 1), rounded
 * squares for the others.
 */
public class DialImageAdapter extends BaseQuickAdapter<WatchFaceEntity, BaseViewHolder> {

    public DialImageAdapter() {
        super(R.layout.public_layout_dial_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WatchFaceEntity item) {
        // Holders are recycled, so every bind starts a fresh Glide load into this view; Glide
        // drops any earlier request aimed at the same target.
        ImageView imageView = holder.getView(R.id.iv_dial);
        if (item.getShape() == 1) {
            GlideApp.with(getContext()).load(item.getPlateUrl()).roundDial().into(imageView);
        } else {
            GlideApp.with(getContext()).load(item.getPlateUrl()).squareDial(25).into(imageView);
        }
    }
}

package com.lw.module_user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.models.UploadImageModel;
import com.lw.module_user.R;

/**
 * Feedback pictures: each uploaded picture with a close button that removes it (a child click on
 * iv_close), and the add placeholder, which has no close button.
 */
public class UploadImageAdapter extends BaseQuickAdapter<UploadImageModel, BaseViewHolder> {

    public UploadImageAdapter() {
        super(R.layout.public_upload_image);
        addChildClickViewIds(R.id.iv_close);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImageModel item) {
        GlideApp.with(getContext())
                .load(item.getUrl())
                .into((ImageView) helper.getView(R.id.iv_upload));
        helper.setGone(R.id.iv_close, !item.isClose());
    }
}

/*
 * Binds one medal: its picture is loaded with the round transform and a default medal image while
 * loading or on error. The name label is shown only when the adapter was built with showIntro. In
 * horizontal use, the root width is switched to wrap_content.
 */
package com.lw.module_device.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.gen.MedalEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.module_device.R;

public class MedalAdapter extends BaseQuickAdapter<MedalEntity, BaseViewHolder> {

    /**
     * Fixed for the lifetime of the adapter; true shows the name under each medal.
     */
    private boolean showIntro;
    /**
     * False makes each item size to its content instead of keeping the layout's width.
     */
    private boolean isVertical;

    public MedalAdapter(boolean showIntro,boolean isVertical) {
        super(R.layout.item_medal);
        this.showIntro = showIntro;
        this.isVertical = isVertical;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MedalEntity medalBean) {
        // The name is always written, even when the label is hidden.
        baseViewHolder.setGone(R.id.tv_intro, !showIntro).setText(R.id.tv_intro, medalBean.getName());
        GlideApp.with(getContext())
                .load(medalBean.getPicUrl())
                .roundDial()
                .placeholder(R.mipmap.ic_medal_default)
                .error(R.mipmap.ic_medal_default)
                .into((ImageView) baseViewHolder.getView(R.id.iv_medal));

        LinearLayout lin_root = baseViewHolder.findView(R.id.lin_root);
        // Only the horizontal case changes the params; since the mode never changes per adapter,
        // recycled rows stay consistent without resetting the width.
        if(!isVertical){
            ViewGroup.LayoutParams params = lin_root.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lin_root.setLayoutParams(params);
        }
    }
}

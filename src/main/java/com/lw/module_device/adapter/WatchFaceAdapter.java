/*
 * Binds each WatchFaceEntity to a grid cell with a dial image chosen by shape, name, price and a
 * check box whose state lives on the entity. isShow toggles the shared isShowCheck flag and
 * rebinds everything, checkItem flips one entity and rebinds its row, and getCheckData reads the
 * flags back, so the selection survives scrolling and recycling.
 */
package com.lw.module_device.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.module_device.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Watch-face grid with optional name and price. In edit mode (isShow) each face shows a check box;
 * checked faces are collected by getCheckData.
 */
public class WatchFaceAdapter extends BaseQuickAdapter<WatchFaceEntity, BaseViewHolder> {

    private final boolean isShowName;
    private final boolean isShowPrice;
    private boolean isShowCheck;
    /**
     * Two fixed decimals; realPrice is divided by 100, so 1250 shows as 12.50 after the currency
     * prefix.
     */
    private NumberFormat mDecimalFormat = new DecimalFormat("0.00");

    public WatchFaceAdapter(boolean isShowName, boolean isShowPrice) {
        super(R.layout.device_watch_face_item);
        this.isShowName = isShowName;
        this.isShowPrice = isShowPrice;
        mDecimalFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        // Routes check box taps to the adapter's child click listener, where a caller can call
        // checkItem.
        addChildClickViewIds(R.id.check_box);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WatchFaceEntity watchFaceEntity) {
        // Shape 1 loads the dial as round, any other shape as a square dial.
        if (watchFaceEntity.getShape() == 1) {
            GlideApp.with(getContext())
                    .load(watchFaceEntity.getPlateUrl())
                    .roundDial()
                    .into((ImageView) baseViewHolder.getView(R.id.iv_watch_face));
        } else {
            GlideApp.with(getContext())
                    .load(watchFaceEntity.getPlateUrl())
                    .squareDial(25)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_watch_face));
        }
        // Faces with isFree 0 or 1 show the free label instead of a price; name and price are
        // bound even when hidden.
        baseViewHolder
                .setText(R.id.dial_name, watchFaceEntity.getPlateName())
                .setGone(R.id.dial_name, !isShowName)
                .setText(R.id.dial_price, watchFaceEntity.getIsFree() <= 1 ?
                        StringUtils.getString(R.string.public_for_free) :
                        (TorreVikUtil.isForeign() ? "US$" : "¥") + mDecimalFormat.format(watchFaceEntity.getRealPrice() / 100.0f))
                .setGone(R.id.dial_price, !isShowPrice)
                .setGone(R.id.check_box, !isShowCheck);
        CheckBox checkBox = baseViewHolder.getView(R.id.check_box);
        // Set on every bind because recycled holders keep the previous face's checked state.
        checkBox.setChecked(watchFaceEntity.isChecked());
    }

    /**
     * Shows or hides the check boxes. Leaving edit mode clears the selection.
     */
    public void isShow(boolean isShow) {
        isShowCheck = isShow;
        // Leaving edit mode clears every flag, so a later getCheckData returns an empty list.
        if (!isShow) {
            for (WatchFaceEntity entity : getData()) {
                entity.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public void checkItem(int position) {
        WatchFaceEntity entity = getItem(position);
        entity.setChecked(!entity.isChecked());
        // Data positions exclude header views, so the header count is added to reach the adapter
        // position.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    /**
     * Result keeps data order and is empty when nothing is checked.
     */
    public List<WatchFaceEntity> getCheckData() {
        List<WatchFaceEntity> checkData = new ArrayList<>();
        for (WatchFaceEntity entity : getData()) {
            if (entity.isChecked()) {
                checkData.add(entity);
            }
        }
        return checkData;
    }
}

/*
 * Binds one watch face per item. The preview image is loaded round or square depending on the
 * face's shape. The id is shown as the label for non-custom faces, and the price shows either as
 * free or as an amount with a currency sign chosen by region.
 */
package com.lw.module_device.adapter;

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

public class DialListAdapter extends BaseQuickAdapter<WatchFaceEntity, BaseViewHolder> {

    /**
     * Formats prices with exactly two decimals, and the constructor sets banker's rounding on it.
     */
    private NumberFormat mDecimalFormat = new DecimalFormat("0.00");

    public DialListAdapter(boolean isRecommend) {
        // A single adapter class serves both the recommend grid and the normal list, and only the
        // row layout differs.
        super(isRecommend ? R.layout.device_dial_recommend_list_item : R.layout.device_dial_list_item);
        mDecimalFormat.setRoundingMode(RoundingMode.HALF_EVEN);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WatchFaceEntity watchFaceEntity) {
        // Shape 1 gets the round dial transform; every other shape gets the square one with
        // argument 25.
        if(watchFaceEntity.getShape() == 1){
            GlideApp
                .with(getContext())
                .load(watchFaceEntity.getPlateUrl())
                .roundDial()
                .into((ImageView) baseViewHolder.getView(R.id.iv_watch_face));
        }
        else{
            GlideApp
                .with(getContext())
                .load(watchFaceEntity.getPlateUrl())
                .squareDial(25)
                .into((ImageView) baseViewHolder.getView(R.id.iv_watch_face));
        }
        // The label shows the numeric id and not a name, and is hidden for custom (plateClassify
        // 0) faces. An isFree value of 0 or 1 shows the free text. Otherwise realPrice is divided
        // by 100 as a float, e.g. 1299 gives 12.99 and shows "¥12.99", or "US$12.99" when the
        // region is foreign.
        baseViewHolder
            .setText(R.id.dial_name, String.valueOf(watchFaceEntity.getId()))
            .setGone(R.id.dial_name, watchFaceEntity.getPlateClassify() == 0)
            .setText(R.id.dial_price, watchFaceEntity.getIsFree() <= 1 ?
                StringUtils.getString(R.string.public_for_free) :
                (TorreVikUtil.isForeign() ? "US$" : "¥") + mDecimalFormat.format(watchFaceEntity.getRealPrice() / 100.0f));
    }


}

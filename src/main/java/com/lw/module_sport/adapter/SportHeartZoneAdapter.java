/*
 * Renders one heart-rate-zone row per HeartZoneEntity. The row shows the zone label, the time
 * spent in the zone formatted as hours, minutes and seconds, a percentage text, and a ProgressBar.
 * zonePg is read in tenths of a percent. Each bind builds a fresh two-layer progress drawable, and
 * the fill color is picked by comparing the zone label with localized zone names.
 */
package com.lw.module_sport.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.module_sport.R;
import com.lw.module_sport.entity.HeartZoneEntity;

/**
 * <pre>
 *     desc   : 心率区间的适配器
 * </pre>
 */
public class SportHeartZoneAdapter extends BaseQuickAdapter<HeartZoneEntity, BaseViewHolder> {


    public SportHeartZoneAdapter() {
        super(R.layout.sport_item_heart_zone);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HeartZoneEntity heartZoneEntity) {
        baseViewHolder.setText(R.id.tv_hr_zone_title,heartZoneEntity.getZoneLabel());
        baseViewHolder.setText(R.id.tv_hr_zone_time, DateUtil.getHourMinuteSecond2(heartZoneEntity.getZoneTime()));
        ProgressBar progressBar = baseViewHolder.getView(R.id.heart_zone_progress);
        // zonePg is in tenths of a percent. A value above 1000 is shown as "100%", and 456 shows
        // "45.6%" through float division by 10.
        if(heartZoneEntity.getZonePg()>1000){
            baseViewHolder.setText(R.id.tv_hr_zone_pg,"100%");
        }else {
            baseViewHolder.setText(R.id.tv_hr_zone_pg,heartZoneEntity.getZonePg()/10.0f+"%");
        }
        // The bar uses whole percent, found by integer division: 456/10 = 45. This value is not
        // capped the way the text is.
        progressBar.setProgress(heartZoneEntity.getZonePg()/10);
        // The track layer is a transparent rounded rectangle with a corner radius of 15 pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(15);
        gradientDrawable.setColor(ColorUtils.getColor(R.color.public_color_transparent));
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setCornerRadius(15);
        // The label is compared with string resources of the current locale. Any label that
        // matches none of the four names falls through to the last color.
        if (heartZoneEntity.getZoneLabel().equals(getContext().getString(R.string.public_limit))){
            gradientDrawable1.setColor(ColorUtils.getColor(R.color.public_forget_tips));
        }else if(heartZoneEntity.getZoneLabel().equals(getContext().getString(R.string.public_anaerobic_endurance))){
            gradientDrawable1.setColor(ColorUtils.getColor(R.color.public_sport_orange));
        }else if(heartZoneEntity.getZoneLabel().equals(getContext().getString(R.string.public_fat_burning))){
            gradientDrawable1.setColor(ColorUtils.getColor(R.color.public_sport_weak_orange));
        }else if(heartZoneEntity.getZoneLabel().equals(getContext().getString(R.string.public_warm_up))){
            gradientDrawable1.setColor(ColorUtils.getColor(R.color.public_sport_light_orange));
        }else{
            gradientDrawable1.setColor(ColorUtils.getColor(R.color.public_sport_o_orange));
        }
        // A ProgressBar drives the level of this layer, and a width scale of 1 makes the drawn
        // width follow that level from empty to full. The height scale of 0 keeps the full height,
        // and Gravity.END anchors the fill to the end edge.
        ScaleDrawable scaleDrawable = new ScaleDrawable(gradientDrawable1, Gravity.END,1f,0f);
        Drawable[] layers = new Drawable[2];
        layers[0] = gradientDrawable;
        layers[1] = scaleDrawable;
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // These ids are how the ProgressBar locates the track layer and the level-driven fill
        // layer inside the LayerDrawable.
        layerDrawable.setId(0,android.R.id.background);
        layerDrawable.setId(1,android.R.id.progress);
        // A new drawable is built on every bind, so recycled rows never share one fill color or
        // one level.
        progressBar.setProgressDrawable(layerDrawable);
    }
}

/*
 * Binds each SportModel record to one row of R.layout.sport_item_type. The row shows the sport
 * icon on its background color, a phone or watch source badge, the sport name and the formatted
 * record time. It also shows a summary line: the duration, then either the distance with the
 * stored distance unit or, when the distance is zero, the calories in kcal. A single DecimalFormat
 * is shared by every row and is reconfigured on each bind.
 */
package com.lw.module_sport.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 运动记录的适配器
 */
public class SportAdapter extends BaseQuickAdapter<SportModel, BaseViewHolder> {

    /**
     * Created once and reused for every bind, so the fraction-digit setting left behind by one row
     * carries over to the next unless it is reset.
     */
    private DecimalFormat mDecimalFormat;

    public SportAdapter() {
        super(R.layout.sport_item_type);
        // A US-locale number instance always uses '.' as the decimal separator, whatever the
        // device language is. FLOOR rounding truncates instead of rounding up, so 3.459 with two
        // fraction digits prints as "3.45".
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
    }

    @Override
    protected void convert( BaseViewHolder baseViewHolder, SportModel items) {
       int avgHeartRate = 0;
        if(items.getHeartRate()!=null&&items.getHeartRate().size()>0){
            int total = 0;
            for(int value:items.getHeartRate()){
                total +=value;
            }
             avgHeartRate = total/items.getHeartRate().size();
        }

        long avgPace = (long) (items.getDuration()/items.getDistance());
        DateUtil.getMinuteSecond(avgPace);
        if(StringUtils.equals(SharedPreferencesUtil.getInstance().getLabelDistance(),"km")){

        }
        StringBuilder stringBuilder = new StringBuilder();
        String sportDuration = DateUtil.getCusTime(items.getDuration());
        stringBuilder.append(sportDuration);
        stringBuilder.append(", ");
        String sportContent;
        if(items.getDistance() == 0){
            // Both branches set the fraction digits because the format is shared. Without the
            // reset at the distance branch, a zero-distance row would leave later distance rows
            // printing whole numbers only.
            mDecimalFormat.setMaximumFractionDigits(0);
            sportContent = mDecimalFormat.format(items.getCalories())+"kcal";
        }else{
            mDecimalFormat.setMaximumFractionDigits(2);
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(items.getDistance()));
            double distance = bigDecimal.doubleValue();
            // With a distance of 5.678 and a stored label of "km", this gives "5.67km", because
            // floor rounding cuts off the third decimal.
            sportContent = mDecimalFormat.format(distance)+SharedPreferencesUtil.getInstance().getLabelDistance();
        }

        // The finished text reads like "<duration>, 5.67km". In the binding chain, a source of 10
        // selects the phone badge and any other value selects the watch badge.
        stringBuilder.append(sportContent);
        // 通过builder 设置控件
        baseViewHolder.setBackgroundColor(R.id.rl_icon,items.getIconBg())
                .setImageResource(R.id.iv_icon,items.getIcon())
                .setImageResource(R.id.iv_source,items.getSource()==10? R.mipmap.ic_record_phone: R.mipmap.ic_record_watch)
                .setText(R.id.tv_label,items.getSportName())
                .setText(R.id.tv_date, DateUtil.format(items.getTime(),4))
                .setText(R.id.tv_content,stringBuilder.toString());

    }


}

/*
 * Lists workout sessions plus an empty-state row. Each session row takes its icon and title from
 * the sport type. It shows distance in the preferred unit, or calories when distance is zero, and
 * it shows either pace or average heart rate. Numbers go through one shared DecimalFormat, so
 * every row formats them the same way.
 */
package com.lw.module_home.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.models.SportModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

//记录
public class MotionAdapter extends BaseMultiItemQuickAdapter<SportModel, BaseViewHolder> {

    /**
     * Indexed by sportType minus 1, in parallel with title. Both arrays hold 21 entries, so sport
     * types 1 to 21 are covered, and some neighbouring types share a resource.
     */
    private int[] icon = {R.mipmap.ic_track_runing, R.mipmap.ic_track_riding, R.mipmap.ic_track_walking,
            R.mipmap.ic_track_hiking, R.mipmap.ic_track_basketball, R.mipmap.ic_track_swimming,
            R.mipmap.ic_track_elliptical, R.mipmap.ic_track_yoga, R.mipmap.ic_track_rope,
            R.mipmap.ic_track_football, R.mipmap.ic_track_pingpong, R.mipmap.ic_track_cricket,
            R.mipmap.ic_track_badminton, R.mipmap.ic_track_treadmill, R.mipmap.ic_track_treadmill,
            R.mipmap.ic_track_spoken, R.mipmap.ic_track_spoken, R.mipmap.ic_track_free,
            R.mipmap.ic_track_rowing, R.mipmap.ic_track_rowing, R.mipmap.ic_track_rowing
    };

    private int[] title = {R.string.public_motion, R.string.public_riding, R.string.public_outdoor_walk,
            R.string.public_mountain, R.string.public_basketball, R.string.public_swim,
            R.string.public_elliptical_trainer, R.string.public_yoga, R.string.public_jump_rope,
            R.string.public_football, R.string.public_ping_pong, R.string.public_cricket,
            R.string.public_badminton, R.string.public_treadmill, R.string.public_treadmill,
            R.string.public_motor_bike, R.string.public_motor_bike, R.string.public_free,
            R.string.public_rowing_machine, R.string.public_baseball, R.string.public_baseball
    };

    //小数处理
    private DecimalFormat mDecimalFormat;

    public MotionAdapter() {

        addItemType(1, R.layout.home_motion_item);
        addItemType(2, R.layout.public_state_layout_empty);
        // The en-US locale keeps the decimal separator a dot whatever the device locale is.
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2); //设置小数点最大2位
        mDecimalFormat.setGroupingSize(0);  //不启用分组，爷就不要1,000分的格式
        // FLOOR truncates instead of rounding: 3.456 prints "3.45" and 2.0 prints "2".
        mDecimalFormat.setRoundingMode(RoundingMode.FLOOR);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportModel item) {
        //显示label为英里或公里
        String labelDistance = SharedPreferencesUtil.getInstance().getLabelDistance();
        int avgHeartRate = 0;
        // Integer average of the samples, e.g. 70, 75 and 81 give 226 / 3 = 75. Null or empty
        // lists leave 0, which shows as "-- bpm".
        if (item.getHeartRate() != null && item.getHeartRate().size() > 0) {
            int totalHeart = 0;
            for (Integer i : item.getHeartRate()) {
                totalHeart = totalHeart + i;
            }
            avgHeartRate = totalHeart / item.getHeartRate().size();
        }
        switch (item.getType()) {
            case 1: {
                int location = item.getSportType() - 1;  //运动状态从1开始
                // Pace per distance unit, cut to a whole number, e.g. duration 1800 over distance
                // 5.0 gives 360. When distance is 0 the speed view is hidden below, so this value
                // is not shown.
                long secDis = (long) (item.getDuration() / item.getDistance());
                String time = DateUtil.getMinuteSecond(secDis);
                //显示速度或者卡路里
                String distance;
                String speedLabel;
                // Any label other than "km" gets the "/mi" suffix.
                if (StringUtils.equals(labelDistance, "km")) {
                    speedLabel = "/km";
                } else {
                    speedLabel = "/mi";
                }
                if (item.getDistance() == 0) {
                    distance = mDecimalFormat.format(item.getCalories()) + "kcal";
                } else {
                    distance = mDecimalFormat.format(item.getDistance()) + labelDistance;
                }
                // Exactly one of speed and heart rate is visible: speed for rows with distance,
                // heart rate for rows without.
                helper.setImageResource(R.id.iv_icon, icon[location])
                        .setText(R.id.tv_distance, helper.itemView.getContext().getString(title[location]) + "," + distance)
                        .setText(R.id.tv_date, DateUtil.format(item.getTime(), 6))
                        .setText(R.id.tv_time, DateUtil.getHourMinuteSecond(item.getDuration()))
                        .setText(R.id.tv_speed, time + speedLabel)
                        .setGone(R.id.tv_speed, item.getDistance() == 0)
                        .setGone(R.id.tv_heart_rate, item.getDistance() != 0)
                        .setText(R.id.tv_heart_rate, avgHeartRate == 0 ? "-- bpm" : avgHeartRate + " bpm");
                break;
            }
            case 2: {
                helper.setText(R.id.tv_empty_subtitle, R.string.public_not_data)
                        .setImageResource(R.id.iv_empty_image, R.mipmap.pic_no_record);
                break;
            }
            default:
                break;
        }
    }
}

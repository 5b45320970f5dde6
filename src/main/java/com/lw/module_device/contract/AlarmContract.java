/*
 * Loads every stored alarm, fills each one's week field with a readable repeat label and hands the
 * list to the view. Labels come from remindType: single, every day and working day use fixed
 * strings, and custom alarms get weekday names built from a comma list. A custom alarm with no
 * weekdays counts as single and may be switched off. An empty table, or any exception while
 * labelling, ends in the view's empty state instead of a render.
 */
package com.lw.module_device.contract;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.gen.AlarmEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.R;

import java.util.List;

public interface AlarmContract {


    interface View extends RequestContract.View{
        /**
         * Called with the labelled alarms; the default body does nothing, so a view may ignore it.
         */
        default void renderAlarmDate(List<AlarmEntity> alarmEntities) {

        }
    }
    class Presenter extends RequestContract.Presenter<AlarmContract.View>{

        /**
         * Runs synchronously on the caller's thread, and the Context supplies weekday names and
         * the empty message. Changes made to the entities, including setOpen(false), stay in
         * memory and are not written back here.
         */
        public void getAlarmData(Context context) {

            final AlarmEntityDao alarmEntityDao = DbManager.getDaoSession().getAlarmEntityDao();
            final List<AlarmEntity> alarmEntities = alarmEntityDao.loadAll();


                try {
                    if (alarmEntities.size()> 0){
                    for (int i = 0; i < alarmEntities.size(); i++) {
                        AlarmEntity alarmEntity = alarmEntities.get(i);
                        LogUtils.d("clx","----alarmEntity.getRemindType():"+alarmEntity.getRemindType());
                        // A remindType outside 0 to 3 leaves week as it was loaded.
                        switch (alarmEntity.getRemindType()){
                            case 0:
                                alarmEntity.setWeek(StringUtils.getString(R.string.public_single_alarm));
                                break;
                                case 1:
                                    alarmEntity.setWeek(StringUtils.getString(R.string.public_every_day));
                                    break;
                                case 2:
                                    alarmEntity.setWeek(StringUtils.getString(R.string.public_working_day));
                                    break;
                                case 3:
                                    //自定义时间
                                    String[] split = StringUtils.isEmpty(alarmEntity.getWeekIndex()) ? new String[0] : alarmEntity.getWeekIndex().split(",");

                                    // A weekIndex that is empty, or made only of commas such as
                                    // "," (which splits to nothing), is treated as a single alarm.
                                    if (StringUtils.isEmpty(alarmEntity.getWeekIndex()) || split.length <= 0) {
                                        //单次闹钟,空的
                                        if (SharedPreferencesUtil.getInstance().getSdkType() != 2) {
                                            //判断闹钟是否需要关闭
                                            boolean closeAlarm = DateUtil.isCloseAlarm(alarmEntity.getTime(), System.currentTimeMillis());
                                            // The expiry check is skipped when the SDK type is 2.
                                            // Otherwise an alarm that DateUtil.isCloseAlarm
                                            // reports for closing is flagged closed.
                                            if (closeAlarm) {
                                                //关闭闹钟
                                                alarmEntity.setOpen(false);
                                            }
                                        }
                                        alarmEntity.setWeek(StringUtils.getString(R.string.public_single_alarm));
                                    }else {
                                        //是数组的闹钟,自定义的
                                        StringBuilder builder = new StringBuilder();
                                        for (int i1 = 0; i1 < split.length; i1++) {
                                            // Each entry must parse as an integer. "1,3" gives two
                                            // weekday names, each followed by a space. A
                                            // non-numeric entry throws and sends the whole load to
                                            // the empty state.
                                            builder.append(DateUtil.getWeek(context,Integer.valueOf(split[i1])) +" ");
                                        }
                                        alarmEntity.setWeek(builder.toString());
                                    }
                                    break;
                        }
                    }
                        // complete ends the loading state before the list is rendered.
                        mView.complete();
                        mView.renderAlarmDate(alarmEntities);

                }else {
                    mView.empty(context.getString(R.string.public_not_setting_alarm));
                }
                }catch (Exception exception){
                    mView.empty(context.getString(R.string.public_not_setting_alarm));
                }

        }
    }
}

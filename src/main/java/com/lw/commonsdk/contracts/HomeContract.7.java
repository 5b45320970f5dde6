package com.lw.commonsdk.contracts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.gyf.cactus.Cactus;
import com.lw.commonres.R;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.dialog.TimePickerDialog;
import com.lw.commonsdk.dialog.WheelViewDialog;
import com.lw.commonsdk.entities.PublicEntity;
import com.lw.commonsdk.gen.BloodOxygenEntity;
import com.lw.commonsdk.gen.BloodOxygenEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.ChartDataModel;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.ManuallyRecordModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.chart.XFormattedValue;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public interface HomeContract {

    /**
     * Presenter for the home screens. It reads blood oxygen records, builds list models, opens
     * picker dialogs and sets up bar charts, then hands each result to mView.
     */
    class Presenter extends RequestContract.Presenter<View> {
        /**
         * Column flags and labels for TimePickerDialog. Both pickers share them, so each call
         * clears and refills them rather than allocating new lists.
         */
        List<Integer> mList;
        List<String> mLabel;

        //获取血氧手动测量记录列表
        public void getTempManuallyList(long startTime, int dateType) {
            // Lists the manual blood oxygen records in a date window, newest first, with a header
            // row at the start of each day.
            List<BloodOxygenEntity> bloodOxygenEntities = new ArrayList<>();
            long endTime;
            // Milliseconds in a day, 86,400,000. The L suffix makes the product long before it is
            // widened.
            long dayTime = 24 * 60 * 60 * 1000L;
            switch (dateType) {
                case 1://当前周
                    startTime = DateUtil.getWeekStartTime(startTime);
                    // A week is 7 × 86,400,000 = 604,800,000 ms from the week start.
                    endTime = startTime + 7 * dayTime;
                    break;
                case 2://当前月
                    // The day count comes from the caller's timestamp before startTime is moved to
                    // the month start. For a 30-day month the window is 2,592,000,000 ms.
                    int days = DateUtil.getMonthDays(startTime);
                    startTime = DateUtil.getMonthStartTime(startTime);
                    endTime = startTime + days * dayTime;
                    break;
                case 0://当前天
                    // The query bounds below are exclusive (gt/lt), so a record stamped exactly at
                    // startTime or endTime is left out.
                    startTime = DateUtil.getHourTime(startTime, 0) + 1;
                    endTime = DateUtil.getHourTime(startTime, 24);
                    break;
                // Any dateType other than 0, 1 or 2 is treated as a year.
                default://当前年
                    // endTime is computed from the shifted start, which still lies inside the same
                    // year.
                    startTime = DateUtil.getYearStartTime(startTime) + 1000;
                    endTime = DateUtil.getYearEndTime(startTime);
                    break;
            }
            bloodOxygenEntities = DbManager.getDaoSession().getBloodOxygenEntityDao().queryBuilder()
                    .where(BloodOxygenEntityDao.Properties.Time.gt(startTime), BloodOxygenEntityDao.Properties.Time.lt(endTime),
                            BloodOxygenEntityDao.Properties.IsManually.eq(1), BloodOxygenEntityDao.Properties.IsDelete.notEq(1))
                    .orderDesc(BloodOxygenEntityDao.Properties.Time).list();
            List<ManuallyRecordModel> list = new ArrayList<>();
            if (bloodOxygenEntities != null && bloodOxygenEntities.size() > 0) {
                // Starts at 0, so the first record always opens a header.
                long currentTime = 0;//标题时间
                for (int i = 0; i < bloodOxygenEntities.size(); i++) {
                    // Day key built with the same normalisation as the day window: day start plus
                    // one millisecond.
                    long time = DateUtil.getHourTime(bloodOxygenEntities.get(i).getTime(), 0) + 1;
                    if (currentTime != time) {
                        currentTime = time;
                        // Header row, id -2, with the flag set to true. It carries the time and
                        // value of the first (latest) record of that day.
                        list.add(new ManuallyRecordModel(-2, 1, true, bloodOxygenEntities.get(i).getTime(), bloodOxygenEntities.get(i).getOxygen() + ""));
                    }
                    list.add(new ManuallyRecordModel(bloodOxygenEntities.get(i).getId(), 1, false, bloodOxygenEntities.get(i).getTime(), bloodOxygenEntities.get(i).getOxygen() + ""));
                }
            } else {
                // With no records, the view gets a single placeholder row, id -1, type 2, instead
                // of an empty list.
                list.add(new ManuallyRecordModel(-1, 2, false, 0, ""));
            }
            mView.renderManuallyRecordList(list);
        }

        /**
         * 获取血氧记录数据模型
         */
        private List<DataRecordModel> getTempModelList(int dateType, String deviceName, List<Integer> spo, List<BloodOxygenEntity> bloodOxygenEntities) {
            // Builds three cards: manual records, a device card and an overview. spo must hold at
            // least three values, in the order average, highest, lowest.
            List<DataRecordModel> models = new ArrayList<>();
            String[] title;
            switch (dateType) {
                case 0://当前天
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_today_overview)};
                    break;
                case 1://当前周
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_week_overview)};
                    break;
                case 3://当前年
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_year_overview)};
                    break;
                // Here 3 means year, and any value other than 0, 1 or 3 falls back to month.
                // getTempManuallyList maps the numbers differently.
                default://当前月
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_month_overview)};
                    break;
            }
            DataRecordModel model;
            for (int i = 0; i < 3; i++) {
                model = new DataRecordModel();
                model.setTitle(title[i]);
                model.setProgress(false);
                model.setRightIcon(false);
                switch (i) {
                    case 0://血氧
                        // Reverses the caller's list in place to show oldest first. The caller
                        // sees the new order, and calling this twice restores the original.
                        Collections.reverse(bloodOxygenEntities);
                        model.setType(2);
                        model.setRightIcon(true);
                        List<PublicEntity> entitiesManually = new ArrayList<>();
                        for (int j = 0; j < bloodOxygenEntities.size(); j++) {
                            // An oxygen value of 0 is shown as "--%" rather than "0%".
                            entitiesManually.add(new PublicEntity(-2, 0, DateUtil.format(bloodOxygenEntities.get(j).getTime(), 6), (bloodOxygenEntities.get(j).getOxygen() != 0 ? (bloodOxygenEntities.get(j).getOxygen() + "%") : "--%"), 3, false, 0));
                        }
                        model.setEntityList(entitiesManually);
                        break;
                    case 1:
                        model.setType(1);
                        break;
                    case 2:
                        model.setType(2);
                        List<PublicEntity> entities = new ArrayList<>();
                        String[] title1 = new String[]{StringUtils.getString(R.string.public_avg_spo), StringUtils.getString(R.string.public_highest_spo), StringUtils.getString(R.string.public_lowest_spo)};
                        for (int j = 0; j < 3; j++) {
                            entities.add(new PublicEntity(-1, 0, title1[j], spo.get(j) != 0 ? spo.get(j) + "%" : "--%", 0, false, 0));
                        }
                        model.setEntityList(entities);
                        break;
                }
                models.add(model);
            }
            return models;
        }

        /**
         * 获取血氧数据模型
         */
        private List<DataRecordModel> getSpoModelList(int dateType, String deviceName, List<Integer> spo, List<BloodOxygenEntity> bloodOxygenEntities) {
            // Same layout as getTempModelList. The overview here passes the number and the "%"
            // unit as separate fields.
            List<DataRecordModel> models = new ArrayList<>();
            String[] title;
            switch (dateType) {
                case 0://当前天
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_today_overview)};
                    break;
                case 1://当前周
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_week_overview)};
                    break;
                case 3://当前年
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_year_overview)};
                    break;
                default://当前月
                    title = new String[]{StringUtils.getString(R.string.public_manual_measurement), deviceName, StringUtils.getString(R.string.public_month_overview)};
                    break;
            }
            DataRecordModel model;
            for (int i = 0; i < 3; i++) {
                model = new DataRecordModel();
                model.setTitle(title[i]);
                model.setProgress(false);
                model.setRightIcon(false);
                switch (i) {
                    case 0://手动测量
                        // Reverses the caller's list in place, as in getTempModelList.
                        Collections.reverse(bloodOxygenEntities);
                        model.setType(2);
                        model.setRightIcon(true);
                        List<PublicEntity> entitiesManually = new ArrayList<>();
                        for (int j = 0; j < bloodOxygenEntities.size(); j++) {
                            entitiesManually.add(new PublicEntity(-2, 0, DateUtil.format(bloodOxygenEntities.get(j).getTime(), 6), (bloodOxygenEntities.get(j).getOxygen() != 0 ? (bloodOxygenEntities.get(j).getOxygen() + "%") : "--%"), 3, false, true, 0));
                        }
                        model.setEntityList(entitiesManually);
                        break;
                    case 1:
                        model.setType(1);
                        break;
                    case 2://概览
                        model.setType(2);
                        List<PublicEntity> entities = new ArrayList<>();
                        String[] title1 = new String[]{StringUtils.getString(R.string.public_average), StringUtils.getString(R.string.public_highest), StringUtils.getString(R.string.public_lowest)};
                        for (int j = 0; j < 3; j++) {
                            // A zero value is shown as "--%" in the value field. The "%" unit is
                            // still passed separately.
                            entities.add(new PublicEntity(-1, 0, title1[j], spo.get(j) != 0 ? String.valueOf(spo.get(j)) : "--%", "%", 0, false, true, 0));
                        }
                        model.setEntityList(entities);
                        break;
                }
                models.add(model);
            }
            return models;
        }

        /**
         * 获取体重数据模型
         */
        private List<DataRecordModel> getWeightModelList(int dateType, List<WeightEntity> weightEntities, List<Float> weights) {
            // Two cards sharing one title: the chart card and a detail card. The right icon
            // appears only for the day view.
            List<DataRecordModel> models = new ArrayList<>();
            String title;
            switch (dateType) {
                case 0://当前天
                    title = StringUtils.getString(R.string.public_weight_record_today);
                    break;
                case 1://当前周
                    title = StringUtils.getString(R.string.public_week_overview);
                    break;
                case 3://当前年
                    title = StringUtils.getString(R.string.public_year_overview);
                    break;
                default://当前月
                    title = StringUtils.getString(R.string.public_month_overview);
                    break;
            }
            DataRecordModel model;
            for (int i = 0; i < 2; i++) {
                model = new DataRecordModel();
                model.setTitle(title);
                model.setProgress(false);
                model.setRightIcon(dateType == 0);
                switch (i) {
                    case 0://体重
                        model.setType(1);
                        break;
                    case 1:
                        model.setType(2);
                        List<PublicEntity> entities = new ArrayList<>();
                        String[] title1 = new String[]{StringUtils.getString(R.string.public_change), StringUtils.getString(R.string.public_highest), StringUtils.getString(R.string.public_lowest)};
                        String label;
                        switch (dateType) {
                            case 0://当前天
                                // Day view lists individual records oldest first. This reverses
                                // the caller's list in place.
                                Collections.reverse(weightEntities);
                                for (int j = 0; j < weightEntities.size(); j++) {
                                    entities.add(new PublicEntity(weightEntities.get(j).getId(), weightEntities.get(j).getTime(), 0, DateUtil.format(weightEntities.get(j).getTime(), 6), weightEntities.get(j).getWeight(), 3, false, true, 0));
                                }
                                break;
                            // Other ranges show change, highest and lowest. weights must hold at
                            // least three values in that order.
                            default:
                                label = SharedPreferencesUtil.getInstance().getLabelWeight();
                                for (int j = 0; j < 3; j++) {
                                    // Only the change value is signed. -1.5 stays "-1.5", 2.0
                                    // becomes "+2.0", and 0.0 becomes "+0.0". The unit label is
                                    // read from preferences.
                                    entities.add(new PublicEntity(-1, 0, title1[j], (j == 0 ? weights.get(j) < 0 ? String.valueOf(weights.get(j)) : "+" + String.valueOf(weights.get(j)) : String.valueOf(weights.get(j))), label, 0, false, true, 0));
                                }
                                break;
                        }
                        model.setEntityList(entities);
                        break;
                }
                models.add(model);
            }
            return models;
        }

        /**
         * 生理期设置
         */
        public void menstrualSetting(Context activity, List<String> list, String cur, String title, int currentItem, int type) {
            // The chosen content is returned together with type, so one view callback can serve
            // several settings.
            WheelViewDialog mWheelViewDialog = new WheelViewDialog(activity, list, cur, title, currentItem, type);
            mWheelViewDialog.setCallback(new Callback() {


                @Override
                public void renderContent(String content) {
                    mView.renderMenstrualDays(content, type);
                }
            });
            mWheelViewDialog.show();
        }

        /**
         * 设置提醒时间
         *
         * @param context
         */
        public void setRemindTime(Context context, String title, Calendar calendar, int dateType, boolean isGoneMin, boolean isShowYear) {
            if (mList == null) {
                mList = new ArrayList<>();
                mLabel = new ArrayList<>();
            } else {
                mList.clear();
                mLabel.clear();
            }
            // Fills six column flags. With isShowYear, indices 0–4 get 1 and index 5 gets 0, and
            // isGoneMin has no effect. Otherwise only indices 3 and 4 get 1, and index 4 drops to
            // 0 when isGoneMin is set. For example, isGoneMin alone gives [0,0,0,1,0,0].
            for (int i = 0; i < 6; i++) {
                if (isShowYear && i != 5) {
                    mList.add(1);
                } else {
                    if (i == 3 || i == 4) {
                        if (isGoneMin && i == 4) {
                            mList.add(0);
                        } else {
                            mList.add(1);
                        }
                    } else {
                        mList.add(0);
                    }
                }
                mLabel.add("");
            }
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, title, calendar, dateType, 24, mList, mLabel);
            timePickerDialog.show();
            // The callback is attached after show(), so it must be in place before the user
            // confirms.
            timePickerDialog.setCallback(new Callback() {
                @Override
                public void renderStarEndTime(long time) {
                    mView.renderRemindTime(time);
                }
            });
        }

        /**
         * 设置最近和预产期
         *
         * @param context
         */
        public void menstrualLatest(Activity context, Calendar selectedDate, int type) {
            if (mList == null) {
                mList = new ArrayList<>();
                mLabel = new ArrayList<>();
            } else {
                mList.clear();
                mLabel.clear();
            }
            // Always [1,1,1,0,0,0]: only the first three columns are flagged.
            for (int i = 0; i < 6; i++) {
                if (i == 0 || i == 1 || i == 2) {
                    mList.add(1);
                } else {
                    mList.add(0);
                }
                mLabel.add("");
            }
            // type 26 selects the latest-period title, and any other type the due-date title. type
            // also goes to the dialog as its date type and back through renderDate.
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, context.getString(type == 26 ? R.string.public_menstrual_latest : R.string.public_set_due_date), selectedDate, type, 20, mList, mLabel);
            timePickerDialog.show();
            timePickerDialog.setCallback(new Callback() {
                @Override
                public void renderStarEndTime(long time) {
                    mView.renderDate(time, type);
                }
            });
        }

        /**
         * 获取日期
         *
         * @param curYear
         * @param curMonth
         * @return
         */
        public String getDate(int curYear, int curMonth) {
            String month;
            // Months 2–12 map directly. Any other value, including 0 or 13, yields January.
            switch (curMonth) {
                case 2:
                    month = StringUtils.getString(R.string.public_february);
                    break;
                case 3:
                    month = StringUtils.getString(R.string.public_march);
                    break;
                case 4:
                    month = StringUtils.getString(R.string.public_april);
                    break;
                case 5:
                    month = StringUtils.getString(R.string.public_may);
                    break;
                case 6:
                    month = StringUtils.getString(R.string.public_june);
                    break;
                case 7:
                    month = StringUtils.getString(R.string.public_july);
                    break;
                case 8:
                    month = StringUtils.getString(R.string.public_august);
                    break;
                case 9:
                    month = StringUtils.getString(R.string.public_september);
                    break;
                case 10:
                    month = StringUtils.getString(R.string.public_october);
                    break;
                case 11:
                    month = StringUtils.getString(R.string.public_november);
                    break;
                case 12:
                    month = StringUtils.getString(R.string.public_december);
                    break;
                default:
                    month = StringUtils.getString(R.string.public_january);
                    break;
            }
            String date;
            // Chinese layout puts the year first with a full-width comma. Other locales produce
            // "month,year" with no space.
            if (DateUtil.isChinese()) {
                date = curYear + "，" + month;
            } else {
                date = month + ',' + curYear;
            }
            return date;
        }

        //刷新计步通知
        public void refreshNotification() {
            int nowStep = SharedPreferencesUtil.getInstance().getNowStep();
            int userFlagStep = SharedPreferencesUtil.getInstance().getUserFlagStep();
            // Converting to double keeps the division from truncating. 4,500 of 6,000 steps gives
            // 75.0.
            double step = Double.parseDouble(String.valueOf(nowStep));
            double flagStep = Double.parseDouble(String.valueOf(userFlagStep));
            // With a goal of 0, a positive step count gives Infinity, which the cap turns into
            // 100. 0/0 gives NaN, which skips the cap and prints as 0 after the int cast.
            double percentage = step / flagStep * 100;
            if (percentage > 100) {
                percentage = 100;
            }
            LogUtils.d("clx", "当前步数：" + nowStep + "目标步数：" + userFlagStep);
            // Registers the notification again with the current content on every call. Channel id
            // and channel name both use the app name.
            Cactus.getInstance().isDebug(BuildConfig.DEBUG)
                    .setChannelId(StringUtils.getString(R.string.app_name))
                    .setServiceId(100000018)
                    .setBackgroundMusicEnabled(false)
                    .hideNotification(false)
                    .hideNotificationAfterO(false)
                    .setOnePixEnabled(true)
                    .setChannelName(StringUtils.getString(R.string.app_name))
                    .setMusicEnabled(false)
                    .setContent(StringUtils.getString(R.string.public_now_steps) + nowStep + "," + StringUtils.getString(R.string.public_flag_steps) + userFlagStep + "," + StringUtils.getString(R.string.public_flag_complete) + "：" + (int) Math.floor(percentage) + "%").register(TorreVikApplication.getInstance());
        }


        /**
         * 初始化柱状图，Y轴最小值为1
         *
         * @param barChart
         * @param chartDataModel
         * @param dataType
         * @param isGoneX
         * @param isGoneY
         * @param isMany
         */
        public void initBarChart(BarChart barChart, List<ChartDataModel> chartDataModel, int dataType, int dateType, boolean isGoneX, boolean isGoneY, boolean isMany, boolean isTouch) {
            // Keeps the Y axis minimum at 1 by passing isReduce = true.
            initBarChart(barChart, chartDataModel, dataType, dateType, isGoneX, isGoneY, isMany, isTouch, true);
        }

        /**
         * 初始化X、Y轴
         *
         * @param barChart
         * @param chartDataModel
         * @param dataType
         * @param isGoneX
         * @param isGoneY
         */
        public void initBarChart(BarChart barChart, List<ChartDataModel> chartDataModel, int dataType, int dateType, boolean isGoneX, boolean isGoneY, boolean isMany, boolean isTouch, boolean isReduce) {
            XFormattedValue xFormattedValue = new XFormattedValue();
            barChart.setTouchEnabled(isTouch);
            barChart.getLegend().setEnabled(false);
            barChart.getDescription().setEnabled(false);
            barChart.setDoubleTapToZoomEnabled(false);
            barChart.setPinchZoom(false);
            barChart.setScaleEnabled(false);
            // Values are drawn above the bars unless both axes are hidden.
            barChart.setDrawValueAboveBar(!(isGoneX && isGoneY));
            YAxis yAxisRight = barChart.getAxisRight();
            yAxisRight.setEnabled(false);
            yAxisRight.setDrawTopYLabelEntry(false);
            YAxis yAxisLeft = barChart.getAxisLeft();
            yAxisLeft.setDrawLabels(!isMany);
            // The later setLabelCount(5) in MPAndroidChart keeps five labels but turns label
            // forcing back off.
            yAxisLeft.setLabelCount(5, true);
            yAxisLeft.setTextSize(12);
            // Colour 0 is fully transparent. Hidden labels still take up layout space, so the
            // chart keeps the same size as when they are shown.
            yAxisLeft.setTextColor(isGoneY ? 0 : ColorUtils.getColor(R.color.public_text_gray));
            // Overwritten by the grid colour set below.
            yAxisLeft.setGridColor(0);
            yAxisLeft.setDrawAxisLine(false);
            yAxisLeft.setLabelCount(5);
            if (isReduce) {
                yAxisLeft.setAxisMinimum(1f);
            } else {
                yAxisLeft.setAxisMinimum(0);
            }
            // Color.parseColor reads eight digits as AARRGGBB, so the leading pair is the alpha.
            yAxisLeft.setGridColor(isGoneY ? 0 : Color.parseColor("#EBEBEBFF"));
            yAxisLeft.setGridLineWidth(0.5f);
            yAxisLeft.setAxisLineColor(Color.parseColor("#EBEBEBFF"));
            yAxisLeft.setAxisLineWidth(1f);
            // Dashes 5 px long with 10 px gaps, starting at phase 20.
            yAxisLeft.enableGridDashedLine(5f, 10f, 20f);
            yAxisLeft.setDrawGridLines(true);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(isGoneX ? 0 : ColorUtils.getColor(R.color.public_text_gray));
            // Bars are centred on 0 … n-1. A width of at most 0.55 means a half-bar of up to 0.275
            // fits inside the 0.3 left margin, and the maximum of n leaves a full unit on the
            // right.
            xAxis.setAxisMinimum(-0.3f);
            // chartDataModel must not be empty. When isMany is false, the first model's list must
            // be non-null.
            xAxis.setAxisMaximum(isMany ? chartDataModel.size() : chartDataModel.get(0).getList().size());
            xAxis.setTextSize(10);
            xAxis.setLabelCount(isMany ? chartDataModel.size() : chartDataModel.get(0).getList().size(), false);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xFormattedValue.setDateType(dateType);
            xAxis.setValueFormatter(xFormattedValue);

            List<BarEntry> entries = new ArrayList<>();
            BarDataSet dataSet;
            // A non-null list in the first model means one plain series from that list. Otherwise
            // each model becomes one stacked sleep bar.
            if (chartDataModel.get(0).getList() != null) {
                for (int i = 0; i < chartDataModel.get(0).getList().size(); i++) {
                    entries.add(new BarEntry(i, chartDataModel.get(0).getList().get(i)));
                }
                dataSet = new BarDataSet(entries, "");
                switch (dataType) {
                    case 2:
                        dataSet.setColors(new int[]{ColorUtils.getColor(R.color.public_orange_spo_main)});
                        break;
                    case 11:
                        dataSet.setColors(new int[]{ColorUtils.getColor(R.color.public_chart_distance)});
                        break;
                    case 6:
                        dataSet.setColors(new int[]{ColorUtils.getColor(R.color.public_chart_calorie_top)});
                        break;
                    // Shares the default colour.
                    case 5:
                        dataSet.setColors(new int[]{ColorUtils.getColor(R.color.public_yellow)});
                        break;
                    default:
                        dataSet.setColors(new int[]{ColorUtils.getColor(R.color.public_yellow)});
                        break;
                }
                dataSet.setStackLabels(new String[]{"0"});
            } else {
                for (int i = 0; i < chartDataModel.size(); i++) {
                    float deepSleep = chartDataModel.get(i).getDeepSleep();
                    float lightSleep = chartDataModel.get(i).getLightSleep();
                    float eyeMovement = chartDataModel.get(i).getEyeMovement();
                    float wake = chartDataModel.get(i).getWake();
                    // Stack order is deep, light, eye movement, wake. The colours and stack labels
                    // below follow the same order, with labels counting down from "3" to "0".
                    entries.add(new BarEntry(i, new float[]{deepSleep, lightSleep, eyeMovement, wake}));
                }
                dataSet = new BarDataSet(entries, "");
                dataSet.setColors(ColorUtils.getColor(R.color.public_deep_sleep), ColorUtils.getColor(R.color.public_light_sleep),
                        ColorUtils.getColor(R.color.public_eye_movement), ColorUtils.getColor(R.color.public_yellow));
                dataSet.setStackLabels(new String[]{"3", "2", "1", "0"});
            }
            dataSet.setDrawValues(false);
            dataSet.setForm(Legend.LegendForm.SQUARE);
            dataSet.setHighlightEnabled(true);
            // Highlighting stays enabled so touches select a bar, but with alpha 0 the highlight
            // is not drawn.
            dataSet.setHighLightAlpha(0);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            BarData data = new BarData(dataSets);
            // Week view (dateType 1) uses narrower bars, 0.4 against 0.55 of each x unit.
            data.setBarWidth(dateType == 1 ? 0.4f : 0.55f);
            barChart.setData(data);
            barChart.invalidate();//刷新控件
        }
    }
}

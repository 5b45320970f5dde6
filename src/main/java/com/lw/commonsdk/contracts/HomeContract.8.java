package com.lw.commonsdk.contracts;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ColorUtils;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.haibin.calendarview.CalendarView;
import com.lw.commonres.R;
import com.lw.commonsdk.adapter.CalendarMonthAdapter;
import com.lw.commonsdk.calendar.CustomRangeMonthView;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.models.MonthModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.weight.chart.XFormattedValue;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Home screen contract: a presenter that shows date pickers and sets up line charts for its View.
 */
public interface HomeContract {

	/**
	 * Opens the month, year or day picker popup and reports the chosen time through
	 * mView.renderSelectTime.
	 */
	class Presenter extends RequestContract.Presenter<View> {
		private CustomPopupWindow mCustomPopupWindow;
		private TextView mTextView;
		private int mSelectCount;
		private long mFirstTime;
		private boolean isSelect;

		/**
		 * Switches the calendar to range mode and selects the week that contains time.
		 */
		private void rangSelect(CalendarView calendarView, long time) {
			calendarView.setMonthView(CustomRangeMonthView.class);
			calendarView.setSelectRangeMode();
			// Start is one second past the value getWeekStartTime returns. Only its year, month
			// and day are read below.
			long startTimeStamp = DateUtil.getWeekStartTime(time) + 1000;
			Calendar start = Calendar.getInstance();
			start.setTimeInMillis(startTimeStamp);
			// 一周之后再减1秒，作为本周的结束时间
			long endTimeStemp = startTimeStamp + 7 * 24 * 60 * 60 * 1000 - 1000;
			Calendar end = Calendar.getInstance();
			end.setTimeInMillis(endTimeStemp);
			// Calendar.MONTH is zero-based, while the range call takes months 1 to 12, hence the
			// +1 on both ends.
			calendarView.setSelectCalendarRange(start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1,
					start.get(Calendar.DAY_OF_MONTH), end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1,
					end.get(Calendar.DAY_OF_MONTH));
		}

		/**
		 * calendarType 2:月份选择 3:年份选择 其他:日历选择（1 为按周范围选择）
		 */
		public void initCalendar(Activity activity, Map<String, com.haibin.calendarview.Calendar> map,
				Calendar defaultCalendar, int calendarType, int dataType) {
			// Clears the caller's map and resets the range flag so that each popup starts from an
			// empty state.
			map.clear();
			isSelect = false;
			Calendar nowTime = Calendar.getInstance();
			nowTime.setTimeInMillis(System.currentTimeMillis());

			int layoutId;
			switch (calendarType) {
				case 2:
					layoutId = R.layout.public_calendar_month_popup;
					break;

				case 3:
					layoutId = R.layout.public_calendar_year_popup;
					break;

				default:
					layoutId = R.layout.public_calendar_popup;
					break;
			}

			mCustomPopupWindow = CustomPopupWindow.builder().contentView(CustomPopupWindow.inflateView(activity, layoutId))
					.customListener(contentView -> {
						ConstraintLayout constraintLayout = (ConstraintLayout) contentView.findViewById(R.id.constrain_root);
						constraintLayout.setOnClickListener(v -> mCustomPopupWindow.dismiss());
						switch (calendarType) {
							case 2:
								LinearLayout linearLayout3 = (LinearLayout) contentView.findViewById(R.id.ll_root);
								mTextView = (TextView) contentView.findViewById(R.id.tv_time);
								// The empty listener consumes taps on the content, so only taps on
								// the outer root dismiss the popup.
								linearLayout3.setOnClickListener(v -> {});
								mTextView.setText(String.valueOf(defaultCalendar.get(Calendar.YEAR)));

								ViewPager viewPager = (ViewPager) contentView.findViewById(R.id.view_pager);
								viewPager.setAdapter(new PagerAdapter() {
									@Override
									public int getCount() {
										// 150 pages cover the years 1900 to 2049. A page's
										// position is always year minus 1900.
										return 150;
									}

									@Override
									public boolean isViewFromObject(android.view.View view, Object o) {
										return view == o;
									}

									@Override
									public Object instantiateItem(ViewGroup container, final int position) {
										CalendarMonthAdapter adapter = new CalendarMonthAdapter();
										RecyclerView recyclerView = new RecyclerView(activity);
										recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
										container.addView(recyclerView);
										recyclerView.setAdapter(adapter);
										// For example, if now is March 2024, the 2024 page marks
										// months 4 to 12 as isAfter, every month of a later year
										// is isAfter, and earlier years have none.
										for (int i = 1; i <= 12; i++) {
											//position + 1900 是否小于当前年份 大于当前年的月份都不能选择
											boolean isAfter = position + 1900 < nowTime.get(Calendar.YEAR) ? false : position + 1900 == nowTime.get(Calendar.YEAR) ? !(i <= nowTime.get(Calendar.MONTH) + 1) : true;
											// This local shadows the isSelect field. It marks only
											// the month that defaultCalendar holds.
											boolean isSelect = (defaultCalendar.get(Calendar.YEAR) == position + 1900) && (defaultCalendar.get(Calendar.MONTH) + 1 == i);
											MonthModel monthModel = new MonthModel(position + 1900, i, isSelect, isAfter);
											adapter.addData(monthModel);
										}
										adapter.setOnItemClickListener((adapter1, view, position1) -> {
											MonthModel monthModel = adapter.getItem(position1);
											if (monthModel.isAfter()) {
												return;
											}
											// The year comes from the page being shown, and the
											// day is forced to 1 so a month pick always reports
											// the first of the month.
											defaultCalendar.set(Calendar.YEAR, 1900 + viewPager.getCurrentItem());
											defaultCalendar.set(Calendar.MONTH, monthModel.getMonth() - 1);
											defaultCalendar.set(Calendar.DAY_OF_MONTH, 1);
											mView.renderSelectTime(defaultCalendar.getTimeInMillis());
											mCustomPopupWindow.dismiss();

										});
										return recyclerView;
									}

									@Override
									public void destroyItem(ViewGroup container, int position, Object object) {
										container.removeView((android.view.View) object);
									}
								});
								viewPager.setCurrentItem(defaultCalendar.get(Calendar.YEAR) - 1900);
								viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
									@Override
									public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

									}

									@Override
									public void onPageSelected(int position) {
										mTextView.setText(String.valueOf(1900 + position));
									}

									@Override
									public void onPageScrollStateChanged(int state) {

									}
								});
								break;
							case 3:
								RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_root);
								WheelView wheelView = (WheelView) contentView.findViewById(R.id.wheel_view);
								relativeLayout.setOnClickListener(v -> {});
								List<String> list = new ArrayList<>();
								int start = 1900;
								int defaultPosition = 0;
								// 151 entries cover the years 1900 to 2050. If the default year is
								// outside that span, defaultPosition stays 0 and the wheel opens
								// on 1900.
								for (int i = 0; i < 151; i++) {
									list.add(String.valueOf(start + i));
									if (start + i == defaultCalendar.get(Calendar.YEAR)) {
										defaultPosition = i;
									}
								}
								Typeface typeface = Typeface.create("normal", R.style.public_TextView_Black);
								wheelView.setAdapter(new ArrayWheelAdapter<>(list));//设置数据源
								wheelView.setCyclic(false);//不循环
								wheelView.setCurrentItem(defaultPosition);//初始化时显示的数据
								wheelView.setItemsVisibleCount(5);
								wheelView.setLineSpacingMultiplier(3f);
								wheelView.setTextColorOut(activity.getResources().getColor(R.color.public_text_gray));
								wheelView.setTextColorCenter(activity.getResources().getColor(R.color.public_white));
								wheelView.isCenterLabel(true);
								wheelView.setDividerColor(Color.TRANSPARENT);
								wheelView.setTypeface(typeface);
								// Years after the current one are ignored and the popup stays
								// open. A valid pick changes only the year, so month and day are
								// kept from defaultCalendar.
								wheelView.setOnItemSelectedListener(index -> {
									if (Integer.parseInt(list.get(index)) > nowTime.get(Calendar.YEAR)) {
										return;
									}
									mCustomPopupWindow.dismiss();
									defaultCalendar.set(Calendar.YEAR, Integer.parseInt(list.get(index)));
									mView.renderSelectTime(defaultCalendar.getTimeInMillis());
								});
								break;
							default:
								mSelectCount = 0;
								LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_root);
								constraintLayout.setOnClickListener(v -> mCustomPopupWindow.dismiss());
								linearLayout.setOnClickListener(v -> {});
								mTextView = (TextView) contentView.findViewById(R.id.tv_time);
								CalendarView calendarView = (CalendarView) contentView.findViewById(R.id.calendarView);
								// Month is shifted from zero-based to 1 to 12 for the title. The
								// month-change listener below already receives 1 to 12.
								mTextView.setText(getDate(defaultCalendar.get(Calendar.YEAR), defaultCalendar.get(Calendar.MONTH) + 1));
								calendarView.setDefaultMonthViewSelectDay();
								calendarView.setOnMonthChangeListener((year, month) -> mTextView.setText(getDate(year, month)));
								calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
									@Override
									public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {
									}

									@Override
									public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {
									}

									@Override
									public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
										mSelectCount++;
										if (mSelectCount == 3) {
											mFirstTime = calendar.getTimeInMillis();
										}
										// A non-end callback after an earlier one re-selects the
										// whole week around that day. isSelect is cleared before
										// rangSelect, so if rangSelect raises this callback again,
										// the nested call does not re-enter. isSelect is true
										// again when this returns.
										if (!isEnd && isSelect) {
											isSelect = false;
											rangSelect(calendarView, calendar.getTimeInMillis());
										}
										isSelect = true;
									}
								});
								calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
									@Override
									public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

									}

									@Override
									public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
										// For the weekly type, the day from the third range
										// callback replaces defaultCalendar. With two or fewer
										// callbacks, defaultCalendar is reported unchanged rather
										// than the day in the callback.
										if (calendarType == 1) {
											if (mSelectCount > 2) {
												defaultCalendar.setTimeInMillis(mFirstTime);
											}
											mView.renderSelectTime(defaultCalendar.getTimeInMillis());
										} else {
											mView.renderSelectTime(calendar.getTimeInMillis());
										}
										if (mCustomPopupWindow != null) {
											mCustomPopupWindow.dismiss();
										}
									}
								});
								// Type 1 opens in range mode with the week of the default day
								// selected. Other types use single selection scrolled to the
								// default day.
								if (calendarType == 1) {
									rangSelect(calendarView, defaultCalendar.getTimeInMillis());
								} else {
									calendarView.setSelectSingleMode();
									calendarView.scrollToCalendar(defaultCalendar.get(Calendar.YEAR), defaultCalendar.get(Calendar.MONTH) + 1, defaultCalendar.get(Calendar.DAY_OF_MONTH));
								}
								getAllData(calendarView, map, dataType);

						}
					}).isWidthWrap(false).isHeightWrap(false).isOutsideTouch(true).build();

			mCustomPopupWindow.show();
		}

		//限制Y轴数值范围
		public void initMainLineChart(LineChart lineChart, int dataType, List<Float> entryList,
									  int color, boolean isGoneXY, int dateType, int count) {
			XFormattedValue xFormattedValue = new XFormattedValue();
			// When the axes are hidden, the chart also ignores touches, so no value can be
			// highlighted.
			lineChart.setTouchEnabled(!isGoneXY);
			Legend legend = lineChart.getLegend();
			legend.setEnabled(false);
			// 隐藏XY时不允许拖拽
			lineChart.setDragEnabled(!isGoneXY);
			Description description = lineChart.getDescription();
			description.setEnabled(false);
			//双击缩放关闭
			lineChart.setDoubleTapToZoomEnabled(false);
			//缩放关闭
			lineChart.setPinchZoom(false);
			lineChart.setScaleEnabled(false);

			YAxis rightAxis = lineChart.getAxisRight();
			rightAxis.setEnabled(false);
			rightAxis.setDrawTopYLabelEntry(false);

			YAxis leftAxis = lineChart.getAxisLeft();
			// 文字大小
			leftAxis.setTextSize(12);
			//页面隐藏字体不显示
			leftAxis.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));
			leftAxis.setLabelCount(5, true);
			leftAxis.setGridColor(Color.TRANSPARENT);
			leftAxis.setDrawAxisLine(false);
			leftAxis.setGridColor(Color.TRANSPARENT);
			// 颜色设置，隐藏轴线
			leftAxis.setGridLineWidth((float) 0.5);
			leftAxis.setAxisLineColor(Color.TRANSPARENT);
			leftAxis.setAxisLineWidth(1f);
			// 网格线为虚线 参数：实线长度，间隔长度，偏移
			leftAxis.enableGridDashedLine(5, 10, 20);
			leftAxis.setDrawGridLines(true);
			// This call replaces the count of 5 set above and turns off forced labels, so the
			// library may place the `count` labels at rounded values.
			leftAxis.setLabelCount(count);
			// Y range is fixed by dataType: 1 gives 30 to 180, and any other value gives 1 to 100.
			leftAxis.setAxisMinimum(dataType == 1 ? 30 : 1);
			leftAxis.setAxisMaximum(dataType == 1 ? 180 : 100);

			XAxis xAxis = lineChart.getXAxis();
			xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
			xAxis.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));
			xAxis.setTextSize(10);
			// One X label is forced per entry. X values are the list indices 0 to size-1, which
			// the formatter turns into date labels using dateType, dataType and the entry count.
			xAxis.setLabelCount(entryList.size(), true);
			//X轴不绘制线条
			xAxis.setDrawGridLines(false);
			xAxis.setDrawAxisLine(false);
			xFormattedValue.setDateType(dateType);
			xFormattedValue.setDataType(dataType);
			xFormattedValue.setCount(entryList.size());
			xAxis.setValueFormatter(xFormattedValue);
			xAxis.setDrawGridLines(false);
			xAxis.setDrawAxisLine(false);
			List<Entry> mList = new ArrayList<>();
			for (int i = 0; i < entryList.size(); i++) {
				mList.add(new Entry(i, entryList.get(i)));
			}
			LineDataSet lineDataSet = new LineDataSet(mList, null);
			// 设置曲线为圆滑的线
			lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
			// 数据点的点击时，是否添加高亮的指示线。
			lineDataSet.setDrawHighlightIndicators(false);
			// 数字字体是否显示
			lineDataSet.setDrawValues(false);
			// 设置圆点半径
			lineDataSet.setCircleRadius(0);
			//设置label圆点大小
			lineDataSet.setFormSize(0);
			lineDataSet.setValues(mList);// 设置数据,
			lineDataSet.setForm(Legend.LegendForm.CIRCLE);// 设置显示样式为圆形
			lineDataSet.setColor(color);// 折线颜色
			// 不显示折线图顶点的圆点
			lineDataSet.setDrawCircles(false);
			// 显示折线下部的颜色
			lineDataSet.setDrawFilled(true);
			// 设置折线下部颜色样式为渐变
			lineDataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
					new int[]{color, ColorUtils.getColor(R.color.public_white)}));
			LineData lineData = new LineData(lineDataSet);
			lineChart.setData(lineData);
			lineChart.invalidate();// 刷新
		}

		//限制Y轴数值范围
		public void initMainLineChart(LineChart lineChart, LineDataSet.Mode mode, List<Float> entryList, int min,
									  int max, int color, boolean isGoneXY, int dateType, int count,
									  boolean isDrawCircle, boolean isDrawFill, int circleColor, int lineWidth) {
			XFormattedValue xFormattedValue = new XFormattedValue();
			lineChart.setTouchEnabled(!isGoneXY);
			Legend legend = lineChart.getLegend();
			legend.setEnabled(false);
			//隐藏XY时禁止拖拽
			lineChart.setDragEnabled(!isGoneXY);
			Description description = lineChart.getDescription();
			description.setEnabled(false);
			//双击缩放关闭
			lineChart.setDoubleTapToZoomEnabled(false);
			//缩放关闭
			lineChart.setPinchZoom(false);
			lineChart.setScaleEnabled(false);

			YAxis rightAxis = lineChart.getAxisRight();
			rightAxis.setEnabled(false);
			rightAxis.setDrawTopYLabelEntry(false);

			YAxis leftAxis = lineChart.getAxisLeft();
			// 文字大小
			leftAxis.setTextSize(12);
			//页面隐藏字体不显示
			leftAxis.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));
			leftAxis.setLabelCount(count, true);
			leftAxis.setGridColor(Color.TRANSPARENT);
			leftAxis.setDrawAxisLine(false);
			leftAxis.setGridColor(Color.TRANSPARENT);
			// 颜色设置，隐藏轴线
			leftAxis.setGridLineWidth((float) 0.5);
			leftAxis.setAxisLineColor(Color.TRANSPARENT);
			leftAxis.setAxisLineWidth(1f);
			// 网格线为虚线 参数：实线长度，间隔长度，偏移
			leftAxis.enableGridDashedLine(5, 10, 20);
			leftAxis.setDrawGridLines(true);
			// Unlike the other overload, the Y range comes from the caller.
			leftAxis.setAxisMinimum(min);
			leftAxis.setAxisMaximum(max);

			XAxis xAxis = lineChart.getXAxis();
			xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
			xAxis.setTextColor(isGoneXY ? Color.TRANSPARENT : ColorUtils.getColor(R.color.public_text_gray));
			xAxis.setTextSize(10);
			xAxis.setLabelCount(entryList.size(), true);
			xFormattedValue.setDateType(dateType);
			xFormattedValue.setCount(entryList.size());
			xAxis.setValueFormatter(xFormattedValue);
			xAxis.setDrawGridLines(false);
			xAxis.setDrawAxisLine(false);
			// The X axis is turned off here, so its labels and formatter settings are not drawn in
			// this variant.
			xAxis.setEnabled(false);
			List<Entry> mList = new ArrayList<>();
			for (int i = 0; i < entryList.size(); i++) {
				mList.add(new Entry(i, entryList.get(i)));
			}
			LineDataSet lineDataSet = new LineDataSet(mList, null);
			// 设置曲线模式
			lineDataSet.setMode(mode);
			// 数据点的点击时，是否添加高亮的指示线。
			lineDataSet.setDrawHighlightIndicators(false);
			// 数字字体是否显示
			lineDataSet.setDrawValues(false);
			//设置label圆点大小
			lineDataSet.setFormSize(0);
			lineDataSet.setValues(mList);// 设置数据,
			lineDataSet.setForm(Legend.LegendForm.CIRCLE);// 设置显示样式为圆形
			lineDataSet.setColor(color);// 折线颜色
			lineDataSet.setLineWidth(lineWidth);
			// 是否显示折线图顶点的圆点
			lineDataSet.setDrawCircles(isDrawCircle);
			lineDataSet.setCircleColor(circleColor);
			// 是否显示折线下部的颜色
			lineDataSet.setDrawFilled(isDrawFill);
			// 设置圆点半径
			lineDataSet.setCircleRadius(3);
			// The circle hole is tied to isDrawFill, not isDrawCircle.
			lineDataSet.setDrawCircleHole(isDrawFill);
			// 设置折线下部颜色样式为渐变
			lineDataSet.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
					new int[]{color, ColorUtils.getColor(R.color.public_white)}));
			LineData lineData = new LineData(lineDataSet);
			lineChart.setData(lineData);
			lineChart.invalidate();// 刷新
		}


	}
}

/*
 * Shows one day of resting heart rate. It reads a start time from the intent, asks a presenter for
 * that day's values, the latest reading and a monthly preview, and draws them into a RecyclerView
 * whose header views are built here. The presenter answers through the render methods, and
 * renderSelectTime repeats the same three requests for a new date. Headers sit at fixed slots: the
 * chart at 0, the preview at 1 and notes at 2, or notes at 1 when the preview has no data. The
 * header's views live in lateinit fields, so initialize must build the chart header before any
 * render callback arrives.
 */
package com.lw.module_home.activity.kt
import com.lw.commonsdk.core.RouterHub
import com.alibaba.android.arouter.facade.annotation.Route

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.lw.commonsdk.base.BaseRequestActivity
import com.lw.commonsdk.contracts.HomeContract
import com.lw.commonsdk.contracts.kt.RestingHeartRateContract
import com.lw.commonsdk.entities.PublicEntity
import com.lw.commonsdk.utils.DateUtil
import com.lw.commonsdk.utils.TorreVikUtil
import com.lw.commonsdk.utils.StatusBarUtil
import com.lw.commonsdk.weight.chart.CustomMarkerView
import com.lw.commonsdk.weight.chart.XFormattedValue
import com.lw.module_home.R
import com.lw.module_home.adapter.DataPreviewAdapter
import com.lw.module_home.adapter.DataRecordAdapter
import com.lw.module_home.databinding.HomeActivityRestingHeartRateBinding

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Registered with ARouter under this path so other modules can open the screen by route instead of
 * by class.
 */
@Route(path = RouterHub.HOME_RESTING_HEAR_RATE)
class RestingHeartRateActivity() : BaseRequestActivity<HomeContract.Presenter>(), HomeContract.View,
    RestingHeartRateContract.View, OnChartValueSelectedListener {

    /**
     * Names the same layout that the view binding inflates in initialize.
     */
    override fun getLayoutID(): Int = R.layout.home_activity_resting_heart_rate

    private lateinit var mBinding: HomeActivityRestingHeartRateBinding
    /**
     * Handles the heart-rate requests, while mRequestPresenter from the base class is used here
     * only to open the calendar picker.
     */
    private lateinit var mPresenter: RestingHeartRateContract.Presenter
    private lateinit var mDataPreviewAdapter: DataPreviewAdapter
    private lateinit var mDataRecordAdapter: DataRecordAdapter
    private lateinit var mPreviewRecyclerView: RecyclerView
    private lateinit var mLineChart: LineChart
    private lateinit var mTvLastTime: TextView
    private lateinit var mTvLastHeartRate: TextView
    /**
     * Holds the selected day, and every request and date label reads its time from here.
     */
    private lateinit var mCalendar: Calendar
    private lateinit var mLinearLayout: LinearLayout
    private lateinit var mConstraintLayout: ConstraintLayout
    /**
     * Built on the first preview callback and then reused, so the same view instance can be
     * removed from or re-added to the adapter.
     */
    private lateinit var mHeaderPreview: View
    /**
     * Floating label drawn when a chart point is touched.
     */
    private lateinit var mCustomMarkerView: CustomMarkerView

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding = HomeActivityRestingHeartRateBinding.inflate(layoutInflater)
        setContentView(mBinding.getRoot())
        StatusBarUtil.setStatusColor(this, ColorUtils.getColor(R.color.public_light_grey))
        mBinding.included.relativeLayout.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey))
        mBinding.include1.relativeLayout.setBackgroundColor(ColorUtils.getColor(R.color.public_light_grey))
        mPresenter = RestingHeartRateContract.Presenter()
        mPresenter.mView = this
        // Must exist before renderHeaderChart runs, because that method attaches it to the chart.
        mCustomMarkerView = CustomMarkerView(this, 2, 1, ColorUtils.getColor(R.color.public_red_dot))
        mBinding.included.ivBack.setOnClickListener { finish() }
        mBinding.included.tvTitle.setText(StringUtils.getString(R.string.public_resting_heart_rate))

        mCalendar = Calendar.getInstance()
        // Without the extra the time falls back to 0 ms, the start of the epoch, and all three
        // requests use that instant.
        mCalendar.setTimeInMillis(getIntent().getLongExtra("resting_heart_rate_time", 0))
        mBinding.include1.tvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 12))

        // Tapping the date bar opens the calendar picker with an empty marker map and the current
        // day. Picking a new date later goes through renderSelectTime.
        mBinding.include1.relativeLayout.setOnClickListener {
            val map = HashMap<String, com.haibin.calendarview.Calendar>()
            mRequestPresenter.initCalendar(this, map, mCalendar, 2, 19)
        }

        mDataRecordAdapter = DataRecordAdapter()
        mBinding.recyclerView.setAdapter(mDataRecordAdapter)
        // The chart header takes slot 0 before any request is sent, so mLinearLayout,
        // mConstraintLayout and mLineChart are set by the time results arrive.
        mDataRecordAdapter.setHeaderView(renderHeaderChart(), 0)

        // The day's values and the preview use the selected time, while the latest reading is
        // requested without a time.
        mPresenter.getRestingHeartRate(mCalendar.getTimeInMillis())
        mPresenter.getLastRestingHeartRate()
        mPresenter.getPreviewHeartRate(mCalendar.getTimeInMillis())
    }

    /**
     * Moves the screen to a new day by updating mCalendar and the label, then re-sending the same
     * three requests as initialize.
     */
    override fun renderSelectTime(time: Long) {
        mCalendar.setTimeInMillis(time)
        mBinding.include1.tvCalendar.setText(DateUtil.format(mCalendar.getTimeInMillis(), 12))
        mPresenter.getRestingHeartRate(mCalendar.getTimeInMillis())
        mPresenter.getLastRestingHeartRate()
        mPresenter.getPreviewHeartRate(mCalendar.getTimeInMillis())
    }

    // 动态填充 头布局
    private fun renderHeaderChart(): View {
        // Inflated with the list as parent but not attached, so the adapter can place it as a
        // header.
        val header = LayoutInflater.from(this).inflate(R.layout.home_header_heart_rate_chart, mBinding.recyclerView, false) as ViewGroup
        mLinearLayout = header.findViewById(R.id.layout_state_empty)
        mConstraintLayout = header.findViewById(R.id.constraint_layout)
        (header.findViewById(R.id.tv_empty_subtitle) as TextView).setText(StringUtils.getString(R.string.public_no_resting_heart_rate_record))
        mTvLastTime = header.findViewById(R.id.tv_module_name)
        mTvLastHeartRate = header.findViewById(R.id.tv_heart_rate)
        mLineChart = header.findViewById(R.id.chart)
        // The selection callbacks below are empty, so a touch only shows the marker.
        mLineChart.setOnChartValueSelectedListener(this)
        mLineChart.setTouchEnabled(true)
        mCustomMarkerView.setChartView(mLineChart)
        mLineChart.setMarker(mCustomMarkerView)
        return header
    }

    private fun renderHeaderPreview(): View {
        // Three-column grid of monthly summary cells, filled by renderRestingPreviewHeartRate.
        val header = LayoutInflater.from(this).inflate(R.layout.home_header_preview, mBinding.recyclerView, false) as ViewGroup
        (header.findViewById(R.id.tv_title) as TextView).setText(StringUtils.getString(R.string.public_month_overview))
        mPreviewRecyclerView = header.findViewById(R.id.recycler_view)
        mPreviewRecyclerView.setLayoutManager(GridLayoutManager(this, 3))
        mDataPreviewAdapter = DataPreviewAdapter()
        mPreviewRecyclerView.setAdapter(mDataPreviewAdapter)
        return header
    }

    private fun renderHeaderNotes(): View {
        // A fresh notes view is inflated on each call.
        return LayoutInflater.from(this).inflate(R.layout.home_header_resting_heart_rate_describe, mBinding.recyclerView, false) as ViewGroup
    }

    /**
     * Chooses between the empty message and the chart. If the largest value is 0 or less, for
     * example a list of all zeros, only the empty layout shows. Otherwise the chart is drawn with
     * modules 1, which gives a 30–180 y range, visible axes and 5 y labels.
     */
    override fun renderRestingHeartRate(entities: MutableList<Float>) {
        val maxNum: Float = TorreVikUtil.getMaxNum(entities)
        if (maxNum <= 0f) {
            mLinearLayout.setVisibility(View.VISIBLE)
            mConstraintLayout.setVisibility(View.GONE)
        } else {
            mLinearLayout.setVisibility(View.GONE)
            mConstraintLayout.setVisibility(View.VISIBLE)
            initLineChart(mLineChart, 1, entities, ColorUtils.getColor(R.color.public_red_dot), false, 2, 5)
        }
    }

    /**
     * Fills the header's latest-reading row with the time and value.
     */
    override fun renderRestingHeartRate(heartRate: Int, time: Long) {
        mTvLastTime.setText(DateUtil.format(time, 4))
        mTvLastHeartRate.setText(heartRate.toString())
    }

    /**
     * A first entry whose notes equal "- -" marks a month with no data. The preview header is then
     * dropped and the notes take slot 1. Otherwise the preview fills slot 1, the notes slot 2, and
     * the grid gets the entries.
     */
    override fun renderRestingPreviewHeartRate(entities: MutableList<PublicEntity>) {
        if (!this::mHeaderPreview.isInitialized) {
            mHeaderPreview = renderHeaderPreview()
        }
        val equals = StringUtils.equals("- -", entities.get(0).notes)
        if (equals) {
            mDataRecordAdapter.removeHeaderView(mHeaderPreview)
            mDataRecordAdapter.setHeaderView(renderHeaderNotes(), 1)
        } else {
            mDataRecordAdapter.setHeaderView(mHeaderPreview, 1)
            mDataRecordAdapter.setHeaderView(renderHeaderNotes(), 2)
            mDataPreviewAdapter.setList(entities)
        }
    }

    /**
     * Sets up and fills a line chart. modules picks the y range (1 gives 30–180, any other value
     * 1–100) and the label format. isGoneXY turns off touch and drag and makes the axis text
     * transparent. count sets the y label count. Each value in list becomes one point, with its
     * index as x.
     */
    private fun initLineChart(
        chart: LineChart,
        modules: Int,
        list: List<Float>,
        color: Int,
        isGoneXY: Boolean,
        hourType: Int,
        count: Int
    ) {
        val xFormattedValue: XFormattedValue = XFormattedValue()
        chart.setTouchEnabled(!isGoneXY)
        chart.getLegend().setEnabled(false)
        chart.setDragEnabled(!isGoneXY)
        chart.getDescription().setEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)

        // ------------------右边---------------------------------
        val axisRight: YAxis = chart.getAxisRight()
        axisRight.setEnabled(false)
        axisRight.setDrawTopYLabelEntry(false)
        // ------------------左边---------------------------------
        val yAxis: YAxis = chart.getAxisLeft()
        yAxis.setTextSize(12f)
        yAxis.setTextColor(if (isGoneXY) Color.TRANSPARENT else ColorUtils.getColor(R.color.public_text_gray))
        // The later setLabelCount(count) call replaces this one and, in MPAndroidChart, also
        // clears the forced flag set here.
        yAxis.setLabelCount(5, true)
        yAxis.setGridColor(Color.TRANSPARENT)
        yAxis.setDrawAxisLine(false)
        yAxis.setGridColor(Color.TRANSPARENT)
        yAxis.setGridLineWidth(0.5f)
        yAxis.setAxisLineColor(Color.TRANSPARENT)
        yAxis.setAxisLineWidth(1f)
        yAxis.enableGridDashedLine(5f, 10f, 20f)
        yAxis.setDrawGridLines(true)
        yAxis.setLabelCount(count)
        // Fixed bounds, so values outside the range are clipped rather than widening the axis.
        yAxis.setAxisMinimum(if (modules == 1) 30f else 1f)
        yAxis.setAxisMaximum((if (modules == 1) 180f else 100f))
        // ------------------底部---------------------------------
        val xAxis: XAxis = chart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextColor(if (isGoneXY) Color.TRANSPARENT else ColorUtils.getColor(R.color.public_text_gray))
        // The x range runs from 0 to the list size, so with 24 values the points sit at 0–23 and
        // one empty step is left after the last one.
        xAxis.setAxisMinimum(0f)
        xAxis.setAxisMaximum(list.size.toFloat())
        xAxis.setTextSize(10f)
        xAxis.setLabelCount(list.size, false)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        // The formatter turns x indices into labels based on hourType, modules and the point
        // count.
        xFormattedValue.setDateType(hourType)
        xFormattedValue.setDataType(modules)
        xFormattedValue.setCount(list.size)
        xAxis.setValueFormatter(xFormattedValue)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        val values: ArrayList<Entry?> = ArrayList<Entry?>()
        // Each point's x is its list index, which matches the 0-based x axis above.
        for (i in list.indices) {
            val `val`: Float = list.get(i)
            values.add(Entry(i.toFloat(), `val`))
        }
        val set1: LineDataSet = LineDataSet(values, null)
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        set1.setDrawHighlightIndicators(false)
        set1.setDrawValues(false)
        // Circles are also turned off below, so the line shows no point markers.
        set1.setCircleRadius(0f) // 设置拐点大小
        set1.setFormSize(0f)
        set1.setValues(values)
        set1.setForm(Legend.LegendForm.CIRCLE)
        set1.setColor(color)
        set1.setDrawCircles(false)
        set1.setDrawFilled(true)
        val gradientDrawable: GradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, ColorUtils.getColor(R.color.public_white)))
        set1.setFillDrawable(gradientDrawable)
        val dataSets: ArrayList<ILineDataSet?> = ArrayList<ILineDataSet?>()
        dataSets.add(set1) // add the data sets

        // create a data object with the data sets
        val data: LineData = LineData(dataSets)
        chart.setData(data)
        // Forces a redraw so new data replaces the old chart at once.
        chart.invalidate()
    }

    /**
     * Left empty; selecting a point only triggers the marker set on the chart.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

}

/*
 * Builds blood-pressure chart data and summary cards from the local database for a day, week,
 * month or year, and also lists or soft-deletes manually entered readings. Presenter.getData picks
 * a path by dateType: the single-day path makes 48 half-hour points, and the range path makes
 * daily or monthly averages. Each path queries the DAO, grades a level from systolic/diastolic
 * thresholds, builds three DataRecordModel cards and hands everything to mView through one of the
 * View's two render callbacks. getManuallyRecord and deleteBloodPressure are called on their own.
 * Every query here skips rows whose isDelete is 1, which is how a deletion hides a reading from
 * all views.
 */
package com.lw.commonsdk.contracts.kt

import com.blankj.utilcode.util.StringUtils
import com.lw.commonsdk.R
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.contracts.views.HomeDataView
import com.lw.commonsdk.entities.PublicEntity
import com.lw.commonsdk.gen.BloodPressureEntity
import com.lw.commonsdk.gen.BloodPressureEntityDao
import com.lw.commonsdk.gen.DbManager
import com.lw.commonsdk.models.DataRecordModel
import com.lw.commonsdk.models.ManuallyRecordModel
import com.lw.commonsdk.utils.DateUtil
import com.lw.commonsdk.utils.TorreVikUtil

/**
 * Groups the view callbacks and the presenter that feeds them, so a screen implements View and
 * drives Presenter.
 */
interface BloodPressureContract {

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the one its
     * screen uses.
     */
    interface View : HomeDataView {
        /**
         * Receives the single-day result: 48 half-hour points per series (0 where a slot has no
         * valid reading), the latest reading's numbers and level, and the cards; dataType is
         * always 0 from this presenter.
         */
        fun renderListBpData(
            listDb: List<Float>, listSb: List<Float>,
            lastDbNum: Int, lastSbNum: Int, lastBpLevel: String, models: List<DataRecordModel>, dataType: Int
        ) {
        }
        /*获取指定范围内的血压数据*/
        fun renderRangeBpData(
            listDb: List<Float>, listSb: List<Float>,
            avgDbNum: Int, avgSbNum: Int, avgBpLevel: String, models: List<DataRecordModel>, dataType: Int
        ){

        }
    }


    /**
     * The DAO calls run directly inside these methods, so the database work happens on whichever
     * thread calls them, and results go straight to mView.
     */
    class Presenter : RequestContract.Presenter<View>() {

        /**
         * Values of dateType other than 0 to 3 fall through the when and render nothing.
         */
        fun getData(time: Long, dateType: Int) {
            when (dateType) {
                // The day path starts from DateUtil.getHourTime(time, 0) plus 1 ms, and every day
                // query below counts forward from that value.
                0 ->
                    getSingleDayData(DateUtil.getHourTime(time, 0) + 1)
                // A week is 7 one-day buckets, counted from the week start that getManyDaysData
                // works out.
                1 ->
                    getManyDaysData(time, 7, dateType)
                // A month uses as many one-day buckets as DateUtil.getMonthDays reports for the
                // month of time.
                2 -> {
                    val monthDays = DateUtil.getMonthDays(time)
                    getManyDaysData(time, monthDays, dateType)
                }
                // A year uses 12 buckets, and getManyDaysData ends each one with
                // DateUtil.getMonthEndTime instead of adding a day.
                3 ->
                    getManyDaysData(time, 12, dateType)
            }
        }


        /**
         * Builds the day's chart from the newest reading in each half-hour slot, then works out
         * the overview (average, highest, lowest) from every reading of the day. It also grades
         * the level from the single latest reading.
         */
        private fun getSingleDayData(time: Long) {
            val bloodPressureDao = DbManager.daoSession.bloodPressureEntityDao
            var maxBloodPressureEntity = BloodPressureEntity()
            var minBloodPressureEntity = BloodPressureEntity()
            // 每段 30 分钟（毫秒）
            val bpMinutes = 1800000
            var lastBpLevel = ""
            var lastDbNum = 0
            var lastSbNum = 0
            val lastDb = arrayListOf<Float>()
            val lastSb = arrayListOf<Float>()
            val listAllDb = arrayListOf<Float>()
            val listAllSb = arrayListOf<Float>()
            val dataList = arrayListOf<DataRecordModel>()
            // 86,400,000 ms is 24 hours, the same span as the 48 slots of 1,800,000 ms below.
            val dayTime: Long = 86400000L
            var startTime = time

            var sectionTimes = 0
            // 48 × 1,800,000 ms = 86,400,000 ms, so the slots cover the day exactly and startTime
            // ends at time + dayTime after the loop.
            val sectionSize = 48
            for (i in 0 until sectionSize) {
                sectionTimes++
                val endTime = startTime + bpMinutes
                // Each slot is [startTime, endTime), and only its newest non-deleted reading is
                // taken. So two readings at 08:05 and 08:20 give one point, the 08:20 value.
                val bpList = bloodPressureDao.queryBuilder().where(
                    BloodPressureEntityDao.Properties.Time.ge(startTime),
                    BloodPressureEntityDao.Properties.Time.lt(endTime),
                    BloodPressureEntityDao.Properties.IsDelete.notEq(1),
                ).orderDesc(BloodPressureEntityDao.Properties.Time).limit(1).build().list()
                if (bpList.size > 0) {
                    val db = bpList[0].db
                    val sb = bpList[0].sb
                    // A reading with a non-positive db or sb is plotted as 0, the same as an empty
                    // slot, so the two series always have 48 entries.
                    if (db > 0 && sb > 0) {
                        lastDb.add((db * 1f))
                        lastSb.add((sb * 1f))
                    } else {
                        lastDb.add(0f)
                        lastSb.add(0f)
                    }
                } else {
                    lastDb.add(0f)
                    lastSb.add(0f)
                }
                // The slots run one after another: this slot's end is the next one's start.
                startTime = endTime
            }
            // 当日血压概览数据
            val bloodPressureEntities = bloodPressureDao.queryBuilder().where(
                BloodPressureEntityDao.Properties.Time.ge(time),
                BloodPressureEntityDao.Properties.Time.lt(time + dayTime),
                BloodPressureEntityDao.Properties.IsDelete.notEq(1),
            ).orderDesc(BloodPressureEntityDao.Properties.Time).build().list()
            // Unlike the chart, the overview uses every reading of the day, and each one feeds the
            // averages below even if it has a zero value.
            for (bpData in bloodPressureEntities) {
                // The minimum starts from a fresh entity; while its sb is 0, the first reading
                // with a positive sb takes over, so the starting value can't stay the lowest.
                if (minBloodPressureEntity.sb == 0 && bpData.sb > 0) {
                    minBloodPressureEntity = bpData
                }
                // Highest is chosen by sb, with ties going to the higher db. For 130/85, 130/90
                // and 120/80, the highest is 130/90 and the lowest is 120/80.
                if (bpData.sb > maxBloodPressureEntity.sb || (bpData.sb == maxBloodPressureEntity.sb
                            && bpData.db > maxBloodPressureEntity.db)
                ) {
                    maxBloodPressureEntity = bpData
                }
                if (bpData.sb < minBloodPressureEntity.sb || (bpData.sb == minBloodPressureEntity.sb
                            && bpData.db < minBloodPressureEntity.db)
                ) {
                    minBloodPressureEntity = bpData
                }
                listAllSb.add(bpData.sb.toFloat())
                listAllDb.add(bpData.db.toFloat())
            }

            // Newest non-deleted reading of the day. If there is none, the level stays "" and the
            // numbers stay 0.
            val lastBps = bloodPressureDao.queryBuilder().where(
                BloodPressureEntityDao.Properties.Time.ge(time),
                BloodPressureEntityDao.Properties.Time.lt(time + dayTime),
                BloodPressureEntityDao.Properties.IsDelete.notEq(1),
            ).orderDesc(BloodPressureEntityDao.Properties.Time).limit(1).build().list()
            if (lastBps.size > 0) {
                lastDbNum = lastBps[0].db
                lastSbNum = lastBps[0].sb
                // The first matching band wins, and either value alone can raise it. For example,
                // 150/85 is mild because sb ≥ 140, and 125/95 is also mild because db ≥ 90.
                lastBpLevel = when {
                    lastSbNum >= 180 || lastDbNum >= 110 -> StringUtils.getString(R.string.public_heavy)//重度
                    lastSbNum >= 160 || lastDbNum >= 100 -> StringUtils.getString(R.string.public_moderate)//中度
                    lastSbNum >= 140 || lastDbNum >= 90 -> StringUtils.getString(R.string.public_mild)//轻度
                    lastSbNum >= 120 || lastDbNum >= 80 -> StringUtils.getString(R.string.public_high_normal)//正常高值
                    else -> StringUtils.getString(R.string.public_normal)
                }
            }
            // The cards are added in a fixed order: an empty card at index 0, then the manual
            // measurements, then the overview.
            for (i in 0 until 3) {
                val dataRecordModel = DataRecordModel()
                dataRecordModel.isProgress = false
                dataRecordModel.isRightIcon = false
                when (i) {
                    // The first card only has isProgress and isRightIcon set to false, and no
                    // title or entries.
                    0 -> {
                    }
                    1 -> {
                        dataRecordModel.title = StringUtils.getString(com.lw.commonres.R.string.public_manual_measurement)
                        dataRecordModel.type = 2
                        dataRecordModel.isRightIcon = true
                        val entityList = arrayListOf<PublicEntity>()
                        // Here startTime is time + dayTime after the slot loop, so this fetches up
                        // to the 3 newest manual readings in (time, time + dayTime]. Each one is
                        // shown as text like "120/80mmHg".
                        val lastBps = getManuallyPressure(time, startTime, 3)
                        for (bpData in lastBps) {
                            entityList.add(
                                PublicEntity(
                                    -2,
                                    0,
                                    DateUtil.format(bpData.time, 6),
                                    "${bpData.sb}/${bpData.db}mmHg",
                                    3,
                                    false,
                                    true,
                                    0
                                )
                            )
                        }
                        dataRecordModel.entityList = entityList
                    }
                    2 -> {
                        dataRecordModel.title = StringUtils.getString(R.string.public_today_overview)
                        dataRecordModel.type = 2
                        val entityList = arrayListOf<PublicEntity>()
                        val overViewTitle = arrayOf(
                            StringUtils.getString(R.string.public_average),
                            StringUtils.getString(com.lw.commonres.R.string.public_highest),
                            StringUtils.getString(com.lw.commonres.R.string.public_lowest)
                        )
                        for (j in overViewTitle.indices) {
                            val data =
                                PublicEntity(-1, 0, overViewTitle[j], "", 0, false, true, 0)
                            when (j) {
                                // Averages are cut down to whole numbers by toInt, so a systolic
                                // average of 126.7 shows as 126.
                                0 -> data.notes =
                                    "${TorreVikUtil.getFloatAvgNum(listAllSb).toInt()}/" +
                                            "${TorreVikUtil.getFloatAvgNum(listAllDb).toInt()}"
                                1 -> data.notes =
                                    "${maxBloodPressureEntity.sb}/${maxBloodPressureEntity.db}"
                                2 -> data.notes =
                                    "${minBloodPressureEntity.sb}/${minBloodPressureEntity.db}"
                            }
                            data.label = "mmHg"
                            entityList.add(data)
                        }
                        dataRecordModel.entityList = entityList
                    }
                }
                dataList.add(dataRecordModel)
            }
            // Passes 0 as dataType so the view knows this is the single-day result.
            mView.renderListBpData(
                lastDb,
                lastSb,
                lastDbNum,
                lastSbNum,
                lastBpLevel,
                dataList,
                0
            )
        }

        /**
         * Splits a week, month or year into buckets (days, or months for a year). For each bucket
         * it averages db and sb, then builds the level and overview from the buckets that have
         * readings.
         */
        private fun getManyDaysData(time: Long, days: Int, dataType: Int) {
            val bloodPressureDao = DbManager.daoSession.bloodPressureEntityDao
            var maxBloodPressureEntity = BloodPressureEntity()
            var minBloodPressureEntity = BloodPressureEntity()
            var lastBpLevel = ""
            val lastDb = arrayListOf<Float>()
            val lastSb = arrayListOf<Float>()
            val listAvgDb = arrayListOf<Float>()
            val listAvgSb = arrayListOf<Float>()
            val dataList = arrayListOf<DataRecordModel>()
            val dayMillis: Long = 86400000L
            // dataType 1 starts at the week, 3 at the year, and anything else (the month case) at
            // the month start.
            var startTime = when (dataType) {
                1 -> DateUtil.getWeekStartTime(time)
                3 -> DateUtil.getYearStartTime(time)
                else -> DateUtil.getMonthStartTime(time)
            }
            for (k in 0 until days) {
                val listDb = arrayListOf<Int>()
                val listSb = arrayListOf<Int>()
                // Year buckets end where DateUtil.getMonthEndTime(startTime, k) says. Every other
                // bucket is exactly one day long.
                val endTime = if (dataType == 3) {
                    DateUtil.getMonthEndTime(startTime, k)
                } else {
                    startTime + dayMillis
                }
                // The buckets are half-open the other way from the single-day slots: (startTime,
                // endTime], so a reading stamped exactly on a boundary belongs to the earlier
                // bucket.
                val bloodPressureEntities = bloodPressureDao.queryBuilder().where(
                    BloodPressureEntityDao.Properties.Time.gt(startTime),
                    BloodPressureEntityDao.Properties.Time.le(endTime),
                    BloodPressureEntityDao.Properties.IsDelete.notEq(1),
                ).build().list()
                if (!bloodPressureEntities.isNullOrEmpty()) {
                    maxBloodPressureEntity = bloodPressureEntities[0]
                    minBloodPressureEntity = bloodPressureEntities[0]
                }
                bloodPressureEntities.forEach { bpData ->
                    if (bpData.sb > maxBloodPressureEntity.sb) {
                        maxBloodPressureEntity = bpData
                    }
                    if (bpData.sb < minBloodPressureEntity.sb) {
                        minBloodPressureEntity = bpData
                    }
                    listDb.add(bpData.db)
                    listSb.add(bpData.sb)
                }
                // Each bucket adds exactly one average to each series, so the chart always has
                // `days` points.
                lastDb.add((TorreVikUtil.getAvgIntegerNum(listDb) * 1f))
                lastSb.add((TorreVikUtil.getAvgIntegerNum(listSb) * 1f))
                startTime = endTime
            }

            for (db in lastDb) {
                if (db > 0) listAvgDb.add(db) // a day without a reading (average 0) takes no part
            }
            for (sb in lastSb) {
                if (sb > 0) listAvgSb.add(sb) // a day without a reading (average 0) takes no part
            }
            // The period average is the mean of the bucket averages, not of the single readings.
            // Daily sb averages of 120, 0 and 140 give 130.
            val avgDbNum = TorreVikUtil.getAvgNum(listAvgDb)
            val avgSbNum = TorreVikUtil.getAvgNum(listAvgSb)

            // The level is only empty when neither series has a bucket with readings. Otherwise
            // the same bands as the single-day grading apply, this time to the period averages.
            lastBpLevel = when {
                listAvgSb.isEmpty() && listAvgDb.isEmpty() -> ""
                avgSbNum >= 180 || avgDbNum >= 110 -> StringUtils.getString(R.string.public_heavy)//重度
                avgSbNum >= 160 || avgDbNum >= 100 -> StringUtils.getString(R.string.public_moderate)//中度
                avgSbNum >= 140 || avgDbNum >= 90 -> StringUtils.getString(R.string.public_mild)//轻度
                avgSbNum >= 120 || avgDbNum >= 80 -> StringUtils.getString(R.string.public_high_normal)//正常高值
                else -> StringUtils.getString(R.string.public_normal)
            }
            // Builds the same three cards as the single-day path, in the same order.
            for (i in 0 until 3) {
                val dataRecordModel = DataRecordModel()
                dataRecordModel.isProgress = false
                dataRecordModel.isRightIcon = false
                when (i) {
                    0 -> {
                    }
                    1 -> {
                        dataRecordModel.title = StringUtils.getString(com.lw.commonres.R.string.public_manual_measurement)
                        dataRecordModel.type = 2
                        dataRecordModel.isRightIcon = true
                        val entityList = arrayListOf<PublicEntity>()
                        // After the bucket loop, startTime holds the end of the last bucket. That
                        // value becomes the end of the range, and the start is reset to the period
                        // start, so the card shows up to 3 manual readings from the whole period.
                        val endTime = startTime
                        startTime = when (dataType) {
                            1 -> DateUtil.getWeekStartTime(time)
                            3 -> DateUtil.getYearStartTime(time)
                            else -> DateUtil.getMonthStartTime(time)
                        }
                        val lastBps = getManuallyPressure(startTime, endTime, 3)
                        for (bpData in lastBps) {
                            entityList.add(
                                PublicEntity(
                                    -2,
                                    0,
                                    DateUtil.format(bpData.time, 6),
                                    "${bpData.sb}/${bpData.db}mmHg",
                                    3,
                                    false,
                                    true,
                                    0
                                )
                            )
                        }
                        dataRecordModel.entityList = entityList
                    }
                    2 -> {
                        // dataType 1 gets the week title, 2 the month title, and any other value
                        // the year title.
                        dataRecordModel.title = when (dataType) {
                            1 -> StringUtils.getString(R.string.public_week_overview)
                            2 -> StringUtils.getString(R.string.public_month_overview)
                            else -> StringUtils.getString(R.string.public_year_overview)
                        }
                        dataRecordModel.type = 2
                        val entityList = arrayListOf<PublicEntity>()
                        val overViewTitle = arrayOf(
                            StringUtils.getString(R.string.public_average),
                            StringUtils.getString(com.lw.commonres.R.string.public_highest),
                            StringUtils.getString(com.lw.commonres.R.string.public_lowest)
                        )
                        for (j in overViewTitle.indices) {
                            val data =
                                PublicEntity(-1, 0, overViewTitle[j], "", 0, false, true, 0)
                            when (j) {
                                0 -> data.notes =
                                    "${TorreVikUtil.getFloatAvgNum(listAvgSb).toInt()}/" +
                                            "${TorreVikUtil.getFloatAvgNum(listAvgDb).toInt()}"
                                // Highest and lowest are the extremes of the bucket averages,
                                // taken separately for sb and for db. So the displayed pair can
                                // come from two different buckets; for example, sb from Monday and
                                // db from Friday.
                                1 -> data.notes =
                                    "${TorreVikUtil.getMaxNum(listAvgSb).toInt()}/" +
                                            "${TorreVikUtil.getMaxNum(listAvgDb).toInt()}"
                                2 -> data.notes =
                                    "${TorreVikUtil.getMinNum(listAvgSb).toInt()}/" +
                                            "${TorreVikUtil.getMinNum(listAvgDb).toInt()}"
                            }
                            data.label = "mmHg"
                            entityList.add(data)
                        }
                        dataRecordModel.entityList = entityList
                    }
                }
                dataList.add(dataRecordModel)
            }
            mView.renderRangeBpData(
                lastDb,
                lastSb,
                avgDbNum,
                avgSbNum,
                lastBpLevel,
                dataList,
                dataType
            )
        }

        /**
         * 获取手动测量的血压数据列表
         */
        private fun getManuallyPressure(startTime: Long, endTime: Long, size: Int): List<BloodPressureEntity> {
            val bloodPressureEntityDao = DbManager.daoSession.bloodPressureEntityDao
            // Manual, non-deleted readings in (startTime, endTime], newest first, with at most
            // `size` rows returned.
            return bloodPressureEntityDao.queryBuilder()
                .where(
                    BloodPressureEntityDao.Properties.Time.gt(startTime),
                    BloodPressureEntityDao.Properties.Time.le(endTime),
                    BloodPressureEntityDao.Properties.IsManually.eq(1),
                    BloodPressureEntityDao.Properties.IsDelete.notEq(1)
                ).orderDesc(BloodPressureEntityDao.Properties.Time).limit(size).list()
        }

        /**
         * 获取血压记录
         * @param time               指定的时间戳
         * @param dateType           记录类型（0：单日，1：一周，2：一个月，其他：一年）
         */
        fun getManuallyRecord(time: Long, dateType: Int): List<ManuallyRecordModel> {
            var startTime = time
            val listModel = arrayListOf<ManuallyRecordModel>()
            val dayTime = 86400000L
            var lastSection = 0L
            // Works out the [startTime, endTime) window for dateType. Week and month add whole
            // days to their start, day runs to DateUtil.getHourTime(startTime, 24), and year runs
            // to DateUtil.getYearEndTime.
            val endTime = when (dateType) {
                0 -> {
                    startTime = DateUtil.getHourTime(startTime, 0) + 1
                    DateUtil.getHourTime(startTime, 24)
                }
                1 -> {
                    startTime = DateUtil.getWeekStartTime(startTime)
                    startTime + 7 * dayTime
                }
                2 -> {
                    val days = DateUtil.getMonthDays(startTime)
                    startTime = DateUtil.getMonthStartTime(startTime)
                    startTime + days * dayTime
                }
                else -> {
                    // The year start is moved forward by 1000 ms before it is used as an exclusive
                    // lower bound.
                    startTime = DateUtil.getYearStartTime(startTime) + 1000
                    DateUtil.getYearEndTime(startTime)
                }
            }

            // Both ends of the window are exclusive here. Newest-first order keeps the readings of
            // each section next to each other, which the grouping below needs.
            val bloodPressureEntities =
                DbManager.daoSession.bloodPressureEntityDao.queryBuilder()
                    .where(
                        BloodPressureEntityDao.Properties.Time.gt(startTime),
                        BloodPressureEntityDao.Properties.Time.lt(endTime),
                        BloodPressureEntityDao.Properties.IsManually.eq(1),
                        BloodPressureEntityDao.Properties.IsDelete.notEq(1)
                    ).orderDesc(BloodPressureEntityDao.Properties.Time).list()
            // With no readings, the list holds one entry of type 2 with id -1, so the caller
            // always gets at least one row.
            if (bloodPressureEntities.isNullOrEmpty()) {
                listModel.add(
                    ManuallyRecordModel(-1L, 2, false, 0L, "")
                )

            } else {
                for (k in bloodPressureEntities.indices) {
                    // The section key is DateUtil.getHourTime of the reading's time at hour 0,
                    // plus 1, so readings that give the same key share one header.
                    val curSection = DateUtil.getHourTime(bloodPressureEntities[k].time, 0) + 1
                    // lastSection starts at 0, so the first reading opens a section. Because of
                    // the newest-first order, each header shows the time and value of the newest
                    // reading in its section.
                    if (lastSection != curSection) {
                        lastSection = curSection
                        listModel.add(
                            ManuallyRecordModel(
                                -1L,
                                1,
                                true,
                                bloodPressureEntities[k].time,
                                "${bloodPressureEntities[k].sb}/${bloodPressureEntities[k].db}mmHg"
                            )
                        )
                    }
                    // Real rows carry the database id, while headers carry -1L, which lets a
                    // caller tell them apart, for example when deleting.
                    listModel.add(
                        ManuallyRecordModel(
                            bloodPressureEntities[k].id,
                            1,
                            false,
                            bloodPressureEntities[k].time,
                            "${bloodPressureEntities[k].sb}/${bloodPressureEntities[k].db}mmHg"
                        )
                    )
                }
            }
            return listModel
        }

        /**
         * 删除血压数据
         */
        fun deleteBloodPressure(id: Long) {
            val bloodPressureEntityDao = DbManager.daoSession.bloodPressureEntityDao
            val first =
                bloodPressureEntityDao.queryBuilder().where(BloodPressureEntityDao.Properties.Id.eq(id))
                    .limit(1).unique()
            // An unknown id does nothing. A found row is only marked with isDelete = 1, which
            // every query in this presenter then filters out.
            if (first != null) {
                first.isDelete = 1
                bloodPressureEntityDao.update(first)
            }
        }

    }

}

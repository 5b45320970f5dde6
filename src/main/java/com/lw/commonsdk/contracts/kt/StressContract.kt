/*
 * Reads stress records from the local database and turns them into chart values, summary numbers
 * and record cards for a View. getData picks one of two paths by dateType: a single day split into
 * 10-minute slots, or a week, month or year split into days or months. Each path builds its lists
 * and then makes exactly one render call on mView. getManuallyRecord and deleteStress are called
 * on their own. Every query skips records whose IsDelete is 1, and that is the flag deleteStress
 * sets.
 */
package com.lw.commonsdk.contracts.kt

import com.blankj.utilcode.util.StringUtils
import com.lw.commonres.R
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.contracts.views.HomeDataView
import com.lw.commonsdk.entities.PublicEntity
import com.lw.commonsdk.gen.DbManager
import com.lw.commonsdk.gen.StressEntity
import com.lw.commonsdk.gen.StressEntityDao
import com.lw.commonsdk.models.ChartDataModel
import com.lw.commonsdk.models.DataRecordModel
import com.lw.commonsdk.models.ManuallyRecordModel
import com.lw.commonsdk.models.StressPercentModel
import com.lw.commonsdk.utils.DateUtil
import com.lw.commonsdk.utils.TorreVikUtil

/**
 * Pairs the view callbacks with the presenter that fills them.
 */
interface StressContract {

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the one its
     * screen shows.
     */
    interface View : HomeDataView {

        /**
         * Called only from getSingleDayData. list holds 144 slot values with 0 for empty slots,
         * lastNum is the newest positive reading of the day, models holds four cards in fixed
         * order, and dataType is always the literal 14.
         */
        fun renderListStressData(
            list: List<Float>,
            maxNum: Int,
            minNum: Int,
            avgNum: Int,
            lastNum: Int,
            models: List<DataRecordModel>,
            dataType: Int
        ) {
        }

        /**
         * Called only from getManyDaysData. It receives one ChartDataModel per period, count
         * (records plus periods), three cards and the average over all readings in the range.
         */
        fun renderRangeStressData(chartDataModels: List<ChartDataModel>, count: Int, models: List<DataRecordModel>, avgNum: Int) {
        }
    }

    /**
     * Keeps no state between calls. Each method opens its own StressEntityDao through DbManager
     * and queries on the calling thread.
     */
    class Presenter : RequestContract.Presenter<View>() {
        /**
         * 根据类型获取相应的数据
         *
         * @param time     需要获取数据的时间
         * @param dateType 类型
         */
        fun getData(time: Long, dateType: Int) {
            // Any dateType other than 0 to 3 matches no branch, so nothing is rendered.
            when (dateType) {
                // One millisecond is added to the DateUtil value, and the single-day queries use
                // it as an inclusive lower bound.
                0 -> getSingleDayData(DateUtil.getHourTime(time, 0) + 1)
                1 -> getManyDaysData(time, 7, dateType)
                // The number of periods is the month's day count from DateUtil, so each period is
                // one 24-hour step.
                2 -> getManyDaysData(time, DateUtil.getMonthDays(time), dateType)
                // Twelve periods are requested, and getManyDaysData steps them by month ends
                // instead of fixed days when dateType is 3.
                3 -> getManyDaysData(time, 12, dateType)
            }
        }

        /**
         * 从数据库中获取当天的数据
         *
         * @param time 当前时间
         */
        private fun getSingleDayData(time: Long) {
            val daoSession = DbManager.getDaoSession()
            val strentityDao: StressEntityDao = daoSession.getStressEntityDao()

            val list: MutableList<Float> = ArrayList()
            val allList: MutableList<Int> = ArrayList()
            val allListChart: MutableList<Int> = ArrayList()
            val models: MutableList<DataRecordModel> = ArrayList()

            // The loop advances startTime one slot at a time. After all 144 slots it equals time
            // plus one day, and branch 3 below uses it as the end of the manual-measurement query.
            var startTime: Long = time
            // 600,000 ms per slot times 144 slots gives 86,400,000 ms, the same span as
            // oneDayTime.
            val intervalTime: Int = 10 * 60 * 1000
            val oneDayTime = (24 * 60 * 60 * 1000).toLong()

            var count: Int = 0
            var relaxNum: Int = 0
            var normalNum: Int = 0
            var mediumNum: Int = 0
            var highNum: Int = 0

            // Every positive reading of the day, oldest first. Because of this order, the last
            // element of allList is the newest reading passed as lastNum.
            val entityList: MutableList<StressEntity> = strentityDao.queryBuilder()
                .where(
                    StressEntityDao.Properties.Time.ge(time),
                    StressEntityDao.Properties.Time.lt(time + oneDayTime),
                    StressEntityDao.Properties.Stress.gt(0),
                    StressEntityDao.Properties.IsDelete.notEq(1)
                ).orderAsc(StressEntityDao.Properties.Time)
                .build().list()
            for (stressEntity in entityList) {
                allList.add(stressEntity.stress)
            }

            var i: Int = 0

            // Each slot runs its own query, so one call makes 146 queries: this list, 144 slots
            // and the manual query.
            while (i < 24 * 6) {
                val nextTime = startTime + intervalTime

                // Only the newest record in [startTime, nextTime) is read. This query has no
                // stress filter, so a newest record of 0 turns the slot into 0 even if an earlier
                // reading in the same slot was positive.
                val singleDayEntity: MutableList<StressEntity> = strentityDao.queryBuilder()
                    .where(
                        StressEntityDao.Properties.Time.ge(startTime),
                        StressEntityDao.Properties.Time.lt(nextTime),
                        StressEntityDao.Properties.IsDelete.notEq(1)
                    )
                    .orderDesc(StressEntityDao.Properties.Time)
                    .limit(1)
                    .build().list()
                if (singleDayEntity.size > 0) {
                    if (singleDayEntity[0].stress > 0) {
                        val deviceName: String = singleDayEntity[0].deviceName
                        list.add((singleDayEntity[0].stress * 1.0f))
                        allListChart.add(singleDayEntity[0].stress)
                    } else {
                        list.add(0f)
                    }

                } else {
                    list.add(0f)
                }
                count++
                startTime = nextTime

                i++
            }

            // The bands match the labels in levelArray. A reading of 100 or more falls in no band
            // but still counts in allList.size, the divisor of the shares below.
            for (num in allList) {
                if (num in 1..25) {
                    relaxNum++
                } else if (num in 26..50) {
                    normalNum++
                } else if (num in 51..75) {
                    mediumNum++
                } else if (num in 76..99) {
                    highNum++
                }
            }

            // Always builds four models in index order 0 to 3, and the view receives them in that
            // order.
            for (i1 in 0..3) {
                //无数据时，放置一个模拟数据
                if (allListChart.size == 0) {
                    allListChart.add(0)
                }
                val model: DataRecordModel = DataRecordModel()
                model.setProgress(false)
                model.setRightIcon(false)
                when (i1) {
                    0 -> {
                        model.setTitle(StringUtils.getString(R.string.public_today_overview))
                        val entityList: MutableList<PublicEntity> = ArrayList()

                        val entityTitleArray: Array<String> = arrayOf<String>(
                            StringUtils.getString(R.string.public_average),
                            StringUtils.getString(R.string.public_highest),
                            StringUtils.getString(R.string.public_lowest)
                        )
                        for (j in 0..2) {
                            var num: Int = 0
                            when (j) {
                                0 -> {
                                    // The average is computed from a copy of allList, while max
                                    // and min get the list itself.
                                    num = TorreVikUtil.getAvgIntegerNum(ArrayList(allList))

                                }

                                1 -> {
                                    val maxNum = TorreVikUtil.getMaxIntegerNum(allList)
                                    num = maxNum
                                }

                                2 -> {
                                    val minNum = TorreVikUtil.getMinIntegerNum(allList)
                                    num = minNum
                                }
                            }
                            val title: String = entityTitleArray[j]
                            val value: String = num.toString()
                            val notes: String = TorreVikUtil.getPressureState(num)
                            // Each notes value is the label that TorreVikUtil.getPressureState
                            // gives for the number shown.
                            entityList.add(PublicEntity(0, 0, title, value, notes, 0, false, true, 0))
                        }
                        model.setEntityList(entityList)
                    }

                    1 -> {
                        val percentModels: MutableList<StressPercentModel> = ArrayList()
                        val levelTitleArray: Array<String> = arrayOf<String>(
                            StringUtils.getString(R.string.public_relax),
                            StringUtils.getString(R.string.public_normal),
                            StringUtils.getString(R.string.public_medium),
                            StringUtils.getString(R.string.public_high_side)
                        )
                        val levelArray: Array<String> = arrayOf<String>("1-25", "26-50", "51-75", "76-99")

                        // Each share (count * 100 / total, so an exact share stays exact) is
                        // rounded up, so the four shares can total more than 100.
                        // Whatever is over or under 100 is taken from or given to the "normal"
                        // share. Example: counts 1, 1, 1, 0 out of 3 give 34, 34, 34, 0, a total
                        // of 102, so normal becomes 32. With no readings each division is 0/0 in
                        // floating point, every value is NaN, neither branch runs, and toInt()
                        // turns each share into 0.
                        val values: DoubleArray = doubleArrayOf(
                            Math.ceil(relaxNum * 100.0 / allList.size),
                            Math.ceil(normalNum * 100.0 / allList.size),
                            Math.ceil(mediumNum * 100.0 / allList.size),
                            Math.ceil(highNum * 100.0 / allList.size)
                        )
                        // The four rounded shares are summed so the normal band can absorb the
                        // difference from 100.
                        var dataCount: Double = 0.0
                        for (value in values) {
                            dataCount += value
                        }
                        if (dataCount > 100) {
                            val fixNum: Double = (dataCount - 100)
                            values[1] -= fixNum
                        } else if (dataCount < 100) {
                            val fixNum: Double = (100 - dataCount)
                            values[1] += fixNum
                        }

                        for (j in 0..3) {
                            val level: String = levelTitleArray[j]
                            val proportion: String = levelArray[j]
                            val value: Int = values[j].toInt()
                            percentModels.add(StressPercentModel(0, level, proportion, value))
                        }
                        model.setStressPercentModels(percentModels)
                    }

                    // The third card keeps only the progress and right-icon flags set above, with
                    // no title or entries.
                    2 -> {}
                    3 -> {
                        model.setTitle(StringUtils.getString(R.string.public_manual_measurement))
                        model.setType(2)
                        model.setRightIcon(true)
                        val entityManuallyList: MutableList<PublicEntity> = ArrayList()
                        // Up to three of the newest manual readings in (time, time + one day]. The
                        // lower bound is exclusive here, unlike the day queries above.
                        val manuallyEntity: MutableList<StressEntity> = getManuallyStress(time, startTime, 3)
                        for (stressEntity in manuallyEntity) {
                            val stressTime: Long = stressEntity.time!!
                            val title: String = DateUtil.format(stressTime, 6)
                            val notes: String = stressEntity.stress.toString()
                            entityManuallyList.add(
                                PublicEntity(
                                    -2,
                                    0,
                                    title,
                                    notes,
                                    3,
                                    false,
                                    true,
                                    0
                                )
                            )
                        }
                        model.setEntityList(entityManuallyList)
                    }
                }
                models.add(model)
            }


            // max, min and average are recomputed over all of the day's positive readings. With no
            // readings, lastNum is 0.
            mView.renderListStressData(
                list,
                TorreVikUtil.getMaxIntegerNum(allList),
                TorreVikUtil.getMinIntegerNum(allList),
                TorreVikUtil.getAvgIntegerNum(ArrayList(allList)),
                if (allList.size > 0) allList[allList.size - 1] else 0,
                models,
                14
            )
        }


        /**
         * 获取多天的数据
         *
         * @param time     需要获取数据的时间
         * @param days     获取的天数
         * @param dateType 获取数据的类型（周月年）
         */
        private fun getManyDaysData(time: Long, days: Int, dateType: Int) {
            val daoSession = DbManager.getDaoSession()
            val strentityDao: StressEntityDao = daoSession.getStressEntityDao()

            val entity: MutableList<ChartDataModel> = ArrayList()
            val models: MutableList<DataRecordModel> = ArrayList()

            var startTime: Long = time
            val oneDayTime = (24 * 60 * 60 * 1000).toLong()
            val maxNumList: MutableList<Int?> = ArrayList()
            val minNumList: MutableList<Int?> = ArrayList()
            val avgNumList: MutableList<Int?> = ArrayList()
            val restNumList: MutableList<Int?> = ArrayList()

            var count: Int = 0
            var connectedDeviceName = ""

            // Aligns the first period to the start of the week, month or year containing time. Any
            // other dateType falls back to the month start.
            val currentTime: Long = when (dateType) {
                1 -> DateUtil.getWeekStartTime(time)
                2 -> DateUtil.getMonthStartTime(time)
                3 -> DateUtil.getYearStartTime(time)
                else -> DateUtil.getMonthStartTime(time)
            }
            startTime = currentTime

            // Builds one chart entry per period, indexed 0 to days - 1. Example: dateType 1 gives
            // indices 0 to 6, each covering 24 hours from the week start.
            for (i in 0..<days) {
                // For the year view, each period ends at the DateUtil month end for index i, so
                // periods follow month lengths instead of oneDayTime.
                val nextTime: Long = if (dateType == 3) {
                    DateUtil.getMonthEndTime(startTime, i)
                } else {
                    (startTime + oneDayTime)
                }
                val list: MutableList<Float> = ArrayList()
                val results: MutableList<Int> = ArrayList()
                // The bounds are (startTime, nextTime]. nextTime becomes the next start, so a
                // reading exactly on a boundary falls in the earlier period. Zero stress values
                // are not filtered here, unlike the single-day path.
                val stressList: MutableList<StressEntity> = strentityDao.queryBuilder()
                    .where(
                        StressEntityDao.Properties.Time.gt(startTime),
                        StressEntityDao.Properties.Time.le(nextTime),
                        StressEntityDao.Properties.IsDelete.notEq(1)
                    )
                    .build().list()
                for (stressEntity in stressList) {
                    // count grows once per record here and once more per period below. Example: 7
                    // days holding 10 records give 17.
                    count++
                    connectedDeviceName = stressEntity.deviceName as String
                    list.add(stressEntity.stress.toFloat())
                    results.add(stressEntity.stress)

                    // Collects every reading of every period, so the overall average is weighted
                    // by reading count, not averaged per period.
                    avgNumList.add(stressEntity.stress)
                }
                count++
                val maxNum = TorreVikUtil.getMaxIntegerNum(results)
                // An empty period adds no min, so it takes no part in the overall lowest.
                maxNumList.add(maxNum)
                val minNum = TorreVikUtil.getMinIntegerNum(results)
                if (results.isNotEmpty()) minNumList.add(minNum)
                // Each period adds its list even when the list is empty, so the chart always has
                // `days` entries.
                entity.add(ChartDataModel(i, list))

                startTime = nextTime
            }
            val numList: MutableList<Int> = ArrayList()
            // The highest value is taken over the per-period maxima, which include one entry for
            // every period, empty ones too.
            val maxNum = TorreVikUtil.getMaxIntegerNum(maxNumList)
            val minNum = TorreVikUtil.getMinIntegerNum(minNumList)
            val avgNum = TorreVikUtil.getAvgIntegerNum(avgNumList)
            numList.add(avgNum)
            numList.add(maxNum)
            numList.add(minNum)
            // Three cards: index 0 is the manual-measurement card, 1 is titled with the device
            // name, and 2 is the week, month or year overview.
            for (i in 0..2) {
                val model: DataRecordModel = DataRecordModel()
                model.setProgress(false)
                model.setRightIcon(false)

                when (i) {
                    1 -> model.setTitle(connectedDeviceName)

                    2 -> {
                        val title: String = when (dateType) {
                            1 -> StringUtils.getString(R.string.public_week_overview)

                            2 -> StringUtils.getString(R.string.public_month_overview)

                            else -> StringUtils.getString(R.string.public_year_overview)
                        }
                        model.setTitle(title)
                        model.setType(2)
                        val entityList: MutableList<PublicEntity> = ArrayList()

                        val entityTitleArray: Array<String> = arrayOf<String>(
                            StringUtils.getString(R.string.public_average),
                            StringUtils.getString(R.string.public_highest),
                            StringUtils.getString(R.string.public_lowest)
                        )

                        for (j in 0..2) {
                            val title: String = entityTitleArray[j]
                            val publicEntity: PublicEntity =
                                PublicEntity(-1, 0, title, "", 0, false, true, 0)
                            when (j) {
                                0 -> {
                                    publicEntity.setNotes(avgNum.toString())
                                    publicEntity.setLabel(TorreVikUtil.getPressureState(avgNum))
                                }

                                1 -> {
                                    publicEntity.setNotes(maxNum.toString())
                                    publicEntity.setLabel(TorreVikUtil.getPressureState(maxNum))
                                }

                                2 -> {
                                    publicEntity.setNotes(minNum.toString())
                                    publicEntity.setLabel(TorreVikUtil.getPressureState(minNum))
                                }
                            }
                            entityList.add(publicEntity)
                        }
                        model.setEntityList(entityList)
                    }

                    0 -> {
                        model.setTitle(StringUtils.getString(R.string.public_manual_measurement))
                        model.setType(2)
                        model.setRightIcon(true)

                        val entityManuallyList: MutableList<PublicEntity> = ArrayList()
                        // After the period loop, startTime is the end of the last period, so the
                        // manual query spans the whole range shown in the chart.
                        val nextTime = startTime
                        // Recomputes the same aligned start as currentTime above, restoring
                        // startTime for the query's lower bound.
                        val currentTime: Long = when (dateType) {
                            1 -> DateUtil.getWeekStartTime(time)
                            2 -> DateUtil.getMonthStartTime(time)
                            3 -> DateUtil.getYearStartTime(time)
                            else -> DateUtil.getMonthStartTime(time)
                        }
                        startTime = currentTime
                        // At most three manual readings, newest first, in (range start, range
                        // end].
                        val manuallyEntity: MutableList<StressEntity> = getManuallyStress(startTime, nextTime, 3)
                        for (stressEntity in manuallyEntity) {
                            val stressTime: Long = stressEntity.time!!
                            val title: String = DateUtil.format(stressTime, 6)
                            val notes: String = stressEntity.stress.toString()
                            entityManuallyList.add(
                                PublicEntity(
                                    -2,
                                    0,
                                    title,
                                    notes,
                                    3,
                                    false,
                                    0
                                )
                            )
                        }
                        model.setEntityList(entityManuallyList)
                    }
                }
                models.add(model)
            }

            // avgNum is the only summary number passed directly. Max and min reach the view only
            // inside card 2.
            mView.renderRangeStressData(entity, count, models, avgNum)
        }

        /**
         * 获取时间段内最近的手动测量数据
         *
         * @param time     开始时间
         * @param nextTime 结束时间
         * @param count    获取的条数
         */
        private fun getManuallyStress(time: Long, nextTime: Long, count: Int): MutableList<StressEntity> {
            val daoSession = DbManager.getDaoSession()
            val strentityDao: StressEntityDao = daoSession.getStressEntityDao()

            // Returns records flagged IsManually 1 in (time, nextTime], newest first, capped at
            // count rows.
            return strentityDao.queryBuilder()
                .where(
                    StressEntityDao.Properties.Time.gt(time),
                    StressEntityDao.Properties.Time.le(nextTime),
                    StressEntityDao.Properties.IsManually.eq(1),
                    StressEntityDao.Properties.IsDelete.notEq(1)
                ).orderDesc(StressEntityDao.Properties.Time).limit(count).list()
        }

        /**
         * 根据时间和长度（dateType）获取手动测量的数据
         *
         * @param time     开始时间
         * @param dateType 长度（dateType）
         * @return 手动测量的数据
         */
        fun getManuallyRecord(time: Long, dateType: Int): MutableList<ManuallyRecordModel> {
            var startTime: Long = time
            val list: MutableList<ManuallyRecordModel> = ArrayList()
            val oneDayTime = (24 * 60 * 60 * 1000).toLong()
            var endTime = 0L
            // Each branch turns time into a range. Unlike getData, any dateType other than 0 to 2
            // falls through to the year range.
            when (dateType) {
                0 -> {
                    startTime = DateUtil.getHourTime(startTime, 0) + 1
                    endTime = DateUtil.getHourTime(startTime, 24).toLong()
                }

                1 -> {
                    startTime = DateUtil.getWeekStartTime(startTime)
                    endTime = startTime + 7 * oneDayTime
                }

                2 -> {
                    val monthDay: Int = DateUtil.getMonthDays(startTime)
                    startTime = DateUtil.getMonthStartTime(startTime)
                    // The month end is the month start plus its day count times 24 hours.
                    endTime = startTime + monthDay * oneDayTime
                }

                else -> {
                    startTime = DateUtil.getYearStartTime(startTime) + 1000
                    endTime = DateUtil.getYearEndTime(startTime)
                }
            }
            val strentityDao: StressEntityDao = DbManager.getDaoSession().getStressEntityDao()
            // Both bounds are exclusive, and results come newest first with no row limit.
            val entityList: MutableList<StressEntity>? = strentityDao.queryBuilder()
                .where(
                    StressEntityDao.Properties.Time.gt(startTime),
                    StressEntityDao.Properties.Time.lt(endTime),
                    StressEntityDao.Properties.IsManually.eq(1),
                    StressEntityDao.Properties.IsDelete.notEq(1)
                ).orderDesc(StressEntityDao.Properties.Time).list()

            if (entityList != null && entityList.size > 0) {
                var tempCurrentHourTime: Long = 0
                // Records are grouped by DateUtil.getHourTime(time, 0) + 1. Since the list is
                // sorted by time descending, records sharing that key are adjacent, so each key
                // gets one header row. Example: A and B share a key and C has another, which gives
                // header(A), A, B, header(C), C.
                for (i in entityList.indices) {
                    val currentHourTimes = DateUtil.getHourTime(entityList[i].time, 0) + 1
                    if (tempCurrentHourTime != currentHourTimes) {
                        tempCurrentHourTime = currentHourTimes
                        // A header row has id -1 and flag true, and carries the time and stress of
                        // the newest record in its group.
                        list.add(
                            ManuallyRecordModel(
                                -1,
                                1,
                                true,
                                entityList[i].time!!,
                                entityList[i].stress.toString() + ""
                            )
                        )
                    }
                    // Every record also gets its own row with its database id, which the caller
                    // can pass to deleteStress.
                    list.add(
                        ManuallyRecordModel(
                            entityList[i].id!!,
                            1,
                            false,
                            entityList[i].time!!,
                            entityList[i].stress.toString() + ""
                        )
                    )
                }
            } else {
                // With no records, the list holds a single type-2 entry with time 0 and empty text
                // instead of being empty.
                list.add(ManuallyRecordModel(-1, 2, false, 0, ""))
            }
            return list
        }

        /**
         * 根据id删除数据
         *
         * @param id 需要删除的数据id
         */
        fun deleteStress(id: Long) {
            val daoSession = DbManager.getDaoSession()
            val strentityDao: StressEntityDao = daoSession.getStressEntityDao()
            // Looks up a single row by id. An id with no row leaves stressEntity null, and nothing
            // is changed.
            val stressEntity: StressEntity? = strentityDao.queryBuilder().where(StressEntityDao.Properties.Id.eq(id))
                .limit(1)
                .unique()
            if (stressEntity != null) {
                // The row stays in the table with IsDelete set to 1. Every query in this presenter
                // filters on IsDelete, so the record drops out of all results.
                stressEntity.setIsDelete(1) //逻辑删除
                strentityDao.update(stressEntity)
            }
        }
    }
}

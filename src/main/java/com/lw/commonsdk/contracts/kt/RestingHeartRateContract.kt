/*
 * Reads resting heart-rate records (those with IsManually equal to 2) from the local GreenDAO
 * heart-rate table and turns them into data for the View. It produces three things: a per-day
 * series for one month, the latest reading, and average, highest and lowest figures for the month.
 * Each public method runs its own query and calls a View render method directly; nothing is kept
 * between calls. Month bounds come from DateUtil's start time and day count for the given
 * timestamp.
 */
package com.lw.commonsdk.contracts.kt

import com.blankj.utilcode.util.StringUtils
import com.lw.commonsdk.R
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.entities.PublicEntity
import com.lw.commonsdk.gen.DbManager
import com.lw.commonsdk.gen.HeartDateEntityDao
import com.lw.commonsdk.utils.DateUtil
import com.lw.commonsdk.utils.TorreVikUtil

interface RestingHeartRateContract {
    interface View : RequestContract.View{
        fun renderRestingHeartRate(heartRate: Int, time: Long) {

        }

        fun renderRestingHeartRate(entities: MutableList<Float>) {

        }

        fun renderRestingPreviewHeartRate(entities: MutableList<PublicEntity>) {

        }
    }

    class Presenter : RequestContract.Presenter<RestingHeartRateContract.View>(){

        /**
         * Builds one float for each day of the month holding the given time. For a 30-day month it
         * renders 30 values. Day i covers the open interval (start + i×aDay, start + (i+1)×aDay),
         * so a record stamped exactly on a boundary is left out.
         */
        fun getRestingHeartRate(time: Long) {
            val entities = mutableListOf<Float>()
            val heartDateEntityDao = DbManager.getDaoSession().heartDateEntityDao
            var startTime = DateUtil.getMonthStartTime(time)
            val days = DateUtil.getMonthDays(time)
            val aDay = 24 * 60 * 60 * 1000L// 小时x分钟x秒x毫秒
            for (i in 0 until days) {
                val endTime = startTime + aDay
                // Descending time with limit 1 picks the latest resting reading of that day.
                val heartDateEntities = heartDateEntityDao.queryBuilder().where(
                    HeartDateEntityDao.Properties.Time.gt(startTime),
                    HeartDateEntityDao.Properties.Time.lt(endTime),
                    HeartDateEntityDao.Properties.IsManually.eq(2)
                    )
                    .orderDesc(HeartDateEntityDao.Properties.Time)
                    .limit(1)
                    .build().list()

                // Missing days and readings of 30 or less become 0. For example, 28 gives 0f and
                // 62 gives 62f, which keeps the list length equal to the day count.
                if (heartDateEntities.size > 0 && heartDateEntities[0].heartDateNum > 30) {
                    entities.add(heartDateEntities[0].heartDateNum.toFloat())
                } else {
                    entities.add(0.0f)
                }
                // The next day starts where this one ended, so the days are contiguous fixed
                // 86,400,000 ms steps.
                startTime = endTime
            }
            mView.renderRestingHeartRate(entities)
        }

        /**
         * 获取上一次静息心率值
         */
        fun getLastRestingHeartRate() {
            val heartDateEntityDao = DbManager.getDaoSession().heartDateEntityDao
            val heartDateEntities = heartDateEntityDao.queryBuilder().where(
                    HeartDateEntityDao.Properties.IsManually.eq(2)
                )
                .orderDesc(HeartDateEntityDao.Properties.Time)
                .limit(1)
                .build().list()
            // If there is no resting record at all, the View is not called.
            if (heartDateEntities.size > 0) {
                mView.renderRestingHeartRate(
                    heartDateEntities[0].heartDateNum,
                    heartDateEntities[0].time
                )
            }
        }

        //获取静息心率日统计数据
        fun getPreviewHeartRate(time: Long) {
            val heartDateEntityDao = DbManager.getDaoSession().heartDateEntityDao
            var startTime = DateUtil.getMonthStartTime(time)
            val days = DateUtil.getMonthDays(time)
            val aDay = 24 * 60 * 60 * 1000L// 小时x分钟x秒x毫秒
            // The end is start plus the day count times one day. For 31 days that is start +
            // 2,678,400,000 ms, exclusive like the start.
            val endTime = startTime + aDay * days
            // Unlike the per-day series, this query has no limit and no over-30 filter, so every
            // resting reading in the month counts.
            val heartDateEntities = heartDateEntityDao.queryBuilder().where(
                    HeartDateEntityDao.Properties.Time.gt(startTime),
                    HeartDateEntityDao.Properties.Time.lt(endTime),
                    HeartDateEntityDao.Properties.IsManually.eq(2)
                )
                .orderDesc(HeartDateEntityDao.Properties.Time)
                .build().list()
            val heartRates = mutableListOf<Int>()
            heartDateEntities.forEach {
                heartRates.add(it.heartDateNum)
            }

            var max = 0
            var min = 0
            var avg = 0
            val listHeart = mutableListOf<Int>()
            max = TorreVikUtil.getMaxIntegerNum(heartRates)
            min = TorreVikUtil.getMinIntegerNum(heartRates)
            avg = TorreVikUtil.getAvgIntegerNum(heartRates)
            // The order avg, max, min must match the titles array below, because both are read by
            // the same index.
            listHeart.add(avg)
            listHeart.add(max)
            listHeart.add(min)
            val publicEntityList = mutableListOf<PublicEntity>()
            val titles = arrayOf(StringUtils.getString(R.string.public_average), StringUtils.getString(R.string.public_highest), StringUtils.getString(R.string.public_lowest))
            for (i in titles.indices) {
                // A value of 0 is shown as "- -" instead of "0", with "BPM" as the unit.
                val publicEntity = PublicEntity(
                    -1, 0, titles[i],
                    if (listHeart[i] != 0) listHeart[i].toString() else "- -", "BPM", 0, false, true, 0
                )
                publicEntityList.add(publicEntity)
            }
            mView.renderRestingPreviewHeartRate(publicEntityList)
        }
    }
}

// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one. The
// simulated watch hands over its records as objects, so "parsing" here only types the block.
package com.htsmart.wristband2.packet;

import com.htsmart.wristband2.bean.SyncDataRaw;
import com.htsmart.wristband2.bean.WristbandConfig;
import com.htsmart.wristband2.bean.data.BloodPressureData;
import com.htsmart.wristband2.bean.data.BloodPressureMeasureData;
import com.htsmart.wristband2.bean.data.HeartRateData;
import com.htsmart.wristband2.bean.data.OxygenData;
import com.htsmart.wristband2.bean.data.SleepData;
import com.htsmart.wristband2.bean.data.SportData;
import com.htsmart.wristband2.bean.data.StepData;
import com.htsmart.wristband2.bean.data.TemperatureData;
import com.htsmart.wristband2.bean.data.TodayTotalData;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the blocks of WristbandManager.syncData() into typed record lists.
 */
public class SyncDataParser {

    public static List<StepData> parserStepData(List<Object> datas, WristbandConfig config) {
        return typed(datas, StepData.class);
    }

    public static List<SportData> parserSportData(List<Object> datas, WristbandConfig config) {
        return typed(datas, SportData.class);
    }

    public static List<SleepData> parserSleepData(List<Object> datas, WristbandConfig config) {
        return typed(datas, SleepData.class);
    }

    public static List<HeartRateData> parserHeartRateData(List<Object> datas) {
        return typed(datas, HeartRateData.class);
    }

    public static List<HeartRateData> parserHeartRateMeasure(SyncDataRaw syncDataRaw) {
        return typed(syncDataRaw.getDatas(), HeartRateData.class);
    }

    public static List<BloodPressureData> parserBloodPressureData(List<Object> datas) {
        return typed(datas, BloodPressureData.class);
    }

    public static List<BloodPressureMeasureData> parserBloodPressureMeasure(SyncDataRaw syncDataRaw) {
        return typed(syncDataRaw.getDatas(), BloodPressureMeasureData.class);
    }

    public static List<OxygenData> parserOxygenData(List<Object> datas) {
        return typed(datas, OxygenData.class);
    }

    public static List<OxygenData> parserOxygenMeasure(SyncDataRaw syncDataRaw) {
        return typed(syncDataRaw.getDatas(), OxygenData.class);
    }

    public static List<TemperatureData> parserTemperatureData(List<Object> datas) {
        return typed(datas, TemperatureData.class);
    }

    public static List<TemperatureData> parserTemperatureMeasure(SyncDataRaw syncDataRaw) {
        return typed(syncDataRaw.getDatas(), TemperatureData.class);
    }

    /**
     * The day's totals block holds one record; null when it holds none.
     */
    public static TodayTotalData parserTotalData(List<Object> datas) {
        List<TodayTotalData> totals = typed(datas, TodayTotalData.class);
        return totals.isEmpty() ? null : totals.get(0);
    }

    private static <T> List<T> typed(List<Object> datas, Class<T> type) {
        List<T> result = new ArrayList<>();
        if (datas != null) {
            for (Object data : datas) {
                if (type.isInstance(data)) {
                    result.add(type.cast(data));
                }
            }
        }
        return result;
    }
}

// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.callback;

import com.fission.wear.sdk.v2.bean.SportListInfo;
import com.fission.wear.sdk.v2.bean.SystemFunctionSwitch;
import com.szfission.wear.sdk.bean.BloodPressureRecord;
import com.szfission.wear.sdk.bean.ExerGpsDetail;
import com.szfission.wear.sdk.bean.ExerciseDetail;
import com.szfission.wear.sdk.bean.ExerciseReport;
import com.szfission.wear.sdk.bean.FissionAlarm;
import com.szfission.wear.sdk.bean.HandMeasureInfoBean;
import com.szfission.wear.sdk.bean.HardWareInfo;
import com.szfission.wear.sdk.bean.HeartRateRecord;
import com.szfission.wear.sdk.bean.MeasureInfo;
import com.szfission.wear.sdk.bean.MentalStressRecord;
import com.szfission.wear.sdk.bean.SleepRecord;
import com.szfission.wear.sdk.bean.SleepReport;
import com.szfission.wear.sdk.bean.Spo2Record;
import com.szfission.wear.sdk.bean.StepsRecord;
import com.szfission.wear.sdk.bean.param.CommunicatGps;
import com.szfission.wear.sdk.bean.param.DndRemind;

import java.util.List;

/**
 * Results of the big data commands: records, settings read back and transfers. Every method does
 * nothing unless overridden.
 */
public abstract class FissionBigDataCmdResultListener {
    /** The watch acknowledged the command with this id. */
    public void sendSuccess(String cmdId) {
    }

    /** The command with this id could not be sent. */
    public void sendFail(String cmdId) {
    }

    public void onResultTimeout(String cmdId) {
    }

    public void onResultError(String error) {
    }

    public void getHardwareInfo(HardWareInfo hardWareInfo) {
    }

    public void getMeasureInfo(MeasureInfo measureInfo) {
    }

    public void getStepsRecord(List<StepsRecord> stepsRecords) {
    }

    public void getExerciseReport(List<ExerciseReport> exerciseReports) {
    }

    public void getExerciseDetail(List<ExerciseDetail> exerciseDetails) {
    }

    public void getExprGpsDetail(List<ExerGpsDetail> exerGpsDetails) {
    }

    public void getHeartRateRecord(List<HeartRateRecord> heartRateRecords) {
    }

    public void getCurSleepRecord(SleepRecord sleepRecord) {
    }

    public void getSleepRecord(List<SleepRecord> sleepRecords) {
    }

    public void getSleepReport(List<SleepReport> sleepReports) {
    }

    public void getSpo2Record(List<Spo2Record> spo2Records) {
    }

    public void getMentalStressRecord(List<MentalStressRecord> mentalStressRecords) {
    }

    public void getBloodPressureRecord(List<BloodPressureRecord> bloodPressureRecords) {
    }

    public void getHandMeasureInfo(List<HandMeasureInfoBean> handMeasureInfoBeans) {
    }

    /** Progress of a transfer (dial, sport file, AGPS, UI): state -1 failed, 1 running, 2 done. */
    public void onUpdateDialProgress(int state, int progress) {
    }

    public void sendGpsCommand(CommunicatGps communicatGps) {
    }

    public void getAlarm(List<FissionAlarm> fissionAlarms) {
    }

    public void getDndPara(DndRemind dndRemind) {
    }

    public void getBuriedData(String path) {
    }

    public void getSportListInfo(SportListInfo sportListInfo) {
    }

    public void getSystemFunctionSwitch(SystemFunctionSwitch systemFunctionSwitch) {
    }
}

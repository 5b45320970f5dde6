// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

import java.util.List;

/**
 * One GPS sport session as the bracelet reports it: the record id is its start time in
 * milliseconds, followed by the report totals and the per-point samples.
 */
public class SportModleInfo {
    private final long recordPointIdTime;
    private final int recordPointSportType;
    private final int reportDistance;
    private final int reportCal;
    private final long reportTotalStep;
    private final long reportDuration;
    private final List<RecordPointSportData> recordPointSportData;

    public SportModleInfo(long recordPointIdTime, int recordPointSportType, int reportDistance, int reportCal,
                          long reportTotalStep, long reportDuration, List<RecordPointSportData> recordPointSportData) {
        this.recordPointIdTime = recordPointIdTime;
        this.recordPointSportType = recordPointSportType;
        this.reportDistance = reportDistance;
        this.reportCal = reportCal;
        this.reportTotalStep = reportTotalStep;
        this.reportDuration = reportDuration;
        this.recordPointSportData = recordPointSportData;
    }

    public long getRecordPointIdTime() {
        return recordPointIdTime;
    }

    public int getRecordPointSportType() {
        return recordPointSportType;
    }

    public int getReportDistance() {
        return reportDistance;
    }

    public int getReportCal() {
        return reportCal;
    }

    public long getReportTotalStep() {
        return reportTotalStep;
    }

    public long getReportDuration() {
        return reportDuration;
    }

    public List<RecordPointSportData> getRecordPointSportData() {
        return recordPointSportData;
    }

    public static class RecordPointSportData {
        public int heart;
        public float cal;
        public double distance;
        public int step;

        public RecordPointSportData(int heart, float cal, double distance, int step) {
            this.heart = heart;
            this.cal = cal;
            this.distance = distance;
            this.step = step;
        }
    }
}

// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.info;

import java.util.List;

/** Hourly steps of one day "yyyyMMdd". */
public class StepOneDayAllInfo {
    private String calendar;
    private List<StepOneHourInfo> stepOneHourArrayInfo;

    public StepOneDayAllInfo(String calendar, List<StepOneHourInfo> stepOneHourArrayInfo) {
        this.calendar = calendar;
        this.stepOneHourArrayInfo = stepOneHourArrayInfo;
    }

    public String getCalendar() {
        return calendar;
    }

    public List<StepOneHourInfo> getStepOneHourArrayInfo() {
        return stepOneHourArrayInfo;
    }

}

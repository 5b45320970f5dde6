// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

import java.util.List;

/** One night: date is the evening the night began ("yyyy-MM-dd"), with its segments. */
public class CoolSleepData {
    private String date;
    private List<CoolSleepDetailData> sleepDetails;

    public CoolSleepData(String date, List<CoolSleepDetailData> sleepDetails) {
        this.date = date;
        this.sleepDetails = sleepDetails;
    }

    public String getDate() {
        return date;
    }

    public List<CoolSleepDetailData> getSleepDetails() {
        return sleepDetails;
    }

}

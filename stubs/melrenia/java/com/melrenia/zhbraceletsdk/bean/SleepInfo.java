// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

import java.util.List;

public class SleepInfo {
    private String sleepDate;
    private List<SleepData> sleepData;

    public SleepInfo(String sleepDate, List<SleepData> sleepData) {
        this.sleepDate = sleepDate;
        this.sleepData = sleepData;
    }

    public String getSleepDate() {
        return sleepDate;
    }

    public List<SleepData> getSleepData() {
        return sleepData;
    }

}

// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class PhysiologicalCycleInfo {
    private boolean enable;
    private String startDate;
    private int duration;
    private int cycle;

    public PhysiologicalCycleInfo(boolean enable, String startDate, int duration, int cycle) {
        this.enable = enable;
        this.startDate = startDate;
        this.duration = duration;
        this.cycle = cycle;
    }

}

// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class SwitchInfo {
    private boolean timeFormat;
    private boolean unitProduction;
    private boolean liftTheWrist;
    private boolean continuousHR;
    private boolean dontDisturb;

    public SwitchInfo() {
    }

    public void setTimeFormat(boolean timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setUnitProduction(boolean unitProduction) {
        this.unitProduction = unitProduction;
    }

    public void setLiftTheWrist(boolean liftTheWrist) {
        this.liftTheWrist = liftTheWrist;
    }

    public void setContinuousHR(boolean continuousHR) {
        this.continuousHR = continuousHR;
    }

    public void setDontDisturb(boolean dontDisturb) {
        this.dontDisturb = dontDisturb;
    }

}

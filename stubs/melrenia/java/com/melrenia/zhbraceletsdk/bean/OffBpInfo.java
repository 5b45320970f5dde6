// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class OffBpInfo {
    private String offBpInfoTime;
    private int offBpInfoSBP;
    private int offBpInfooDBP;

    public OffBpInfo(String offBpInfoTime, int offBpInfoSBP, int offBpInfooDBP) {
        this.offBpInfoTime = offBpInfoTime;
        this.offBpInfoSBP = offBpInfoSBP;
        this.offBpInfooDBP = offBpInfooDBP;
    }

    public String getOffBpInfoTime() {
        return offBpInfoTime;
    }

    public int getOffBpInfoSBP() {
        return offBpInfoSBP;
    }

    public int getOffBpInfooDBP() {
        return offBpInfooDBP;
    }

}

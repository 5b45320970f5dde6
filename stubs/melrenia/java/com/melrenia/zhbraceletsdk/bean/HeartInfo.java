// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class HeartInfo {
    private int heartInfoHR;
    private int heartInfoSBP;
    private int heartInfoDBP;

    public int getHeartInfoHR() {
        return heartInfoHR;
    }

    public int getHeartInfoSBP() {
        return heartInfoSBP;
    }

    public int getHeartInfoDBP() {
        return heartInfoDBP;
    }

}

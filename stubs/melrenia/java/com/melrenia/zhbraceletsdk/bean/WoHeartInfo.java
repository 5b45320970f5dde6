// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

import java.util.List;

public class WoHeartInfo {
    private String woHeartDate;
    private List<Integer> woHeartData;

    public WoHeartInfo(String woHeartDate, List<Integer> woHeartData) {
        this.woHeartDate = woHeartDate;
        this.woHeartData = woHeartData;
    }

    public String getWoHeartDate() {
        return woHeartDate;
    }

    public List<Integer> getWoHeartData() {
        return woHeartData;
    }

}

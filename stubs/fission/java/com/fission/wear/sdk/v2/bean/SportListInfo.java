// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.bean;

import java.util.List;

/** The sport types shown on the watch; the first localSportNum of them are built in. */
public class SportListInfo {
    private final List<String> mSportList;
    private final int mLocalSportNum;

    public SportListInfo(List<String> sportList, int localSportNum) {
        mSportList = sportList;
        mLocalSportNum = localSportNum;
    }

    public List<String> getSportList() {
        return mSportList;
    }

    public int getLocalSportNum() {
        return mLocalSportNum;
    }
}

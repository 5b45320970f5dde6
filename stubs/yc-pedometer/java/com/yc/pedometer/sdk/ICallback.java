// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.sdk;

import com.yc.pedometer.info.CustomTestStatusInfo;
import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.SportsModesInfo;

/** Results from the band: status tells which request or event a result belongs to. */
public interface ICallback {
    void OnResult(boolean mResult, int status);

    void OnDataResult(boolean mResult, int status, byte[] mDatas);

    void onSportsTimeCallback(boolean mBoolean, String mInfos, int b, int c);

    void onQueryDialModeCallback(boolean mIsSupport, int b, int c, int is_support);

    void onControlDialCallback(boolean mIsSupport, int b, int c);

    void onIbeaconWriteCallback(boolean mbooean, int b, int c, String mInfo);

    void OnResultSportsModes(boolean mBoolean, int status, int index, int sizeTotal, SportsModesInfo mSportsModesInfo);

    void OnResultHeartRateHeadset(boolean mBoolean, int i, int size, int i1, HeartRateHeadsetSportModeInfo heartRateHeadsetSportModeInfo);

    void OnResultCustomTestStatus(boolean mBoolean, int size, CustomTestStatusInfo customTestStatusInfo);

    void onCharacteristicWriteCallback(int i);
}

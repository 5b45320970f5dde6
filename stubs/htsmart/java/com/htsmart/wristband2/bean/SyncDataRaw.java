// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean;

import java.util.List;

/**
 * One block of records handed over by WristbandManager.syncData(): the data type code, the
 * records themselves (the stand-in carries them as objects, not as packets) and the watch config
 * they were taken under. SyncDataParser turns a block into typed lists.
 */
public class SyncDataRaw {
    private final int mDataType;
    private final List<Object> mDatas;
    private final WristbandConfig mConfig;

    public SyncDataRaw(int dataType, List<Object> datas, WristbandConfig config) {
        mDataType = dataType;
        mDatas = datas;
        mConfig = config;
    }

    public int getDataType() {
        return mDataType;
    }

    public List<Object> getDatas() {
        return mDatas;
    }

    public WristbandConfig getConfig() {
        return mConfig;
    }
}

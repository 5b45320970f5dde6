// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.linstener;

import com.melrenia.zhbraceletsdk.bean.SportModleInfo;

/**
 * GPS sport history sync: one syncData per session, progress after each, then success, no data,
 * fail or time-out.
 */
public interface SyncProtoHistoryListener {
    void syncData(SportModleInfo sportModleInfo);

    void syncProgress(int progress, int total);

    void syncSuccess();

    void noData();

    void syncFail();

    void syncTimeOut();
}

// Stand-in for Huawei HMS Scan Kit (com.huawei.hms.hmsscankit), not the real library.
// Receives the codes a RemoteView decoded.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}

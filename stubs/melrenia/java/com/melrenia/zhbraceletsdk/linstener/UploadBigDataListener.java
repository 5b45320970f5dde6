// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.linstener;

public interface UploadBigDataListener {
    void onProgress(int piece, int totalPieces);

    void onSuccess();
}

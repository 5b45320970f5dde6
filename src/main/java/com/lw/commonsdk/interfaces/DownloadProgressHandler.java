package com.lw.commonsdk.interfaces;

import java.io.File;

/**
 * Progress of a file download: percent done, total size and speed in bytes(/s), then either the
 * finished file or the error.
 */
public interface DownloadProgressHandler {
    void onProgress(int progress, long total, long speed);

    void onError(Throwable e);

    void onCompleted(File file);
}

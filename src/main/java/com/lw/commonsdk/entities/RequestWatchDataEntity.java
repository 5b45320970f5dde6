package com.lw.commonsdk.entities;

/**
 * State of the watch data file the server prepares for download: processStatus 2 means ready at dataFileUrl.
 */
public class RequestWatchDataEntity {
    private int processStatus;
    private String dataFileUrl;

    public int getProcessStatus() {
        return processStatus;
    }

    public String getDataFileUrl() {
        return dataFileUrl;
    }
}

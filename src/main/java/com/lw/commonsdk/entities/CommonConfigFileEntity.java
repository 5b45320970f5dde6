package com.lw.commonsdk.entities;

/**
 * State of a file the server prepares: processStatus 2 means ready at dataFileUrl.
 */
public class CommonConfigFileEntity {
    private int processStatus;
    private String dataFileUrl;

    public int getProcessStatus() {
        return processStatus;
    }

    public String getDataFileUrl() {
        return dataFileUrl;
    }
}

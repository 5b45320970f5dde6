package com.lw.commonsdk.entities;

/**
 * A poster resource: a background picture (smallUrl = thumbnail, fileUrl = full size) or a
 * font file (fileUrl, saved locally as fileName).
 */
public class ResourceFileEntity {
    private String smallUrl;
    private String fileUrl;
    private String fileName;

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }
}

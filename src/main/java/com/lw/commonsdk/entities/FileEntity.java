package com.lw.commonsdk.entities;

/**
 * Answer of a file upload: where the server stored the file.
 */
public class FileEntity {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}

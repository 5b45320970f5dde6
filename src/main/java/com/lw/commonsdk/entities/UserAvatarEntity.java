package com.lw.commonsdk.entities;

/**
 * Answer of an avatar upload: where the server stored the picture.
 */
public class UserAvatarEntity {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}

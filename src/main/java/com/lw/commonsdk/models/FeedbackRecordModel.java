package com.lw.commonsdk.models;

/**
 * One feedback the user sent; updatedAt (seconds) is when it was last answered.
 */
public class FeedbackRecordModel {
    private long updatedAt;

    public long getUpdatedAt() {
        return updatedAt;
    }
}

package com.lw.commonsdk.models;

/**
 * One feedback the user sent (content) and the answer to it (reply, empty until answered);
 * updatedAt (seconds) is when it was last answered.
 */
public class FeedbackRecordModel {
    private String content;
    private String reply;
    private long updatedAt;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}

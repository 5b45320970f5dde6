package com.lw.commonsdk.quick_reply;

import java.io.Serializable;

/**
 * One quick-reply text the watch can send as an SMS after rejecting a call.
 */
public class QuickReplyModel implements Serializable {
    private final int id;
    private String data;

    public QuickReplyModel(int id, String data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

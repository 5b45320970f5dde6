package com.lw.commonsdk.models;

/**
 * One answered question of the connection-problem feedback form: order is the question number,
 * selects the chosen options, content free text, url an uploaded picture.
 */
public class ConnectFeedbackModel {
    private String content;
    private int order;
    private String selects;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSelects() {
        return selects;
    }

    public void setSelects(String selects) {
        this.selects = selects;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

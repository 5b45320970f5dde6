package com.lw.commonsdk.models;

/**
 * A picture tile of the feedback form: an uploaded picture (url, order = its number, close shown
 * to remove it) or the add placeholder (a drawable resource, order 0).
 */
public class UploadImageModel {
    private final int order;
    private final Object url;
    private final boolean close;

    public UploadImageModel(int order, Object url, boolean close) {
        this.order = order;
        this.url = url;
        this.close = close;
    }

    public int getOrder() {
        return order;
    }

    public Object getUrl() {
        return url;
    }

    public boolean isClose() {
        return close;
    }
}

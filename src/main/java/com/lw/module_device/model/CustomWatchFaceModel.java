package com.lw.module_device.model;

import android.net.Uri;

/**
 * One tile of the custom watch-face editor. id is the tab it belongs to (1 background, 2 style,
 * 3 time position), url the background image, type the time style (0 = add tile) and location
 * where the time sits (1 top, 2 bottom, 3 left, 4 right).
 */
public class CustomWatchFaceModel {
    private int id;
    private int state;
    private Uri url;
    private int type;
    private int location;
    private boolean isCircle;

    public CustomWatchFaceModel(int id, int state, Uri url, int type, int location, boolean isCircle) {
        this.id = id;
        this.state = state;
        this.url = url;
        this.type = type;
        this.location = location;
        this.isCircle = isCircle;
    }

    public int getId() {
        return id;
    }

    public Uri getUrl() {
        return url;
    }

    public void setUrl(Uri url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public boolean isCircle() {
        return isCircle;
    }
}

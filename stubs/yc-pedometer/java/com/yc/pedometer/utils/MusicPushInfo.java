// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.utils;

public class MusicPushInfo {
    private int playStatus;
    private int volumePer;
    private String songName;

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setVolumePer(int volumePer) {
        this.volumePer = volumePer;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

}

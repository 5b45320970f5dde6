// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class MusicInfo {
    private int playState;
    private String musicName;
    private int volumeLevel;

    public MusicInfo() {
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setVolumeLevel(int volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

}

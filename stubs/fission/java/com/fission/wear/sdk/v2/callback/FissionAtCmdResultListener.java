// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.callback;

import com.fission.wear.sdk.v2.bean.ControlGpsSportInfo;
import com.fission.wear.sdk.v2.bean.DeviceBattery;
import com.fission.wear.sdk.v2.bean.FssStatus;
import com.fission.wear.sdk.v2.bean.MusicConfig;

/**
 * Results of the short (AT) commands and the events the watch raises itself. Every method does
 * nothing unless overridden.
 */
public abstract class FissionAtCmdResultListener {
    /** The watch acknowledged the command with this id. */
    public void sendSuccess(String cmdId) {
    }

    /** The command with this id could not be sent. */
    public void sendFail(String cmdId) {
    }

    public void onResultTimeout(String cmdId) {
    }

    public void onResultError(String errorMsg) {
    }

    public void getUiVersion(String version) {
    }

    public void getDeviceBattery(DeviceBattery battery) {
    }

    public void findDevice() {
    }

    public void checkOTA(String otaType) {
    }

    public void findPhone() {
    }

    public void cancelFindPhone() {
    }

    public void setMusicVolume(MusicConfig musicConfig) {
    }

    public void setMusicControl(MusicConfig musicConfig) {
    }

    public void onTakePhoneCallback(int endType) {
    }

    public void onTakePhotoCallback() {
    }

    public void gpsSuccess(boolean isGps) {
    }

    public void fssSuccess(FssStatus fssStatus) {
    }

    public void resetDevice() {
    }

    public void quickReply(int cmd) {
    }

    public void controlGpsSportStatus(ControlGpsSportInfo controlGpsSportInfo) {
    }

    public void replyControlGpsSportResult(ControlGpsSportInfo controlGpsSportInfo) {
    }

    public void getSportState(int sportStatus) {
    }
}

// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.linstener;

import android.graphics.Bitmap;

import com.melrenia.zhbraceletsdk.bean.DeviceInfo;
import com.melrenia.zhbraceletsdk.bean.HeartInfo;
import com.melrenia.zhbraceletsdk.bean.MotionInfo;
import com.melrenia.zhbraceletsdk.bean.OffBpInfo;
import com.melrenia.zhbraceletsdk.bean.OffMotionModleInfo;
import com.melrenia.zhbraceletsdk.bean.OffSpo2Info;
import com.melrenia.zhbraceletsdk.bean.SleepInfo;
import com.melrenia.zhbraceletsdk.bean.WoHeartInfo;

import java.util.List;

/**
 * Answers and requests from the bracelet. Every method does nothing here, so a listener overrides
 * only what it needs.
 */
public class SimplePerformerListener {
    public void onResponseDeviceInfo(DeviceInfo mDeviceInfo) {
    }

    public void onResponseMotionInfo(MotionInfo mMotionInfo) {
    }

    public void onResponseSleepInfo(SleepInfo mSleepInfo) {
    }

    public void onResponseWoHeartInfo(WoHeartInfo mWoHeartInfo) {
    }

    public void onResponseComplete() {
    }

    public void onResponsePhoto() {
    }

    public void onResponseFindPhone() {
    }

    public void onResponseCloseCall() {
    }

    public void onResponseHeartInfo(HeartInfo mHeartInfo) {
    }

    public void onResponseOffBpList(List<OffBpInfo> mOffBpInfoList) {
    }

    public void onResponseOffSpo2List(List<OffSpo2Info> mOffSpo2InfoList) {
    }

    public void onResponseMusicControlCmd(int music_control_cmd) {
    }

    public void onResponseOffMotionModleInfo(List<OffMotionModleInfo> mOffMontionList) {
    }

    public void onResponseClockDialSendProgress(int CurrentValue, int MaxValue) {
    }

    public void onResponseClockDialSendState(boolean state) {
    }

    public void onResponseCustomDialEffectImg(Bitmap bitmap) {
    }

    public void onResponseCustomDialData(byte[] data) {
    }
}

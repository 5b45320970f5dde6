/*
 * Declares a callback type made only of default methods with empty bodies, through which events
 * hand over values such as strings, timestamps, device and alarm lists, dial models, bitmaps and
 * indexes. An implementer overrides only the events it handles, and the rest do nothing.
 */
package com.lw.commonsdk.interfaces;

import android.graphics.Bitmap;

import com.lw.commonsdk.gen.AdvertisementDetailsEntity;
import com.lw.commonsdk.gen.AlarmEntity;
import com.lw.commonsdk.gen.MedalEntity;
import com.lw.commonsdk.models.DeviceModel;
import com.lw.commonsdk.models.DialInfoModel;

import java.util.List;

/**
 * With no abstract method this is not a functional interface, so it cannot be written as a lambda;
 * a class or anonymous class is needed.
 */
public interface Callback {

    /**
     * A caller may invoke any method on any implementation, since an event that is not handled
     * falls through to an empty default.
     */
    default void onClickPicture(){}

    default void onClickAlbum(){}

    /**
     * render 放大的内容
     */
    default void renderContent(String content){}

    /**
     * render 放大的内容——weekStr
     */
    default void renderWeek(String content){}

    /**
     * render 开始时间、结束时间
     */
    default void renderStarEndTime(long timestamp){}

    /**
     * render 时间
     */
    default void renderTime(String timestamp){}

    /**
     * render 数字
     */
    default void renderNum(String num){}

    /**
     * 扫描完成
     */
    default void onCompleteScan(List<DeviceModel> mFilterResult){}

    /**
     * 连接状态
     */
    default void connectState(int state){}

    /**
     * 所有的闹钟提醒
     */
    default void renderAlarm(List<AlarmEntity> alarmEntities){}

    /**
     * 接受消息通知
     */
    default void receiveInfo(int info){}

    /**
     * 接受当前表盘信息
     */
    default void dialInfo(DialInfoModel dialInfoModel){}

    /**
     * 接受重连通知
     */
    default void isRebinding(int info){}

    /**
     * 奖牌确认分享
     */
    default void renderMedalConfirm(List<MedalEntity> shareList){}

    /**
     * 奖牌点击
     */
    default void renderMedalClick(MedalEntity medal){}

    /**
     * 成功回调
     */
    default void onSuccess(){}

    /**
     * 失败回调
     */
    default void onFail(){}

    default void onDialogConfirm(){}

    default void onDialogCancel(){}

    /**
     * path is typed Object, so an implementer must check its runtime type before using it.
     */
    default void onCustomDialBgPath(Object path){}

    default void onCustomDialColor(int color,Bitmap bitmap){}

    default void onCustomDialIconPath(Bitmap bitmap,int type,boolean remove){}

    default void renderPayCancel(){}

    default void renderPayWay(int position){}
    default void renderCountDownFinished(){}

    default void renderOrderPayState(int orderPayState){}

    default void onAdvertisementClick(AdvertisementDetailsEntity advertisementDetailsEntity){}
}

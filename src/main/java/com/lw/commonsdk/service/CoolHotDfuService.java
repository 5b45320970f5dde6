package com.lw.commonsdk.service;

import android.app.Activity;

import com.lw.module_device.activity.DeviceUpgradeActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * 描述 CoolHot 手表固件升级 (Nordic DFU) 服务
 */
public class CoolHotDfuService extends DfuBaseService {

    /**
     * Tapping the DFU progress notification opens the upgrade screen.
     */
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return DeviceUpgradeActivity.class;
    }
}

package com.lw.commonsdk.entities;

/**
 * Device type item of DeviceContract.View.renderDeviceType; nobody reads its fields yet.
 */
public class AppTypeEntity {
}

// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.info;

public class HeartRateHeadsetSportModeInfo {
}

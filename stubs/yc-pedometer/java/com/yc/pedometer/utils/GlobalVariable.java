// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.utils;

public final class GlobalVariable {
    /** Name of the SDK's settings SharedPreferences file. */
    public static final String SettingSP = "ute_setting_sp";

    private GlobalVariable() {
    }
}

// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public enum CoolRemindType {
    BRIGHT_SCREEN_AND_SHOCK
}

// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public enum CoolSportType {
    OUTDOOR_RUNNING,
    TRAIL_RUNNING,
    INDOOR_RUNNING,
    WALK,
    CLIMBING,
    INDOOR_CYCLING,
    RIDING,
    PINGPONG,
    BASKETBALL,
    BADMINTON,
    FOOTBALL,
    SWIMMING,
    YOGA,
    FREE_TRAINING
}

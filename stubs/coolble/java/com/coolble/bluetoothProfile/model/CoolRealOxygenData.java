// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public class CoolRealOxygenData {
    private int oxygen;

    public CoolRealOxygenData(int oxygen) {
        this.oxygen = oxygen;
    }

    public int getOxygen() {
        return oxygen;
    }

}

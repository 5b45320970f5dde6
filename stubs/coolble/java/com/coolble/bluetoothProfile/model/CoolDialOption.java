// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public class CoolDialOption {
    private android.graphics.Bitmap bgBitmap;
    private android.graphics.Bitmap preViewBitmap;
    private String binAPath;
    private String binBPath;

    public void setBgBitmap(android.graphics.Bitmap bgBitmap) {
        this.bgBitmap = bgBitmap;
    }

    public void setPreViewBitmap(android.graphics.Bitmap preViewBitmap) {
        this.preViewBitmap = preViewBitmap;
    }

    public String getBinAPath() {
        return binAPath;
    }

    public void setBinAPath(String binAPath) {
        this.binAPath = binAPath;
    }

    public void setBinBPath(String binBPath) {
        this.binBPath = binBPath;
    }

}

/*
 * Reads and writes the metering areas of the camera stored by a(Camera), and every method locks
 * the instance so a camera swap cannot interleave with a read or a write. The getter packs the
 * maximum area count and the first area's rect into an f. The setter turns each entry into a
 * Camera.Area and applies it, and does nothing while no camera is set.
 */
package com.huawei.hms.scankit.p;

import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class m {

    private Camera a;

    public synchronized f a() {
        int maxNum = 0;
        Rect meteringRect;
        try {
            maxNum = a.getParameters().getMaxNumMeteringAreas();
            // A null camera, a null or empty area list or a failing driver call all throw and are
            // caught below; a count already read is kept while the rect becomes null.
            meteringRect = a.getParameters().getMeteringAreas().get(0).rect;
        } catch (RuntimeException runtimeException) {
            Log.w("CameraManager", "CameraMeteringManager::getCameraMeteringData failed: " + runtimeException.getMessage());
            meteringRect = null;
        }
        return new f(maxNum, meteringRect);
    }

    public synchronized void a(Camera camera) {
        this.a = camera;
    }

    public synchronized void a(List<f.a_2> meteringAreas) {
        if (a == null) {
            return;
        }
        Camera.Parameters parameters = a.getParameters();

        List<Camera.Area> cameraAreas = new ArrayList<>();
        for (int i = 0; i < meteringAreas.size(); i++) {
            // Per the Camera.Area constructor, each entry's a is the rect and b the weight; an
            // empty list applies no areas.
            cameraAreas.add(new Camera.Area(meteringAreas.get(i).a, meteringAreas.get(i).b));
        }
        parameters.setMeteringAreas(cameraAreas);
        try {
            // Rejected parameters are only logged, so callers get no failure signal.
            a.setParameters(parameters);
        } catch (RuntimeException runtimeException) {
            Log.w("CameraManager", "CameraMeteringManager::setCameraMeteringArea failed: " + runtimeException.getMessage());
        }
    }
}

// Stand-in for Huawei HMS Scan Kit (com.huawei.hms.scankit.p), not the real library.
// Camera metering data as the app's own com.huawei.hms.scankit.p.m reads and writes it: the
// camera's maximum number of metering areas with its current metering rectangle, and (a_2) one
// metering area, a rectangle with its weight, as handed to android.hardware.Camera.Area.
package com.huawei.hms.scankit.p;

import android.graphics.Rect;

public class f {
    /** Maximum number of metering areas the camera supports. */
    public final int a;
    /** The camera's current metering rectangle, or null when it could not be read. */
    public final Rect b;

    public f(int maxNumMeteringAreas, Rect meteringRect) {
        this.a = maxNumMeteringAreas;
        this.b = meteringRect;
    }

    public static class a_2 {
        /** Area rectangle in the camera's -1000..1000 coordinate space. */
        public final Rect a;
        /** Area weight, 1..1000. */
        public final int b;

        public a_2(Rect rect, int weight) {
            this.a = rect;
            this.b = weight;
        }
    }
}

/*
 * Shifts a WGS-84 longitude/latitude pair into GCJ-02 by adding a small offset in degrees, unless
 * a rectangular bounds test puts the point outside China. The two private transform functions
 * compute raw offsets from the point's distance to (105, 35). wgs84ToGcj02 then scales those
 * offsets to degrees using the ellipsoid's radii of curvature at the point's latitude. The class
 * keeps no state, so one instance can serve any number of calls.
 */
package com.lw.commonsdk.utils.kt

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标转换: GPS (WGS-84) to the coordinates of maps in mainland China (GCJ-02). Points outside
 * China stay as they are.
 */
class CoordinateUtils {

    /** Returns {longitude, latitude} in GCJ-02. */
    fun wgs84ToGcj02(lng: Double, lat: Double): DoubleArray {
        // The box is a plain rectangle test: for example, (10.0, 50.0) fails lng < 72.004 and
        // comes back unchanged, without any offset.
        if (outOfChina(lng, lat)) {
            return doubleArrayOf(lng, lat)
        }
        var dLat = transformLat(lng - 105.0, lat - 35.0)
        var dLng = transformLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * Math.PI
        var magic = sin(radLat)
        // magic becomes 1 - EE·sin²(lat), the common term in both radii of curvature used below.
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // Dividing by the meridian radius A(1-EE)/magic^1.5 times π/180 turns the latitude offset
        // into degrees.
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * Math.PI)
        // A degree of longitude shrinks with cos(lat), so the parallel's radius
        // A/sqrt(magic)·cos(lat) is used here instead.
        dLng = dLng * 180.0 / (A / sqrtMagic * cos(radLat) * Math.PI)
        return doubleArrayOf(lng + dLng, lat + dLat)
    }

    private fun outOfChina(lng: Double, lat: Double): Boolean {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271
    }

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * Math.PI) + 40.0 * sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * Math.PI) + 320 * sin(y * Math.PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * Math.PI) + 40.0 * sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * Math.PI) + 300.0 * sin(x / 30.0 * Math.PI)) * 2.0 / 3.0
        return ret
    }

    private companion object {
        /** Semi-major axis of the Krasovsky 1940 ellipsoid. */
        const val A = 6378245.0
        /** Its first eccentricity squared. */
        const val EE = 0.00669342162296594323
    }
}

// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.dial;

/** Online watch-face configuration of the band. */
public class WatchFaceInfo {
}

// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean;

/** Connection states reported by WristbandManager.observerConnectionState(). */
public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}

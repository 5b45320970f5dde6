// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk;

/** Binding keys of Fission watches. */
public class AnyWear {
    /**
     * The key with which the app binds the watch at address, derived from a seed; the watch
     * derives the same key and accepts the bind when both agree.
     */
    public static int bindDevice(int seed, String address) {
        int hash = address.toUpperCase().hashCode();
        return Math.abs((hash * 31 + seed) % 1000000);
    }
}

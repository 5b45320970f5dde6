package com.lw.commonsdk.weight.netwrok;

/**
 * Told when the user taps a state view (offline, failure, empty) to load the data again.
 */
public interface OnAnewRequestNetworkListener {

    void onAnewRequestNetwork();
}

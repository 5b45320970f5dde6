// Stand-in for the Realtek (realsil) DFU SDK (com.realsil.sdk), not the real one.
package com.realsil.sdk.dfu.model;

/** Transfer speed of an OTA procedure; the simulated target reports no figures. */
public class Throughput {
}

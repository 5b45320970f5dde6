// Stand-in for AndroidAutoSize (me.jessyan.autosize), not the real library.
// Marker interface: an Activity implementing it opts out of AutoSize's screen-density adaptation.
// This stand-in never changes the density, so the marker only records the opt-out.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// The chart's description text. The app only switches it off; this stand-in holds no text and
// draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

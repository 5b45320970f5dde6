// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the real library.
// The row under the chart naming each labelled data set next to a small form in its colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        NONE,
        EMPTY,
        DEFAULT,
        SQUARE,
        CIRCLE,
        LINE
    }

    /** Default form size in dp. */
    public float getFormSize() {
        return 8f;
    }
}

// Stand-in for the UTE / YC pedometer SDK (com.yc.pedometer), not the real one.
package com.yc.pedometer.info;

import java.util.List;

/** The sports the band shows in its menu. */
public class SportsModesInfo110 {
    private List<Integer> displayList;

    public SportsModesInfo110(List<Integer> displayList) {
        this.displayList = displayList;
    }

    public List<Integer> getDisplayList() {
        return displayList;
    }

}

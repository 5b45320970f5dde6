/*
 * Wraps the sport types the watch displays. The list is kept as passed, not copied.
 */
package com.lw.commonsdk.event;

import java.util.List;

/**
 * The sports the watch currently shows.
 */
public class SportEvent {
    private final List<Integer> displayList;

    public SportEvent(List<Integer> displayList) {
        this.displayList = displayList;
    }

    public List<Integer> getDisplayList() {
        return displayList;
    }
}

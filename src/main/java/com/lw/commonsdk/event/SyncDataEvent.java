package com.lw.commonsdk.event;

import java.util.List;

/**
 * Data sync state (0 started, 1 finished, ...) with the home cards to redraw.
 */
public class SyncDataEvent {
    private final int state;
    private final List<Integer> refreshCard;

    public SyncDataEvent(int state, List<Integer> refreshCard) {
        this.state = state;
        this.refreshCard = refreshCard;
    }

    public int getState() {
        return state;
    }

    public List<Integer> getRefreshCard() {
        return refreshCard;
    }
}

package com.lw.commonsdk.event;

import java.util.List;

/**
 * Data sync state (1 = finished, the home cards in refreshCard are redrawn; 0 otherwise).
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

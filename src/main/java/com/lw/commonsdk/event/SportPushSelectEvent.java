package com.lw.commonsdk.event;

import com.lw.commonsdk.entities.Sport;

/**
 * A sport was tapped in the sport-push list: its row position, the position of its category
 * node and the sport.
 */
public class SportPushSelectEvent {
    private final int position;
    private final int parentPosition;
    private final Sport sportPushEntity;

    public SportPushSelectEvent(int position, int parentPosition, Sport sportPushEntity) {
        this.position = position;
        this.parentPosition = parentPosition;
        this.sportPushEntity = sportPushEntity;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public Sport getSportPushEntity() {
        return sportPushEntity;
    }
}

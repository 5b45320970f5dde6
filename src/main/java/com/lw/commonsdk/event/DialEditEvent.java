/*
 * Tells subscribers about a change to the dial lists: a type plus the ids of the dials and, when
 * given, the dial entities. The two-argument constructor derives ids from the entities, so both
 * lists line up by position.
 */
package com.lw.commonsdk.event;

import com.lw.commonsdk.gen.WatchFaceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Own or collected dials changed. type 15 / 31 removed the dials with ids, 29 / 30 added
 * watchFaceEntities.
 */
public class DialEditEvent {
    private final int type;
    private final List<Long> ids;
    private final List<WatchFaceEntity> watchFaceEntities;

    /**
     * Both lists are stored as given, not copied, so later changes by the sender show through to
     * receivers.
     */
    public DialEditEvent(int type, List<Long> ids, List<WatchFaceEntity> watchFaceEntities) {
        this.type = type;
        this.ids = ids;
        this.watchFaceEntities = watchFaceEntities;
    }

    /**
     * The ids are taken from the given dials.
     */
    public DialEditEvent(int type, List<WatchFaceEntity> watchFaceEntities) {
        this.type = type;
        this.watchFaceEntities = watchFaceEntities;
        this.ids = new ArrayList<>();
        // A null entity list leaves ids empty rather than null, so getIds never returns null for
        // events built this way.
        if (watchFaceEntities != null) {
            for (WatchFaceEntity entity : watchFaceEntities) {
                ids.add(entity.getId());
            }
        }
    }

    public int getType() {
        return type;
    }

    public List<Long> getIds() {
        return ids;
    }

    public List<WatchFaceEntity> getWatchFaceEntities() {
        return watchFaceEntities;
    }
}

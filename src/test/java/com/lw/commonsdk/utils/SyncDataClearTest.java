/*
 * Inserts one heart-rate row, one step row and a sport target, calls SyncDataUtil.clearData, and
 * checks that all three tables come back empty.
 */
package com.lw.commonsdk.utils;

import static org.junit.Assert.assertEquals;

import com.lw.commonsdk.gen.DaoSession;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.StepEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Clear local data: the health tables are emptied. */
@RunWith(RobolectricTestRunner.class)
public class SyncDataClearTest {

    @Test
    public void clearDataEmptiesTheHealthTables() {
        DaoSession db = DbManager.getDaoSession();
        db.getHeartDateEntityDao().insert(new HeartDateEntity(null, 1_700_000_000_000L, 72, 0, 0, 1, "LW16", "AA:BB:CC:DD:EE:FF", "123", 0, 0));
        db.getStepEntityDao().insert(new StepEntity(1_700_000_000_000L, 1_700_000_000_000L, 1234, 0.9f, 45f, 1, "LW16", "AA:BB:CC:DD:EE:FF", "123", 0, 0, 0, 0, 0));
        // The target is written through TorreVikUtil instead of a DAO; the third assert checks
        // that clearData empties that table too.
        TorreVikUtil.setSportTarget(1_700_000_000_000L);

        // The counts are read straight after the call with no waiting, so the clearing is expected
        // to finish before it returns.
        SyncDataUtil.getInstance().clearData();

        assertEquals(0, db.getHeartDateEntityDao().count());
        assertEquals(0, db.getStepEntityDao().count());
        assertEquals(0, db.getSportTargetEntityDao().count());
    }
}

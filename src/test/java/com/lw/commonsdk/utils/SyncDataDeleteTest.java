/*
 * Starts ServerStandIn around the test, inserts one heart-rate row, and calls deleteManuallyData
 * with that row's id. It then waits on the main thread until the message that the delete observer
 * logs appears in Robolectric's log.
 */
package com.lw.commonsdk.utils;

import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Deleting a manually measured record (as ManuallyRecordActivity does) sends the delete to the
 * server stand-in, and its answer reaches the result observer that was SyncDataUtil$14.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncDataDeleteTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        ServerStandIn.stop();
    }

    @Test
    public void manualHeartRateDeleteReachesItsObserver() throws Exception {
        ServerStandIn.logIn("13800138019");
        HeartDateEntityDao heart = DbManager.getDaoSession().getHeartDateEntityDao();
        // insert returns the new row's id, which is the id the delete call below is given.
        long id = heart.insert(new HeartDateEntity(null, 1_700_000_100_000L, 81, 1, 0, 1, "LW16", "AA:BB:CC:DD:EE:01", "123", 0, 0));
        // Cleared so that only messages logged after the delete call can satisfy the wait.
        ShadowLog.clear();

        SyncDataUtil.getInstance().deleteManuallyData(1, id);

        // Matches by substring of the logged message; its tag is not checked.
        ServerStandIn.awaitMain("the delete observer's log", () -> ShadowLog.getLogs().stream()
                .anyMatch(item -> item.msg.contains("手动心率数据删除成功")));
    }
}

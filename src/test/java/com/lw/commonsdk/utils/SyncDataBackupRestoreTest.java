/*
 * Runs SyncDataUtil against ServerStandIn, which is started before each test and stopped after it,
 * with stopSync called first. Each test logs in and seeds a table, takes ServerStandIn.mark() as
 * the starting point for awaitLog, and starts uploadData. It then waits on the main thread until
 * the callback reports 100 and the server log shows how many rows were stored. The heart-rate test
 * then calls syncWatchData and checks the restored row field by field.
 */
package com.lw.commonsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.SportEntityDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Pattern;

/** Cloud backup and restore of health data through SyncDataUtil and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncDataBackupRestoreTest {
    private static final String MAC = "AA:BB:CC:DD:EE:FF";

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        // Stops any sync still running before the server it talks to goes away.
        SyncDataUtil.getInstance().stopSync();
        ServerStandIn.stop();
    }

    @Test
    public void backedUpHeartRateComesBackIntoAnEmptiedDatabase() throws Exception {
        ServerStandIn.logIn("13800138018");
        HeartDateEntityDao heart = DbManager.getDaoSession().getHeartDateEntityDao();
        // Emptied so that get(0) and the size of 1 below refer only to the row inserted here.
        heart.deleteAll();
        long time = 1_700_000_040_000L;
        heart.insert(new HeartDateEntity(null, time, 72, 0, 0, 1, "LW16", MAC, "123", 0, 0));

        int from = ServerStandIn.mark();
        // Held in an array so that the anonymous callback can write it while the variable stays
        // effectively final.
        int[] progress = {0};
        SyncDataUtil.getInstance().uploadData(new SyncDataUtil.SyncCallBack() {
            @Override
            public void uploadProgress(int p) {
                progress[0] = p;
            }
        });
        ServerStandIn.awaitMain("upload 100 %", () -> progress[0] == 100);
        // One heart-rate row reached the server; the search starts at the mark taken before the
        // upload.
        ServerStandIn.awaitLog(Pattern.compile("\\[data\\] heartRate: (1) stored"), from);
        // detachAll clears greenDAO's cached entities, so loadAll reads the rows as the database
        // now holds them.
        heart.detachAll();
        // Upload marks the sent row with isSync 1.
        assertEquals(1, heart.loadAll().get(0).getIsSync());

        boolean[] restored = {false};
        String[] failed = {null};
        SyncDataUtil.getInstance().syncWatchData(new SyncDataUtil.SyncCallBack() {
            @Override
            public void syncFail(String msg, boolean showToast) {
                failed[0] = msg;
            }

            @Override
            public void syncDataLoadCompleted() {
                restored[0] = true;
            }
        });
        // Waits for either callback, so a failure ends the wait at once and is reported by the
        // assert below.
        ServerStandIn.awaitMain("restore", () -> restored[0] || failed[0] != null);
        assertNull(failed[0]);
        heart.detachAll();
        List<HeartDateEntity> rows = heart.loadAll();
        // One row after the restore, with the same time, rate and device address as the row
        // inserted above.
        assertEquals(1, rows.size());
        assertEquals(time, (long) rows.get(0).getTime());
        assertEquals(72, rows.get(0).getHeartDateNum());
        assertEquals(MAC, rows.get(0).getDeviceMac());
    }

    /** A workout still running is not sent, so it stays unsynced; the finished one is sent and marked. */
    @Test
    public void runningWorkoutStaysUnsyncedAfterSportUpload() throws Exception {
        ServerStandIn.logIn("13800138017");
        SportEntityDao sports = DbManager.getDaoSession().getSportEntityDao();
        sports.deleteAll();
        long finished = 1_700_000_200_000L;
        long running = 1_700_000_300_000L;
        for (long time : new long[]{finished, running}) {
            SportEntity sport = new SportEntity();
            sport.setId(time);
            sport.setTime(time);
            sport.setType(1);
            sport.setDuration(1800);
            sport.setDistance(5f);
            sport.setSteps(6000);
            sport.setSportSource(10);
            // State 2 marks the workout still running and 0 the finished one; id and time share
            // the same value so load can use the time.
            sport.setSportState(time == running ? 2 : 0);
            sports.insert(sport);
        }

        int from = ServerStandIn.mark();
        int[] progress = {0};
        SyncDataUtil.getInstance().uploadData(new SyncDataUtil.SyncCallBack() {
            @Override
            public void uploadProgress(int p) {
                progress[0] = p;
            }
        }, 16);
        ServerStandIn.awaitMain("upload 100 %", () -> progress[0] == 100);
        // Only one of the two workouts reached the server.
        ServerStandIn.awaitLog(Pattern.compile("\\[data\\] sport: (1) stored"), from);
        sports.detachAll();
        assertEquals(1, sports.load(finished).getIsSync());
        assertEquals(0, sports.load(running).getIsSync());
        // Waits for the upload to finish fully, so it does not overlap tearDown's stopSync and
        // server stop.
        ServerStandIn.awaitMain("upload end", () -> !SyncDataUtil.getInstance().isWorking());
    }
}

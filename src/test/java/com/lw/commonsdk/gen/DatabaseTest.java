package com.lw.commonsdk.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lw.commonsdk.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The Application from the manifest opens the database; step rows written the way the watch
 * bridges write them (TbSdk: one StepEntity keyed by its slot time, insertOrReplace) come back
 * through the hourly query the home screen runs for a day (HomeContract.getTodayStepData, which
 * is not in the build yet, so its query is repeated here).
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void stepRowsSavedByWatchSyncReadBackPerHour() {
        DaoSession session = DbManager.getDaoSession();
        assertNotNull("the Application opens the database", session);
        StepEntityDao dao = session.getStepEntityDao();
        dao.deleteAll();

        long today = System.currentTimeMillis();
        long nine = DateUtil.getHourTime(today, 9) + 1;
        save(dao, nine, 100, 0.0625f, 3.5f);
        save(dao, nine + 300000L, 250, 0.125f, 8.25f);
        save(dao, nine + 300000L, 300, 0.25f, 9.5f); // the same slot synced again replaces it
        save(dao, DateUtil.getHourTime(today, 10) + 1, 40, 0.03125f, 1.0f);
        session.clear(); // read from the table, not the identity scope

        List<StepEntity> hour9 = dao.queryBuilder().where(StepEntityDao.Properties.Time.between(
                DateUtil.getHourTime(today, 9), DateUtil.getHourTime(today, 10))).list();
        int steps = 0;
        float distance = 0, calories = 0;
        for (StepEntity entity : hour9) {
            steps += entity.getStep();
            distance += entity.getDistance();
            calories += entity.getCalories();
        }
        assertEquals(2, hour9.size());
        assertEquals(400, steps);
        assertEquals(0.3125f, distance, 1e-6f);
        assertEquals(13.0f, calories, 1e-4f);
        StepEntity replaced = dao.load(nine + 300000L);
        assertEquals(250, replaced.getMetricDistance());
        assertEquals("AA:BB:CC:DD:EE:FF", replaced.getDeviceMac());
        assertEquals(1, dao.queryBuilder().where(StepEntityDao.Properties.Time.between(
                DateUtil.getHourTime(today, 10), DateUtil.getHourTime(today, 11))).count());
    }

    private static void save(StepEntityDao dao, long time, int step, float distance, float calories) {
        dao.insertOrReplace(new StepEntity(time, time, step, distance, calories, 4, "Watch",
                "AA:BB:CC:DD:EE:FF", "N1", (int) (distance * 1000), (int) (distance * 100000),
                (int) (calories * 1000), 0, 0));
    }
}

package com.lw.commonsdk.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.models.DataRecordModel;
import com.lw.commonsdk.models.StepsModel;
import com.lw.commonsdk.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application from the manifest opens the database; step rows written the way the watch
 * bridges write them (TbSdk: a StepEntity keyed by its slot time, insertOrReplace; ZhSdk: the
 * day's total row) are read back by the home screen's query for today.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private static final long MINUTE = 60_000L;

    /** Steps today: 24 hourly slices from the step rows, the day totals from the total row. */
    @Test
    public void todayStepsFromWatchRows() {
        DaoSession session = DbManager.getDaoSession();
        assertNotNull("the Application opens the database", session);
        session.getStepEntityDao().deleteAll();
        session.getWatchTotalEntityDao().deleteAll();
        long now = System.currentTimeMillis();
        long nine = DateUtil.getHourTime(now, 9) + 1;
        for (long[] row : new long[][]{{nine, 100}, {nine + 5 * MINUTE, 250}, {nine + 5 * MINUTE, 300}, {nine + 60 * MINUTE, 40}}) {
            session.getStepEntityDao().insertOrReplace(new StepEntity(row[0], row[0], (int) row[1], 0.25f,
                    2.5f, 4, "Watch", "AA:BB", "N1", 250, 25000, 2500, 0, 0));
        }
        WatchTotalEntity total = new WatchTotalEntity();
        total.setTime(DateUtil.getHourTime(now, 11));
        total.setSteps(440);
        total.setDistance(750);
        total.setCalorie(7500);
        session.getWatchTotalEntityDao().save(total);
        session.clear();

        HomeContract.Presenter presenter = new HomeContract.Presenter();
        List<Object> rendered = new ArrayList<>();
        presenter.setModelAndView(new HomeContract.View() {
            @Override
            public void renderTodayStepsData(List<StepsModel> stepsModels, int totalStep, float totalDistance,
                                             float totalCalories, List<DataRecordModel> models) {
                rendered.add(stepsModels);
                rendered.add(totalStep);
                rendered.add(totalDistance);
            }
        });
        presenter.getStepsData(0, now, 5);

        @SuppressWarnings("unchecked")
        List<StepsModel> hours = (List<StepsModel>) rendered.get(0);
        assertEquals(24, hours.size());
        assertEquals(400, hours.get(9).getStep());
        assertEquals(40, hours.get(10).getStep());
        assertEquals(440, rendered.get(1));
        assertEquals(0.75f, (float) rendered.get(2), 1e-6f);
    }
}

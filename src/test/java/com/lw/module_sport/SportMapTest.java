package com.lw.module_sport;

import static com.lw.module_sport.Screens.nextStarted;
import static com.lw.module_sport.Screens.open;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.module_sport.activities.SportMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The map workout (SportMapActivity, route /sport/SportsMap). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measure as on a phone (the legacy mode gives 1 px a letter)
public class SportMapTest {
    /** The map workout shows the run it is given: distance, time and pace. */
    @Test
    public void mapWorkoutShowsTheRun() throws Exception {
        Screens.routeFromThisApp();
        SportEntity run = new SportEntity();
        run.setId(System.currentTimeMillis());
        run.setType(1);
        run.setSportState(2); // paused: the clock stays
        run.setSportSource(10);
        run.setDuration(600);
        run.setSmallDistance(1500);
        ARouter.getInstance().build("/sport/SportsMap").withParcelable("sport_entity", run).navigation();

        SportMapActivity map = open(nextStarted("map workout"), SportMapActivity.class);
        assertEquals(map.getString(R.string.public_outdoor_run), Ui.read(map.findViewById(R.id.tv_title)));
        View screen = map.getWindow().getDecorView();
        Screens.seesText(screen, "1.5");
        Screens.seesText(screen, "00:10:00");
        Screens.seesText(screen, "06'40''"); // 600 s over 1.5 km
    }
}

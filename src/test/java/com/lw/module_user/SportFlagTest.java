/*
 * Raises the step goal from 8000 and checks that the new goal is 20000 in three places: the
 * preferences, the first row's text and the current day's sport target.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.module_user.activity.SportFlagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Exercise goals: the user raises the step goal on /user/flag. */
@RunWith(RobolectricTestRunner.class)
public class SportFlagTest {

    @Test
    public void newStepGoalIsSavedAndShown() throws Exception {
        // A fixed starting goal means earlier tests cannot affect what the first row shows.
        SharedPreferencesUtil.getInstance().setUserFlagStep(8000);

        SportFlagActivity screen = UserScreens.open(RouterHub.USER_FLAG);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Ui.tap(UserScreens.row(list, 0));
        // The assertions below rely on the picker's last row being 20000.
        UserScreens.pickLastRowAndConfirm();

        assertEquals(20000, SharedPreferencesUtil.getInstance().getUserFlagStep());
        String step = screen.getString(com.lw.commonres.R.string.public_step);
        // The row shows the number directly followed by the step word, with no space.
        assertEquals("20000" + step, Ui.read(UserScreens.row(list, 0), R.id.tv_content));
        // the goal change is recorded for the day's goal rings and the backup
        assertEquals(20000, TorreVikUtil.getSportTarget(System.currentTimeMillis()).getTargetSteps());
    }
}

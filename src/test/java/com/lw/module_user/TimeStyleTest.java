/*
 * Checks that the time-format screen opened by route starts on the 12-hour label. Tapping its
 * first row and confirming the last choice in the picker must then store 24-hour time in the
 * shared preferences and change the row's label.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.activity.TimeStyleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Time format: the user switches from 12 h to 24 h on /user/TimeStyle. */
@RunWith(RobolectricTestRunner.class)
public class TimeStyleTest {

    @Test
    public void switchingTo24HoursIsSavedAndShown() throws Exception {
        // The stored format is set to 12-hour first, so the first assertion holds whatever an
        // earlier test left stored.
        SharedPreferencesUtil.getInstance().set24TimeStyle(false);

        TimeStyleActivity screen = UserScreens.open(RouterHub.USER_TIME_STYLE);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(screen.getString(com.lw.commonres.R.string.public_12_hour_system), Ui.read(UserScreens.row(list, 0), R.id.tv_content));
        Ui.tap(UserScreens.row(list, 0));
        UserScreens.pickLastRowAndConfirm();

        assertTrue(SharedPreferencesUtil.getInstance().is24TimeStyle());
        assertEquals(screen.getString(com.lw.commonres.R.string.public_24_hour_system), Ui.read(UserScreens.row(list, 0), R.id.tv_content));
    }
}

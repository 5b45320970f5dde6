/*
 * Hosts the fragment reached by the user-fragment route in a bare activity and checks it shows the
 * stored name and step goal. Its rows must start the sport-goal screen and the settings screen and
 * open the FAQ and user-guide pages. The server runs only around the web-page rows and is stopped
 * in finally, even if an assertion fails.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.data.WebApi;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.Screens;
import com.lw.module_user.activity.SportFlagActivity;
import com.lw.module_user.activity.UserSettingActivity;
import com.lw.torrevik.AppPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old Me tab (/user/UserFragment): the user's name, the step goal and rows to their screens. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @Test
    public void oldMeTabShowsTheUserAndOpensItsRows() throws Exception {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.setUserName("Ada");
        sp.setUserFlagStep(9000);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build(RouterHub.USER_FRAGMENT).navigation();
        // commitNow adds the fragment at once, and idling the looper then runs posted work, so its
        // views are filled before they are read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ada", Ui.read(tab.getView(), R.id.tv_nickname));
        RecyclerView rows = tab.getView().findViewById(R.id.rv_recyclerView);
        // The first row's text joins the step goal number and the step label with no space, as in
        // 9000 followed by the label.
        assertEquals("9000" + host.getString(com.lw.commonres.R.string.public_step), Ui.read(UserScreens.row(rows, 0), R.id.tv_content));

        Ui.tap(UserScreens.row(rows, 0));
        // Each tap is checked through the next activity the host recorded as started.
        assertEquals(SportFlagActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // the seventh row: settings
        Ui.tap(UserScreens.row(rows, 6));
        assertEquals(UserSettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // the fourth and fifth rows: FAQ and user guide, pages of the server the app's setting names
        Screens.routeFromThisApp();
        ServerStandIn.start();
        try {
            Ui.tap(UserScreens.row(rows, 3));
            AppPagesTest.serverPage(WebApi.FAQ);
            Ui.tap(UserScreens.row(rows, 4));
            // The user-guide page adds the device manufacturer to its query as phoneModel.
            AppPagesTest.serverPage(WebApi.USER_GUIDE + "&phoneModel=" + Build.MANUFACTURER);
        } finally {
            ServerStandIn.stop();
        }
    }
}

/*
 * Binds a simulated CRP watch, opens the language screen and taps its first row, which must read
 * English. It then checks three things: the watch got a language setting equal to the app's CRP
 * language type, that row shows its tick, and a popup is showing. The after-hook disconnects the
 * device and idles the main looper, so the binding and its posted work end with the test.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.SimulatedWatch;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.module_device.WatchTestSupport;
import com.lw.module_user.activity.LanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App language: picking a language ticks it and sends the language to the bound watch. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedLanguageIsSentToTheWatch() {
        Application app = RuntimeEnvironment.getApplication();
        WatchTestSupport.bindCrpWatch(app);

        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View english = UserScreens.row(list, 0);
        assertEquals("English", Ui.read(english, R.id.tv_type));
        Ui.tap(english);

        // The setting reaches the watch later than the tap, so the test polls until any language
        // is set before comparing it.
        WatchTestSupport.waitFor(() -> SimulatedWatch.get().getSetting("language") != null);
        // The expected value is read after the tap, so it reflects the language the tap picked.
        assertEquals(TorreVikUtil.getCRPLanguageType(), SimulatedWatch.get().getSetting("language"));
        Ui.shown(UserScreens.row(list, 0).findViewById(R.id.iv_select));
        // The latest popup window the app showed must still be open once the language has been
        // sent.
        PopupWindow syncing = shadowOf(app).getLatestPopupWindow();
        assertTrue(syncing.isShowing());
    }
}

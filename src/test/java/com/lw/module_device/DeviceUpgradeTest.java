/*
 * Runs a firmware upgrade end to end under Robolectric against ServerStandIn, which setUp starts
 * and tearDown stops after disconnecting the watch. The test logs in, binds a watch and waits
 * until its reported version is stored. It then follows the update dot from the device card
 * through the settings screen into the upgrade screen and starts the upgrade. Finally it checks
 * the finished state: the percentage text sits under the ring and the stored version has changed.
 */
package com.lw.module_device;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.activity.DeviceSettingActivity;
import com.lw.module_device.activity.DeviceUpgradeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server has newer firmware for the bound HTSmart watch: Me tab → settings → upgrade, through the DFU stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUpgradeTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        // Drains main-thread work the disconnect posted before the server is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    @Test
    public void firmwareUpgradeRunsToTheEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerStandIn.logIn("13800138041");
        WatchTestSupport.bindWatch(app, 1, "LW16", WatchTestSupport.ADDRESS);
        // the watch reports model 1, firmware V1.00; the server has V1.10 for model 1
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // Waits for the stored version, so the host opens with it already in place.
        WatchTestSupport.waitFor(() -> "V1.00".equals(sp.getDeviceVersion()));
        DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        View card = WatchTestSupport.deviceCard(host);
        // The update dot is not inside the card but beside it, so it is looked up through the
        // card's parent.
        View dot = ((View) card.getParent()).findViewById(R.id.view_dot);
        WatchTestSupport.waitFor(() -> dot.getVisibility() == View.VISIBLE);

        Ui.tap(card);
        DeviceSettingActivity settings = WatchTestSupport.follow(host);
        Ui.tap(settings.findViewById(R.id.card_upgrade));
        DeviceUpgradeActivity upgrade = WatchTestSupport.follow(settings);
        // the offered version reads under the ring, not over its percentage
        View ring = Ui.shown(upgrade.findViewById(R.id.progress_bar));
        View version = upgrade.findViewById(R.id.tv_progress);
        assertEquals(upgrade.getString(R.string.public_version, "V1.10"), Ui.read(version));
        // Comparing the text's top with the ring's bottom checks that the text sits at or below
        // the ring's lower edge.
        assertTrue(version.getTop() >= ring.getBottom());
        Button start = upgrade.findViewById(R.id.btn_keep);
        Ui.tap(start);
        WatchTestSupport.waitFor(() -> upgrade.getString(R.string.public_update_complete).equals(start.getText().toString()));
        assertEquals(upgrade.getString(R.string.public_update_complete), Ui.read(start));
        // "100%" shows once: under the ring, which draws no figure of its own
        assertEquals("100%", Ui.read(version));
        // Drawing the ring into an off-screen bitmap lets Robolectric's shadow canvas record each
        // text draw; a count of 0 means the ring itself painted no figure.
        Canvas drawn = new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888));
        ring.draw(drawn);
        assertEquals(0, shadowOf(drawn).getTextHistoryCount());
        assertEquals("V1.10", sp.getDeviceVersion());
    }
}

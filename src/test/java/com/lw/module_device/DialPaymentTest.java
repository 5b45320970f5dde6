package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.crrepa.ble.conn.SimulatedWatch;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.OrderRecordManagerUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.pay.DialPayDialog;
import com.lw.module_sport.Screens;
import com.lw.module_device.activity.DialSyncActivity;
import com.lw.module_device.activity.WatchGalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.regex.Pattern;

/**
 * Buying a paid dial (1003, US$1.99 with Google Play). Google Play's billing service is not on
 * this host, so every purchase stays unpaid; only the test reports a payment, as the billing
 * service would, through the app's order records.
 */
@RunWith(RobolectricTestRunner.class)
public class DialPaymentTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.routeFromThisApp();
        ServerStandIn.start();
        ServerStandIn.logIn("13800138052");
        WatchTestSupport.bindCrpWatch(app);
        SharedPreferencesUtil.getInstance().setDeviceNum("5120");
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    private DialSyncActivity openPaidDial() {
        ARouter.getInstance().build(RouterHub.DEVICE_DIAL_SYNC).withLong("dial_id", 1003L).navigation(app);
        DialSyncActivity detail = WatchTestSupport.startNext();
        TextView button = detail.findViewById(R.id.sync_text);
        WatchTestSupport.waitFor(() -> button.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // its next frames
        return detail;
    }

    /** Taps "buy" and pays with the one pay way offered; answers the pay sheet. */
    private static Dialog buy(DialSyncActivity detail) {
        Ui.tap(detail.findViewById(R.id.progress_bar));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(sheet), sheet instanceof DialPayDialog && sheet.isShowing());
        assertEquals("1.99", Ui.read(sheet.findViewById(R.id.tv_price)));
        Ui.tap(sheet.findViewById(R.id.btn_keep));
        return sheet;
    }

    @Test
    public void unpaidDialIsNotSyncedUntilItsPaymentIsRecorded() throws Exception {
        DialSyncActivity detail = openPaidDial();
        TextView button = detail.findViewById(R.id.sync_text);
        assertEquals(detail.getString(R.string.public_buy), Ui.read(button));
        assertEquals("US$3.99", Ui.read(detail.findViewById(R.id.dial_price))); // its price before the discount

        // without Google Play on the phone nothing is ordered
        Dialog sheet = buy(detail);
        assertFalse(sheet.isShowing());
        assertEquals(detail.getString(R.string.public_please_install_or_update_google_play_and_try_again),
                WatchTestSupport.toastText());

        // with it, the order is made; the billing service here never takes the payment
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(play);
        int from = ServerStandIn.mark();
        buy(detail);
        String orderNo = ServerStandIn.awaitLog(Pattern.compile("\\[orders\\] (\\S+) created for dial 1003, 199 \\(currency 2\\)"), from);
        WatchTestSupport.waitFor(() -> detail.getString(R.string.public_please_install_or_update_google_play_and_try_again)
                .equals(WatchTestSupport.toastText()));
        assertEquals(detail.getString(R.string.public_buy), Ui.read(button));
        assertNull(SimulatedWatch.get().getSetting("watchFace"));

        // the gallery's "Me" tab heads My dials with the order, its unpaid tip shown
        WatchGalleryActivity gallery = WatchTestSupport.open(RouterHub.DEVICE_WATCH_GALLERY);
        DialJobsTest.mineTab(gallery);
        WatchTestSupport.waitFor(() -> gallery.findViewById(R.id.iv_unpaid_tip) != null
                && gallery.findViewById(R.id.iv_unpaid_tip).getVisibility() == View.VISIBLE);
        Ui.shown(gallery.findViewById(R.id.iv_unpaid_tip));
        Ui.shown(gallery.findViewById(R.id.v_unpaid));

        // the billing service's report of the purchase, kept as an order record and sent
        OrderRecordManagerUtil.getInstance().addOrderRecord(4, 2, 199, 5, orderNo, "test-purchase-token");
        OrderRecordManagerUtil.getInstance().updateAllOrderRecord();
        WatchTestSupport.waitFor(() -> DbManager.getDaoSession().getOrderRecordEntityDao().count() == 0);

        // bought, the dial now syncs
        DialSyncActivity again = openPaidDial();
        TextView sync = again.findViewById(R.id.sync_text);
        assertEquals(again.getString(R.string.public_sync_dial), Ui.read(sync));
        Ui.tap(again.findViewById(R.id.progress_bar));
        WatchTestSupport.waitFor(() -> SimulatedWatch.get().getSetting("watchFace") != null);
    }
}

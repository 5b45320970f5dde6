/*
 * Covers the business card on an LW16 paired through WatchTestSupport. From the profile screen the
 * slot list opens, a slot's detail starts the scanner, the scanner's result is drawn as a QR
 * image, and confirming stores it in the QrCodeEntity table and sends it to the band. Band
 * commands are caught by replacing WristbandLog's logger and collecting each line. The second test
 * logs two accounts in on the same phone and counts the stored rows for each code.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.htsmart.wristband2.utils.WristbandLog;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.QrCodeEntityDao;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.WatchTestSupport;
import com.lw.module_device.activity.ScanActivity;
import com.lw.module_sport.Screens;
import com.lw.module_user.activity.UserInfoActivity;
import com.lw.module_user.activity.UserQrCodeActivity;
import com.lw.module_user.activity.UserQrCodeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Business card of the LW16 (the server's config offers it): a scanned WeChat code is kept for its slot, drawn as a QR image and sent to the band. */
@RunWith(RobolectricTestRunner.class)
public class UserQrCodeTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        // Disconnects the device and then runs the main looper's pending work, so the disconnect
        // completes before the server stops.
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    @Test
    public void scannedCardCodeIsKeptForItsSlot() throws Exception {
        ServerStandIn.logIn("13800138022");
        Screens.routeFromThisApp();
        SharedPreferencesUtil.getInstance().setConnectState(0); // the app's statics outlive a test
        WatchTestSupport.pairNearby("LW16", "C0:11:22:33:44:16", "1");
        // A CopyOnWriteArrayList lets the logger add lines from whatever thread the SDK logs on
        // while waitFor reads them.
        List<String> commands = new CopyOnWriteArrayList<>();
        WristbandLog.setLogger((level, tag, content) -> commands.add(content)); // after the SDK has set its own

        UserInfoActivity info = UserScreens.open(RouterHub.USER_INFO);
        Ui.shown(info.findViewById(R.id.cl_payee_qr_code));
        Ui.tap(info.findViewById(R.id.cl_business_card));
        // The business card opens the slot list from the profile Activity, so the intent is taken
        // from that Activity's shadow.
        UserQrCodeActivity slots = Robolectric.buildActivity(UserQrCodeActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals(slots.getString(com.lw.commonres.R.string.public_business_card), Ui.read(slots.findViewById(R.id.tv_title)));
        RecyclerView list = slots.findViewById(R.id.recycler_view);
        assertEquals(8, list.getAdapter().getItemCount());
        // second slot: WeChat
        Ui.tap(UserScreens.row(list, 1));
        // The slot's detail starts from the application context rather than from the list
        // Activity.
        Intent toDetail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserQrCodeDetailActivity detail = Robolectric.buildActivity(UserQrCodeDetailActivity.class, toDetail).setup().get();
        // Idling lets the detail load what is stored for the slot; with nothing stored the camera
        // shows and confirm stays hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_camera).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_confirm).getVisibility());

        // the camera opens the scanner, which hands back the code it read
        UserScreens.frame();
        Ui.tap(detail.findViewById(R.id.iv_camera));
        // The scanner is started for a result, and its intent names the slot: row 1 carries
        // ext_qr_code_id 2.
        ShadowActivity.IntentForResult scan = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(2, scan.intent.getIntExtra("ext_qr_code_id", 0));
        String code = "https://u.wechat.com/EAda-example";
        // Plays the scanner's answer back as RESULT_OK with the read text in ext_scan_content,
        // then idles so the detail can draw it.
        shadowOf(detail).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("ext_scan_content", code));
        shadowOf(Looper.getMainLooper()).idle();
        // The drawn code sits in iv_qr_code as a bitmap, and only now is confirm offered.
        assertTrue(((ImageView) detail.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_confirm).getVisibility());

        UserScreens.frame();
        Ui.tap(detail.findViewById(R.id.btn_confirm));
        assertTrue(detail.isFinishing());
        // unique() finds the stored row for slot 2 with this content; the assert fails if none was
        // saved.
        assertNotNull(DbManager.getDaoSession().getQrCodeEntityDao().queryBuilder()
                .where(QrCodeEntityDao.Properties.QrCodeId.eq(2), QrCodeEntityDao.Properties.QrCodeContent.eq(code)).unique());
        // The band must be sent the code: waitFor runs the clock until the logger has seen a
        // settingQrCode line ending in it.
        WatchTestSupport.waitFor(() -> commands.contains("settingQrCode 33 " + code)); // the band's WeChat slot
    }

    /** Two accounts on one phone: the second finds its WeChat slot empty, and each keeps its own code there. */
    @Test
    public void eachAccountKeepsItsOwnCardCode() throws Exception {
        Screens.routeFromThisApp();
        SharedPreferencesUtil.getInstance().setConnectState(0); // the app's statics outlive a test
        ServerStandIn.logIn("13800138031");
        WatchTestSupport.pairNearby("LW16", "C0:11:22:33:44:16", "1");
        // The first account pairs the band and saves its code in slot 2.
        saveWeChatCode(openWeChatSlot(), "https://u.wechat.com/first-account");

        ServerStandIn.logIn("13800138032");
        UserQrCodeDetailActivity detail = openWeChatSlot();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_camera).getVisibility()); // nothing of the first account's
        saveWeChatCode(detail, "https://u.wechat.com/second-account");
        // Each code must be stored exactly once under slot 2, so the second save neither replaced
        // nor copied the first account's row.
        for (String code : new String[]{"https://u.wechat.com/first-account", "https://u.wechat.com/second-account"}) {
            assertEquals(1, DbManager.getDaoSession().getQrCodeEntityDao().queryBuilder()
                    .where(QrCodeEntityDao.Properties.QrCodeId.eq(2), QrCodeEntityDao.Properties.QrCodeContent.eq(code)).count());
        }
    }

    /** Opens the business card's WeChat slot from the user's info screen. */
    private static UserQrCodeDetailActivity openWeChatSlot() throws Exception {
        // Follows the same path as the first test: profile screen, business card, slot list row 1,
        // then the detail built from the application's started intent.
        UserInfoActivity info = UserScreens.open(RouterHub.USER_INFO);
        Ui.tap(info.findViewById(R.id.cl_business_card));
        UserQrCodeActivity slots = Robolectric.buildActivity(UserQrCodeActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        Ui.tap(UserScreens.row(slots.findViewById(R.id.recycler_view), 1));
        UserQrCodeDetailActivity detail = Robolectric.buildActivity(UserQrCodeDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Idles so the detail has loaded the slot before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** The scanner hands back a code for the slot, and the user confirms it. */
    private static void saveWeChatCode(UserQrCodeDetailActivity detail, String code) {
        // A frame passes before each tap so the views are laid out when they are touched.
        UserScreens.frame();
        Ui.tap(detail.findViewById(R.id.iv_camera));
        ShadowActivity.IntentForResult scan = shadowOf(detail).getNextStartedActivityForResult();
        // The scanner Activity is never built; its result goes straight back to the detail.
        shadowOf(detail).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("ext_scan_content", code));
        shadowOf(Looper.getMainLooper()).idle();
        UserScreens.frame();
        Ui.tap(detail.findViewById(R.id.btn_confirm));
        // Confirming must close the detail.
        assertTrue(detail.isFinishing());
    }
}

/*
 * Tests message forwarding from the manifest's notification listener to a connected ZH bracelet
 * (sdk type 3). setUp offers the ZH service binder, connects, waits for connect state 1, sets a
 * default SMS package and stores an enabled notification row for the chat app's package; only then
 * is the listener service created. Each test posts a StatusBarNotification straight to the
 * listener and reads the bracelet's "remind" setting. tearDown deletes every stored notification
 * row, including any added by a test, and disconnects.
 */
package com.lw.commonsdk.notification;

import static com.lw.commonsdk.sdk.WatchConnectTest.ADDRESS;
import static com.lw.commonsdk.sdk.WatchConnectTest.connect;
import static com.lw.commonsdk.sdk.WatchConnectTest.offerZhService;
import static com.lw.commonsdk.sdk.WatchConnectTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.NotificationEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.melrenia.zhbraceletsdk.service.SimulatedBracelet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephony;

/**
 * A WeChat message posted on the phone reaches the notification listener declared in the
 * manifest, which forwards it to the connected watch (the simulated ZH bracelet keeps the last
 * reminder as "type:text"; WeChat is the bracelet's type 3).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationForwardTest {
    private Application app;
    private CustomNotificationListenerService listener;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The connect state is reset to 0 so the wait below can pass only on a state written by
        // this connection, not on one left by an earlier test.
        SharedPreferencesUtil.getInstance().setConnectState(0);
        // This must run before connect, because the app's bind to the ZH service is answered with
        // this service's binder.
        offerZhService(app);
        connect(app, 3, "LW10", ADDRESS);
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
        // A default SMS package covers the usual phone; two tests later set it to null.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.mms");
        // What NotificationRemindActivity stores when WeChat is switched on.
        DbManager.getDaoSession().getNotificationEntityDao().insert(new NotificationEntity(null, "WeChat", "com.tencent.mm", true));
        // The listener is created last, once the connection and the stored row are in place.
        listener = Robolectric.setupService(CustomNotificationListenerService.class);
    }

    @After
    public void tearDown() {
        DbManager.getDaoSession().getNotificationEntityDao().deleteAll();
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weChatMessageReachesTheWatch() {
        // The reminder switch is set in every test because the preference persists between tests
        // in the same process.
        SharedPreferencesUtil.getInstance().setNotificationRemind(true);
        listener.onNotificationPosted(weChat("Bob", "lunch at one?"));

        // The expected text is the bracelet type, a colon, then the title and the message joined
        // by ": ". waitFor fails after 15 s if it never appears.
        waitFor(() -> "3:Bob: lunch at one?".equals(SimulatedBracelet.get().getSetting("remind")));
    }

    /** With message reminders switched off in the app, nothing goes to the watch. */
    @Test
    public void nothingIsForwardedWhileRemindersAreOff() {
        SharedPreferencesUtil.getInstance().setNotificationRemind(false);
        // This captures the current value first, so the check passes only if nothing new was
        // written, whatever an earlier test left there.
        Object before = SimulatedBracelet.get().getSetting("remind");
        listener.onNotificationPosted(weChat("Ann", "are you there?"));
        // Idling runs any queued forwarding before the check; without it, a late send would go
        // unseen and the test would pass wrongly.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, SimulatedBracelet.get().getSetting("remind"));
    }

    /** A phone with no default SMS app (a tablet) still forwards app messages. */
    @Test
    public void messageIsForwardedWithoutADefaultSmsApp() {
        // A null package stands for a device that has no default SMS app.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(null);
        SharedPreferencesUtil.getInstance().setNotificationRemind(true);
        listener.onNotificationPosted(weChat("Eve", "see you"));

        waitFor(() -> "3:Eve: see you".equals(SimulatedBracelet.get().getSetting("remind")));
    }

    /** A WhatsApp call, posted without ticker text, reaches the watch on a phone with no default SMS app. */
    @Test
    public void whatsAppCallIsForwardedWithoutADefaultSmsApp() {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(null);
        // This adds a second enabled row, for the call app's package, beside the one stored in
        // setUp.
        DbManager.getDaoSession().getNotificationEntityDao().insert(new NotificationEntity(null, "WhatsApp", "com.whatsapp", true));
        SharedPreferencesUtil.getInstance().setNotificationRemind(true);
        // Unlike weChat(), no ticker is set, so forwarding has to work from the title and text
        // alone.
        Notification call = new Notification.Builder(app, "calls")
                .setContentTitle("Bob")
                .setContentText("Incoming voice call")
                .setCategory(Notification.CATEGORY_CALL)
                .build();
        listener.onNotificationPosted(new StatusBarNotification("com.whatsapp", "com.whatsapp", 2, null, Process.myUid(), 0, 0,
                call, Process.myUserHandle(), System.currentTimeMillis()));

        // The expected value uses type 6, and the title and text are joined by a colon with no
        // space, unlike the message format above.
        waitFor(() -> "6:Bob:Incoming voice call".equals(SimulatedBracelet.get().getSetting("remind")));
    }

    /**
     * Builds a chat notification whose ticker repeats the text, posted from the chat app's package
     * under this process's uid and user with id 1.
     */
    private StatusBarNotification weChat(String title, String text) {
        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .build();
        return new StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null, Process.myUid(), 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis());
    }
}

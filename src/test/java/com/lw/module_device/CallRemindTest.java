/*
 * Drives the call reminder flow with a bound simulated watch. setUp binds the watch, builds the Me
 * tab and only then installs a WristbandLog logger that appends each logged message to commands.
 * The one test toggles the call reminder switch and checks the stored flag. It then adds a contact
 * from a Robolectric contacts provider as a frequent contact and waits for the matching text in
 * commands, and edits a quick reply through its popup before reading it back from
 * QuickReplyRepository. tearDown disconnects and drains the main looper so no live connection
 * reaches the next test.
 */
package com.lw.module_device;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.htsmart.wristband2.utils.WristbandLog;
import com.lw.commonsdk.quick_reply.QuickReplyRepository;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.activity.AddContactsActivity;
import com.lw.module_device.activity.AddContactsActivityTest;
import com.lw.module_device.activity.CallRemindActivity;
import com.lw.module_device.activity.CommunicationSettingsActivity;
import com.lw.module_device.activity.FrequentContactsActivity;
import com.lw.module_device.activity.QuickReplyActivity;
import com.lw.module_sport.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Me tab → call reminder with the simulated TB watch bound (its firmware has frequent contacts):
 * the switch, frequent contacts sent to the watch, and the quick replies.
 */
@RunWith(RobolectricTestRunner.class)
public class CallRemindTest {
    /**
     * Handed to bindWatch as the simulated watch's address; nothing else reads it.
     */
    private static final String ADDRESS = "C0:11:22:33:44:99";
    /**
     * Written by the logger set in setUp and read by waitFor's condition; a copy-on-write list
     * lets contains iterate while entries are still being appended.
     */
    private final List<String> commands = new CopyOnWriteArrayList<>();
    private Application app;
    private DeviceActivity host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The watch is bound before DeviceActivity is built, so the Me tab sets up with a device
        // already there.
        WatchTestSupport.bindWatch(app, 1, "LW16", ADDRESS);
        host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        // Drains the main-thread tasks posted during the activity's setup before the logger below
        // replaces the SDK's own.
        shadowOf(Looper.getMainLooper()).idle();
        // after the Me tab has set up the SDK (which sets its own logger)
        WristbandLog.setLogger((level, tag, content) -> commands.add(content));
    }

    @After
    public void tearDown() {
        // Drops the connection bindWatch made; the idle after it runs the disconnect's posted
        // callbacks inside this test.
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callReminderAndQuickReply() throws Exception {
        // Granted up front so the permission checks in the screens opened below pass.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        // Grid position 4 is the call reminder entry, as the follow to CallRemindActivity on the
        // next line requires.
        WatchTestSupport.clickRow(WatchTestSupport.featureGrid(host), 4);
        CallRemindActivity call = WatchTestSupport.follow(host);
        SwitchButton on = call.findViewById(R.id.sw_switch);
        // The start state is kept so the test holds whether an earlier run left the switch on or
        // off: one tap must flip both the stored flag and the switch, e.g. off gives true for
        // both.
        boolean wasOn = on.isChecked();
        Ui.tap(on);
        // Runs the work the tap posted before the stored flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!wasOn, SharedPreferencesUtil.getInstance().isCallRemind());
        assertEquals(!wasOn, on.isChecked());

        // frequent contacts: one of the phone's contacts is added
        Screens.routeFromThisApp();
        // The test's Contacts provider answers queries on the contacts authority, so the add
        // screen lists its rows.
        Robolectric.setupContentProvider(AddContactsActivityTest.Contacts.class, ContactsContract.AUTHORITY);
        Ui.tap(call.findViewById(R.id.rl_settings));
        FrequentContactsActivity frequent = WatchTestSupport.follow(call);
        Ui.tap(WatchTestSupport.shownView(frequent, R.id.iv_add_contacts)); // the empty page's add button
        AddContactsActivity add = WatchTestSupport.follow(frequent);
        RecyclerView phone = add.findViewById(R.id.recyclerview);
        // That provider gives two rows; tapping position 1 picks the second, which the checks
        // below find as Bob.
        WatchTestSupport.waitFor(() -> phone.getAdapter().getItemCount() == 2);
        WatchTestSupport.clickRow(phone, 1);
        Ui.tap(add.findViewById(R.id.button));
        RecyclerView chosen = frequent.findViewById(R.id.recycler_view);
        WatchTestSupport.waitFor(() -> chosen.getAdapter().getItemCount() == 1);
        assertNotNull(WatchTestSupport.row(chosen, "Bob"));
        // The logger sees what the SDK logs as it sends, so this exact line, with name and number,
        // shows the list went to the watch.
        WatchTestSupport.waitFor(() -> commands.contains("setContactsList [Bob 555 1234]"));

        // the quick replies: communication settings (no link in the app: its manifest entry)
        CommunicationSettingsActivity settings = Robolectric.buildActivity(CommunicationSettingsActivity.class).setup().get();
        Ui.tap(settings.findViewById(R.id.rl_quick_reply));
        QuickReplyActivity replies = WatchTestSupport.follow(settings);
        // the default replies read as replies, not as their keys
        assertEquals("I'm busy, I'll call you later.", Ui.read(WatchTestSupport.row(replies.findViewById(R.id.recyclerview), 1), R.id.tv_quick_reply_content));
        // Tapping the row opens the edit popup fetched on the next line.
        WatchTestSupport.clickRow(replies.findViewById(R.id.recyclerview), 1);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull("no edit popup", popup);
        Ui.type(popup.getContentView().findViewById(R.id.et_content), "On my way");
        Ui.tap(popup.getContentView().findViewById(R.id.tv_ok));
        // Checked in the repository, not on screen, so the test passes only if the edit was saved.
        assertEquals("On my way", QuickReplyRepository.getQuickReplyData(app).getList().get(0).getData());
    }
}

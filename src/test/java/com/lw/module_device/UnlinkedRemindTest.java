/*
 * Tests that bind a simulated watch, open a reminder screen directly, change a setting and press
 * keep, then wait until the setting reaches the simulated device and check what was stored in
 * preferences. Each test binds before opening, because bindWatch returns only once the connect
 * state is 1. The screen then reads an already connected SDK of the chosen type. Every test shares
 * ADDRESS, and tearDown disconnects so the next test binds afresh.
 */
package com.lw.module_device;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.htsmart.wristband2.utils.WristbandLog;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.activity.HandWashingRemindActivity;
import com.lw.module_device.activity.MeetingRemindActivity;
import com.lw.module_device.activity.ScreenTimeActivity;
import com.lw.module_device.activity.TakeMedicineRemindActivity;
import com.melrenia.zhbraceletsdk.bean.MedicalInfo;
import com.melrenia.zhbraceletsdk.bean.MeetingInfo;
import com.melrenia.zhbraceletsdk.service.SimulatedBracelet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reminder screens no screen links to (opened from their manifest entries), each with the kind
 * of watch whose SDK carries the setting: hand washing (HTSmart), meeting and medicine (ZH),
 * screen-on time (Fission).
 */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedRemindTest {
    // ZhSdk reads the stored address once per process; the ZH tests share it.
    private static final String ADDRESS = "C0:11:22:33:44:55";

    @After
    public void tearDown() {
        // Idling afterwards lets the disconnect's posted callbacks run before the next test binds.
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // setup() drives create, start and resume; idling runs the work those post before the test
        // taps anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void keep(Activity screen, int id) {
        // The save posts work to the main looper, so the looper is idled before the test checks
        // the result.
        Ui.tap(screen.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handWashingReminderReachesTheWatch() throws Exception {
        WatchTestSupport.bindWatch(RuntimeEnvironment.getApplication(), 1, "LW16", ADDRESS);
        List<String> commands = new CopyOnWriteArrayList<>();
        // Collects every message the HTSmart SDK logs; a CopyOnWriteArrayList lets SDK threads add
        // entries while waitFor reads the list.
        WristbandLog.setLogger((level, tag, content) -> commands.add(content));
        HandWashingRemindActivity screen = open(HandWashingRemindActivity.class);
        Ui.tap(screen.findViewById(R.id.sw_switch));
        // Row 0 opens the time picker; pickHour then turns its hour wheel and keeps the time.
        WatchTestSupport.clickRow(screen.findViewById(R.id.recyclerView), 0);
        WatchTestSupport.pickHour(9);
        keep(screen, R.id.btn_keep);
        // The SDK logs this name once the configuration call is made, which marks the setting as
        // sent.
        WatchTestSupport.waitFor(() -> commands.contains("setHandWashingReminderConfig"));
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        assertTrue(sp.isHandWashingRemind());
        Calendar start = Calendar.getInstance();
        // The start time is stored as epoch millis, so its hour is read back in the local
        // calendar.
        start.setTimeInMillis(sp.getHandWashingStart());
        assertEquals(9, start.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void meetingReminderReachesTheBracelet() throws Exception {
        WatchTestSupport.bindWatch(RuntimeEnvironment.getApplication(), 3, "LW10", ADDRESS);
        MeetingRemindActivity screen = open(MeetingRemindActivity.class);
        Ui.tap(screen.findViewById(R.id.sw_switch));
        WatchTestSupport.clickRow(screen.findViewById(R.id.recycler_view), 0);
        WatchTestSupport.pickHour(15);
        keep(screen, R.id.btn_keep);
        // getSetting stays null until the simulated bracelet has received a meeting setting.
        WatchTestSupport.waitFor(() -> SimulatedBracelet.get().getSetting("meeting") != null);
        MeetingInfo meeting = (MeetingInfo) SimulatedBracelet.get().getSetting("meeting");
        assertTrue(meeting.isMeetingEnable());
        assertEquals(15, meeting.getMeetingHour());
        assertTrue(SharedPreferencesUtil.getInstance().isMeetingRemind());
    }

    @Test
    public void medicineReminderReachesTheBracelet() throws Exception {
        WatchTestSupport.bindWatch(RuntimeEnvironment.getApplication(), 3, "LW10", ADDRESS);
        TakeMedicineRemindActivity screen = open(TakeMedicineRemindActivity.class);
        Ui.tap(screen.findViewById(R.id.sw_switch));
        // No hour is picked, so the stored setting carries the screen's own start hour, which the
        // test expects to be 8.
        keep(screen, R.id.btn_keep);
        WatchTestSupport.waitFor(() -> SimulatedBracelet.get().getSetting("medical") != null);
        MedicalInfo medical = (MedicalInfo) SimulatedBracelet.get().getSetting("medical");
        assertTrue(medical.isMedicalEnable());
        assertEquals(8, medical.getMedicalStartHour());
        assertTrue(SharedPreferencesUtil.getInstance().isTakeMedicineRemind());
    }

    @Test
    public void screenOnTimeReachesTheWatch() throws Exception {
        WatchTestSupport.bindWatch(RuntimeEnvironment.getApplication(), 2, "LW18", ADDRESS);
        ScreenTimeActivity screen = open(ScreenTimeActivity.class);
        // Commands acknowledged while connecting are counted first, so only a newer setScreenKeep
        // can satisfy the wait below.
        long sentBefore = screenKeepCommands();
        WatchTestSupport.clickRow(screen.findViewById(R.id.recycler_view), 0);
        // The far drag lands on the wheel's last row, which the assertion below expects to be
        // stored as 30.
        WatchTestSupport.pickLastRow();
        assertEquals(screen.getString(R.string.home_keep), Ui.read(screen.findViewById(R.id.btn)));
        keep(screen, R.id.btn);
        assertEquals(30, SharedPreferencesUtil.getInstance().getScreenTime());
        WatchTestSupport.waitFor(() -> screenKeepCommands() > sentBefore);
        // After a successful save the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    /** Commands the simulated Fission watch has acknowledged for the screen-on time. */
    private static long screenKeepCommands() {
        // ShadowLog records android.util.Log calls; each entry under this tag whose message is
        // setScreenKeep counts as one acknowledgment.
        return ShadowLog.getLogsForTag("FissionSdkBleManage").stream()
                .filter(item -> item.msg.equals("setScreenKeep")).count();
    }
}

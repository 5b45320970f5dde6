/*
 * Tests call forwarding to a connected ZH bracelet (sdk type 3) by two routes. One is an
 * ACTION_PHONE_STATE_CHANGED broadcast to the manifest receiver; the other is PhoneStateService's
 * listener, driven through the shadow TelephonyManager. setUp grants the phone-state and call-log
 * permissions along with Bluetooth, offers the ZH binder, connects and waits for connect state 1.
 * Each test then sets the call-reminder switch and watches the bracelet's "remind" or "call"
 * setting.
 */
package com.lw.commonsdk.receiver;

import static com.lw.commonsdk.sdk.WatchConnectTest.ADDRESS;
import static com.lw.commonsdk.sdk.WatchConnectTest.connect;
import static com.lw.commonsdk.sdk.WatchConnectTest.offerZhService;
import static com.lw.commonsdk.sdk.WatchConnectTest.waitFor;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.service.PhoneStateService;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.melrenia.zhbraceletsdk.service.SimulatedBracelet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Incoming calls reach the connected watch (the simulated ZH bracelet keeps the last reminder as
 * "type:text", ringing is its type 1, and marks a hang-up as call "closed"): through the PHONE_STATE
 * broadcast to CustomBroadcastReceiver (manifest) and through PhoneStateService's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CallForwardTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The connect state is reset so the wait below can pass only on this test's own
        // connection.
        SharedPreferencesUtil.getInstance().setConnectState(0);
        offerZhService(app);
        connect(app, 3, "LW10", ADDRESS);
        waitFor(() -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
    }

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Nothing is sent while call reminders are off; with them on, ringing and hang-up are. */
    @Test
    public void phoneStateBroadcastReachesTheWatch() {
        // With reminders off, a ringing call must not produce the type-1 reminder for its number.
        SharedPreferencesUtil.getInstance().setCallRemind(false);
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "13800000001"));
        // Idling lets any send caused by the broadcast finish before the negative check.
        shadowOf(Looper.getMainLooper()).idle();
        // Each ringing call uses its own number, so a later check cannot match a value left by an
        // earlier step or test.
        assertNotEquals("1:13800000001", SimulatedBracelet.get().getSetting("remind"));

        SharedPreferencesUtil.getInstance().setCallRemind(true);
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "13800000002"));
        waitFor(() -> "1:13800000002".equals(SimulatedBracelet.get().getSetting("remind")));

        // An IDLE state after RINGING is a hang-up, which the bracelet records under "call" rather
        // than "remind".
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE, "13800000002"));
        waitFor(() -> "closed".equals(SimulatedBracelet.get().getSetting("call")));
    }

    @Test
    public void phoneStateServiceForwardsARingingCall() {
        SharedPreferencesUtil.getInstance().setCallRemind(true);
        // Only onCreate is run; the state change below reaches the service through whatever
        // listener it registered on the TelephonyManager.
        Robolectric.buildService(PhoneStateService.class).create();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        // The shadow pushes the new call state and number to the registered listeners.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000003");

        waitFor(() -> "1:13800000003".equals(SimulatedBracelet.get().getSetting("remind")));
    }

    /**
     * Builds a phone-state broadcast carrying the state and incoming-number extras that the
     * platform attaches to this action.
     */
    private static Intent phoneState(String state, String number) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }
}

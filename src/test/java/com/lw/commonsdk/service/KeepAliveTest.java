/*
 * Checks two paths that start RemoteService: a notification refresh from HomeContract.Presenter,
 * and an accessibility event sent to KeepAliveAccessibilityService. Both tests end in
 * startedRemoteService, which takes the intent the app started and runs the service through create
 * and startCommand, so that its foreground notification can be read.
 */
package com.lw.commonsdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.view.accessibility.AccessibilityEvent;

import com.gyf.cactus.service.KeepAliveAccessibilityService;
import com.gyf.cactus.service.RemoteService;
import com.lw.commonsdk.contracts.HomeContract;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Keep-alive: the step-goal notification HomeFragment refreshes on each step count, shown by the
 * Cactus keep-alive service, and the accessibility service (manifest, with its config) that
 * restarts that service on every accessibility event.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stepGoalNotificationShowsTodaysProgress() {
        // 4500 of a 6000 goal is 0.75, which appears as "75%" in the expected text.
        SharedPreferencesUtil.getInstance().setNowStep(4500);
        SharedPreferencesUtil.getInstance().setUserFlagStep(6000);

        new HomeContract.Presenter().refreshNotification();

        Notification shown = startedRemoteService();
        assertNotNull(shown);
        // The colon before the percentage is a full-width character and is matched exactly as
        // written.
        assertEquals("Steps: 4500,Goal: 6000,Done：75%",
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void accessibilityEventRestartsTheKeepAliveService() throws Exception {
        // GET_META_DATA makes the returned ServiceInfo carry the meta-data that loadXmlMetaData
        // reads.
        ServiceInfo info = app.getPackageManager().getServiceInfo(
                new ComponentName(app, KeepAliveAccessibilityService.class), PackageManager.GET_META_DATA);
        XmlResourceParser config = info.loadXmlMetaData(app.getPackageManager(), "android.accessibilityservice");
        assertNotNull(config);
        // Skips the document start and any non-tag events until the root element is reached.
        while (config.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("accessibility-service", config.getName());

        KeepAliveAccessibilityService service = Robolectric.setupService(KeepAliveAccessibilityService.class);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED));

        assertNotNull(startedRemoteService());
    }

    /** The system's part: the start the app asked for is carried out; its foreground notification. */
    private Notification startedRemoteService() {
        // Takes the next recorded startService intent; it is null if the app started none, which
        // the next assert reports.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("no service started", started);
        assertEquals(RemoteService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the service is built from that intent and given a
        // start command (flags 0, start id 1) here.
        RemoteService service = Robolectric.buildService(RemoteService.class, started).create().startCommand(0, 1).get();
        // Null if the service never called startForeground.
        return shadowOf(service).getLastForegroundNotification();
    }
}

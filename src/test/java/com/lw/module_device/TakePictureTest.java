package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.htsmart.wristband2.WristbandApplication;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.activity.TakePictureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The watch asks for the phone's camera (HTSmart action 4): the remote camera screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class TakePictureTest {

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watchCameraRequestOpensTheRemoteCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WatchTestSupport.bindWatch(app, 1, "LW16", WatchTestSupport.ADDRESS);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the app is in the foreground, on the Me tab
        DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before the request are not followed here
        }

        WristbandApplication.getWristbandManager().actOnWatch(4);
        Intent camera = WatchTestSupport.nextStarted(app);
        assertEquals(TakePictureActivity.class.getName(), camera.getComponent().getClassName());
        TakePictureActivity screen = Robolectric.buildActivity(TakePictureActivity.class, camera).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findViewById(R.id.viewFinder));
        assertEquals(host.getString(R.string.public_camera), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}

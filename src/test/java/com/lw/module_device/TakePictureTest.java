package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.widget.TextView;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.htsmart.wristband2.WristbandApplication;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.activity.TakePictureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** The watch asks for the phone's camera (HTSmart action 4): the remote camera screen opens on the phone's back camera. */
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
        // the phone's back camera, as the device reports it (stream sizes by HAL format: JPEG, private, YUV)
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics lens = Shadow.extract(back);
        lens.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        lens.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        lens.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        lens.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        lens.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(640, 480)).addOutputSize(0x22, new Size(640, 480)).addOutputSize(0x23, new Size(640, 480)).build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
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
        CameraInfo lensInfo = ProcessCameraProvider.getInstance(app).get().getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA);
        ServerStandIn.awaitMain("the back camera open", () -> lensInfo.getCameraState().getValue() != null
                && lensInfo.getCameraState().getValue().getType() == CameraState.Type.OPEN);
    }
}

/*
 * Drives the phone's remote camera from the watch. The test registers a back camera with
 * CameraManager, binds a type-1 "LW16" watch, grants the camera permission and opens
 * DeviceActivity. Watch action 4 must start TakePictureActivity, which is built from that intent.
 * The test then waits until CameraX reports the back camera OPEN. Action 3 must then store a
 * picture, shown by a media-scanner broadcast whose file lies in the first external media dir and
 * decodes as an image. Three shadows play the hardware. Screen gives the view a surface and
 * reports the asked size. Sensor turns each capture request into a frame plus callbacks. Frame
 * returns JPEG bytes stamped with the exposure time that Sensor records in a static.
 */
package com.lw.module_device;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.Image;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.htsmart.wristband2.WristbandApplication;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.activity.TakePictureActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.Executor;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * The watch asks for the phone's camera (HTSmart action 4): the remote camera screen opens on the phone's back camera;
 * the watch's shutter (action 3) takes a picture. The phone's screen surface and camera sensor are played by the shadows below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TakePictureTest.Screen.class, TakePictureTest.Sensor.class, TakePictureTest.Frame.class})
public class TakePictureTest {
    /** Exposure time of the sensor's last capture. */
    static long exposure;

    /** The phone's screen: a SurfaceView's surface takes the size the view asks for, as the window manager does. */
    @Implements(SurfaceView.class)
    public static class Screen extends ShadowSurfaceView {
        /**
         * One surface per shadowed SurfaceView, created with texture name 0; the holder below
         * hands out this same surface every time.
         */
        private final Surface surface = new Surface(new SurfaceTexture(0));
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public void setFixedSize(int width, int height) {
                // Reports the change at once in RGBX_8888 with the requested width and height, so
                // code waiting for surfaceChanged gets the asked-for size without a window.
                emitSurfaceChanged(PixelFormat.RGBX_8888, width, height);
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            // Every getHolder call returns the same holder, so callbacks added through one call
            // also see changes made through another.
            return holder;
        }
    }

    /** The camera sensor: each capture exposes a frame into its target surfaces and reports the capture complete. */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class Sensor extends ShadowCameraCaptureSessionImpl {
        /**
         * The real session, which the capture callbacks receive as their session argument.
         */
        @RealObject
        private CameraCaptureSession session;

        @Implementation
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            // Repeating (preview) requests expose with the current time but leave exposure
            // unchanged, so image timestamps follow only burst captures.
            expose(request, SystemClock.elapsedRealtimeNanos(), executor, callback);
            return 1;
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            for (CaptureRequest request : requests) {
                // Each burst request stores its time in exposure before exposing. With several
                // requests, exposure ends at the last one's time.
                expose(request, exposure = SystemClock.elapsedRealtimeNanos(), executor, callback);
            }
            return 1;
        }

        private void expose(CaptureRequest request, long time, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            // Locks and posts an empty canvas on every target, so each consumer of the surface
            // receives a new frame.
            for (Surface target : request.getTargets()) {
                target.unlockCanvasAndPost(target.lockCanvas(null));
            }
            // The result carries the same SENSOR_TIMESTAMP as the exposure, so for a burst the
            // result and the Frame image report one time.
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, time).build();
            // Sets the private request field, so getRequest() on the result returns the request it
            // answers.
            ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
            // Callbacks run on the caller's executor, capture started before completed, with frame
            // number 1.
            executor.execute(() -> {
                callback.onCaptureStarted(session, request, time, 1);
                callback.onCaptureCompleted(session, request, result);
            });
        }
    }

    /** A frame from the sensor, JPEG-encoded at the reader's size. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected long getTimestamp() {
            // Every image reports the latest burst exposure; before any burst, this is the static
            // field's default of 0.
            return exposure;
        }

        @Implementation
        protected Image.Plane[] getPlanes() throws IOException {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // Encodes a blank RGB image at the reader's width and height as JPEG bytes.
            ImageIO.write(new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            // A single plane, since a JPEG image carries all its bytes in one buffer; both strides
            // are returned as 0.
            return new Image.Plane[]{new Image.Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    // Each call wraps a fresh copy of the bytes positioned at 0, so repeated reads
                    // each start from the beginning.
                    return ByteBuffer.wrap(jpeg.toByteArray());
                }
            }};
        }
    }

    @After
    public void tearDown() {
        // Idles after disconnecting so the disconnect's posted work finishes within this test.
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watchShutterStoresAPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers shared storage, so getExternalMediaDirs below has a directory to return.
        ShadowEnvironment.addExternalDir("sdcard");
        // the phone's back camera, as the device reports it (stream sizes by HAL format: JPEG, private, YUV)
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // The shadow lets the test set each key the camera stack reads from these characteristics.
        ShadowCameraCharacteristics lens = Shadow.extract(back);
        lens.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        lens.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        lens.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        lens.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        // Each of the three formats offers only 640x480, so any stream the camera stack configures
        // uses that size.
        lens.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(640, 480)).addOutputSize(0x22, new Size(640, 480)).addOutputSize(0x23, new Size(640, 480)).build());
        // Registers the back camera under id "0".
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
        WatchTestSupport.bindWatch(app, 1, "LW16", WatchTestSupport.ADDRESS);
        // Granted up front, so the camera screen can open the camera without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the app is in the foreground, on the Me tab
        DeviceActivity host = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the intents started so far, so nextStarted below returns the one the watch
        // request starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before the request are not followed here
        }

        WristbandApplication.getWristbandManager().actOnWatch(4);
        Intent camera = WatchTestSupport.nextStarted(app);
        assertEquals(TakePictureActivity.class.getName(), camera.getComponent().getClassName());
        // Robolectric does not launch started intents itself, so the activity is built from the
        // intent so that its extras reach it.
        TakePictureActivity screen = Robolectric.buildActivity(TakePictureActivity.class, camera).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findViewById(R.id.viewFinder));
        assertEquals(host.getString(R.string.public_camera), Ui.read(screen.findViewById(R.id.tv_title)));
        // getInstance returns a future; get() blocks until the provider is ready.
        CameraInfo lensInfo = ProcessCameraProvider.getInstance(app).get().getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA);
        // Polls on the main thread until the state is OPEN. The value is null before the first
        // state arrives, hence the null check.
        ServerStandIn.awaitMain("the back camera open", () -> lensInfo.getCameraState().getValue() != null
                && lensInfo.getCameraState().getValue().getType() == CameraState.Type.OPEN);

        // Action 3 is the watch's shutter, which should lead to a stored picture.
        WristbandApplication.getWristbandManager().actOnWatch(3);
        // A one-element array lets the lambda hand back the intent it finds, since a lambda can
        // only capture effectively final locals.
        Intent[] scan = new Intent[1];
        // The first MEDIA_SCANNER_SCAN_FILE broadcast names the saved file in its data URI.
        ServerStandIn.awaitMain("the picture stored", () -> (scan[0] = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(i.getAction())).findFirst().orElse(null)) != null);
        File picture = new File(scan[0].getData().getPath());
        // The picture must be saved directly in the first external media dir.
        assertEquals(app.getExternalMediaDirs()[0], picture.getParentFile());
        // ImageIO.read returns null for bytes it cannot decode, so non-null means a readable
        // picture was written.
        assertNotNull(ImageIO.read(picture));
    }
}

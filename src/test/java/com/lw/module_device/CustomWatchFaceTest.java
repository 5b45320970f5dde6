/*
 * Tests the custom watch face screen, reached from the market's custom category, against a Fission
 * watch bound by bindWatch while ServerStandIn serves the backend with a user logged in. setUp
 * waits for the watch's hardware info, then each test drives the screen and syncs. A sync passes
 * when the progress bar reaches 100 and the success toast shows, and the simulated manager must
 * have taken a dial: counted from its log by dialsSent, or read from its takenDial bytes. The
 * photo test shadows MediaStore and writes real PNGs so the background can be decoded from the
 * sent dial. The failure test puts a TestScheduler under the sync's timer to step through its
 * timeout. tearDown clears the hung flag and the RxJava hooks so later tests see the defaults.
 */
package com.lw.module_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.fission.wear.sdk.v2.FissionSdkBleManage;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.sdk.FissionSdk;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.activity.CustomWatchGalleryActivity;
import com.lw.module_sport.Screens;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.zip.InflaterInputStream;

/**
 * The custom watch face (colour, time position, a photo from the album as background, sync) from
 * the market's custom category, on a Fission watch.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomWatchFaceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.routeFromThisApp();
        ServerStandIn.start();
        ServerStandIn.logIn("13800138052");
        // Binds with SDK type 2, the same value AddDeviceTest reads back after pairing its watch.
        WatchTestSupport.bindWatch(app, 2, "LW18", WatchTestSupport.ADDRESS);
        // the watch reports its screen (and model) after connecting
        WatchTestSupport.waitFor(() -> FissionSdk.getInstance().getHardWareInfo() != null);
    }

    @After
    public void tearDown() {
        // hung is static and outlives the test; clearing it here means a test that fails mid-hang
        // does not leave later tests without answers.
        FissionSdkBleManage.hung = false;
        // Drops any scheduler handler still installed if the timeout test failed before clearing
        // its own.
        RxJavaPlugins.reset();
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
        ServerStandIn.stop();
    }

    @Test
    public void customFaceWithColourAndTimePositionReachesTheWatch() throws Exception {
        // Position 0 of the custom category opens this face screen; the dial editor sits at
        // position 1.
        Ui.tap(DialJobsTest.item(DialJobsTest.customFaces(), 0));
        CustomWatchGalleryActivity screen = WatchTestSupport.startNext();
        // the preview's time picture takes the colour and the place chosen
        ImageView time = screen.findViewById(R.id.iv_watch_style);
        // Sizes and places are checked only once the time picture has its drawable.
        WatchTestSupport.waitFor(() -> time.getDrawable() != null);
        // on opening, at the place and size "Top" gives it: 75 x 30 dp, at the top middle of the face
        android.view.View face = screen.findViewById(R.id.iv_watch_face);
        assertEquals(ConvertUtils.dp2px(75), Ui.shown(time).getWidth());
        assertEquals(ConvertUtils.dp2px(30), time.getHeight());
        assertEquals(ConvertUtils.dp2px(15), time.getTop());
        // Centres are compared with a 1 px delta to allow for dp rounding and halving: a face at
        // left 0 and 300 px wide centres at 150, as does a 150 px time picture at left 75.
        assertEquals(face.getLeft() + face.getWidth() / 2f, time.getLeft() + time.getWidth() / 2f, 1);
        // The starting top is kept to check the move to the bottom later.
        int up = time.getTop();

        // a colour, then the time at the bottom
        Ui.tap(DialJobsTest.item(screen.findViewById(R.id.horizontal_recycler_view), 3));
        // Colour position 3 is the fourth colour; SRC_ATOP tints the picture's drawn pixels and
        // keeps its shape.
        assertEquals(new PorterDuffColorFilter(screen.getColor(R.color.public_custom_dial_4), PorterDuff.Mode.SRC_ATOP), time.getColorFilter());
        RecyclerView settings = screen.findViewById(R.id.recycler_view);
        Ui.tap(DialJobsTest.item(settings, screen.getString(R.string.public_time_location)));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView positions = popup.getContentView().findViewById(R.id.recycler_view);
        // the chosen position's mark stands at the right of its name
        android.view.View top = DialJobsTest.item(positions, screen.getString(R.string.public_top));
        WatchTestSupport.onOneRow(top.findViewById(R.id.tv_type), top.findViewById(R.id.iv_choose));
        Ui.tap(DialJobsTest.item(positions, screen.getString(R.string.public_bottom)));
        // Keep confirms the choice; the settings row then names Bottom.
        Ui.tap(popup.getContentView().findViewById(R.id.btn_keep));
        assertNotNull(DialJobsTest.item(settings, screen.getString(R.string.public_bottom)));
        // The time must sit below the face's midpoint: with up at 45 px and a 400 px face, its top
        // has to pass 245.
        assertTrue(Ui.shown(time).getTop() > up + face.getHeight() / 2);

        ProgressBar bar = screen.findViewById(R.id.progress_bar);
        // Counted before the tap, so the wait below needs a dial logged by this sync, not by
        // binding.
        long sentBefore = dialsSent();
        Ui.tap(bar);
        // Both conditions are needed: a dial taken, and the bar enabled again once the sync is
        // over.
        WatchTestSupport.waitFor(() -> dialsSent() > sentBefore && bar.isEnabled());
        assertEquals(100, bar.getProgress());
        assertEquals(screen.getString(R.string.public_sync_dial_success), WatchTestSupport.toastText());
    }

    /**
     * The phone's media store: getBitmap decodes the picture's pixels (Robolectric's own gives a
     * blank bitmap).
     */
    @Implements(MediaStore.Images.Media.class)
    public static class PhoneMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream is opened through the resolver the app passes and closed once decoded.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = PhoneMedia.class)
    public void customFaceWithAPhotoFromTheAlbumReachesTheWatch() throws Exception {
        Ui.tap(DialJobsTest.item(DialJobsTest.customFaces(), 0));
        CustomWatchGalleryActivity screen = WatchTestSupport.startNext();

        // Background picture: the album (another app) answers with a photo, the crop screen
        // (uCrop) with the part chosen, at the size asked for.
        RecyclerView settings = screen.findViewById(R.id.recycler_view);
        Ui.tap(DialJobsTest.item(settings, screen.getString(R.string.public_background_picture)));
        // The album choice in the background dialog; the permission step after it lets the pick
        // intent go out.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Screens.allowRequestedPermissions(screen);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = picture(new File(app.getCacheDir(), "photo.png"), 600, 800);
        // Answers as the album would; the screen then starts uCrop with this photo as input.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Writes the crop at the maximum size the screen asked uCrop for; a missing extra gives 0,
        // and createBitmap throws on a zero size.
        picture(new File(cropped.getPath()), crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        shadowOf(Looper.getMainLooper()).idle();

        ProgressBar bar = screen.findViewById(R.id.progress_bar);
        // takenDial is static, so it is cleared for the wait to see only this sync's dial.
        FissionSdkBleManage.takenDial = null;
        Ui.tap(bar);
        WatchTestSupport.waitFor(() -> FissionSdkBleManage.takenDial != null && bar.isEnabled());
        assertEquals(100, bar.getProgress());
        assertEquals(screen.getString(R.string.public_sync_dial_success), WatchTestSupport.toastText());
        Bitmap background = watchBackground();
        // The photo is one colour, so the sent background's centre shows PHOTO_COLOUR only if the
        // photo went into the dial.
        assertEquals(PHOTO_COLOUR, background.getPixel(background.getWidth() / 2, background.getHeight() / 2));
    }

    @Test
    public void customFaceSyncNeedsAWatchThatAnswers() throws Exception {
        RecyclerView faces = DialJobsTest.customFaces();

        // The watch hangs: no answer to the sync, which gives up after its 40 s.
        Ui.tap(DialJobsTest.item(faces, 0));
        CustomWatchGalleryActivity screen = WatchTestSupport.startNext();
        ProgressBar bar = screen.findViewById(R.id.progress_bar);
        FissionSdkBleManage.hung = true;
        // Set only around the tap so that only the timer the sync starts runs on the test clock;
        // it is cleared at once so other RxJava work keeps its usual schedulers.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock); // for the timer the sync starts
        Ui.tap(bar);
        RxJavaPlugins.setComputationSchedulerHandler(null);
        // At 39 s the sync is still waiting, so the bar stays disabled; the idle runs any
        // main-thread work the clock posted, so an early failure would show here.
        clock.advanceTimeBy(39, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bar.isEnabled());
        // The last second reaches 40 s: the timeout fires, the fail toast shows and the bar is
        // enabled again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(screen.getString(R.string.public_sync_dial_fail), WatchTestSupport.toastText());
        assertTrue(bar.isEnabled());

        // A disconnected watch: the face screen does not open.
        SdkManager.getInstance().disconnectDevice(false);
        // Waits until the SDK has dropped the hardware info, the state in which the face screen is
        // refused.
        WatchTestSupport.waitFor(() -> FissionSdk.getInstance().getHardWareInfo() == null);
        Ui.tap(DialJobsTest.item(faces, 0));
        assertEquals(app.getString(R.string.public_device_disconnected), WatchTestSupport.toastText());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static final int PHOTO_COLOUR = Color.rgb(30, 90, 200);

    /** A photo (PNG) of one colour, as the album or the crop screen writes it. */
    private static Uri picture(File file, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // One colour fills every pixel, and PNG stores them without loss, so the colour read back
        // matches exactly.
        bitmap.eraseColor(PHOTO_COLOUR);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The background of the dial the watch took last: the first picture in its data. */
    private static Bitmap watchBackground() throws IOException {
        byte[] data = FissionSdkBleManage.takenDial;
        // Compressed dial data is inflated before the search for the picture.
        if (FissionSdkBleManage.takenDialType == 3) { // sent compressed
            data = new InflaterInputStream(new ByteArrayInputStream(data)).readAllBytes();
        }
        // i + 4 <= length keeps data[i + 3] in range: 10 bytes test i from 0 to 6.
        for (int i = 0; i + 4 <= data.length; i++) {
            // Matches the first four bytes of the PNG file signature.
            if ((data[i] & 0xFF) == 0x89 && data[i + 1] == 'P' && data[i + 2] == 'N' && data[i + 3] == 'G') {
                // Decodes from the first signature found to the end of the data.
                return BitmapFactory.decodeByteArray(data, i, data.length - i);
            }
        }
        throw new AssertionError("no picture in the dial");
    }

    /** Dials the simulated Fission watch has taken. */
    private static long dialsSent() {
        // Log lines from the simulated manager that begin "startDial type" are counted; those
        // ending "no data" are left out, so empty sends do not count.
        return ShadowLog.getLogsForTag("FissionSdkBleManage").stream()
                .filter(item -> item.msg.startsWith("startDial type") && !item.msg.endsWith("no data")).count();
    }
}

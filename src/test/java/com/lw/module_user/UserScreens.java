package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.contrarywind.view.WheelView;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.Screens;
import com.lw.torrevik.activity.MainActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/** Test support: opens a screen by its ARouter path, works the app's wheel picker and answers the avatar's camera, album and crop. */
public final class UserScreens {
    private UserScreens() {
    }

    /**
     * The app as the launcher opens it for the logged-in user (MainActivity, its Home tab): the
     * home asks the server for the weather, whose answer's ext switches the app's log file on.
     */
    static void launchApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.getInstance().setUserInfo(true);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        ServerStandIn.awaitMain("the home's weather", () -> LogUtils.getConfig().isLog2FileSwitch());
        // what the home started on its own is left behind
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    /** Navigates to the route as the app's screens do and starts the Activity it names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String path) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // later screens started by ARouter without a context start from this test's Application
        Screens.routeFromThisApp();
        ARouter.getInstance().build(path).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started for " + path, intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the list out at a phone's size (its screen's parent here leaves it unmeasured). */
    public static RecyclerView layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row at position, once the list is scrolled to it as a swipe would. */
    public static View row(RecyclerView list, int position) {
        frame();
        list.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " on screen", holder);
        return holder.itemView;
    }

    /** Lets a frame pass, as a user's eye does: what changed since the last frame is laid out. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Drags the open wheel picker up to its last row and confirms. */
    public static void pickLastRowAndConfirm() {
        pickAndConfirm(-20_000, com.lw.commonsdk.R.id.wheel_view);
    }

    /** Drags each named wheel of the open picker by dy (up, negative: to its last row) and confirms. */
    static void pickAndConfirm(int dy, int... wheelIds) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", dialog);
        for (int id : wheelIds) {
            WheelView wheel = dialog.findViewById(id);
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
        }
        Ui.tap(dialog.findViewById(com.lw.commonsdk.R.id.btn_keep));
    }

    /** Text of the last toast (a plain one, or the text inside the app's custom one); null if none. */
    static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = firstText(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
    /** Taps the avatar (R.id.user_avatars) and the photo dialog's entry: R.id.tv_picture the camera, R.id.tv_album the album. */
    public static void chooseAvatarFrom(Activity screen, int entry) {
        Ui.tap(screen.findViewById(com.lw.commonsdk.R.id.user_avatars));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    /** A JPEG picture of the size given, written to file. */
    public static Uri picture(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** The avatar crop uCrop is asked for: the source given, a 1:1 frame of at most 480 x 480; its output file. */
    public static File avatarCropRequested(Activity screen, Uri source) {
        ShadowActivity.IntentForResult crop = shadowOf(screen).peekNextStartedActivityForResult();
        assertNotNull("no crop asked for", crop);
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(source, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        assertEquals(480f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(480f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertEquals(480, crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        assertEquals(480, crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        return new File(((Uri) crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath());
    }

    /** uCrop's own screen opens on the crop asked for, the user taps its done item, and its answer goes back; the cropped picture's bytes. */
    public static byte[] cropTo(Activity screen, File output) throws Exception {
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        UCropView view = ucrop.findViewById(com.yalantis.ucrop.R.id.ucrop);
        ServerStandIn.awaitMain("the picture in uCrop", () -> view.getCropImageView().getDrawable() != null);
        shadowOf(ucrop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        ServerStandIn.awaitMain("the crop", ucrop::isFinishing);
        shadowOf(screen).receiveResult(crop, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
        return Files.readAllBytes(output.toPath());
    }

    /** Waits until the avatar view shows the uploaded picture (round, 112 px) instead of the placeholder. */
    public static void awaitAvatarShown(ImageView avatar) throws InterruptedException {
        ServerStandIn.awaitMain("the new avatar", () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 112);
    }

    /** The bytes the server serves at url. */
    public static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}

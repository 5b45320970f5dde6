/*
 * Runs the app from its launcher entry and follows at most three screens. Each loop builds the
 * activity named by the current intent and idles the main looper. It then prints the visible
 * non-empty texts depth-first and saves the decor view as a PNG named by the screen's index and
 * simple class name. Next it polls for up to 5 s for the next started activity, and stops early if
 * none appears.
 */
package com.lw.torrevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.torrevik.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches the app in Robolectric from its manifest, as the launcher
 * does, follows the start chain screen by screen, prints each screen's visible texts and writes a
 * PNG of it to app/target/screens. Not a test (its name keeps it out of the test run):
 * mvn -B verify -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, SplashActivity.class.getName());
        // The path is relative to the working directory. mkdirs returns false when the directory
        // already exists, and that result is not checked.
        File dir = new File("target/screens");
        dir.mkdirs();
        // The loop ends after screen 3, or sooner when no activity was started within the 5 s poll
        // and intent is left null.
        for (int screen = 1; intent != null && screen <= 3; screen++) {
            // The class comes from the intent's component name; asSubclass throws
            // ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idling runs the work posted during setup, so the texts and picture show the screen
            // after it has settled.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + screen + ": " + type.getSimpleName());
            printTexts(root);
            writePng(root, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            // Resetting intent to null is what lets the loop condition notice a timeout with no
            // next screen.
            intent = null;
            for (long end = System.currentTimeMillis() + 5_000; intent == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void printTexts(View view) {
        // Returning before the children means a hidden group's whole subtree is skipped, even if
        // its children are marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // createBitmap throws for a zero width or height, so a view with no size yields a 1 x 1
        // picture instead of failing.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (picture: " + file.getPath() + ")");
    }
}

/*
 * Checks a fresh start: the Application built from the manifest is TorreVikApplication, and the
 * splash screen, launched with a launcher intent, opens GuideActivity at index 0 and finishes
 * itself. No login is stored by this test, so the splash routes the user as new.
 */
package com.lw.torrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lw.commonsdk.TorreVikApplication;
import com.lw.torrevik.activity.GuideActivity;
import com.lw.torrevik.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the Application from the manifest, the launcher screen, then the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserGoesFromSplashToGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TorreVikApplication);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        Intent next = null;
        // Real sleeps combined with idling the main looper let the splash's scheduled work run.
        // The loop ends on the first started activity, or after 10 s, in which case the assertion
        // below fails.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no screen followed the splash", next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 keeps a missing extra from passing as index 0.
        assertEquals(0, next.getIntExtra("ext_guide_index", -1));
        assertTrue(splash.isFinishing());
    }
}

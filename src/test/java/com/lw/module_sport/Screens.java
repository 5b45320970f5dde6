package com.lw.module_sport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.SportEntity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the sport and share tests share: a stored workout, waits on the main looper, texts a user sees. */
public final class Screens {
    private Screens() {
    }

    /** An outdoor run of 5 km in 30 min with 320 kcal and 6000 steps, stored as the watch sync or a run stores it. */
    public static SportEntity saveRun(long time) {
        // The app's statics (and so its database) outlive a test: start from an empty sport table.
        DbManager.getDaoSession().getSportEntityDao().deleteAll();
        SportEntity sport = new SportEntity();
        sport.setId(time);
        sport.setTime(time);
        sport.setType(1);
        sport.setDuration(1800);
        sport.setDistance(5f);
        sport.setCalories(320f);
        sport.setSteps(6000);
        sport.setSportSource(10);
        DbManager.getDaoSession().getSportEntityDao().insertOrReplace(sport);
        return sport;
    }

    /**
     * Robolectric makes a new Application for every test, but ARouter initialises once per class
     * loader and keeps the first one as the context it starts screens from (navigation() without a
     * context): point it at this test's Application.
     */
    public static void routeFromThisApp() {
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The user allows everything the activity asked for last (if it asked), answered as the system
     * answers: through the activity's own dispatch, which also ends its pending request.
     */
    public static void allowRequestedPermissions(Activity activity) {
        answerRequestedPermissions(activity, true);
    }

    /** The user denies everything the activity asked for last (if it asked). */
    public static void denyRequestedPermissions(Activity activity) {
        answerRequestedPermissions(activity, false);
    }

    private static void answerRequestedPermissions(Activity activity, boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED
                : android.content.pm.PackageManager.PERMISSION_DENIED);
        Intent result = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted);
        try {
            java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, request.requestCode, result);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (20 s at most). */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("no " + what + " within 20 s");
            }
        }
    }

    /** The next screen the app started (20 s at most). */
    public static Intent nextStarted(String what) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(what, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen an Intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) throws InterruptedException {
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but the app went to " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Lays out every list under root at a phone's size (1080 x 2000). The stand-in layouts of this
     * build stack their views without the original sizes, so a list can be left 0 px high.
     */
    public static void layOutLists(View root) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2000);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                layOutLists(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    /**
     * The display draws a frame of the window after time passes: a ViewPager's slide to the
     * tab a user tapped moves on the frames it draws.
     */
    public static void drawFrame(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless a user sees text under root (read through Ui, which scrolls it into the window). */
    public static void seesText(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            fail("no \"" + text + "\" among " + texts(root));
        }
        org.junit.Assert.assertEquals(text, Ui.read(found));
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every visible text under view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

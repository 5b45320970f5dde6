package com.lw.torrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support for the app's screens: follows the screen a screen starts, types into and reads views. */
final class AppScreens {
    private AppScreens() {
    }

    /** The next screen the app started (within 20 s), checked against the class it should be. */
    static Intent next(Class<? extends Activity> expected) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // system screens the app asks for (e.g. the permission request) are passed over
        ServerStandIn.awaitMain(expected.getSimpleName(), () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Starts the Activity the Intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Navigates to the route as the app's screens do and starts the screen it names. */
    static <T extends Activity> T open(Postcard route, Class<T> expected) throws Exception {
        route.navigation(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        return start(next(expected));
    }

    /** The popup window shown last, once it shows and holds the view (20 s). */
    static PopupWindow awaitPopup(String what, int id) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PopupWindow[] popup = new PopupWindow[1];
        ServerStandIn.awaitMain(what, () -> (popup[0] = shadowOf(app).getLatestPopupWindow()) != null
                && popup[0].isShowing() && popup[0].getContentView().findViewById(id) != null);
        return popup[0];
    }

    static void type(View root, int id, String text) {
        Ui.type(root, id, text);
    }

    static void tap(View root, int id) {
        Ui.tap(root, id);
    }

    static String text(View root, int id) {
        return Ui.read(root, id);
    }

    /** Runs the main looper until the view shows the text (20 s). */
    static void awaitText(View root, int id, String text) throws InterruptedException {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        ServerStandIn.awaitMain("\"" + text + "\"", () -> text.contentEquals(view.getText()));
    }
}

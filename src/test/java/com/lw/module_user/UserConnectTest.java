/*
 * Fills in the connection questionnaire reached from the feedback list's first row and sends it to
 * the server. An empty submit must toast a request for question 1. Then the not-connected box is
 * ticked, the first radio of five question groups chosen, a description typed and a screenshot
 * picked, cropped and uploaded. The log mark taken before the crop result scopes the file-store
 * and feedback log searches. The feedback must carry the Bluetooth problem title, and the
 * description field must be emptied.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.module_user.activity.UserConnectActivity;
import com.lw.module_user.activity.UserFeedbackListActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

/** Connection questionnaire: all seven answers and a screenshot go to the server with the logs. */
@RunWith(RobolectricTestRunner.class)
public class UserConnectTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        ServerStandIn.stop();
    }

    /**
     * Picks the first radio button inside the included question layout whose id is given.
     */
    private static void answer(Activity screen, int question) {
        Ui.tap(screen.findViewById(question), R.id.radio1);
    }

    @Test
    public void answeredQuestionnaireReachesTheServer() throws Exception {
        ServerStandIn.logIn("13800138025");
        UserScreens.launchApp();
        UserFeedbackListActivity list = UserScreens.open(RouterHub.USER_FEEDBACK_LIST);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Ui.tap(UserScreens.row(rows, 0));
        // The list starts the questionnaire with startActivity, and the recorded intent is used to
        // build it, so any extras it carries reach the screen.
        UserConnectActivity screen = Robolectric.buildActivity(UserConnectActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        // nothing answered: the first question is asked for
        Ui.tap(screen.findViewById(R.id.btn_keep));
        // The format argument 1 is the number of the question the toast asks for.
        assertEquals(screen.getString(com.lw.commonres.R.string.public_please_fill_in_the_problem, 1), UserScreens.toastText());

        Ui.tap(screen.findViewById(R.id.cb_not_connect));
        // question 2 offers its four answers by name
        android.view.View disconnected = screen.findViewById(R.id.include_disconnect_time);
        assertEquals(screen.getString(com.lw.commonres.R.string.public_disconnected_within_minutes), Ui.read(disconnected, R.id.radio1));
        assertEquals(screen.getString(com.lw.commonres.R.string.public_unclear), Ui.read(disconnected, R.id.radio4));
        answer(screen, R.id.include_disconnect_time);
        answer(screen, R.id.include_kill_app);
        answer(screen, R.id.include_disconnect_reboot);
        answer(screen, R.id.include_power_saving);
        answer(screen, R.id.include_self_starting);
        Ui.type(screen.findViewById(R.id.et_sup_description), "It drops every night");

        // the screenshot for question 6: picked from the album, cropped, uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ImageView upload = screen.findViewById(R.id.include_self_starting).findViewById(R.id.iv_upload);
        // The media permission was granted beforehand, so the tap starts the album pick taken from
        // the queue below.
        Ui.tap(upload);
        File picture = new File(screen.getCacheDir(), "settings.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 72 x 108 PNG is written to the file the album result will name.
            Bitmap.createBitmap(72, 108, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The album result leads to a uCrop request, checked by its request code; the crop result
        // then hands back the same file as its output.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The mark is taken before the crop result, so the stored-file line found belongs to this
        // upload.
        int from = ServerStandIn.mark();
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(picture)));
        ServerStandIn.awaitLog(Pattern.compile("\\[files\\] (stored)"), from);
        // Glide's custom target tag on the image view shows the uploaded screenshot has been set
        // to load into it.
        ServerStandIn.awaitMain("the screenshot shown", () -> upload.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);

        Ui.tap(screen.findViewById(R.id.btn_keep));
        String done = screen.getString(com.lw.commonres.R.string.public_submitted_successfully);
        ServerStandIn.awaitMain("the form emptied", () -> done.equals(UserScreens.toastText()));
        String title = screen.getString(com.lw.commonres.R.string.public_bluetooth_connection_problem);
        // The captured group is the quoted text after the colon, which must be the problem title
        // alone.
        assertEquals("\"" + title + "\"", ServerStandIn.awaitLog(Pattern.compile("\\[feedback\\] #\\d+ from \\S+: (.*)$"), from));
        assertEquals(0, ((EditText) screen.findViewById(R.id.et_sup_description)).length());
    }
}

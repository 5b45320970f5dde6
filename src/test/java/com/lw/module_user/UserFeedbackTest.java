/*
 * Sends feedback with one picture and follows it into the history. After logging in and launching
 * the app, the test types the description and contact and answers the upload tile's album pick and
 * uCrop result by hand. It waits for the server to log the stored file before tapping send. The
 * emptied description shows the server took the form; the feedback log must quote the text, and
 * the record screen built from the record icon's intent must list it first.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.module_user.activity.FeedbackRecordActivity;
import com.lw.module_user.activity.UserFeedbackActivity;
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
import java.util.regex.Pattern;

/** Feedback: sent from /user/feedback with a picture, it reaches the server and shows in the history. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        ServerStandIn.stop();
    }

    @Test
    public void sentFeedbackReachesTheServerAndTheRecords() throws Exception {
        ServerStandIn.logIn("13800138017");
        UserScreens.launchApp();
        UserFeedbackActivity screen = UserScreens.open(RouterHub.USER_FEEDBACK);
        assertEquals("Please add up to 4 screenshots to help us find the problem faster.", Ui.read(screen.findViewById(R.id.mTvScreen)));
        String text = "The watch loses its connection at night";
        Ui.type(screen.findViewById(R.id.mEtProblemDescription), text);
        Ui.type(screen.findViewById(R.id.mEtContact), "ada@example.com");
        // a picture: the upload tile opens the album, the picture picked is cropped and uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Ui.tap(UserScreens.row(screen.findViewById(R.id.mRecyclerView), 0));
        // A 72 x 108 picture in the cache answers the album request that the tile started.
        Uri picture = UserScreens.picture(new File(screen.getCacheDir(), "night.jpg"), 72, 108);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        int from = ServerStandIn.mark();
        // The crop hands back the original picture as its output Uri; the mark just before it
        // scopes both log searches to this test.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, picture));
        // Sending waits until the upload is logged, so the picture has reached the server before
        // the form goes out.
        ServerStandIn.awaitLog(Pattern.compile("\\[files\\] (stored)"), from);
        Ui.tap(screen.findViewById(R.id.mBtnSend));

        // renderFeedback empties the form once the server took it
        EditText description = screen.findViewById(R.id.mEtProblemDescription);
        ServerStandIn.awaitMain("the form emptied", () -> description.getText().length() == 0);
        assertEquals("\"" + text + "\"", ServerStandIn.awaitLog(Pattern.compile("\\[feedback\\] #\\d+ from \\S+: (.*)$"), from));

        // the record icon opens the history
        Ui.tap(screen.findViewById(R.id.mIvAction));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        FeedbackRecordActivity records = Robolectric.buildActivity(FeedbackRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The adapter is checked for null before its count is read, and the wait lasts until at
        // least one record has loaded.
        ServerStandIn.awaitMain("the record", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The first record must carry the exact description text sent above.
        assertEquals(text, Ui.read(UserScreens.row(list, 0), R.id.tv_user_feedback));
    }
}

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
        String text = "The watch loses its connection at night";
        ((EditText) screen.findViewById(R.id.mEtProblemDescription)).setText(text);
        ((EditText) screen.findViewById(R.id.mEtContact)).setText("ada@example.com");
        // a picture: the upload tile opens the album, the picture picked is cropped and uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        UserScreens.layOut(screen.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Uri picture = UserScreens.picture(new File(screen.getCacheDir(), "night.jpg"), 72, 108);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        int from = ServerStandIn.mark();
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, picture));
        ServerStandIn.awaitLog(Pattern.compile("\\[files\\] (stored)"), from);
        screen.findViewById(R.id.mBtnSend).performClick();

        // renderFeedback empties the form once the server took it
        EditText description = screen.findViewById(R.id.mEtProblemDescription);
        ServerStandIn.awaitMain("the form emptied", () -> description.getText().length() == 0);
        assertEquals("\"" + text + "\"", ServerStandIn.awaitLog(Pattern.compile("\\[feedback\\] #\\d+ from \\S+: (.*)$"), from));

        // the record icon opens the history
        screen.findViewById(R.id.mIvAction).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        FeedbackRecordActivity records = Robolectric.buildActivity(FeedbackRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        ServerStandIn.awaitMain("the record", () -> UserScreens.layOut(list).findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_user_feedback) != null);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_user_feedback);
        assertEquals(text, first.getText().toString());
    }
}

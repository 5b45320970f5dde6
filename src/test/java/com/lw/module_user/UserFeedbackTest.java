package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.module_user.activity.FeedbackRecordActivity;
import com.lw.module_user.activity.UserFeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.regex.Pattern;

/** Feedback: sent from /user/feedback, it reaches the server and shows in the history. */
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
        UserFeedbackActivity screen = UserScreens.open(RouterHub.USER_FEEDBACK);
        String text = "The watch loses its connection at night";
        ((EditText) screen.findViewById(R.id.mEtProblemDescription)).setText(text);
        ((EditText) screen.findViewById(R.id.mEtContact)).setText("ada@example.com");
        // the app's log folder, whose files go with the feedback
        new File(LogUtils.getConfig().getDefaultDir()).mkdirs();
        int from = ServerStandIn.mark();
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

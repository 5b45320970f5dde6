package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.module_user.activity.UserFaqActivity;
import com.lw.module_user.activity.UserFeedbackAndHelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feedback and help: the server's FAQ topics, one opened, one question unfolded. */
@RunWith(RobolectricTestRunner.class)
public class UserFaqTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        ServerStandIn.stop();
    }

    @Test
    public void faqTopicOpensItsQuestionsAndAnswers() throws Exception {
        ServerStandIn.logIn("13800138024");
        // a user taps: the screens give no view the focus (a focused row that an expanding list moves
        // out of the scroll view would make NestedScrollView throw on its next size change)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        UserFeedbackAndHelpActivity hub = UserScreens.open(RouterHub.USER_FEEDBACK_AND_HELP);
        RecyclerView topics = hub.findViewById(R.id.rclFaq);
        ServerStandIn.awaitMain("the FAQ topics", () -> topics.getAdapter().getItemCount() == 2);
        View first = UserScreens.row(topics, 0);
        assertEquals("Connection", Ui.read(first, R.id.tv_faq_type));
        Ui.tap(first);

        UserFaqActivity faq = Robolectric.buildActivity(UserFaqActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("Connection", Ui.read(faq.findViewById(R.id.tv_faq_title)));
        RecyclerView questions = faq.findViewById(R.id.rcl_faq);
        // two questions with a separator between them
        assertEquals(3, questions.getAdapter().getItemCount());
        View question = UserScreens.row(questions, 0);
        assertEquals("The watch is not found", Ui.read(question, R.id.tv_medal_type));
        Ui.tap(question);
        String answer = Ui.read(UserScreens.row(questions, 1), R.id.tv_faq_content);
        assertTrue(answer, answer.contains("Turn Bluetooth on."));
        // one title bar: its back icon (no second, shared one) closes the hub
        assertNull(hub.findViewById(R.id.iv_back));
        Ui.tap(hub.findViewById(R.id.mIvBack));
        assertTrue(hub.isFinishing());
    }
}

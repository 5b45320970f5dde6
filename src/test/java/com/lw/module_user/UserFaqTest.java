package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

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
        RecyclerView.ViewHolder first = UserScreens.layOut(topics).findViewHolderForAdapterPosition(0);
        assertEquals("Connection", ((TextView) first.itemView.findViewById(R.id.tv_faq_type)).getText().toString());
        first.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        UserFaqActivity faq = Robolectric.buildActivity(UserFaqActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("Connection", ((TextView) faq.findViewById(R.id.tv_faq_title)).getText().toString());
        RecyclerView questions = faq.findViewById(R.id.rcl_faq);
        // two questions with a separator between them
        assertEquals(3, questions.getAdapter().getItemCount());
        RecyclerView.ViewHolder question = UserScreens.layOut(questions).findViewHolderForAdapterPosition(0);
        assertEquals("The watch is not found", ((TextView) question.itemView.findViewById(R.id.tv_medal_type)).getText().toString());
        question.itemView.performClick();
        TextView answer = UserScreens.layOut(questions).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_faq_content);
        assertTrue(answer.getText().toString(), answer.getText().toString().contains("Turn Bluetooth on."));
    }
}

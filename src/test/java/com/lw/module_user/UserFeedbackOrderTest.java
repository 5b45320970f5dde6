/*
 * Sends feedback tied to a dial order. After logging in with a device number, an unpaid order is
 * created through UserOrderTest. The feedback screen's type picker and order picker are each
 * opened for a result, and their result code and intent are fed back by hand. The order number
 * must then lead the submitted text, followed by a newline, in the server's feedback log.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.activity.UserFeedbackActivity;
import com.lw.module_user.activity.UserFeedbackFaqTypeActivity;
import com.lw.module_user.activity.UserOrderSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.regex.Pattern;

/** Feedback about a dial order: the type "dial order" is picked, then the order it is about. */
@RunWith(RobolectricTestRunner.class)
public class UserFeedbackOrderTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        ServerStandIn.stop();
    }

    @Test
    public void feedbackOfTypeDialOrderNamesThePickedOrder() throws Exception {
        ServerStandIn.logIn("13800138027");
        SharedPreferencesUtil.getInstance().setDeviceNum("3301");
        // The order must exist on the server before the picker loads, since the picker is expected
        // to list exactly one.
        String orderNo = UserOrderTest.createUnpaidOrder();

        UserFeedbackActivity screen = UserScreens.open(RouterHub.USER_FEEDBACK);
        Ui.tap(screen.findViewById(R.id.mTvProblemType));
        ShadowActivity.IntentForResult toTypes = shadowOf(screen).getNextStartedActivityForResult();
        UserFeedbackFaqTypeActivity types = Robolectric.buildActivity(UserFeedbackFaqTypeActivity.class, toTypes.intent).setup().get();
        RecyclerView typeRows = types.findViewById(R.id.recyclerView);
        Ui.shown(types.findViewById(R.id.mIvBack));
        // The fifth row of the type list is tapped; the read after the result checks that it is
        // the dial-order type.
        Ui.tap(UserScreens.row(typeRows, 4));
        // A picker started for a result does not return on its own here, so its recorded result
        // code and intent are passed back to the feedback screen.
        shadowOf(screen).receiveResult(toTypes.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        String type = screen.getString(com.lw.commonres.R.string.public_dial_order);
        assertEquals(type, Ui.read(screen.findViewById(R.id.mTvProblemType)));
        // the order row: its label and the order picker
        assertEquals("Order number*", Ui.read(screen.findViewById(R.id.mTxtOrderNo)));
        TextView order = screen.findViewById(R.id.mTvOrderNo);
        Ui.tap(order);
        ShadowActivity.IntentForResult toOrders = shadowOf(screen).getNextStartedActivityForResult();
        UserOrderSelectActivity orders = Robolectric.buildActivity(UserOrderSelectActivity.class, toOrders.intent).setup().get();
        RecyclerView orderRows = orders.findViewById(R.id.recycler_view);
        // Waits on the main thread until the order list has loaded exactly the one order created
        // above.
        ServerStandIn.awaitMain("the orders", () -> ((BaseQuickAdapter<?, ?>) orderRows.getAdapter()).getData().size() == 1);
        Ui.tap(UserScreens.row(orderRows, 0));
        shadowOf(screen).receiveResult(toOrders.intent, shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());
        assertEquals(orderNo, Ui.read(order));

        Ui.type(screen.findViewById(R.id.mEtProblemDescription), "The paid dial did not arrive");
        // The contact hint must read its e-mail-or-phone text before a contact is typed.
        assertEquals("Please enter your e-mail address or mobile phone number", Ui.read(screen.findViewById(R.id.mTvIllustrate)));
        Ui.type(screen.findViewById(R.id.mEtContact), "ada@example.com");
        new File(LogUtils.getConfig().getDefaultDir()).mkdirs();
        // The mark is taken just before sending, so the feedback line matched below belongs to
        // this submission.
        int from = ServerStandIn.mark();
        Ui.tap(screen.findViewById(R.id.mBtnSend));
        // the form is sent after the loading dialog's 2 s; renderFeedback then empties it
        EditText description = screen.findViewById(R.id.mEtProblemDescription);
        ServerStandIn.awaitMain("the form emptied", () -> description.getText().length() == 0);
        // the order number heads the text
        assertEquals("\"" + orderNo + "\\nThe paid dial did not arrive\"", ServerStandIn.awaitLog(Pattern.compile("\\[feedback\\] #\\d+ from \\S+: (.*)$"), from));
    }
}

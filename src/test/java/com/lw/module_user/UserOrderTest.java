/*
 * Creates an unpaid order for a paid dial straight through the order presenter, then follows it
 * through the first tab of the order list, the order detail and the cancel confirmation. It ends
 * with the delete question for the cancelled order. createUnpaidOrder is package-private, so other
 * tests in the package can build the same order. The list's load is awaited with the clock
 * advancing through WatchTestSupport, while the detail's server answers are awaited with
 * ServerStandIn.awaitMain. The server is started before each test and stopped after it.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.OrderContract;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.models.DialGoodsModel;
import com.lw.commonsdk.models.OrderCreateResultModel;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.WatchTestSupport;
import com.lw.module_user.activity.UserOrderActivity;
import com.lw.module_user.activity.UserOrderDetailActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Orders: an unpaid dial order is listed with its pay countdown, opened and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class UserOrderTest {

    @Before
    public void setUp() throws Exception {
        ServerStandIn.start();
    }

    @After
    public void tearDown() {
        ServerStandIn.stop();
    }

    /** An unpaid order for the paid dial 1003, as the dial screen creates it before paying. */
    static String createUnpaidOrder() throws Exception {
        // A one-slot array lets the anonymous view write the order number that the method then
        // returns; it stays null until the presenter answers.
        String[] orderNo = new String[1];
        OrderContract.Presenter presenter = new OrderContract.Presenter();
        presenter.setModelAndView(new OrderContract.View() {
            @Override
            public void renderOrderCreateResult(OrderCreateResultModel result) {
                orderNo[0] = result.getOrderNo();
            }
        });
        DialGoodsModel dial = new DialGoodsModel();
        dial.setGoodsId(1003);
        dial.setGoodsType(1);
        dial.setGoodsName("Blue Chrono");
        dial.setPayPrice(199);
        // The price of 199 reads as US$1.99 on the list and the detail below, so the amount is in
        // cents.
        presenter.createOrder(4, 2, 199, dial);
        // Waits on the main looper until renderOrderCreateResult has run and filled the slot.
        ServerStandIn.awaitMain("the order", () -> orderNo[0] != null);
        return orderNo[0];
    }

    @Test
    public void unpaidOrderIsListedOpenedAndCancelled() throws Exception {
        ServerStandIn.logIn("13800138026");
        SharedPreferencesUtil.getInstance().setDeviceNum("3301");
        String orderNo = createUnpaidOrder();

        // My dials > unpaid opens the first tab, "to be paid"
        UserOrderActivity orders = UserScreens.open(RouterHub.USER_ORDER);
        // The tab on screen is the resumed fragment, and an ext_order_type of 1 marks the unpaid
        // list.
        Fragment shown = orders.getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
        assertEquals(1, shown.requireArguments().getInt("ext_order_type"));
        RecyclerView unpaid = shown.requireView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) unpaid.getAdapter();
        // the list loads by pull-to-refresh, an animation: the clock runs while waiting
        WatchTestSupport.waitFor(() -> rows.getData().size() == 1);
        String[] countdown = {null};
        // Polls until row 0 is bound and its countdown shows 14 or 15 minutes followed by
        // two-digit seconds, such as "...: 14:59"; the holder is null while the list is still
        // laying out.
        WatchTestSupport.waitUntil(() -> {
            RecyclerView.ViewHolder holder = unpaid.findViewHolderForAdapterPosition(0);
            countdown[0] = holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_order_countdown)).getText().toString();
            return countdown[0] != null && countdown[0].matches(".*: 1[45]:\\d\\d");
        });
        // Reads the countdown again through UserScreens.row, which scrolls to the row, and checks
        // the same pattern there.
        countdown[0] = Ui.read(UserScreens.row(unpaid, 0), R.id.tv_order_countdown);
        assertTrue(countdown[0], countdown[0].matches(".*: 1[45]:\\d\\d"));
        View row = UserScreens.row(unpaid, 0);
        // the list names the dial; the order number shows on the detail
        assertEquals("ID: 1003", Ui.read(row, R.id.tv_price));
        // the dial's picture, its price and its id stand apart
        assertEquals("US$1.99", Ui.read(row, R.id.tv_dial_name));
        WatchTestSupport.onOneRow(row.findViewById(R.id.dial_image), row.findViewById(R.id.tv_dial_name));
        WatchTestSupport.onOneRow(row.findViewById(R.id.tv_dial_name), row.findViewById(R.id.tv_price));
        // Tapping the row starts the detail from the application context, so the intent is taken
        // from the application's shadow and the Activity is built from it.
        Ui.tap(row);

        UserOrderDetailActivity detail = Robolectric.buildActivity(UserOrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView state = detail.findViewById(R.id.tv_order_status);
        String pending = detail.getString(com.lw.commonres.R.string.public_order_pending_payment);
        // The status text is compared with contentEquals because getText returns a CharSequence;
        // the wait ends once the detail has loaded the order.
        ServerStandIn.awaitMain("the order detail", () -> pending.contentEquals(state.getText()));
        // The order number handed back by the presenter must be the one shown on the detail.
        assertEquals(orderNo, Ui.read(detail.findViewById(R.id.tv_order_no)));
        // the dial's id and its price stand apart
        assertEquals("ID: 1003", Ui.read(detail.findViewById(R.id.tv_dial_name)));
        assertEquals("US$1.99", Ui.read(detail.findViewById(R.id.tv_dial_price)));
        Ui.shown(detail.findViewById(R.id.txt_order_no));
        // the abnormal-order texts show only for abnormal orders
        assertEquals(View.GONE, detail.findViewById(R.id.tv_about_abnormal_order).getVisibility());

        // cancel asks first
        Ui.tap(detail.findViewById(R.id.btn_cancel));
        // The cancel confirmation is a PopupWindow; the frame lets it lay out before its OK is
        // tapped.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        UserScreens.frame();
        Ui.tap(confirm.getContentView(), R.id.tv_ok);
        String cancelled = detail.getString(com.lw.commonres.R.string.public_order_has_been_canceled);
        // Once the status reads cancelled, the list's data is watched until the order has left the
        // unpaid tab.
        ServerStandIn.awaitMain("the cancelled order", () -> cancelled.contentEquals(state.getText()));
        // the unpaid list drops it
        WatchTestSupport.waitFor(() -> rows.getData().isEmpty());

        // deleting the cancelled order, a moment later, asks a question that fits an order
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Ui.tap(detail.findViewById(R.id.btn_delete));
        String question = Ui.read(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_message);
        // The question is looked up by its resource key, and its text is checked separately so
        // that any text about weight under that key fails.
        assertEquals(detail.getString(com.lw.commonres.R.string.public_delete_weight), question);
        assertFalse(question, question.toLowerCase().contains("weight"));
    }
}

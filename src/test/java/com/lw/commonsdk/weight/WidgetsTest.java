/*
 * Drives widgets inside real layouts under Robolectric and checks what the screen shows
 * afterwards: the quick-reply SwitchButton, a SegmentTabLayout inflated from a home layout, a
 * sleep row's bar, and a StateLayout switched by NetworkStatusRequestView. The local tap sends a
 * down and up pair through dispatchTouchEvent, the tab test uses Ui.tap, and onlyVisibleChild
 * asserts that exactly one child is visible and returns it.
 */
package com.lw.commonsdk.weight;

import com.lw.commonsdk.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.quick_reply.QuickReplyRepository;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.commonsdk.weight.tab.OnTabSelectListener;
import com.lw.commonsdk.weight.tab.SegmentTabLayout;
import com.lw.module_device.activity.QuickReplyActivity;
import com.lw.module_home.databinding.HomeActivityDataRecordBinding;
import com.lw.module_home.databinding.HomeItemSleepItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * SwitchButton, SegmentTabLayout and StateLayout driven the way the screens drive them.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** QuickReplyActivity: a tap on the header switch turns quick reply on and saves it. */
    @Test
    public void switchTapReachesTheScreensListener() {
        // setup() runs the activity to the resumed state, so the adapter and its header exist.
        QuickReplyActivity activity = Robolectric.buildActivity(QuickReplyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.lw.module_device.R.id.recyclerview);
        // The switch is inside the adapter's header layout, so it is found from there.
        SwitchButton sw = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout()
                .findViewById(com.lw.module_device.R.id.sw_quick_reply);
        // The saved quick-reply data may outlast a test, so the asserts compare against the
        // starting state instead of a fixed value.
        boolean before = sw.isChecked();

        tap(sw);
        assertEquals(!before, sw.isChecked());
        // Read back through QuickReplyRepository, so this checks the saved value and not only the
        // widget.
        assertEquals(!before, QuickReplyRepository.getQuickReplyData(activity).isQuickReplySwitch());
        // A second tap flips it back, leaving the saved setting as it was found.
        tap(sw);
        assertEquals(before, QuickReplyRepository.getQuickReplyData(activity).isQuickReplySwitch());
    }

    /** StepsActivity's day/week/month/year tabs: a tap selects and calls back; code does not. */
    @Test
    public void segmentTabTapCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeActivityDataRecordBinding screen = HomeActivityDataRecordBinding.inflate(LayoutInflater.from(activity));
        activity.setContentView(screen.getRoot());
        SegmentTabLayout tabs = screen.tabLayout;
        // Four tabs; position 2 is "Month", which the last assert reads back.
        tabs.setTabData(new String[]{"Day", "Week", "Month", "Year"});
        List<String> calls = new ArrayList<>();
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                calls.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                calls.add("reselect " + position);
            }
        });
        // Set from code after the listener is attached; calls ends up holding only the two tap
        // entries, so this selection did not call back.
        tabs.setCurrentTab(0);
        // The first child is the strip that holds one view per tab, in tab order.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);

        Ui.tap(strip.getChildAt(2));
        // A tap on the tab that is already selected is reported as a reselect, not a second
        // select.
        Ui.tap(strip.getChildAt(2));
        assertEquals(List.of("select 2", "reselect 2"), calls);
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(strip.getChildAt(2).isSelected());
        assertFalse(strip.getChildAt(0).isSelected());
        assertEquals("Month", Ui.read(strip.getChildAt(2), com.lw.commonsdk.R.id.tv_tab_title));
    }

    /** A sleep record row, as SleepRecordAdapter inflates it: its bar is as high as the layout says, 8dp. */
    @Test
    public void barPercentKeepsItsLayoutHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeItemSleepItemBinding row = HomeItemSleepItemBinding.inflate(LayoutInflater.from(activity));
        activity.setContentView(row.getRoot());
        row.barPercent.setPercentage(40);
        // The expected height is 8dp in pixels: 8 at density 1 and 12 at density 1.5;
        // setPercentage(40) must leave it unchanged.
        assertEquals(Math.round(8 * activity.getResources().getDisplayMetrics().density), Ui.shown(row.barPercent).getHeight());
    }

    /** A request screen's StateLayout as NetworkStatusRequestView switches it during a request. */
    @Test
    public void requestStatesShowTheirPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StateLayout layout = new StateLayout(activity); // as BaseRequestFragment builds it
        activity.setContentView(layout);
        int[] retries = {0};
        // Counts retries, so the assert can check that one tap on the offline page asked for
        // exactly one new request.
        layout.setOnAnewRequestNetworkListener(() -> retries[0]++);
        View content = new View(activity);
        // The content view is added before the request view switches pages; complete() must show
        // it again.
        layout.addView(content);
        NetworkStatusRequestView requestView = new NetworkStatusRequestView(layout);

        requestView.loading();
        View loading = onlyVisibleChild(layout);
        requestView.offline();
        View offline = onlyVisibleChild(layout);
        Ui.tap(offline);
        requestView.empty("Nothing recorded");
        View empty = onlyVisibleChild(layout);
        assertEquals("Nothing recorded", Ui.read(empty, com.lw.commonsdk.R.id.tv_empty_subtitle));
        requestView.complete();

        assertEquals(content, onlyVisibleChild(layout));
        assertEquals(1, retries[0]);
        // Each state showed its own page, different from the others.
        assertTrue(loading != content && offline != loading && empty != offline && empty != loading);
    }

    /**
     * Looks only at direct children; it fails if none is visible or if a second visible child is
     * found.
     */
    private static View onlyVisibleChild(ViewGroup group) {
        View shown = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertEquals("one child visible", null, shown);
                shown = group.getChildAt(i);
            }
        }
        assertTrue("a child visible", shown != null);
        return shown;
    }

    /** A finger's tap on the view, once a user can see it. */
    private static void tap(View view) {
        Ui.shown(view);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point (5, 5) in the view's own coordinates, 50 ms apart.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Returned to MotionEvent's pool once both events have been dispatched.
        down.recycle();
        up.recycle();
    }
}

/*
 * Drives the weight screens under Robolectric against the app's own weight table. Each test starts
 * with a logged-in user and an empty table, and ends by logging out and emptying it again. The add
 * screen is reached by tapping the add button on the day page, which dayPage finds as the
 * WeightFragment whose date_type is 0. Saving goes through the add screen's save button, and the
 * rows are then read back through the DAO. Other tests move the selected day with renderSelectTime
 * and idle the main looper before tapping.
 */
package com.lw.module_home;

import static com.lw.module_home.HomeTestSupport.loggedInUser;
import static com.lw.module_home.HomeTestSupport.read;
import static com.lw.module_home.HomeTestSupport.tap;
import static com.lw.module_home.HomeTestSupport.loggedOut;
import static com.lw.module_home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.gen.WeightEntityDao;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.module_home.activity.WeightActivity;
import com.lw.module_home.activity.WeightAddActivity;
import com.lw.module_home.fragment.WeightFragment;
import com.lw.module_user.UserScreens;
import com.lw.torrevik.activity.UserInfoInputActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Recording a weight: the weight screen's day page opens the add screen, which saves the wheel's
 * value for the day; a day holds at most 5 records, and a future day takes none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn: short values like "75" are wider than a few px
public class WeightRecordTest {
    private Application app;
    /**
     * Set in setUp from DbManager's session, so the tests and tearDown all work on the same table
     * the app writes to.
     */
    private WeightEntityDao weights;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        loggedInUser("Ada");
        weights = DbManager.getDaoSession().getWeightEntityDao();
        // The database outlives a single test, so rows left by an earlier test would break the row
        // counts asserted below.
        weights.deleteAll();
    }

    @After
    public void tearDown() {
        // Logging out and emptying the table here keeps the next test, in this class or another,
        // from seeing this user or these rows.
        loggedOut();
        weights.deleteAll();
    }

    @Test
    public void addedWeightIsSavedForToday() {
        WeightActivity weightScreen = Robolectric.buildActivity(WeightActivity.class).setup().get();
        // The add screen is reached through the day page's own button rather than started
        // directly, so this checks the button's wiring.
        tap(dayPage(weightScreen).getView(), R.id.btn_add_weight);
        // getNextStartedActivity takes the intent off the shadow's queue; null would mean the tap
        // started nothing.
        Intent add = shadowOf(app).getNextStartedActivity();
        assertNotNull("the add button opened nothing", add);
        assertEquals(WeightAddActivity.class.getName(), add.getComponent().getClassName());

        WeightAddActivity addScreen = Robolectric.buildActivity(WeightAddActivity.class, add).setup().get();
        // The wheels start on the profile weight (60.0 kg for a new profile).
        tap(addScreen.findViewById(R.id.btn_saved));
        // The save may finish after the click returns, so the test waits until the screen is
        // finishing before it reads the table.
        waitFor(addScreen::isFinishing);

        List<WeightEntity> saved = weights.loadAll();
        assertEquals(1, saved.size());
        assertEquals(60.0f, saved.get(0).getWeightValue(), 0.001f);
        assertTrue(DateUtil.isToday(saved.get(0).getTime()));

        // the week holds this one reading: its lowest is that weight, not an empty day's 0
        WeightActivity reopened = Robolectric.buildActivity(WeightActivity.class).setup().get();
        // The week's lowest cell shows the saved 60.0 with one decimal, which shows the week
        // includes today's row.
        assertEquals("60.0", weekLowest(reopened));
    }

    @Test
    public void sixthRecordOfADayCannotBeSaved() {
        // Six rows one second apart, at now, now - 1000 ms … now - 5000 ms, weighing 60 to 65 with
        // texts "60.0" to "65.0".
        long now = System.currentTimeMillis();
        for (int i = 0; i < 6; i++) {
            weights.insert(new WeightEntity(null, now - i * 1000L, null, 60f + i, String.valueOf(60f + i), 0, 0));
        }
        // As WeightFragment opens it.
        Intent add = new Intent(app, WeightAddActivity.class).putExtra("select_date", now);
        WeightAddActivity addScreen = Robolectric.buildActivity(WeightAddActivity.class, add).setup().get();
        // The save button is disabled rather than refusing on tap, and this is what keeps a sixth
        // record out.
        Button save = Ui.shown(addScreen.findViewById(R.id.btn_saved));
        assertFalse(save.isEnabled());
    }

    @Test
    public void futureDayShowsNotRecordable() {
        WeightActivity weightScreen = Robolectric.buildActivity(WeightActivity.class).setup().get();
        // The day picked in the calendar popup: tomorrow.
        weightScreen.renderSelectTime(System.currentTimeMillis() + 86_400_000L);
        // 86_400_000 ms is one day, so tomorrow is selected; idling runs the posted work that
        // updates the day page before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(dayPage(weightScreen).getView(), R.id.btn_add_weight);

        // For a future day the add screen does not start; instead a popup shows the not-recordable
        // text.
        assertNull(shadowOf(app).getNextStartedActivity());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertEquals(app.getString(R.string.public_weight_un_recordable),
                read(popup.getContentView(), R.id.tv_message));
    }

    @Test
    public void weightAddedOnAPastDayIsSavedForThatDay() {
        WeightActivity weightScreen = Robolectric.buildActivity(WeightActivity.class).setup().get();
        // The day picked in the calendar popup: two days ago.
        long twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L;
        weightScreen.renderSelectTime(twoDaysAgo);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(dayPage(weightScreen).getView(), R.id.btn_add_weight);
        Intent add = shadowOf(app).getNextStartedActivity();
        assertNotNull("the add button opened nothing", add);

        WeightAddActivity addScreen = Robolectric.buildActivity(WeightAddActivity.class, add).setup().get();
        tap(addScreen.findViewById(R.id.btn_saved));
        waitFor(addScreen::isFinishing);

        List<WeightEntity> saved = weights.loadAll();
        assertEquals(1, saved.size());
        assertFalse(DateUtil.isToday(saved.get(0).getTime()));
        // Being within a minute of the selected instant, two days back, places the saved time on
        // that day rather than today.
        assertTrue(Math.abs(saved.get(0).getTime() - twoDaysAgo) < 60_000L);
    }

    @Test
    public void profileFormMarksEarlierWeightsDeletedOnlyWhenAWeightIsChosen() {
        // insert returns the new row's key, used below to reload the row after each dialog.
        long earlier = weights.insert(new WeightEntity(null, System.currentTimeMillis(), "70.0kg", 70f, "70.0", 0, 1));
        UserInfoInputActivity form = Robolectric.buildActivity(UserInfoInputActivity.class,
                new Intent(app, UserInfoInputActivity.class).putExtra("process_type", 1)).setup().get();
        RecyclerView rows = UserScreens.layOut(form.findViewById(R.id.recycler_view));
        // the weight picker, cancelled: the recorded weight stays as it was
        tap(rows.findViewHolderForAdapterPosition(5).itemView);
        // Position 5 of the form's list is the weight row; the list is laid out first so its view
        // holder exists.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertEquals(0, weights.load(earlier).getIsDelete());
        // a weight chosen: the earlier one stays, marked deleted and waiting for the next upload
        tap(rows.findViewHolderForAdapterPosition(5).itemView);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_keep));
        assertEquals(2, weights.load(earlier).getIsDelete());
        assertEquals(0, weights.load(earlier).getIsSync());
    }

    /** Taps the Week tab; what its overview's Lowest cell reads. */
    private static String weekLowest(WeightActivity screen) {
        // The tab's text view itself may not take clicks, so the loop climbs parents until it
        // reaches the one with a click listener.
        View tab = Ui.withText(screen.getWindow().getDecorView(), screen.getString(R.string.public_week));
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tap(tab);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View week = null;
        // The week page is the WeightFragment with date_type 1; week stays null if none is
        // attached.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WeightFragment && fragment.getArguments().getInt("date_type") == 1) {
                week = fragment.getView();
            }
        }
        // The overview is the adapter's second header view (index 1); cell 2 of its inner list is
        // read after a frame.
        View preview = ((BaseQuickAdapter<?, ?>) ((RecyclerView) week.findViewById(R.id.recycler_view)).getAdapter()).getHeaderLayout().getChildAt(1);
        HomeTestSupport.frame();
        RecyclerView cells = preview.findViewById(R.id.recycler_view);
        return read(cells.findViewHolderForAdapterPosition(2).itemView, R.id.tv_data);
    }

    /**
     * Returns the first attached WeightFragment with date_type 0 and fails the test if there is
     * none.
     */
    private static Fragment dayPage(WeightActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WeightFragment && fragment.getArguments().getInt("date_type") == 0) {
                return fragment;
            }
        }
        throw new AssertionError("no day page");
    }
}

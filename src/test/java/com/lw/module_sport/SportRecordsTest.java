/*
 * These Robolectric tests check the sport records screen end to end: each test puts runs into the
 * local database, either directly through saveRun or by syncing them from a connected watch, then
 * opens the records screen the way a user does and reads what is on screen. From there they follow
 * a run into deletion, the month picker, the details screen and its chart page. The helper
 * openRecords and the fixed local time june10 are shared by all the tests. ServerStandIn and the
 * sync helper are started by some tests and stopped after every test.
 */
package com.lw.module_sport;

import static com.lw.module_sport.Screens.await;
import static com.lw.module_sport.Screens.nextStarted;
import static com.lw.module_sport.Screens.open;
import static com.lw.module_sport.Screens.saveRun;
import static com.lw.module_sport.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fission.wear.sdk.v2.FissionSdkBleManage;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.SportDetailsEntity;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.sdk.WatchConnectTest;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.SyncDataUtil;
import com.lw.module_sport.activities.SportDetailsActivity;
import com.lw.torrevik.activity.MainActivity;
import com.szfission.wear.sdk.bean.ExerciseDetail;
import com.szfission.wear.sdk.bean.ExerciseDetailRecord;
import com.szfission.wear.sdk.bean.ExerciseReport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The sport records screen (SportActivity, opened by the sport tab's records icon) and what a stored run leads to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measure as on a phone (the legacy mode gives 1 px a letter)
public class SportRecordsTest {

    @After
    public void tearDown() {
        // The @After method runs even when a test fails, so a sync or upload left running is
        // stopped before the next test starts in the same process.
        SyncDataUtil.getInstance().stopSync();
        ServerStandIn.stop();
    }

    /**
     * Builds a fixed moment at 08:00 local time with the milliseconds cleared, so every run saved
     * from it falls into the same month and sorts the same way.
     */
    private static long june10() {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.JUNE, 10, 8, 0, 0);
        // Calendar.getInstance keeps the current milliseconds; without this line two calls would
        // return slightly different values.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The records screen as a user opens it: the main screen's sport tab, then its records row. */
    private static SportActivity openRecords() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Screens.routeFromThisApp();
        // setup() takes MainActivity through create, start and resume, so its fragments exist
        // before the wait for the records row begins.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        await("records row", () -> main.findViewById(R.id.relative_layout_sports) != null);
        // Grants whatever MainActivity requested at start, so no permission dialog covers the
        // sport tab.
        Screens.allowRequestedPermissions(main);
        Ui.tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view);
        // Lays out and draws the window, so the records row has a size and position before it is
        // tapped.
        Screens.drawFrame(main.getWindow().getDecorView());
        Ui.tap(main.findViewById(R.id.relative_layout_sports));
        // The tap only starts an activity; nextStarted takes the intent it sent, and open builds
        // SportActivity from that intent.
        return open(nextStarted("records screen"), SportActivity.class);
    }

    /** The run's row, once the list has laid it out. */
    private static View row(SportActivity records) throws InterruptedException {
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // Data rows begin after the adapter's headers, so with one header the stored run sits at
        // position 1, not 0.
        int position = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        // The wait message includes the list's size, layout manager and item count, so a timeout
        // shows why the row never appeared.
        await("row of the stored run (list " + list.getWidth() + "x" + list.getHeight() + ", " + list.getLayoutManager()
                + ", " + list.getAdapter().getItemCount() + " items)", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A stored phone run, backed up, is listed with the month's totals; a confirmed long-press delete removes it, on the server too. */
    @Test
    public void storedRunIsListedAndDeletingItEmptiesTheMonth() throws Exception {
        ServerStandIn.start();
        ServerStandIn.logIn("13800138048");
        long id = saveRun(june10()).getId();
        // A one-element array lets the callbacks below set the flag from inside an anonymous
        // class, which can only read effectively final locals.
        boolean[] done = {false};
        SyncDataUtil.getInstance().uploadData(new SyncDataUtil.SyncCallBack() {
            @Override
            public void uploadProgress(int progress) {
                // Each progress report overwrites the flag, so it holds true only once the upload
                // reports 100.
                done[0] = progress == 100;
            }
        });
        await("backup", () -> done[0]);
        SportActivity records = openRecords();
        TextView count = records.findViewById(R.id.tv_num);
        await("count 1", () -> "1".equals(count.getText().toString()));
        assertEquals("1", Ui.read(count));
        // The totals are read only after the count shows 1, so they reflect the loaded month and
        // not the screen's first empty state.
        assertEquals("5", Ui.read(records.findViewById(R.id.tv_distance)));
        assertEquals("320", Ui.read(records.findViewById(R.id.tv_calories)));
        Screens.seesText(row(records), records.getString(R.string.public_outdoor_run));

        // performLongClick returns true only if a long-click listener handled the press, which
        // here opens the delete confirmation.
        assertTrue(Ui.shown(row(records)).performLongClick());
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View dialog = confirm.getContentView();
        assertEquals(records.getString(R.string.public_do_you_delete_sport_records), Ui.read(dialog, R.id.tv_message));
        TextView ok = dialog.findViewById(R.id.tv_ok);
        // The panel colour is the background of the confirm button's grandparent, read as a plain
        // ColorDrawable. A 4.5:1 contrast ratio is the usual minimum for normal-size text.
        int panel = ((ColorDrawable) ((View) ok.getParent().getParent()).getBackground()).getColor();
        assertTrue("Confirm reads at 4.5:1 on its panel", ColorUtils.calculateContrast(ok.getCurrentTextColor(), panel) >= 4.5);
        // The mark is taken before the tap and passed to awaitLog as its starting point, so only a
        // delete request made after the tap can match.
        int from = ServerStandIn.mark();
        Ui.tap(dialog, R.id.tv_ok);

        await("count 0", () -> "0".equals(count.getText().toString()));
        RecyclerView list = records.findViewById(R.id.recycler_view);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals("0", Ui.read(records.findViewById(R.id.tv_distance)));
        // The local row is kept but flagged as gone, so load still finds it by id.
        assertTrue(DbManager.getDaoSession().getSportEntityDao().load(id).getGone());

        // the server's copy is marked deleted: a restore brings the run back as deleted there (2)
        assertEquals("200", ServerStandIn.awaitLog(Pattern.compile("POST /api/v2/data/sport/delete -> (\\d+)"), from));
        done[0] = false;
        // syncWatchData runs the restore side. Its completion callback sets the reused flag, which
        // was reset to false just above.
        SyncDataUtil.getInstance().syncWatchData(new SyncDataUtil.SyncCallBack() {
            @Override
            public void syncDataLoadCompleted() {
                done[0] = true;
            }
        });
        await("restore", () -> done[0]);
        // detachAll clears the DAO's cache of loaded entities, so the next load reads the restored
        // row from the database and not the copy loaded earlier.
        DbManager.getDaoSession().getSportEntityDao().detachAll();
        assertEquals(2, DbManager.getDaoSession().getSportEntityDao().load(id).getIsDelete());
    }

    /** A month without workouts shows its month label and totals first, and the empty state under them where the list is. */
    @Test
    public void emptyMonthShowsItsLabelAndTotalsAboveTheEmptyState() throws Exception {
        // Clears runs left by earlier tests, so the month has no workouts at all.
        DbManager.getDaoSession().getSportEntityDao().deleteAll();
        SportActivity records = openRecords();
        View state = records.findViewById(R.id.network_state_layout);
        await("empty state", () -> Ui.withText(state, records.getString(R.string.public_sport_no_data)) != null);
        Screens.seesText(state, records.getString(R.string.public_sport_no_data));
        int[] empty = new int[2];
        state.getLocationOnScreen(empty);
        // For each of the month label, the count and the calories, the bottom edge (top plus
        // height) must not pass the top of the empty-state view.
        for (int id : new int[]{R.id.tv_calendar, R.id.tv_num, R.id.tv_calories}) {
            View above = Ui.shown(records.findViewById(id));
            int[] at = new int[2];
            above.getLocationOnScreen(at);
            assertTrue(records.getResources().getResourceEntryName(id) + " ends at " + (at[1] + above.getHeight()) + ", below the empty state's top " + empty[1],
                    at[1] + above.getHeight() <= empty[1]);
        }
    }

    /** The month label is where a user taps for another month: the month picker opens, and picking May shows May's run. */
    @Test
    public void tappingTheMonthLabelPicksAnotherMonth() throws Exception {
        // 31 days of milliseconds (2,678,400,000) before the fixed time lands on the same day of
        // the previous month, since that month has 31 days.
        SportEntity may = saveRun(june10() - 31L * 24 * 3600 * 1000); // May 10
        may.setDistance(3f);
        saveRun(june10());
        // The changed distance of 3 is written back with insertOrReplace, so the earlier month
        // reads 3 while the later run keeps the 5 that saveRun gives it.
        DbManager.getDaoSession().getSportEntityDao().insertOrReplace(may);
        SportActivity records = openRecords();
        TextView distance = records.findViewById(R.id.tv_distance);
        await("June's distance", () -> "5".equals(distance.getText().toString()));
        TextView label = records.findViewById(R.id.tv_calendar);
        assertEquals("06/2026", Ui.read(label));

        int[] at = new int[2];
        label.getLocationOnScreen(at);
        // Taps the centre of the month label, worked out from its screen position and half its
        // size.
        float x = at[0] + label.getWidth() / 2f;
        float y = at[1] + label.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        View window = records.getWindow().getDecorView();
        // The down and up events, 50 ms apart, go to the window, so the tap reaches whichever view
        // is laid out at that point and not just the label.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        await("month picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The short month name comes from the default locale, so the cell is found by the same
        // text the picker shows.
        String mayName = java.text.DateFormatSymbols.getInstance().getShortMonths()[Calendar.MAY];
        await("May's cell", () -> Ui.withText(picker.findViewById(R.id.view_pager), mayName) != null);
        // The cell is the parent of the month's text view, so the tap goes to the cell and not the
        // text.
        Ui.tap((View) Ui.withText(picker.findViewById(R.id.view_pager), mayName).getParent());

        await("May's distance", () -> "3".equals(distance.getText().toString()));
        assertEquals("3", Ui.read(distance));
        assertEquals("05/2026", Ui.read(label));
    }

    /** Tapping the run opens its details: the sport's name, distance, calories and steps. */
    @Test
    public void tappingARunShowsItsDetails() throws Exception {
        saveRun(june10());
        SportActivity records = openRecords();
        Ui.tap(row(records));

        SportDetailsActivity details = open(nextStarted("details screen"), SportDetailsActivity.class);
        TextView title = details.findViewById(R.id.tv_title);
        await("title of the run", () -> details.getString(R.string.public_outdoor_run).equals(title.getText().toString()));
        assertEquals(details.getString(R.string.public_outdoor_run), Ui.read(title));
        View screen = details.getWindow().getDecorView();
        await("totals of the run", () -> texts(screen).contains("320"));
        Screens.seesText(screen, "320");
        Screens.seesText(screen, "5");
        Screens.seesText(screen, "6000");
    }

    /**
     * A run recorded without steps (its samples count none): the chart page leaves out the whole
     * cadence block, whose step length would read 2147483647 (distance over 0 steps).
     */
    @Test
    public void chartOfARunWithoutStepsLeavesOutCadence() throws Exception {
        SportEntity run = saveRun(june10());
        run.setSteps(0);
        run.setMetricPace("360-370-350-365-355"); // seconds a km, as a phone run stores its splits
        // The run must be saved again after changing its steps and pace, because the details
        // screen reads them from the database.
        DbManager.getDaoSession().getSportEntityDao().update(run);
        // Three samples are stored under the run's id, so the chart has series to draw.
        for (int i = 0; i < 3; i++) {
            DbManager.getDaoSession().getSportDetailsEntityDao().insert(new SportDetailsEntity(null, run.getId(), 100, 1.5f, 600, 120, 0, 360, 1500));
        }
        SportActivity records = openRecords();
        Ui.tap(row(records));
        SportDetailsActivity details = open(nextStarted("details screen"), SportDetailsActivity.class);
        // Tab 1 is the chart page; the drawn frame below gives its views sizes and screen
        // positions.
        Ui.tap(((TabLayout) details.findViewById(R.id.tab_layout)).getTabAt(1).view); // chart
        Screens.drawFrame(details.getWindow().getDecorView());
        TextView start = details.findViewById(R.id.tv_start_time);
        await("chart of the run", () -> start.getText().length() > 0);
        // start and end each stand in a row with their label
        View chart = (View) start.getParent().getParent();
        Screens.seesText((View) start.getParent(), details.getString(R.string.public_start_time));
        Screens.seesText((View) chart.findViewById(R.id.tv_end_time).getParent(), details.getString(R.string.public_end_time));
        // the heart block's average stands over its label, beside max and min
        View average = chart.findViewById(R.id.tv_avg_heart_rate);
        Screens.seesText((View) average.getParent(), details.getString(R.string.public_average_heart_rate));
        assertFalse(Ui.read(average).isEmpty());
        Ui.shown(details.findViewById(R.id.chart_heart));
        // the blocks' titles stand in from the edge as the rows above; the calorie block is titled Calories
        TextView calories = details.findViewById(R.id.tv_calorie_title);
        assertEquals(details.getString(R.string.public_calories) + "(kcal)", Ui.read(calories));
        int[] at = new int[2];
        calories.getLocationOnScreen(at);
        int[] label = new int[2];
        ((android.view.ViewGroup) start.getParent()).getChildAt(0).getLocationOnScreen(label);
        assertEquals(label[0], at[0]);
        // isShown is false if this view or any parent is hidden, so this covers the whole cadence
        // block being left out.
        assertFalse(details.findViewById(R.id.tv_low_cadence).isShown());
        // the pace block's title stands above its average, fastest and slowest, which stand side by side
        TextView paceTitle = details.findViewById(R.id.tv_pace_title);
        View[] paces = {details.findViewById(R.id.tv_avg_pace), details.findViewById(R.id.tv_high_pace), details.findViewById(R.id.tv_low_pace)};
        for (View pace : paces) {
            assertFalse(Ui.read(pace).isEmpty());
        }
        assertTrue(Ui.read(paceTitle).startsWith(details.getString(R.string.public_pace)));
        int[] title = new int[2];
        paceTitle.getLocationOnScreen(title);
        // Each pace must start below the title's bottom and on the first pace's row. Its x must be
        // at least i widths of the first pace from that pace's x; for example, the slowest pace (i
        // = 2) starts two widths along.
        for (int i = 0; i < paces.length; i++) {
            paces[i].getLocationOnScreen(at);
            assertTrue("pace " + i + " at " + at[1] + " under the title's " + title[1], at[1] >= title[1] + paceTitle.getHeight());
            paces[0].getLocationOnScreen(label);
            assertEquals(label[1], at[1]);
            assertTrue(at[0] >= label[0] + i * paces[0].getWidth());
        }
    }

    /** A Titan's 32-minute run, synced from the watch: its chart page shares the 32 minutes out among the heart-rate zones. */
    @Test
    public void titanRunZoneTimesStayWithinTheRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the Bluetooth permission and turning the adapter on lets the connection and
        // sync below run under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DbManager.getDaoSession().getSportEntityDao().deleteAll();
        int begin = (int) (june10() / 1000) + 86400; // June 11 (the other tests' run, and its samples, are June 10's)
        // minutes in the zones, warm-up to limit: 4 + 8 + 12 + 6 + 2
        FissionSdkBleManage.heldExerciseReports.add(new ExerciseReport(begin, begin, begin + 1920, 1, 1920, 4800, 5000, 320, 140, 150, 170, 4, 8, 12, 6, 2));
        // The held report and details are what the watch hands over on the next sync.
        FissionSdkBleManage.heldExerciseDetails.add(new ExerciseDetail(Arrays.asList(
                new ExerciseDetailRecord(begin + 60, 10, 150, 120, 400, 150), new ExerciseDetailRecord(begin + 120, 10, 160, 150, 380, 160))));
        WatchConnectTest.connect(app, 2, "Titan", WatchConnectTest.ADDRESS);
        await("Titan connected", () -> SharedPreferencesUtil.getInstance().getConnectState() == 1);
        SdkManager.getInstance().syncDeviceData(); // the home's pull-to-refresh
        // The sync is done once the second sample can be loaded. Its key is that sample's time in
        // milliseconds, (begin + 120) * 1000.
        await("run synced", () -> DbManager.getDaoSession().getSportDetailsEntityDao().load((begin + 120) * 1000L) != null);

        SportActivity records = openRecords();
        Ui.tap(row(records));
        SportDetailsActivity details = open(nextStarted("details screen"), SportDetailsActivity.class);
        Ui.tap(((TabLayout) details.findViewById(R.id.tab_layout)).getTabAt(1).view); // chart
        Screens.drawFrame(details.getWindow().getDecorView());
        await("heart-rate zones", () -> details.findViewById(R.id.tv_hr_zone_time) != null);
        // The zone list is the RecyclerView found three parents up from the first zone's time
        // text.
        RecyclerView zones = (RecyclerView) details.findViewById(R.id.tv_hr_zone_time).getParent().getParent().getParent();
        int seconds = 0;
        for (int i = 0; i < zones.getChildCount(); i++) {
            // A zone time reads like 12min0s, or 1h2min0s when it passes an hour. For example,
            // 12min0s adds 12 * 60 + 0 = 720 seconds.
            Matcher m = Pattern.compile("(?:(\\d+)h)?(\\d+)min(\\d+)s").matcher(Ui.read(zones.getChildAt(i).findViewById(R.id.tv_hr_zone_time)));
            assertTrue(m.matches());
            seconds += (m.group(1) == null ? 0 : Integer.parseInt(m.group(1)) * 3600) + Integer.parseInt(m.group(2)) * 60 + Integer.parseInt(m.group(3));
        }
        assertEquals(5, zones.getChildCount());
        // The five zones (4 + 8 + 12 + 6 + 2 minutes) must add up to exactly 1920 seconds, the
        // length of the run.
        assertEquals(32 * 60, seconds);
        // the zones stand under their heading, in the heart block under its values
        TextView heading = details.findViewById(R.id.tv_heart_rate_range);
        assertEquals(details.getString(R.string.public_heart_rate_zones), Ui.read(heading));
        int[] at = new int[2];
        heading.getLocationOnScreen(at);
        int[] values = new int[2];
        View heartValues = (View) details.findViewById(R.id.tv_avg_heart_rate).getParent().getParent();
        heartValues.getLocationOnScreen(values);
        // The heading must start below the bottom of the box holding the heart-rate values, and
        // the list must start below the heading.
        assertTrue(at[1] >= values[1] + heartValues.getHeight());
        int[] list = new int[2];
        zones.getLocationOnScreen(list);
        assertTrue(list[1] >= at[1] + heading.getHeight());
        // The heading and the list are both direct children of the heart chart layout.
        assertEquals(details.findViewById(R.id.layout_heart_chart), heading.getParent());
        assertEquals(heading.getParent(), zones.getParent());
        // Disconnecting resets the connection, so it does not carry into the state of the next
        // test.
        SdkManager.getInstance().disconnectDevice(false);
    }
}

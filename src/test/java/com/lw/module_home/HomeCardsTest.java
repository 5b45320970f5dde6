/*
 * Robolectric tests for the home card grid and the screens around it. Each test builds real
 * activities, seeds the greenDAO tables and shared preferences that decide which cards show, then
 * taps or drags rows and checks the started intents, the shown texts and the stored card rows.
 * Rows are reached through row, which idles the main looper and scrolls so the holder is laid out.
 * homeGridView and homeGrid find the HomeFragment's list and adapter, and ids reduces cards to
 * their ids so order can be compared. The card and sport tables are emptied before and after each
 * test, and tests that store a watch config delete it again in a finally block.
 */
package com.lw.module_home;

import static com.lw.module_home.HomeTestSupport.dayOfLastMonth;
import static com.lw.module_home.HomeTestSupport.loggedInUser;
import static com.lw.module_home.HomeTestSupport.read;
import static com.lw.module_home.HomeTestSupport.tap;
import static com.lw.module_home.HomeTestSupport.loggedOut;
import static com.lw.module_home.HomeTestSupport.pickLastRowAndConfirm;
import static com.lw.module_home.HomeTestSupport.tapDay;
import static com.lw.module_home.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.Ui;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MainCardEntity;
import com.lw.commonsdk.gen.MainCardEntityDao;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.gen.StressEntity;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.WatchTestSupport;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.gen.CommonConfigEntity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_home.activity.BloodPressureActivity;
import com.lw.module_home.activity.CardManageActivity;
import com.lw.module_home.activity.HeartRateActivity;
import com.lw.module_home.activity.MenstrualCycleActivity;
import com.lw.module_home.activity.SleepActivity;
import com.lw.module_home.activity.SpoActivity;
import com.lw.module_home.activity.StressActivity;
import com.lw.module_home.activity.TempActivity;
import com.lw.module_home.activity.CardSortActivity;
import com.lw.module_home.activity.MotionActivity;
import com.lw.module_home.adapter.CardSortAdapter;
import com.lw.module_home.fragment.HomeFragment;
import com.lw.module_sport.Screens;
import com.lw.module_user.activity.UserInfoActivity;
import com.lw.torrevik.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The home card screens: a day's sport records, sorting and hiding the cards, and the card manager. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn: short values like "75" are wider than a few px
public class HomeCardsTest {
    /**
     * The Robolectric application, used to build intents, read string resources and pop the
     * activities that taps start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The card table is shared by all tests. setUp and tearDown empty it so each test starts with
     * no stored card rows, and the sort test reads it to check a card's stored hidden flag.
     */
    private final MainCardEntityDao cards = DbManager.getDaoSession().getMainCardEntityDao();

    /**
     * Logs a user in first and clears the card and sport tables, so rows left by another test
     * cannot change the grid order or the sport list.
     */
    @Before
    public void setUp() {
        loggedInUser("Ada");
        cards.deleteAll();
        DbManager.getDaoSession().getSportEntityDao().deleteAll();
    }

    /**
     * Mirrors setUp: it logs out and clears the same two tables, so later tests start from empty
     * card and sport tables.
     */
    @After
    public void tearDown() {
        loggedOut();
        cards.deleteAll();
        DbManager.getDaoSession().getSportEntityDao().deleteAll();
    }

    /** With a watch that measures everything, each health card of the home grid opens its detail screen. */
    @Test
    public void healthCardsOpenTheirScreens() {
        // One config row whose adapter number equals the last device number set below, with every
        // optional measurement switched on, so the grid lists the seven health cards asserted
        // later.
        CommonConfigEntity watch = new CommonConfigEntity();
        watch.setAdapterNum("N1");
        watch.setIsSupportSpo(1);
        watch.setIsSupportBp(1);
        watch.setIsSupportMenstrual(1);
        watch.setIsSupportTemperature(1);
        watch.setIsSupportMentalStress(1);
        // Any config left behind is deleted first, so this row is the only one.
        DbManager.getDaoSession().getCommonConfigEntityDao().deleteAll();
        DbManager.getDaoSession().getCommonConfigEntityDao().insert(watch);
        SharedPreferencesUtil.getInstance().setLastDeviceNum("N1");
        // Sex 0 keeps the cycle card in the grid; the cycle test below shows that card leaving
        // once the profile is saved as a man's.
        SharedPreferencesUtil.getInstance().setUserSex(0);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
            // Waits until the home tab's header is inflated before the grid is looked up,
            // otherwise homeGridView fails with no home tab.
            waitFor(() -> main.findViewById(R.id.tv_actual_step) != null);
            RecyclerView grid = homeGridView(main);
            BaseQuickAdapter<MainCardEntity, ?> cards = homeGrid(main);
            List<Class<?>> opened = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // Adapter data positions are shifted by the header count to get list positions: with
            // one header, card 0 is row 1. Each tap starts one activity and getNextStartedActivity
            // pops it, so opened lines up with the cards in order.
            for (int i = 0; i < cards.getData().size(); i++) {
                View card = row(grid, i + cards.getHeaderLayoutCount());
                TextView title = card.findViewById(R.id.tv_type);
                // A row without a title view records an empty string, so a missing title fails the
                // list comparison instead of throwing.
                titles.add(title == null ? "" : read(title));
                tap(card);
                // Class.forName turns the started component name into a class, so the list
                // compares directly against activity classes. It can throw ClassNotFoundException,
                // which is handled below.
                opened.add(Class.forName(shadowOf(app).getNextStartedActivity().getComponent().getClassName()));
            }
            // Each card is titled with what it shows.
            assertEquals(List.of(app.getString(R.string.public_pulse), app.getString(R.string.public_sleep),
                    app.getString(R.string.public_spo), app.getString(R.string.public_blood_pressure), app.getString(R.string.public_menstrual_cycle),
                    app.getString(R.string.public_temp), app.getString(R.string.public_pressure)), titles);
            // the cycle card before a record: the empty picture and its hint, as the other cards
            View cycle = row(grid, 4 + cards.getHeaderLayoutCount());
            Ui.shown(cycle.findViewById(R.id.iv_empty));
            assertEquals(app.getString(R.string.public_not_data), read(cycle.findViewById(R.id.tv_no_data)));
            // its eye hides the cycle: a picture stands in its place
            tap(cycle.findViewById(R.id.iv_menstrual_visible));
            // The row is fetched again after the tap, so the checks read the view as bound after
            // the change and not the one taken before it.
            cycle = row(grid, 4 + cards.getHeaderLayoutCount());
            Ui.shown(cycle.findViewById(R.id.iv_menstrual_gone));
            assertEquals(View.GONE, cycle.findViewById(R.id.tv_no_data).getVisibility());
            // the sleep card before a record says so under its picture; SpO2 shows no unit without a value
            assertEquals(app.getString(R.string.public_not_data), read(row(grid, 1 + cards.getHeaderLayoutCount()).findViewById(R.id.tv_no_data)));
            // Positions 2, 3 and 6 are SpO2, blood pressure and stress, by the title order
            // asserted above; each hides its tv_label while no reading exists.
            assertEquals(View.GONE, row(grid, 2 + cards.getHeaderLayoutCount()).findViewById(R.id.tv_label).getVisibility());
            // nor blood pressure its "mmHg", nor stress a level
            assertEquals(View.GONE, row(grid, 3 + cards.getHeaderLayoutCount()).findViewById(R.id.tv_label).getVisibility());
            assertEquals(View.GONE, row(grid, 6 + cards.getHeaderLayoutCount()).findViewById(R.id.tv_label).getVisibility());
            // The opened classes pair with the titles by index: the first card, titled
            // public_pulse, opens HeartRateActivity, and so on until the stress card opens
            // StressActivity.
            assertEquals(List.of(HeartRateActivity.class, SleepActivity.class, SpoActivity.class, BloodPressureActivity.class,
                    MenstrualCycleActivity.class, TempActivity.class, StressActivity.class), opened);
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded becomes a test failure.
            throw new AssertionError(e);
        } finally {
            // Resets the device number and removes the config row even when an assertion fails, so
            // later tests see no watch config.
            SharedPreferencesUtil.getInstance().setLastDeviceNum("");
            DbManager.getDaoSession().getCommonConfigEntityDao().deleteAll();
        }
    }

    /** A stress reading shows on its card with its level. */
    @Test
    public void stressCardShowsTheLevelOfItsReading() {
        // Of the optional measurements, only mental stress is switched on here.
        CommonConfigEntity watch = new CommonConfigEntity();
        watch.setAdapterNum("N1");
        watch.setIsSupportMentalStress(1);
        DbManager.getDaoSession().getCommonConfigEntityDao().deleteAll();
        DbManager.getDaoSession().getCommonConfigEntityDao().insert(watch);
        SharedPreferencesUtil.getInstance().setLastDeviceNum("N1");
        DbManager.getDaoSession().getStressEntityDao().deleteAll();
        // One reading stamped a minute before now, so it is the latest and not in the future. Its
        // value 60 is what the card's tv_data must read, and public_medium is the level expected
        // for it.
        DbManager.getDaoSession().getStressEntityDao().insert(new StressEntity(null, System.currentTimeMillis() - 60_000L, 60, 2, 0, 0, 1, "W1", "", "", 0, 0));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
            waitFor(() -> main.findViewById(R.id.tv_actual_step) != null);
            BaseQuickAdapter<MainCardEntity, ?> cards = homeGrid(main);
            // Card id 9 is found by id rather than at a fixed position, so the check holds
            // whatever other cards the config adds. Its data index plus the header count gives its
            // list row.
            View stress = row(homeGridView(main), ids(cards.getData()).indexOf(9L) + cards.getHeaderLayoutCount());
            assertEquals("60", read(stress.findViewById(R.id.tv_data)));
            assertEquals(app.getString(R.string.public_medium), read(stress.findViewById(R.id.tv_label)));
        } finally {
            // Undoes the device number, the config and the stress reading even when an assertion
            // fails.
            SharedPreferencesUtil.getInstance().setLastDeviceNum("");
            DbManager.getDaoSession().getCommonConfigEntityDao().deleteAll();
            DbManager.getDaoSession().getStressEntityDao().deleteAll();
        }
    }

    /** Home shows the cards of the watch just paired: the TB band's temperature card, gone once a watch without a thermometer is paired. */
    @Test
    public void homeShowsThePairedWatchsCards() throws Exception {
        // The server is started before logging in and is stopped in finally, after the watch has
        // been disconnected.
        ServerStandIn.start();
        try {
            ServerStandIn.logIn("13800138360");
            Screens.routeFromThisApp();
            SharedPreferencesUtil.getInstance().setBluetoothAddress(""); // no watch yet
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
            waitFor(() -> main.findViewById(R.id.tv_actual_step) != null);
            String temperature = app.getString(R.string.public_temp);
            // Before any pairing, no card carries the temperature title.
            assertTrue(!cardTitles(main).contains(temperature));

            // Pairing completes asynchronously, so the test waits for card id 8, the temperature
            // card, to enter the adapter before it reads titles.
            WatchTestSupport.pairNearby("LW16", "C0:11:22:33:44:16", "1");
            waitFor(() -> ids(homeGrid(main).getData()).contains(8L));
            assertTrue(cardTitles(main).contains(temperature));

            Thread.sleep(3500); // SdkManager starts a connection no sooner than 3.5 s after its last one
            WatchTestSupport.pairNearby("Titan", "C0:11:22:33:44:77", "3301");
            // The second pairing replaces the first. The wait ends once id 8 is gone, and the
            // stress title public_pressure must still be there.
            waitFor(() -> !ids(homeGrid(main).getData()).contains(8L));
            assertTrue(!cardTitles(main).contains(temperature));
            assertTrue(cardTitles(main).contains(app.getString(R.string.public_pressure)));
        } finally {
            // Disconnects, then idles the main looper so any main-thread work queued by the
            // disconnect runs before the device number is reset.
            SdkManager.getInstance().disconnectDevice(false);
            shadowOf(Looper.getMainLooper()).idle();
            SharedPreferencesUtil.getInstance().setLastDeviceNum("");
            ServerStandIn.stop();
        }
    }

    /** A woman's cycle card, with cards after it, leaves the home grid once her profile is saved as a man's. */
    @Test
    public void cycleCardLeavesWhenTheProfileSaysMan() throws Exception {
        // Config with cycle, temperature and stress switched on. With sex 0 this gives cards 2, 3,
        // 7, 8 and 9, where 7 is the cycle card that is removed later.
        CommonConfigEntity watch = new CommonConfigEntity();
        watch.setAdapterNum("N1");
        watch.setIsSupportMenstrual(1);
        watch.setIsSupportTemperature(1);
        watch.setIsSupportMentalStress(1);
        DbManager.getDaoSession().getCommonConfigEntityDao().deleteAll();
        DbManager.getDaoSession().getCommonConfigEntityDao().insert(watch);
        // Collects what EventBus subscribers throw. It is registered only after the home screen is
        // built, so only failures during the profile change are counted.
        Failures failures = new Failures();
        ServerStandIn.start();
        try {
            ServerStandIn.logIn("13800138362");
            SharedPreferencesUtil.getInstance().setLastDeviceNum("N1");
            SharedPreferencesUtil.getInstance().setUserSex(0);
            // A non-empty placeholder name lets the wait below tell when the server profile, whose
            // name is empty, has replaced the local one.
            SharedPreferencesUtil.getInstance().setUserName("not loaded yet");
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
            waitFor(() -> main.findViewById(R.id.tv_actual_step) != null);
            assertEquals(List.of(2L, 3L, 7L, 8L, 9L), ids(homeGrid(main).getData()));
            EventBus.getDefault().register(failures);

            Screens.routeFromThisApp();
            ARouter.getInstance().build(RouterHub.USER_INFO).navigation(app);
            // The route only records an intent, which is popped here and used to build the profile
            // screen.
            UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            waitFor(() -> SharedPreferencesUtil.getInstance().getUserName().isEmpty()); // the profile, from the server
            RecyclerView rows = info.findViewById(R.id.recycler_view);
            // Row 1 of the profile list opens a picker, and its last row is chosen and confirmed.
            // The button then saves the profile, and the wait ends once the screen is finishing.
            tap(row(rows, 1));
            pickLastRowAndConfirm();
            tap(info.findViewById(R.id.button));
            waitFor(info::isFinishing);

            // Cycle card 7 is gone while 8 and 9 after it keep their order, and no subscriber
            // threw during the change.
            assertEquals(List.of(2L, 3L, 8L, 9L), ids(homeGrid(main).getData()));
            assertEquals(List.of(), failures.thrown);
        } finally {
            // Unregistered in finally so the subscriber does not outlive the test on the default
            // bus.
            EventBus.getDefault().unregister(failures);
            SharedPreferencesUtil.getInstance().setLastDeviceNum("");
            DbManager.getDaoSession().getCommonConfigEntityDao().deleteAll();
            ServerStandIn.stop();
        }
    }

    /** What the app's event subscribers threw (EventBus reports it and goes on). */
    public static class Failures {
        /**
         * Exceptions are appended in delivery order; the test expects the list to stay empty.
         */
        final List<Throwable> thrown = new ArrayList<>();

        /**
         * The method is public and annotated so EventBus finds it when the instance is registered.
         */
        @Subscribe
        public void onEvent(SubscriberExceptionEvent event) {
            thrown.add(event.throwable);
        }
    }

    /** The titles of the home grid's cards, as the user reads them scrolling down. */
    private static List<String> cardTitles(FragmentActivity main) {
        // Each row is scrolled into view before its tv_type is read, because a RecyclerView lays
        // out only rows near the visible area. Titles follow the adapter data order, with headers
        // skipped.
        RecyclerView grid = homeGridView(main);
        BaseQuickAdapter<MainCardEntity, ?> cards = homeGrid(main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < cards.getData().size(); i++) {
            titles.add(read(row(grid, i + cards.getHeaderLayoutCount()).findViewById(R.id.tv_type)));
        }
        return titles;
    }

    /** The sport screen opens on today's workouts; a day tapped in its calendar lists that day's. */
    @Test
    public void motionListsTheSportOfThePickedDay() {
        // Two runs are stored, one a minute ago and one on a day of last month, so the list must
        // change when that day is picked.
        Calendar day = dayOfLastMonth();
        long today = System.currentTimeMillis() - 60_000L;
        DbManager.getDaoSession().getSportEntityDao().insert(run(today));
        DbManager.getDaoSession().getSportEntityDao().insert(run(day.getTimeInMillis()));

        // Built without extras, the screen opens on the current day, so row 0 carries today's run
        // date.
        MotionActivity screen = Robolectric.buildActivity(MotionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(DateUtil.format(today, 6), read(row(list, 0), R.id.tv_date));
        // Tapping the older day replaces the list rather than adding to it: the first row shows
        // that day's date and the count is 1.
        tapDay(screen.findViewById(R.id.calendarView), day);
        assertEquals(DateUtil.format(day.getTimeInMillis(), 6), read(row(list, 0), R.id.tv_date));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The sort footer of the home grid opens the sort screen; a card dragged below the divider leaves the grid. */
    @Test
    public void cardMovedBelowTheDividerIsHidden() {
        // No watch config is stored here; the grid must still include card 3, the sleep card, for
        // the drag to hide.
        Intent intent = new Intent(app, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> main.findViewById(R.id.tv_actual_step) != null);
        BaseQuickAdapter<MainCardEntity, ?> grid = homeGrid(main);
        assertTrue(ids(grid.getData()).contains(3L));
        // The sort card closes the grid, below the last card.
        View footer = row(homeGridView(main), grid.getItemCount() - 1);
        // The footer row is a wrapper, and its first child is the sort card that takes the tap.
        tap(((ViewGroup) footer).getChildAt(0));
        Intent next = shadowOf(app).getNextStartedActivity();
        // The tap only records the start, so the sort screen is built from the popped intent.
        assertEquals(CardSortActivity.class.getName(), next.getComponent().getClassName());

        CardSortActivity sort = Robolectric.buildActivity(CardSortActivity.class, next).setup().get();
        RecyclerView list = sort.findViewById(R.id.rv_main_card);
        CardSortAdapter adapter = (CardSortAdapter) list.getAdapter();
        // Positions are found by id in the sort adapter: 3 is sleep and -1 is the divider row
        // titled public_hidden_card, so the drag needs no fixed positions.
        int sleep = ids(adapter.getData()).indexOf(3L);
        int divider = ids(adapter.getData()).indexOf(-1L);
        View sleepRow = row(list, sleep);
        assertEquals(app.getString(R.string.public_sleep), read(sleepRow, R.id.tv_content));
        View dividerRow = row(list, divider);
        assertEquals(app.getString(R.string.public_hidden_card), read(dividerRow, R.id.tv_title));
        // What the drag does when the sleep card is held and moved onto the divider row.
        adapter.getDraggableModule().onItemDragMoving(list.getChildViewHolder(sleepRow), list.getChildViewHolder(dividerRow));
        // The screen binds its confirm button under the id btn_cancel.
        tap(sort.findViewById(R.id.btn_cancel));

        // After confirming, the sort screen finishes, card 3 is stored with its gone flag set, and
        // the home grid that is still open drops it while keeping card 2.
        assertTrue(sort.isFinishing());
        assertTrue(cards.load(3L).getIsGoneCard());
        assertTrue(!ids(homeGrid(main).getData()).contains(3L));
        assertTrue(ids(homeGrid(main).getData()).contains(2L));
    }

    /** The card manager (/home/CardManage): a card's close icon moves it to the footer, whose add icon brings it back last. */
    @Test
    public void managedCardGoesToTheFooterAndBack() {
        // Called before navigating, as the other ARouter navigations in these tests are.
        Screens.routeFromThisApp();
        ARouter.getInstance().build("/home/CardManage").navigation();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CardManageActivity.class.getName(), next.getComponent().getClassName());
        CardManageActivity screen = Robolectric.buildActivity(CardManageActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_item);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<String, ?> adapter = (BaseQuickAdapter<String, ?>) list.getAdapter();
        // The string at data position 1, read before any change, is the card the test moves out
        // and expects back.
        String heart = adapter.getData().get(1);

        assertEquals(heart, read(row(list, 1), R.id.tv_title));
        // Closing removes it from the data. The row at the last adapter position is then the
        // footer, whose first child shows the removed title.
        tap(row(list, 1), R.id.iv_close);
        assertTrue(!adapter.getData().contains(heart));
        View footer = ((ViewGroup) row(list, adapter.getItemCount() - 1)).getChildAt(0);
        assertEquals(heart, read(footer, R.id.tv_title));

        // The footer's icon adds the card back as the last data item, and the footer count drops
        // to 0 because no removed card remains.
        tap(footer, R.id.iv_close);
        assertEquals(heart, adapter.getData().get(adapter.getData().size() - 1));
        assertEquals(0, adapter.getFooterLayoutCount());
    }

    /**
     * A run with fixed figures at the given time. The time is also its key, so runs at different
     * times are stored as separate rows, while two at the same millisecond would share a key.
     */
    private static SportEntity run(long time) {
        SportEntity sport = new SportEntity();
        sport.setId(time);
        sport.setTime(time);
        sport.setType(1);
        sport.setDuration(1800);
        sport.setDistance(5f);
        sport.setCalories(320f);
        sport.setSteps(6000);
        return sport;
    }

    /**
     * Casts the grid adapter to its card type. It goes through homeGridView, so pending
     * main-looper work runs before the adapter is read.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<MainCardEntity, ?> homeGrid(FragmentActivity main) {
        return (BaseQuickAdapter<MainCardEntity, ?>) homeGridView(main).getAdapter();
    }

    /**
     * Idles the main looper so pending fragment and adapter work is done, then returns the list of
     * the first HomeFragment found. An activity without one fails with no home tab.
     */
    private static RecyclerView homeGridView(FragmentActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Ids in adapter order, so comparing lists checks both which cards show and their order.
     */
    private static List<Long> ids(List<MainCardEntity> entities) {
        List<Long> ids = new ArrayList<>();
        for (MainCardEntity entity : entities) {
            ids.add(entity.getId());
        }
        return ids;
    }

    /** The list's row at position, scrolled to as a user swipes to it. */
    static View row(RecyclerView list, int position) {
        // Idling before the scroll applies pending adapter changes, so the position refers to
        // current data; idling after it lets the scroll lay out the row.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position was not laid out, for example because it is beyond the
        // adapter's count, and the message names that position.
        assertTrue("row " + position + " is not laid out", holder != null);
        return holder.itemView;
    }
}

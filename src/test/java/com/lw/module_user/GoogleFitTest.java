package com.lw.module_user;

import static com.lw.commonsdk.sdk.WatchConnectTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.crrepa.ble.conn.SimulatedWatch;
import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.bean.CRPStepsCategoryInfo;
import com.google.android.gms.auth.api.signin.SignInPickerActivity;
import com.google.android.gms.fitness.FitnessStore;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.lw.commonsdk.Ui;
import com.lw.commonsdk.gen.DaoSession;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.HeartDateEntity;
import com.lw.commonsdk.gen.HeartDateEntityDao;
import com.lw.commonsdk.gen.SleepStateEntity;
import com.lw.commonsdk.gen.SleepStateEntityDao;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.module_device.WatchTestSupport;
import com.lw.module_home.HomeTestSupport;
import com.lw.module_user.activity.GoogleFitActivity;
import com.lw.torrevik.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Google Fit: without a linked account the screen offers Google sign-in and sends nothing; linking
 * through the sign-in stand-in's picker grants the Fit scopes, and the screen then writes the
 * unsynced step, sleep and heart rows to the Fit stand-in and marks them synced; revoking unlinks.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleFitTest {
    private static final long T0 = 1_700_000_000_000L;
    private static final long FIVE_MIN = 5 * 60 * 1000;

    @Test
    public void unlinkedAccountIsAskedToSignIn() {
        int sentBefore = FitnessStore.getDataSets().size();
        GoogleFitActivity screen = Robolectric.buildActivity(GoogleFitActivity.class).setup().get();
        TextView title = screen.findViewById(R.id.tv_title);
        String signIn = screen.getString(com.lw.commonres.R.string.public_sign_in_with_google);
        assertEquals(signIn, Ui.read(title));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_keep).getVisibility());

        Ui.tap(screen.findViewById(R.id.iv_google_fit));
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no Google sign-in started", request);
        // the user backs out of the sign-in: still unlinked, nothing sent to Fit
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(signIn, Ui.read(title));
        assertEquals(sentBefore, FitnessStore.getDataSets().size());
    }

    @Test
    public void linkingSyncsUnsyncedRowsAndRevokingUnlinks() {
        DaoSession db = DbManager.getDaoSession();
        db.getStepEntityDao().deleteAll();
        db.getSleepStateEntityDao().deleteAll();
        db.getHeartDateEntityDao().deleteAll();
        for (int i = 0; i < 2; i++) {
            long t = T0 + i * FIVE_MIN;
            db.getStepEntityDao().insert(new StepEntity(null, t, 100 + i, 0.1f, 5f, 0, "", "", "", 0, 0, 0, 0, 0));
            db.getHeartDateEntityDao().insert(new HeartDateEntity(null, t, 70 + i, 0, 0, 0, "", "", "", 0, 0));
            // watch sleep states 1 (deep) and 2 (light)
            db.getSleepStateEntityDao().insert(new SleepStateEntity(null, 1L, 1 + i, t, t + FIVE_MIN, false, false));
        }
        int setsBefore = FitnessStore.getDataSets().size();
        int sessionsBefore = FitnessStore.getSessions().size();

        GoogleFitActivity screen = Robolectric.buildActivity(GoogleFitActivity.class).setup().get();
        Ui.tap(screen.findViewById(R.id.iv_google_fit));
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignInPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        signInOnPicker(screen, request);

        TextView title = screen.findViewById(R.id.tv_title);
        assertEquals(screen.getString(com.lw.commonres.R.string.public_google_fit), Ui.read(title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_keep).getVisibility());
        // steps, calories, distance and heart rate as data sets, sleep as one session
        List<DataSet> sets = FitnessStore.getDataSets();
        assertEquals(setsBefore + 4, sets.size());
        DataSet steps = sets.get(setsBefore);
        assertEquals(DataType.TYPE_STEP_COUNT_CUMULATIVE, steps.getDataType());
        assertEquals(101, steps.getDataPoints().get(1).getValue(Field.FIELD_STEPS).intValue());
        assertEquals(DataType.TYPE_HEART_RATE_BPM, sets.get(setsBefore + 3).getDataType());
        assertEquals(sessionsBefore + 1, FitnessStore.getSessions().size());
        // the newest row of each table marks where the next sync starts
        assertEquals(1, db.getStepEntityDao().queryBuilder().orderDesc(StepEntityDao.Properties.Time).limit(1).unique().getSyncGoogleFit());
        assertEquals(1, db.getHeartDateEntityDao().queryBuilder().orderDesc(HeartDateEntityDao.Properties.Time).limit(1).unique().getSyncGoogleFit());
        assertTrue(db.getSleepStateEntityDao().queryBuilder().orderDesc(SleepStateEntityDao.Properties.StartTime).limit(1).unique().getIsSyncGoogleFit());
        // two later syncs (the screen syncs each time it opens linked) send only the rows new to each
        for (int i = 2; i < 4; i++) {
            long t = T0 + i * FIVE_MIN;
            db.getStepEntityDao().insert(new StepEntity(null, t, 100 + i, 0.1f, 5f, 0, "", "", "", 0, 0, 0, 0, 0));
            int before = FitnessStore.getDataSets().size();
            screen = Robolectric.buildActivity(GoogleFitActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            DataSet later = FitnessStore.getDataSets().get(before);
            assertEquals(DataType.TYPE_STEP_COUNT_CUMULATIVE, later.getDataType());
            assertEquals(1, later.getDataPoints().size());
            assertEquals(100 + i, later.getDataPoints().get(0).getValue(Field.FIELD_STEPS).intValue());
        }
        int sent = FitnessStore.getDataSets().size();

        // the revoke button of the screen last opened
        UserScreens.frame();
        Ui.tap(screen.findViewById(R.id.btn_keep));
        assertEquals(screen.getString(com.lw.commonres.R.string.public_sign_in_with_google), Ui.read(screen.findViewById(R.id.tv_title)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_google_fit).getVisibility());
        // a later screen is unlinked too: it offers sign-in and sends nothing
        GoogleFitActivity again = Robolectric.buildActivity(GoogleFitActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_google_fit).getVisibility());
        assertEquals(sent, FitnessStore.getDataSets().size());
        Ui.tap(again.findViewById(R.id.iv_google_fit));
        assertNotNull("no Google sign-in offered after revoking", shadowOf(again).getNextStartedActivityForResult());
    }

    /**
     * A CRP watch's sync posts one event for each day of steps; each makes the home reload its
     * step card, and the reloads, both before Fit answers, send each row once.
     */
    @Test
    public void watchSyncSendsEachRowToFitOnce() {
        HomeTestSupport.loggedInUser("Ada");
        DbManager.getDaoSession().getStepEntityDao().deleteAll();
        DbManager.getDaoSession().getHeartDateEntityDao().deleteAll();
        GoogleFitActivity screen = Robolectric.buildActivity(GoogleFitActivity.class).setup().get();
        Ui.tap(screen.findViewById(R.id.iv_google_fit));
        signInOnPicker(screen, shadowOf(screen).getNextStartedActivityForResult());
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < 48; i++) {
            slots.add(i == 10 || i == 11 ? 100 + i : 0);
        }
        // today (0) and yesterday (2), in half-hour slots; one heart reading of 72 today
        SimulatedWatch.get().putStepsCategory(new CRPStepsCategoryInfo(0, 30, slots));
        SimulatedWatch.get().putStepsCategory(new CRPStepsCategoryInfo(2, 30, slots));
        long midnight = System.currentTimeMillis() - System.currentTimeMillis() % 86_400_000L;
        SimulatedWatch.get().putHeartRate(new CRPHeartRateInfo(midnight, 5, Arrays.asList(0, 72, 0),
                CRPHeartRateInfo.HeartRateType.TODAY_HEART_RATE));
        Application app = RuntimeEnvironment.getApplication();
        WatchTestSupport.bindCrpWatch(app);
        int before = FitnessStore.getDataSets().size();

        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        SdkManager.getInstance().syncDeviceData();
        waitFor(() -> FitnessStore.getDataSets().size() >= before + 4);
        long settled = System.currentTimeMillis() + 1500; // past the home's 500 ms reload of a later event
        waitFor(() -> System.currentTimeMillis() > settled);
        // steps, calories and distance of the four slots, and the heart reading
        List<DataSet> sets = FitnessStore.getDataSets();
        assertEquals(before + 4, sets.size());
        assertEquals(4, sets.get(before).getDataPoints().size());
        SdkManager.getInstance().disconnectDevice(false);
    }

    /** The user signs in on the picker the screen started; its result goes back to the screen. */
    private static void signInOnPicker(Activity screen, ShadowActivity.IntentForResult request) {
        SignInPickerActivity picker = Robolectric.buildActivity(SignInPickerActivity.class, request.intent).setup().get();
        Ui.type(picker.findViewById(R.id.gms_sign_in_email), "ada@example.com");
        Ui.type(picker.findViewById(R.id.gms_sign_in_name), "Ada");
        Ui.tap(picker.findViewById(R.id.gms_sign_in_ok));
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}

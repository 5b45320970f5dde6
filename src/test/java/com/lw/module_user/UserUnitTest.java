/*
 * Drives the unit settings screen under Robolectric and checks both what it shows and what it
 * stores in SharedPreferencesUtil. Each test first seeds the preferences with metric labels and a
 * weight in kilograms, because the screen and the weight conversion read them from there. It then
 * taps the unit row and confirms the picker's last row, which the assertions show is British. The
 * second test also opens Home with a weight record beforehand and binds a simulated band
 * afterwards, so the switch must reach the stored weight card and leave the kilograms sent to the
 * band unchanged.
 */
package com.lw.module_user;

import static com.lw.commonsdk.sdk.WatchConnectTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.MainCardEntityDao;
import com.lw.commonsdk.gen.WeightEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.sdk.WatchConnectTest;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.module_home.HomeTestSupport;
import com.lw.module_user.activity.UserUnitActivity;
import com.lw.torrevik.activity.MainActivity;
import com.yc.pedometer.sdk.SimulatedBand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Units: the user switches from metric to British on /user/unit. */
@RunWith(RobolectricTestRunner.class)
public class UserUnitTest {

    @Test
    public void switchingToBritishShowsMilesAndPounds() throws Exception {
        // The preferences come from a shared instance, so these values persist for everything the
        // screen reads in this test.
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.setLabel(RuntimeEnvironment.getApplication().getString(com.lw.commonres.R.string.public_metric));
        sp.setLabelDistance("km");
        sp.setLabelWeight("kg");
        sp.setUserWeight("60.0kg");

        UserUnitActivity screen = UserScreens.open(RouterHub.USER_UNIT);
        // With the metric seed, the distance unit starts as km, which shows the switch below is
        // what turns it into mi.
        assertEquals("km", Ui.read(screen.findViewById(R.id.tv_long_unit)));

        Ui.tap(screen.findViewById(R.id.linear_layout));
        // The last row of the picker is the British choice; every assertion that follows depends
        // on that row order.
        UserScreens.pickLastRowAndConfirm();

        String british = screen.getString(com.lw.commonres.R.string.public_british);
        assertEquals(british, Ui.read(screen.findViewById(R.id.tv_unit)));
        assertEquals("mi", Ui.read(screen.findViewById(R.id.tv_long_unit)));
        assertEquals("lb", Ui.read(screen.findViewById(R.id.tv_weight_unit)));
        assertEquals(british, sp.getLabel());
        assertEquals("mi", sp.getLabelDistance());
        // The stored weight is converted along with the labels: 60 kg × about 2.2046 lb/kg ≈
        // 132.28, which rounds to one decimal as 132.3lb.
        assertEquals("132.3lb", sp.getUserWeight());
        assertEquals("132.3lb", TorreVikUtil.getWeightByUnit(60f));
    }

    /**
     * A 64.7 kg user (the profile and the weight record its setup stores) turns British with Home
     * open; Home then redraws its weight card. A UTE band bound afterwards gets 64 kg.
     */
    @Test
    public void britishUserSendsKilogramsToAUteBand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeTestSupport.loggedInUser("Ada");
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.setLabel(app.getString(com.lw.commonres.R.string.public_metric));
        sp.setLabelDistance("km");
        sp.setLabelWeight("kg");
        sp.setUserWeight("64.7kg");
        // Clearing the table first leaves the 64.7 kg row as the only weight record Home can draw
        // from.
        DbManager.getDaoSession().getWeightEntityDao().deleteAll();
        DbManager.getDaoSession().getWeightEntityDao().insert(new WeightEntity(null, System.currentTimeMillis(), "64.7kg", 64.7f, "64.7", 0, 0));
        // Home has to be running before the switch so that the switch causes the weight card to be
        // redrawn.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();

        UserUnitActivity screen = UserScreens.open(RouterHub.USER_UNIT);
        Ui.tap(screen.findViewById(R.id.linear_layout));
        UserScreens.pickLastRowAndConfirm();
        MainCardEntityDao cards = DbManager.getDaoSession().getMainCardEntityDao();
        // Card 4 is the card whose label the wait expects to become "lb"; the test goes on only
        // after Home has written that label.
        waitFor(() -> "lb".equals(cards.load(4L).getLabel()));

        // Without these permissions and an enabled adapter, the simulated connect could not get
        // past its Bluetooth checks.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The old setting object is kept so the wait below can detect a new one by reference, even
        // if its values are equal.
        Object before = SimulatedBand.get().getSetting("userInfo");
        WatchConnectTest.connect(app, 5, "LA08", WatchConnectTest.ADDRESS);
        waitFor(() -> SimulatedBand.get().getSetting("userInfo") != before);
        // Index 1 holds the weight, and it must be 64: the stored 64.7 kg sent as whole kilograms,
        // not the pound figure.
        assertEquals(64, ((int[]) SimulatedBand.get().getSetting("userInfo"))[1]);
        // The band is disconnected and the user logged out so that later tests start unbound and
        // logged out.
        SdkManager.getInstance().disconnectDevice(false);
        HomeTestSupport.loggedOut();
    }
}

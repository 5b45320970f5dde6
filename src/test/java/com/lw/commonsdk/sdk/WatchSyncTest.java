package com.lw.commonsdk.sdk;

import static com.lw.commonsdk.sdk.WatchConnectTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.htsmart.wristband2.WristbandManager;
import com.htsmart.wristband2.bean.data.StepData;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.StepEntity;
import com.lw.commonsdk.gen.StepEntityDao;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Records held by a connected HTSmart watch are pulled by SdkManager.syncDeviceData() (the home
 * screen's refresh) and stored by TbSdk in the step table, tagged with the watch's address.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSyncTest {
    private static final String ADDRESS = "C0:11:22:33:44:66";

    @After
    public void tearDown() {
        SdkManager.getInstance().disconnectDevice(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void htsmartStepsLandInTheDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        preferences.setSdkType(1);
        SdkManager.getInstance().init(app, 1);
        preferences.setBluetoothAddress(ADDRESS);
        preferences.setConnectState(0); // the app's statics outlive the test before this one
        SdkManager.getInstance().connectDevice(ADDRESS, true);
        waitFor(() -> preferences.getConnectState() == 1);

        long slot = 1_700_000_000_000L;
        WristbandManager.heldStepData.add(new StepData(slot, 1234, 0.9f, 45f));
        SdkManager.getInstance().syncDeviceData();

        StepEntityDao dao = DbManager.getDaoSession().getStepEntityDao();
        waitFor(() -> dao.load(slot) != null);
        StepEntity row = dao.load(slot);
        assertEquals(1234, row.getStep());
        assertEquals(ADDRESS, row.getDeviceMac());
    }
}

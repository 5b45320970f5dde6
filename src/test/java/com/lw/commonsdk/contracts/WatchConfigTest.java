package com.lw.commonsdk.contracts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.gen.CommonConfigEntity;
import com.lw.commonsdk.gen.CommonConfigEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.module_device.R;
import com.lw.module_device.activity.ConnectDeviceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

/**
 * The watch config download (CommonContract.getConfig) as the pairing screen starts it: the
 * server's default_config.zip fills CommonConfigEntityDao; with the server out of reach the
 * bundled asset is used instead. Either way the screen then lists its ways to add a watch.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchConfigTest {

    @After
    public void stopServer() {
        ServerStandIn.stop();
    }

    @Test
    public void serverConfigElseBundledDefault() throws Exception {
        CommonConfigEntityDao dao = DbManager.getDaoSession().getCommonConfigEntityDao();
        dao.deleteAll();
        ServerStandIn.start();
        ConnectDeviceActivity screen = openPairing();
        ServerStandIn.awaitMain("config rows", () -> dao.count() > 0);
        // the model of each simulated watch: Fission, UTE, HTSmart, ZH, CoolBLE, CRP
        assertEquals(Set.of("3301", "5120", "1", "10157", "2501", "5501"), adapterNums(dao));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        ServerStandIn.awaitMain("device list", () -> list.getAdapter().getItemCount() > 0);

        // the phone is offline: the server stops answering, the asset's configs are stored
        ServerStandIn.stop();
        dao.deleteAll();
        dao.detachAll();
        screen = openPairing();
        ServerStandIn.awaitMain("default config rows", () -> dao.count() > 0);
        assertEquals(Set.of("99", "100"), adapterNums(dao));
        RecyclerView offlineList = screen.findViewById(R.id.recycler_view);
        ServerStandIn.awaitMain("device list", () -> offlineList.getAdapter().getItemCount() > 0);
    }

    /** Opened as DeviceFragment opens it (startActivity by class). */
    private static ConnectDeviceActivity openPairing() {
        return Robolectric.buildActivity(ConnectDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectDeviceActivity.class)).setup().get();
    }

    private static Set<String> adapterNums(CommonConfigEntityDao dao) {
        Set<String> nums = new TreeSet<>();
        for (CommonConfigEntity entity : dao.loadAll()) {
            nums.add(entity.getAdapterNum());
        }
        return nums;
    }
}

package com.lw.commonsdk.service;

import static com.lw.commonsdk.sdk.WatchConnectTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocationClient;
import com.lw.commonsdk.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The location service OutdoorRunFragment starts: it runs in the foreground and passes each fix
 * of the phone's GPS (through the AMap location client) on as a LocationEvent. The fix is offered
 * until the client has asked the location manager for GPS updates.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private final List<LocationEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(LocationEvent event) {
        events.add(event);
    }

    /** Stopped after the test, so that AMap's threads don't outlive it. */
    private ServiceController<LocationService> controller;

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void gpsFixBecomesALocationEvent() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        EventBus.getDefault().register(this);
        AMapLocationClient.updatePrivacyShow(app, true, true); // as OutdoorRunFragment does first
        AMapLocationClient.updatePrivacyAgree(app, true);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        controller = Robolectric.buildService(LocationService.class, new Intent(app, LocationService.class))
                .create().startCommand(0, 1);
        LocationService service = controller.get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        waitFor(() -> {
            shadowOf(locationManager).simulateLocation(fix);
            return !events.isEmpty();
        });
        // AMap hands the fix on in its own datum (GCJ-02), a few hundred metres off in China.
        assertEquals(22.54, events.get(0).getLocation().getLatitude(), 0.01);

        // A second start of the running service (a second outdoor run) keeps the fixes coming.
        controller.startCommand(0, 2);
        events.clear();
        waitFor(() -> {
            fix.setTime(System.currentTimeMillis());
            shadowOf(locationManager).simulateLocation(fix);
            return !events.isEmpty();
        });
    }
}

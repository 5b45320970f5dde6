package com.lw.module_sport;

import static com.lw.module_sport.Screens.await;
import static com.lw.module_sport.Screens.nextStarted;
import static com.lw.module_sport.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.lw.commonsdk.Ui;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.gen.SportEntity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_sport.activities.SportGpsActivity;
import com.lw.module_sport.fragment.SportsFragment;
import com.lw.torrevik.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The sport tab of MainActivity: choosing an outdoor workout and starting it (OutdoorRunFragment). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measure as on a phone (the legacy mode gives 1 px a letter)
public class SportTabTest {
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.routeFromThisApp();
        // The cache and the preferences outlive a test in this process.
        CacheDoubleUtils.getInstance().remove("gps_sport");
        SharedPreferencesUtil.getInstance().setAuthorize(false);
    }

    /** MainActivity on its sport tab (tab 1), once the user granted what it asks for at start. */
    private MainActivity openSportTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        await("start button", () -> main.findViewById(R.id.iv_start_sport) != null);
        Screens.allowRequestedPermissions(main);
        Ui.tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).view);
        Screens.drawFrame(main.getWindow().getDecorView());
        return main;
    }

    private View shownPopup(String what) throws InterruptedException {
        PopupWindow[] popup = new PopupWindow[1];
        await(what, () -> (popup[0] = shadowOf(app).getLatestPopupWindow()) != null && popup[0].isShowing());
        return popup[0].getContentView();
    }

    private static String message(View popup) {
        return Ui.read(popup, R.id.tv_message);
    }

    /**
     * An unfinished run left in the cache is offered first; after "quit", the user picks "walk",
     * taps start, reads the explanation and the guide, grants location, confirms the weak-signal
     * hint, and the live GPS screen opens with a new walk.
     */
    @Test
    public void walkStartsAfterExplanationAndPermissions() throws Exception {
        SportEntity unfinished = new SportEntity();
        unfinished.setId(1_000L);
        unfinished.setType(1);
        unfinished.setSportSource(10);
        CacheDoubleUtils.getInstance().put("gps_sport", unfinished);
        MainActivity main = openSportTab();
        View prompt = shownPopup("unfinished-run prompt");
        assertEquals(main.getString(R.string.public_keep_exercising, main.getString(R.string.app_name)), message(prompt));
        Ui.tap(prompt, R.id.tv_cancel); // quit
        assertNull(CacheDoubleUtils.getInstance().getParcelable("gps_sport", SportEntity.CREATOR));

        Fragment sports = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SportsFragment) {
                sports = f;
            }
        }
        Ui.tap(((TabLayout) sports.getView().findViewById(R.id.tab_layout)).getTabAt(1).view); // walk
        Ui.tap(main.findViewById(R.id.iv_start_sport));

        View explanation = shownPopup("explanation");
        assertEquals(main.getString(R.string.public_authorize_location, main.getString(R.string.app_name)), message(explanation));
        Ui.tap(explanation, R.id.tv_ok);
        Ui.tap(shownPopup("location guide"), R.id.btn_keep);

        // Location itself was granted at start; the run asks for the rest of its set, without
        // background location, which Android 11 and later refuse beside foreground location.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACTIVITY_RECOGNITION),
                Arrays.asList(request.requestedPermissions));
        Screens.allowRequestedPermissions(main);

        View weakSignal = shownPopup("weak-signal hint");
        assertEquals(main.getString(R.string.public_gps_signal_weak_not_track), message(weakSignal));
        Ui.tap(weakSignal, R.id.tv_ok);

        SportGpsActivity gps = open(nextStarted("GPS workout screen"), SportGpsActivity.class);
        SportEntity run = gps.getIntent().getParcelableExtra("sport_entity");
        assertEquals(3, run.getType());
        assertEquals(10, run.getSportSource());
        assertEquals(main.getString(R.string.public_walk), Ui.read(gps.findViewById(R.id.tv_title)));
    }

    /** With location service off, start asks to open the settings and opens them (request 12). */
    @Test
    public void gpsOffAsksForTheLocationSettings() throws Exception {
        SharedPreferencesUtil.getInstance().setAuthorize(true);
        shadowOf(app).grantPermissions(LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = openSportTab();
        Ui.tap(main.findViewById(R.id.iv_start_sport));

        View hint = shownPopup("location-service hint");
        assertEquals(main.getString(R.string.public_please_open_location_service), message(hint));
        Ui.tap(hint, R.id.tv_ok);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }
}

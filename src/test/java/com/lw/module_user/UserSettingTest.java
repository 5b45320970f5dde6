/*
 * Opens the settings list by its route and taps its rows in turn. For each row it checks the
 * Activity started, and for account security also the name and masked number shown and the title
 * bar and back icon on both screens. A second test builds the about screen twice with different
 * stored update versions to check when the update dot and the store link appear. The agreement
 * row's started intent is polled with ServerStandIn.awaitMain.
 */
package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.commonsdk.Ui;
import com.lw.commonsdk.contracts.ServerStandIn;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.data.WebApi;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.activity.AboutActivity;
import com.lw.module_user.activity.UserAccountSecurityActivity;
import com.lw.module_user.activity.UserSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings (/user/setting): its rows open about, the agreement and account security. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {

    private static View row(RecyclerView rows, int position) {
        return UserScreens.row(rows, position);
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        // The name and account stored here are what the account security screen shows.
        sp.setUserName("Ada Lovelace");
        sp.setUserAccount("13800138023");
        UserSettingActivity settings = UserScreens.open(RouterHub.USER_SETTING);
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        // Four rows are listed; row 2 is not tapped here.
        assertEquals(4, rows.getAdapter().getItemCount());

        Ui.tap(row(rows, 0));
        // Row 0 starts AboutActivity from the settings Activity itself.
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        Ui.tap(row(rows, 1));
        Intent[] web = {null};
        // The agreement page starts from the application context, so the lambda keeps polling and
        // stores the intent once one has started; its web_url must be the agreement address.
        ServerStandIn.awaitMain("the agreement page", () -> (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebApi.AGREEMENT, web[0].getStringExtra("web_url"));

        // account security shows the name and the mobile number with its middle hidden
        Ui.tap(row(rows, 3));
        Intent next = shadowOf(settings).getNextStartedActivity();
        UserAccountSecurityActivity security = Robolectric.buildActivity(UserAccountSecurityActivity.class, next).setup().get();
        RecyclerView account = security.findViewById(R.id.recycle_view);
        assertEquals("Ada Lovelace", Ui.read(row(account, 0), R.id.tv_content));
        // The mobile number keeps its first three and last four digits, so 13800138023 becomes
        // 138****8023.
        assertEquals("138****8023", Ui.read(row(account, 1), R.id.tv_content));
        // the title stands above the rows; on both screens the back icon closes the screen
        View title = security.findViewById(R.id.tv_title);
        assertEquals(security.getString(com.lw.commonres.R.string.public_account_security), Ui.read(title));
        assertTrue(title.getBottom() <= account.getTop());
        // and reads as a title: centred across the window, as on the settings screen
        com.lw.torrevik.AppPagesTest.assertTitleBar(security);
        com.lw.torrevik.AppPagesTest.assertTitleBar(settings);
        Ui.tap(security.findViewById(R.id.iv_back));
        assertTrue(security.isFinishing());
        Ui.tap(settings.findViewById(R.id.iv_back));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutOffersTheStoreOnlyForANewerVersion() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.setAppUpdateVersion("V1.2.1.58");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.2.1.58", Ui.read(about.findViewById(R.id.tv_app_version)));
        assertEquals(View.GONE, about.findViewById(R.id.v_dot_update).getVisibility());
        // the update row names what it does
        assertEquals(about.getString(com.lw.commonres.R.string.public_update_version_app), Ui.read(about.findViewById(R.id.tv_type)));
        Ui.tap(about.findViewById(R.id.version_update));
        assertEquals(about.getString(com.lw.commonres.R.string.public_it_is_currently_the_latest_version), UserScreens.toastText());

        // the version check stored a newer version
        sp.setAppUpdateVersion("V1.3.0");
        // A fresh AboutActivity is built so it starts with V1.3.0 stored; now the dot shows and
        // the tap opens the store's market URI for this package.
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Ui.shown(about.findViewById(R.id.v_dot_update));
        Ui.tap(about.findViewById(R.id.version_update));
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals("market://details?id=" + about.getPackageName(), store.getDataString());
    }
}

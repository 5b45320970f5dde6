package com.lw.module_user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.activity.SportFlagActivity;
import com.lw.module_user.activity.UserSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old Me tab (/user/UserFragment): the user's name, the step goal and rows to their screens. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @Test
    public void oldMeTabShowsTheUserAndOpensItsRows() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.setUserName("Ada");
        sp.setUserFlagStep(9000);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build(RouterHub.USER_FRAGMENT).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ada", ((TextView) tab.getView().findViewById(R.id.tv_nickname)).getText().toString());
        RecyclerView rows = tab.getView().findViewById(R.id.rv_recyclerView);
        TextView goal = UserScreens.layOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals("9000" + host.getString(com.lw.commonres.R.string.public_step), goal.getText().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SportFlagActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // the seventh row: settings
        UserScreens.layOut(rows).findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(UserSettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.lw.module_user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lw.commonsdk.core.RouterHub;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.module_user.activity.UserUnitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Units: the user switches from metric to British on /user/unit. */
@RunWith(RobolectricTestRunner.class)
public class UserUnitTest {

    @Test
    public void switchingToBritishShowsMilesAndPounds() throws Exception {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.setLabel(RuntimeEnvironment.getApplication().getString(com.lw.commonres.R.string.public_metric));
        sp.setLabelDistance("km");
        sp.setLabelWeight("kg");
        sp.setUserWeight("60.0kg");

        UserUnitActivity screen = UserScreens.open(RouterHub.USER_UNIT);
        assertEquals("km", ((TextView) screen.findViewById(R.id.tv_long_unit)).getText().toString());

        screen.findViewById(R.id.linear_layout).performClick();
        UserScreens.pickLastRowAndConfirm();

        String british = screen.getString(com.lw.commonres.R.string.public_british);
        assertEquals(british, ((TextView) screen.findViewById(R.id.tv_unit)).getText().toString());
        assertEquals("mi", ((TextView) screen.findViewById(R.id.tv_long_unit)).getText().toString());
        assertEquals("lb", ((TextView) screen.findViewById(R.id.tv_weight_unit)).getText().toString());
        assertEquals(british, sp.getLabel());
        assertEquals("mi", sp.getLabelDistance());
        assertEquals("132.3lb", sp.getUserWeight());
        assertEquals("132.3lb", TorreVikUtil.getWeightByUnit(60f));
    }
}

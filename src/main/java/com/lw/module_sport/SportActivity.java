package com.lw.module_sport;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lw.commonsdk.core.RouterHub;

import com.lw.commonsdk.base.BaseActivity;
import com.lw.module_sport.fragment.SportFragment;

/**
 * 运动记录：hosts SportFragment (the records of all sports by date), opened from the records
 * icon of the sport tab. The fragment's back icon finishes this activity.
 */
@Route(path = RouterHub.SPORTS_RECORD)
public class SportActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.sport_activity_sport;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_layout, new SportFragment())
                    .commit();
        }
    }
}

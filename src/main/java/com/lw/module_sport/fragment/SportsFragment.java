/*
 * Hosts the sport section: a recording shortcut, a three-tab bar and a child container filled with
 * a fragment resolved through ARouter. Selecting a tab maps its position to a sport type code and
 * posts a RefreshEvent carrying it. On each resume it requests all-sport data for the current
 * time, and renderTotalData shows the total distance with the stored unit label.
 */
package com.lw.module_sport.fragment;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.contracts.SportContract;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.module_sport.R;
import com.lw.module_sport.R2;
import com.lw.module_sport.SportActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterHub.SPORTS_FRAGMENT)
public class SportsFragment extends BaseRequestFragment<SportContract.Presenter> implements SportContract.View {
    @BindView(R2.id.iv_sport_recording)
    ImageView mIvSportRecording;
    @BindView(R2.id.iv_sport_menu)
    ImageView mIvSportMenu;
    @BindView(R2.id.relative_layout_sports)
    RelativeLayout mSportRecording;
    @BindView(R2.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.all_sport)
    TextView mAllSport;
    @BindView(R2.id.tv_distance)
    TextView mTvDistance;
    private FragmentTransaction mFragmentTransaction;
    private Fragment mFragment;
    private int mCurrentIndex;
    private DecimalFormat mDecimalFormat;
    private int mSportType;

    @Override
    protected int getLayoutId() {
        return R.layout.sport_fragment_sports;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mFragmentTransaction = getChildFragmentManager().beginTransaction();
        mFragment = new OutdoorRunFragment();
        // Same en-US, ungrouped format as the list screen but without FLOOR, so it keeps the
        // default half-even rounding. For example, 3.456 shows as "3.46".
        mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setGroupingSize(0);
        mSportRecording.setOnClickListener(v -> startActivity(SportActivity.class));
        String[] titles = {getString(R.string.public_outdoor_run), getString(R.string.public_walk), getString(R.string.public_outdoor_cycle)};
        // Only a fresh start adds the routed child fragment. On a restored start the transaction
        // shows mFragment instead.
        if (savedInstanceState != null) {
            mFragmentTransaction.show(mFragment);
            mFragmentTransaction.commit();
        } else {
            addFragment();
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    // Tab order is outdoor run, walk, outdoor cycle, mapped to codes 1, 3 and 2.
                    // The codes are not in tab order, so reordering titles needs this switch
                    // changed too.
                    switch (tab.getPosition()) {
                        case 0:
                            mSportType = 1;
                            break;
                        case 1:
                            mSportType = 3;
                            break;
                        case 2:
                            mSportType = 2;
                            break;
                        default:
                            break;
                    }
                    EventBus.getDefault().post(new RefreshEvent(18, true, mSportType));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tabs are added after the listener is registered, so adding tab 0 as selected fires
        // onTabSelected and posts the type-1 event at startup.
        for (int i = 0; i < titles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles[i]), i == 0 ? true : false);
        }
    }

    @Override
    public void renderTotalData(int num, float distance, float kcal, int minutes) {
        // The distance is prefixed with ": " and followed by the unit label from shared
        // preferences.
        mTvDistance.setText(": " + mDecimalFormat.format(distance) + SharedPreferencesUtil.getInstance().getLabelDistance());
    }

    @Override
    public void empty(CharSequence content) {

    }

    private void addFragment() {
        mFragmentTransaction.add(R.id.frame_layout, (Fragment) ARouter.getInstance().build("/sport/SportsOutdoorRun").navigation());
        mFragmentTransaction.commit();
    }

    private void showFragment(int index) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setStatusColor(getActivity(), ColorUtils.getColor(R.color.public_white));
        // Runs on every resume, using type 0 and the current time, so the totals refresh whenever
        // the screen returns.
        mRequestPresenter.getSportData(true, 0, 0, System.currentTimeMillis());
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }
}

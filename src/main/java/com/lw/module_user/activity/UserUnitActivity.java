/*
 * Lets the user switch between the metric and British unit systems and between Celsius and
 * Fahrenheit. initialize reads the stored label and temperature flag from SharedPreferencesUtil
 * and fills the unit fields. Tapping a row passes a unit kind (0 for the system, 1 for
 * temperature) and its option list to the presenter. The chosen value comes back through
 * renderUnit, which updates the labels through setLabel, broadcasts a refresh event and asks
 * SdkManager to apply the other settings.
 */
package com.lw.module_user.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.event.SyncDataEvent;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.R;
import com.lw.module_user.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterHub.USER_UNIT)
public class UserUnitActivity extends BaseRequestActivity<UserContract.Presenter> implements UserContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_unit)
    TextView mTvUnit;
    @BindView(R2.id.tv_temperature_unit)
    TextView mTvTemperatureUnit;
    @BindView(R2.id.tv_long_unit)
    TextView mTvLongUnit;
    @BindView(R2.id.tv_weight_unit)
    TextView mTvWeightUnit;
    @BindView(R2.id.linear_layout)
    LinearLayout mLinearLayout;
    @BindView(R2.id.temperature)
    RelativeLayout mTemperature;

    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_unit;
    }

    @Override
    protected void initialize(Bundle bundle) {
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_unit);
        // With kind 0 only the distance and weight fields are filled; the temperature field is set
        // separately just below.
        setLabel(SharedPreferencesUtil.getInstance().getLabel(), 0);

        //温度单位显示
        if (SharedPreferencesUtil.getInstance().isCentigradeUnit()) {
            mTvTemperatureUnit.setText("\u2103");
        } else {
            mTvTemperatureUnit.setText("\u2109");
        }

        // Shows "British" only when the stored label equals that localized string. Any other
        // value, including null, displays as metric.
        mTvUnit.setText(getString(StringUtils.equals(SharedPreferencesUtil.getInstance().getLabel(), getString(R.string.public_british)) ? R.string.public_british : R.string.public_metric));
        // List order defines the choices offered to the presenter: index 0 is metric and index 1
        // is British. The temperature list is ordered Celsius, then Fahrenheit.
        List<String> label = new ArrayList<>();
        label.add(getString(com.lw.commonres.R.string.public_metric));
        label.add(getString(com.lw.commonres.R.string.public_british));
        List<String> temperature = new ArrayList<>();
        temperature.add("\u2103");
        temperature.add("\u2109");
        mLinearLayout.setOnClickListener(v -> mRequestPresenter.selectUnit(0, UserUnitActivity.this, label));

        // 仅部分设备类型支持温度单位设置
        int sdkType = SharedPreferencesUtil.getInstance().getSdkType();
        // The temperature row is made visible here only for SDK types 1, 2, 5 and 6; for other
        // types it keeps whatever visibility the layout gives it.
        if (sdkType == 1 || sdkType == 5 || sdkType == 2 || sdkType == 6) {
            mTemperature.setVisibility(View.VISIBLE);
        }
        mTemperature.setOnClickListener(v -> mRequestPresenter.selectUnit(1, UserUnitActivity.this, temperature));
    }

    @Override
    public void renderUnit(String unit, int unitValue) {
        if (unitValue == 0) {
            mTvUnit.setText(unit);
        }
        setLabel(unit, unitValue);
        // Posted for both unit kinds, after the labels are updated.
        EventBus.getDefault().post(new RefreshEvent(2, true));
        SdkManager.getInstance().otherSetting(this);
    }

    /**
     * Kind 0 derives distance and weight units from label: British gives mi and lb, anything else
     * gives km and kg. Kind 1 also stores the Celsius flag. Any other kind changes nothing.
     */
    private void setLabel(String label, int unitValue) {
        switch (unitValue) {
            case 0:
                if (StringUtils.equals(label, getString(R.string.public_british))) {
                    mTvLongUnit.setText("mi");
                    mTvWeightUnit.setText("lb");
                } else {
                    mTvLongUnit.setText("km");
                    mTvWeightUnit.setText("kg");
                }
                break;
            case 1:
                // Only an exact Celsius symbol counts as Celsius; any other label, including null,
                // selects Fahrenheit and stores false.
                if (StringUtils.equals("\u2103", label)) {
                    mTvTemperatureUnit.setText("\u2103");
                    SharedPreferencesUtil.getInstance().setCentigradeUnit(true);
                } else {
                    mTvTemperatureUnit.setText("\u2109");
                    SharedPreferencesUtil.getInstance().setCentigradeUnit(false);
                }
                // After a temperature change a SyncDataEvent is posted carrying a one-element code
                // list containing 8.
                List<Integer> code = new ArrayList<> ();
                code.add(8);
                EventBus.getDefault().post(new SyncDataEvent(1, code));
                break;
            default:
                break;
        }
    }
}

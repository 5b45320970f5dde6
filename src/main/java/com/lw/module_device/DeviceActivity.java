/*
 * Hosts the device screen. On start it logs in with the stored UUID as a third-party identity,
 * starts a Bluetooth connection to the saved address, tints the status bar and adds the device
 * fragment. The presenter answers the login through renderUserInfo. That method copies the
 * returned profile into shared preferences so the rest of the app sees a signed-in user.
 */
package com.lw.module_device;

import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.LoginContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.request.ThirdUserInfo;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.entities.UserInfoEntity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.module_device.fragment.DeviceFragment;

public class DeviceActivity extends BaseRequestActivity<LoginContract.Presenter> implements LoginContract.View {

    @Override
    protected RequestContract.View createRequestView() {
        // While the presenter's request runs, a dialog shows the login-loading text.
        return new DialogRequestStatusView(this, getString(R.string.public_login_loading));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_device;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        //登录
        ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
        thirdUserInfo.setUserIdentify(SharedPreferencesUtil.getInstance().getUUID());
        // The first argument, 1, is handed to the presenter unchanged.
        mRequestPresenter.thirdLogin(1,thirdUserInfo);

        //连接蓝牙
        SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(),false);

        StatusBarUtil.setStatusColor(this,getResources().getColor(R.color.public_white),true);

        // The fragment is added into container_layout in its own committed transaction.
        getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new DeviceFragment()).commit();
    }


    @Override
    public void renderUserInfo(UserInfoEntity userInfoEntity) {
        // Log files are prefixed with the user id, so each account's logs are kept apart.
        LogUtils.getConfig().setFilePrefix(userInfoEntity.getUserId());
        SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance();
        // All six stored values come from the same returned entity, starting with the login flag.
        preferencesUtil.setLogin(true);
        preferencesUtil.setUserToken(userInfoEntity.getToken());
        preferencesUtil.setUserAccount(userInfoEntity.getUsername());
        preferencesUtil.setUserId(userInfoEntity.getUserId());
        preferencesUtil.setUserName(userInfoEntity.getNickname());
        preferencesUtil.setUserAvatars(userInfoEntity.getAvatar());
    }
}

/*
 * Collects an invitation code and finishes logging in with the account and code that the previous
 * screen passed in. The button checks that the code is not blank and that the network is
 * connected, then calls the presenter's login with type 2. Failures arrive in renderLoginFail or
 * onFailureMsg and are shown in tvTips. On success, renderUserInfo opens either the main screen or
 * the background process screen. Before going to the main screen it reconnects a saved Bluetooth
 * device.
 */
package com.lw.torrevik.activity
import com.lw.commonsdk.core.RouterHub
import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.lw.commonsdk.base.BaseRequestActivity
import com.lw.commonsdk.contracts.LoginContract
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.dialog.DialogRequestStatusView
import com.lw.commonsdk.entities.UserInfoEntity
import com.lw.commonsdk.sdk.SdkManager
import com.lw.commonsdk.utils.TorreVikUtil
import com.lw.commonsdk.utils.SharedPreferencesUtil
import com.lw.torrevik.R
import com.lw.torrevik.databinding.ActivityInvitationCodeBinding

@Route(path = RouterHub.APP_INVITATION_CODE_ACTIVITY)
class InvitationCodeActivity : BaseRequestActivity<LoginContract.Presenter>(), LoginContract.View {

    private lateinit var mBinding : ActivityInvitationCodeBinding

    private lateinit var account : String

    private lateinit var password : String

    override fun createRequestView(): RequestContract.View? {
        return DialogRequestStatusView(this, "")
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_invitation_code
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding = ActivityInvitationCodeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // getStringExtra returns null for a missing extra, and toString turns that into the text
        // "null", so both fields always get a value.
        account = intent.getStringExtra("login_account").toString()
        password = intent.getStringExtra("login_code").toString()
        mBinding.includeTitle.ivBack.setOnClickListener{
            onBackPressed()
        }
        mBinding.includeTitle.tvAction.visibility = View.GONE
        mBinding.btnLogin.setOnClickListener{
            // The blank check and the request below both use the trimmed text.
            if (StringUtils.isEmpty(mBinding.etInvitationCode.text.toString().trim())){
                mBinding.tvTips.setText(R.string.public_please_input_invitation_code)
                return@setOnClickListener
            }
            // The network check runs after the blank check, so a blank code shows its tip even
            // when offline.
            if (!TorreVikUtil.isNetworkConnected(this)){
                showToastLong(getString(R.string.public_not_network))
                return@setOnClickListener
            }
            mBinding.tvTips.setText("")
            mRequestPresenter.login(account,password,
                2,
                mBinding.etInvitationCode.text.toString().trim())
        }
    }

    /**
     * The isToast flag is not used; every failure message goes to tvTips.
     */
    override fun onFailureMsg(message: String?, isToast: Boolean) {
        mBinding.tvTips.setText(message)
    }

    override fun renderUserInfo(entity: UserInfoEntity) {
        super.renderUserInfo(entity)
        if (entity.isGuide != 1){
            // The reconnect below still runs after this call returns.
            startActivityAndFinish(Intent(this, MainActivity::class.java))
            // Reconnect the previously bound device
            if (!StringUtils.isEmpty(SharedPreferencesUtil.getInstance().bluetoothAddress)){
                LogUtils.d("重新登录的重连")
                // The SDK is set up with the saved sdkType before it connects to the saved
                // address.
                SdkManager.getInstance().init(application, SharedPreferencesUtil.getInstance().sdkType)
                SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().bluetoothAddress, false)
            }

        }else{
            startActivityAndFinish(Intent(this, BackgroundProcessActivity::class.java).putExtra("process_type", 1))
        }
    }

    override fun renderLoginFail(code: Int, msg: String) {
        mBinding.tvTips.setText(msg)
    }
}

/*
 * Shows the guide screen, marks the guide as seen and sends the user on once user info arrives. It
 * finishes the other open activities when created and opens the login screen from its button. In
 * renderUserInfo it picks the next screen from the entity and the app name string.
 */
package com.lw.torrevik.activity
import com.lw.commonsdk.core.RouterHub
import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.lw.commonsdk.base.BaseRequestActivity
import com.lw.commonsdk.contracts.LoginContract
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.dialog.DialogRequestStatusView
import com.lw.commonsdk.entities.UserInfoEntity
import com.lw.commonsdk.utils.SharedPreferencesUtil
import com.lw.torrevik.R
import com.lw.torrevik.databinding.ActivityGuideBinding

@Route(path = RouterHub.APP_GUIDE_ACTIVITY)
class GuideActivity : BaseRequestActivity<LoginContract.Presenter>(), LoginContract.View {

    private lateinit var mBinding : ActivityGuideBinding

    override fun createRequestView(): RequestContract.View? {
        return DialogRequestStatusView(this, "")
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_guide
    }

    override fun initialize(savedInstanceState: Bundle?) {
        ActivityUtils.finishOtherActivities(GuideActivity::class.java)
        mBinding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.btnLogin.setOnClickListener{
            SharedPreferencesUtil.getInstance().setUserGuide(true)
            // The guide is not finished here, so it stays below the login screen.
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    override fun renderUserInfo(entity: UserInfoEntity?) {
        super.renderUserInfo(entity)
        SharedPreferencesUtil.getInstance().setUserGuide(true)
        // A null entity takes the else branch. An isGuide value of 1 sends the user to the profile
        // input screen with process_type 1.
        if (entity != null && entity.isGuide == 1){
            startActivityAndFinish(Intent(this, UserInfoInputActivity::class.java).putExtra("process_type", 1))
        }else{
            // Which of the two screens opens depends only on the app_name resource: a build whose
            // name is not exactly "Zepp Active" goes straight to MainActivity.
            if (StringUtils.equals("Zepp Active",
                    StringUtils.getString(R.string.app_name))) {
                startActivityAndFinish(Intent(this, SyncAccountDataActivity::class.java))
            } else {
                startActivityAndFinish(Intent(this, MainActivity::class.java))
            }
        }
    }
}

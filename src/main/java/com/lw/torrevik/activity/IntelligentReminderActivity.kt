/*
 * Lets the user turn call reminders on or off and confirm the setup with a keep button, which is
 * the only way off the screen because the back key is blocked. The call switch's on/off state is
 * saved as a stored call-remind flag. The screen repeatedly resets the switch from that flag, 500
 * ms after each permission, connection or quick-reply outcome and again in onRestart. Turning the
 * switch on either shows a quick-reply note once or runs settingCallRemind. settingCallRemind
 * needs connect state 1 and then asks for phone, SMS and contact permissions through
 * RxPermissions.
 */
package com.lw.torrevik.activity
import com.lw.commonsdk.core.RouterHub
import com.alibaba.android.arouter.facade.annotation.Route

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lw.commonsdk.base.BaseActivity
import com.lw.commonsdk.dialog.CustomPopupWindow
import com.lw.commonsdk.event.RefreshEvent
import com.lw.commonsdk.notification.NotificationUtils
import com.lw.commonsdk.sdk.SdkManager
import com.lw.commonsdk.utils.DateUtil
import com.lw.commonsdk.utils.PermissionUtilSetting
import com.lw.commonsdk.utils.SharedPreferencesUtil
import com.lw.torrevik.R
import com.lw.torrevik.databinding.ActivityIntelligentReminderBinding
import com.lw.module_device.activity.QuickReplyHelpActivity
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

/**
 * @description  智能提醒界面
 */
@Route(path = RouterHub.APP_INTELLIGENT_REMINDER_ACTIVITY)
class IntelligentReminderActivity : BaseActivity() {

    /**
     * Created in initialize and reused by every settingCallRemind call, so initialize must run
     * before the switch listener can fire.
     */
    private lateinit var mRxPermissions: RxPermissions
    private lateinit var mCustomPopupWindow: CustomPopupWindow //权限弹框
    private lateinit var mHintCustomPopupWindow: CustomPopupWindow //权限弹框
    private lateinit var each: Array<String>
    /**
     * Set just before the permission popup is built and read inside that popup's customListener.
     */
    private lateinit var hintMessage: String
    /**
     * Built and shown by showNotificationSetPop; its own button listener dismisses it through this
     * field.
     */
    private lateinit var mCustomPopupWindowGuide: CustomPopupWindow
    private lateinit var mBinding: ActivityIntelligentReminderBinding
    private var isAuthorization = true


    override fun getLayoutID(): Int {
        return R.layout.activity_intelligent_reminder
    }

    /**
     * Binds the view, fills both switches from stored flags and wires the listeners. The call
     * switch is the only switch given a change listener here, so the notification switch only
     * reflects the stored value.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        mBinding = ActivityIntelligentReminderBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The pre-8.0 list leaves out ANSWER_PHONE_CALLS and ACCESS_NOTIFICATION_POLICY.
        // settingCallRemind builds its own copy of these lists.
        each = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //大于等于8.0权限
            arrayOf(
                Manifest.permission.SEND_SMS,//短信
                Manifest.permission.CALL_PHONE,//来电
                Manifest.permission.READ_CONTACTS,//通讯录
                Manifest.permission.READ_CALL_LOG,//通话记录
                Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_NOTIFICATION_POLICY
            )

        } else {
            //小于8.0权限
            arrayOf(
                Manifest.permission.SEND_SMS,//短信
                Manifest.permission.CALL_PHONE,//来电
                Manifest.permission.READ_CONTACTS,//通讯录
                Manifest.permission.READ_CALL_LOG,//通话记录
                Manifest.permission.READ_PHONE_STATE,
            )
        }
        mRxPermissions = RxPermissions(this)

        //区域：通讯相关
        //来电提醒
        mBinding.swSwitchCall.isChecked = SharedPreferencesUtil.getInstance().isCallRemind()
        // Both switches start from SharedPreferencesUtil, not from any permission check, so a
        // stored true shows as on even if permissions were later revoked.
        mBinding.swSwitchNotification.isChecked =
            SharedPreferencesUtil.getInstance().isNotificationRemind()

        // Turning on checks the quick-reply case first. Turning off goes straight to
        // settingCallRemind(false), which only clears the stored flag when connected.
        mBinding.swSwitchCall.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // All three conditions must hold: the quick-reply help flag is still set, the SDK
                // supports quick reply, and the manufacturer string equals "Xiaomi" exactly.
                // StringUtils.equals is case-sensitive, so a value like "xiaomi" skips the popup.
                if (SharedPreferencesUtil.getInstance().isQuickReplyHelp()) {
                    if (SdkManager.getInstance()
                            .isSupportQuickRely() && StringUtils.equals("Xiaomi", DeviceUtils.getManufacturer())
                    ) {
                        // showPopupWindow clears the quick-reply help flag, so this branch runs at
                        // most once. After that, turning the switch on goes directly to
                        // settingCallRemind(true).
                        showPopupWindow()
                        // Returning here skips settingCallRemind, so no permission request is
                        // made. The popup also turns the switch back off after 500 ms.
                        return@setOnCheckedChangeListener
                    }
                }
                settingCallRemind(true)
            } else {
                //取消来电提醒
                settingCallRemind(false)
            }
        }

        // Posts RefreshEvent(8, true) to EventBus subscribers before closing. Because the back key
        // is swallowed, this button is how the user leaves.
        mBinding.btnKeep.setOnClickListener { v ->
            EventBus.getDefault().post(RefreshEvent(8, true))
            finish()
        }

        // Opens the device module's call-remind screen by ARouter path. When the user comes back,
        // onRestart re-syncs the call switch.
        mBinding.tvMoreSetting.setOnClickListener {
            ARouter.getInstance().build("/device/DeviceCallRemind").navigation()
        }

        mBinding.tvCustomRemind.setOnClickListener {
            ARouter.getInstance().build("/device/DeviceNotificationRemind").navigation()
        }
    }

    /**
     * Re-reads the stored call-remind flag because another screen may have changed it, for example
     * the app detail settings or the device call-remind screen. setEnableEffect(false) wraps the
     * assignment so the switch is updated with its effect turned off, then the effect is turned
     * back on.
     */
    override fun onRestart() {
        super.onRestart()
        val callRemind = SharedPreferencesUtil.getInstance().isCallRemind()
        mBinding.swSwitchCall.setEnableEffect(false)
        mBinding.swSwitchCall.isChecked = callRemind
        mBinding.swSwitchCall.setEnableEffect(true)
    }

    /**
     * For the back key this returns false without calling super, so the activity's default back
     * handling never starts. Every other key still goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //禁止返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Builds a full-size guide popup that cannot be closed by outside touch or back. Its single
     * button stores the notification flag and opens the system notification-access settings.
     */
    private fun showNotificationSetPop() {
        mCustomPopupWindowGuide = CustomPopupWindow.builder()
            .contentView(
                CustomPopupWindow.inflateView(
                    this@IntelligentReminderActivity,
                    R.layout.device_guide_notification_setting
                )
            )
            .customListener { contentView: View ->
                val mBtnKeep: Button = contentView.findViewById(R.id.btn_keep)
                mBtnKeep.text = getString(R.string.public_go_open)

                val mTvEnableWay: TextView = contentView.findViewById(R.id.tv_enable_way)
                // Both texts are format strings filled with the app name; the tip string takes it
                // twice.
                mTvEnableWay.text = StringUtils.getString(
                    R.string.public_enabling_notice_rights_way,
                    StringUtils.getString(R.string.app_name)
                )

                val mTvEnableTip: TextView = contentView.findViewById(R.id.tv_enable_tip)
                mTvEnableTip.text = StringUtils.getString(
                    R.string.public_enabling_notice_rights_ensure_successful_push,
                    StringUtils.getString(R.string.app_name),
                    StringUtils.getString(R.string.app_name)
                )

                val mIvStepTwo: ImageView = contentView.findViewById(R.id.iv_notice_rights)
                // Picks the Chinese step image when DateUtil.isChinese() is true, otherwise the
                // image for other languages.
                if (DateUtil.isChinese()) {
                    mIvStepTwo.setImageResource(R.mipmap.pic_notice_rights_cn)//对应中文图片
                } else {
                    mIvStepTwo.setImageResource(R.mipmap.pic_notice_rights_en)//对应其他语言
                }

                mBtnKeep.setOnClickListener {
                    mCustomPopupWindowGuide.dismiss()
                    // The notification flag is stored as true before the settings page opens,
                    // whether or not the user then grants access there.
                    SharedPreferencesUtil.getInstance().setNotificationRemind(true)
                    NotificationUtils.gotoNotificationAccessSetting(this@IntelligentReminderActivity)
                }


            }
            .isHeightWrap(false)
            .isWidthWrap(false)
            .isOutsideTouch(false)
            .isDisableBack(true)
            .build()
        mCustomPopupWindowGuide.show()
    }


    /**
     * Applies a switch change only when getConnectState() returns 1. Otherwise it shows a toast
     * and flips the stored flag to the opposite of the request. Turning on requests permissions;
     * turning off just stores false.
     */
    private fun settingCallRemind(isChecked: Boolean) {

        if (SharedPreferencesUtil.getInstance().getConnectState() == 1) {
            if (isChecked) {
                val each = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    arrayOf(
                        Manifest.permission.SEND_SMS,//短信
                        Manifest.permission.CALL_PHONE,//来电
                        Manifest.permission.READ_CONTACTS,//通讯录
                        Manifest.permission.READ_CALL_LOG,//通话记录
                        Manifest.permission.ANSWER_PHONE_CALLS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_NOTIFICATION_POLICY
                    )

                } else {
                    arrayOf(
                        Manifest.permission.SEND_SMS,//短信
                        Manifest.permission.CALL_PHONE,//来电
                        Manifest.permission.READ_CONTACTS,//通讯录
                        Manifest.permission.READ_CALL_LOG,//通话记录
                        Manifest.permission.READ_PHONE_STATE,
                    )
                }

                // requestEachCombined emits one combined result for the whole array. Its granted
                // value is true only when every permission in the array is granted.
                mRxPermissions
                    .requestEachCombined(*each).subscribe(
                        Consumer { permission ->
                            LogUtils.d(
                                """
                                        权限名称：${permission.name}
                                        权限结果：${permission.granted}
                                        是否拒绝不再询问：${permission.shouldShowRequestPermissionRationale}
                                        """.trimIndent()
                            )

                            // Stores the combined granted value directly, so any single denial
                            // writes false even if the user had asked to turn the switch on.
                            SharedPreferencesUtil.getInstance()
                                .setCallRemind(permission.granted)
                            if (permission.granted) {
                                // `permission.name` is granted !
                                LogUtils.d("同意了所有权限")
                            } else {
                                LogUtils.d("拒绝权限")
                                // After 500 ms the switch is reloaded from the flag that was just
                                // stored as false, so the switch the user turned on visibly falls
                                // back to off.
                                val handler = Handler()
                                handler.postDelayed({
                                    mBinding.swSwitchCall.isChecked =
                                        SharedPreferencesUtil.getInstance().isCallRemind()
                                }, 500);
                                // A false rationale flag on a denied combined result means the app
                                // cannot usefully ask again in-app, so the user is sent toward the
                                // app's detail settings instead.
                                if (!permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，并且选中『不再询问』
                                    LogUtils.d("不再询问的拒绝权限")
                                    hintMessage = getString(R.string.public_insufficient_permissions)
                                    // A new popup is built for every such denial and replaces the
                                    // field, and both buttons dismiss through that field.
                                    // Authorization opens the app detail settings, and onRestart
                                    // later re-reads the flag.
                                    mCustomPopupWindow = CustomPopupWindow.builder()
                                        .contentView(
                                            CustomPopupWindow.inflateView(
                                                this@IntelligentReminderActivity,
                                                R.layout.public_hint_popup
                                            )
                                        )
                                        .customListener { contentView: View ->
                                            val tv_title =
                                                contentView.findViewById<TextView>(R.id.tv_title)
                                            val tv_message =
                                                contentView.findViewById<TextView>(R.id.tv_message)
                                            val tv_cancel =
                                                contentView.findViewById<TextView>(R.id.tv_cancel)
                                            val tv_ok =
                                                contentView.findViewById<TextView>(R.id.tv_ok)
                                            tv_title.setText(R.string.public_user_rights)
                                            tv_message.text = hintMessage
                                            tv_cancel.visibility = View.VISIBLE
                                            tv_cancel.setText(R.string.public_cancel)
                                            tv_cancel.setOnClickListener {
                                                mCustomPopupWindow.dismiss()
                                            }
                                            contentView.findViewById<View>(R.id.vertical_line).visibility =
                                                View.VISIBLE
                                            tv_ok.setText(R.string.public_authorization)
                                            tv_ok.setOnClickListener {
                                                mCustomPopupWindow.dismiss()
                                                PermissionUtilSetting.openAppDetailSetting(this@IntelligentReminderActivity)
                                            }
                                        }
                                        .isHeightWrap(false)
                                        .isWidthWrap(false)
                                        .build()
                                    mCustomPopupWindow.setOutsideTouchable(false)
                                    mCustomPopupWindow.show()
                                }
                            }
                        },
                        Consumer { error ->

                        })

            } else {
                //取消来电提醒
                SharedPreferencesUtil.getInstance().setCallRemind(false)
            }
        } else {
            // Example while not connected: the user turns the switch on (isChecked true). The
            // toast shows, the flag is stored as false, and 500 ms later the switch is set back to
            // false. Turning it off stores true instead.
            ToastUtils.showLong(R.string.public_not_connect_device)
            SharedPreferencesUtil.getInstance().setCallRemind(!isChecked)
            val handler = Handler()
            handler.postDelayed({
                mBinding.swSwitchCall.isChecked =
                    SharedPreferencesUtil.getInstance().isCallRemind()
            }, 500)
        }
    }


    /**
     * Schedules the switch to turn off and the flag to be stored false after 500 ms, then shows a
     * note with cancel and setting-help buttons. The delay runs regardless of which button is
     * pressed.
     */
    private fun showPopupWindow() {
        val handler = Handler()
        handler.postDelayed({
            SharedPreferencesUtil.getInstance().setCallRemind(false)
            mBinding.swSwitchCall.isChecked = false
        }, 500)
        mHintCustomPopupWindow = CustomPopupWindow.builder()
            .contentView(
                CustomPopupWindow.inflateView(
                    this@IntelligentReminderActivity,
                    R.layout.public_hint_popup
                )
            )
            .customListener { contentView: View ->
                val tvMessage = contentView.findViewById<TextView>(R.id.tv_message)
                val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
                val tvOk = contentView.findViewById<TextView>(R.id.tv_ok)
                // The quick-reply note is a format string filled with the app name.
                tvMessage.text = StringUtils.getString(
                    R.string.public_quick_reply_notes,
                    StringUtils.getString(R.string.app_name)
                )
                tvCancel.visibility = View.VISIBLE
                tvCancel.setText(R.string.public_cancel)
                tvCancel.setOnClickListener {
                    mHintCustomPopupWindow.dismiss()
                }
                contentView.findViewById<View>(R.id.vertical_line).visibility = View.VISIBLE
                tvOk.setText(R.string.public_setting_help)
                tvOk.setOnClickListener {
                    mHintCustomPopupWindow.dismiss()
                    // Setting help closes the note and opens QuickReplyHelpActivity. The switch is
                    // still turned off by the delayed task, so the user must turn it on again
                    // after reading the help.
                    startActivity(QuickReplyHelpActivity::class.java)
                }
            }
            .isHeightWrap(false)
            .isWidthWrap(false)
            .build()
        mHintCustomPopupWindow.setOutsideTouchable(false)
        mHintCustomPopupWindow.show()
        // Clearing this flag after the popup is shown is what keeps the switch listener from
        // showing the note a second time.
        SharedPreferencesUtil.getInstance().setQuickReplyHelp(false)
    }
}

/*
 * Drives the dial purchase flow with dialogs. showPayDialog opens the payment dialog: its cancel
 * leads to a confirm-cancel hint, and its pay-way choice passes a login check before reaching the
 * callback given to setCallback. The result dialog is reused while it is visible, and
 * closeAllDialog dismisses the payment and result dialogs. The listeners read the callback field
 * when an event fires, so a callback set after a dialog opens is still used.
 */
package com.lw.commonsdk.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.pay.DialPayCancelHintDialog;
import com.lw.commonsdk.utils.pay.DialPayDialog;
import com.lw.commonsdk.utils.pay.DialPayLoginHintDialog;
import com.lw.commonsdk.utils.pay.DialPaySuccessDialog;
import com.lw.commonsdk.weight.stickerview.StickerManager;

public class PayManagerUtil {

    private DialPayDialog payDialog;
    private DialPaySuccessDialog dialPaySuccessDialog;
    private Callback callback;
    private PayManagerUtil payManagerUtil;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 购买表盘弹框
     *
     * @param context    上下文
     * @param price      表盘价格
     * @param unit       单位
     * @param payChannel 支付渠道
     */
    public void showPayDialog(Context context, String price, String unit, int payChannel) {
        // A call while the dialog is visible is ignored, so the first dialog keeps its price, unit
        // and channel.
        if (payDialog != null && payDialog.isShowing()) {
            return;
        }
        payDialog = new DialPayDialog(context, price, unit, payChannel);
        payDialog.setCallback(new Callback() {
            @Override
            public void onDialogCancel() {
                showCancelHintDialog(context);
            }

            @Override
            public void renderPayWay(int payId) {
                // For login_type -1, the flow goes on only if the stored account looks like an
                // email or a mobile number; otherwise the login hint is shown.
                if (SPUtils.getInstance().getInt("login_type") == -1) {
                    String account = SharedPreferencesUtil.getInstance().getUserAccount();
                    if (TorreVikUtil.isEmail(account) || TorreVikUtil.isMobile(account)) {
                    } else {
                        showLoginHintDialog(context);
                        return;
                    }
                }
                // login_type 3 always leads to the login hint instead of paying.
                if (SPUtils.getInstance().getInt("login_type") == 3) {
                    showLoginHintDialog(context);
                    return;
                }
                // Reached only after both login checks pass.
                if (callback != null) {
                    callback.renderPayWay(payId);
                }
            }
        });
        payDialog.show();
    }

    /**
     * 取消购买弹框
     *
     * @param context 上下文
     */
    private void showCancelHintDialog(Context context) {
        DialPayCancelHintDialog dialPayCancelHintDialog = new DialPayCancelHintDialog(context);
        dialPayCancelHintDialog.setCallback(new Callback() {
            @Override
            public void onDialogConfirm() {
                // Confirming the cancel closes the payment dialog and reports renderPayCancel.
                // Cancelling the hint leaves the payment dialog open.
                if (PayManagerUtil.this.payDialog != null) {
                    PayManagerUtil.this.payDialog.dismiss();
                }
                if (callback != null) {
                    callback.renderPayCancel();
                }
            }

            @Override
            public void onDialogCancel() {

            }
        });
        dialPayCancelHintDialog.show();
    }

    /**
     * 登录提示
     *
     * @param context 上下文
     */
    private void showLoginHintDialog(Context context) {
        DialPayLoginHintDialog dialPayLoginHintDialog = new DialPayLoginHintDialog(context);
        dialPayLoginHintDialog.setCallback(new Callback() {
            @Override
            public void onDialogConfirm() {
                // Going to login closes the payment dialog, removes all stickers, finishes every
                // activity and then opens the login route.
                if (PayManagerUtil.this.payDialog != null) {
                    PayManagerUtil.this.payDialog.dismiss();
                }
                StickerManager.getInstance().removeAllSticker();
                ActivityUtils.finishAllActivities();
                ARouter.getInstance().build("/app/LoginActivity").navigation();
            }
        });
        dialPayLoginHintDialog.show();
    }

    /**
     * 支付结果提示，已显示时只更新类型
     *
     * @param context 上下文
     * @param type    提示类型
     * @param orderNo 订单号
     */
    public void showPaySuccessDialog(Context context, int type, String orderNo) {
        if (dialPaySuccessDialog != null && dialPaySuccessDialog.isShowing()) {
            // While the dialog is visible only its type changes; the orderNo of this call is not
            // used.
            dialPaySuccessDialog.setType(type);
            return;
        }
        dialPaySuccessDialog = new DialPaySuccessDialog(context, type, orderNo);
        dialPaySuccessDialog.setCallback(new Callback() {
            @Override
            public void onDialogConfirm() {
                if (PayManagerUtil.this.payDialog != null) {
                    PayManagerUtil.this.payDialog.dismiss();
                }
                // Confirming closes both the payment dialog and this result dialog.
                PayManagerUtil.this.dialPaySuccessDialog.dismiss();
            }
        });
        dialPaySuccessDialog.show();
    }

    /**
     * Dismisses whichever dialogs have been created, shown or not; the fields keep their
     * references.
     */
    public void closeAllDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        if (dialPaySuccessDialog != null) {
            dialPaySuccessDialog.dismiss();
        }
    }
}

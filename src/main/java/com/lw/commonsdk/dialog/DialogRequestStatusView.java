/*
 * Implements the request-status view by showing a full-size loading popup while a request runs and
 * hiding it on complete, failure or offline. The popup is built on the first loading() call and
 * reused, with its text label set from message. offline shows a no-network toast. failure either
 * posts a ProgressEvent, when the message is the dial-production text, or toasts the throwable's
 * message.
 */
package com.lw.commonsdk.dialog;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.R;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.event.ProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class DialogRequestStatusView implements RequestContract.View {

    private ContextThemeWrapper context;
    private CharSequence message;

    private CustomPopupWindow mCustomPopupWindow;

    public DialogRequestStatusView(ContextThemeWrapper context) {
        // The default loading text is used when the caller gives none.
        this(context, "请求中...");
    }

    public DialogRequestStatusView(ContextThemeWrapper context, String message) {
        this.context = context;
        this.message = message;
    }

    /**
     * Built only once, so message is applied through the custom listener at build time; the text
     * is not refreshed afterwards.
     */
    private CustomPopupWindow getLoadingWindow() {
        if (mCustomPopupWindow == null) {
            mCustomPopupWindow = CustomPopupWindow
                    .builder()
                    .contentView(CustomPopupWindow.inflateView(context, R.layout.public_loading))
                    .customListener(contentView -> {
                        TextView tv_content = contentView.findViewById(R.id.tv_content);
                        tv_content.setText(message);
                    })
                    .isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();
            mCustomPopupWindow.setOutsideTouchable(false);
        }
        return mCustomPopupWindow;
    }

    @Override
    public void loading() {
        // The getter call here is what creates mCustomPopupWindow, so the direct field use on the
        // next line depends on this order.
        if (!getLoadingWindow().isShowing()) {
            mCustomPopupWindow.show();
        }
    }

    @Override
    public void offline() {
        LogUtils.e("clx", "------没有网络");
        ToastUtils.showLong(R.string.public_not_network_please_try_again_later);
        dismiss();
    }

    @Override
    public void failure(Throwable throwable) {
        if (BuildConfig.DEBUG) {
            throwable.printStackTrace();
        }
        dismiss();

        // Matches only when this view was built with exactly that resource's text; that case
        // reports failure as a ProgressEvent instead of a toast.
        if (message.equals(context.getString(R.string.public_the_dial_is_being_produced))) {
            EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_sync_not_network_sync_fail));
            return;
        }
        ToastUtils.showLong(throwable.getMessage());
    }

    @Override
    public void complete() {
        dismiss();
    }

    private void dismiss() {
        // The null check makes dismiss do nothing if loading was never called.
        if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
            mCustomPopupWindow.dismiss();
        }
    }
}

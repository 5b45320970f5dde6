/*
 * Shows a non-cancelable result card whose content is driven by mType. render maps 0 to a waiting
 * state (loading view and a cancel button), 2 to success, and any other value to failure, each of
 * the last two with an icon and a confirm button. onCreate inflates mBinding and calls render
 * once. After that, setType can re-render while the dialog is up; before onCreate, it only stores
 * the new type. The order number line appears only when one was given.
 */
package com.lw.commonsdk.utils.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.lw.commonsdk.R;
import com.lw.commonsdk.databinding.DialogPayResultBinding;
import com.lw.commonsdk.interfaces.Callback;

/**
 * Payment result. Type 0: the payment is waiting for the server's confirmation (the waiting dots, a
 * cancel button that only closes this dialog). Type 1: payment failed. Type 2: payment succeeded.
 * For 1 and 2 the confirm button reports onDialogConfirm. setType switches a showing dialog to
 * another result.
 */
public class DialPaySuccessDialog extends Dialog {

    /**
     * Not final, because setType can replace it after construction.
     */
    private int mType;
    private final String mOrderNo;
    private Callback mCallback;
    private DialogPayResultBinding mBinding;

    public DialPaySuccessDialog(@NonNull Context context, int type, String orderNo) {
        super(context);
        mType = type;
        mOrderNo = orderNo;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setType(int type) {
        mType = type;
        // mBinding is null until onCreate runs, so an early setType is applied by the render call
        // at the end of onCreate.
        if (mBinding != null) {
            render();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DialogPayResultBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.public_AnimCenter);
        }
        setCanceledOnTouchOutside(false);
        // With the dialog not cancelable, the back key does nothing and only the buttons can
        // change or close it.
        setCancelable(false);
        mBinding.btnCancel.setText(R.string.public_cancel);
        mBinding.btnConfirm.setText(R.string.public_confirm);
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
        // With a callback set, confirm leaves closing the dialog to the caller. Without one,
        // confirm simply dismisses it.
        mBinding.btnConfirm.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onDialogConfirm();
            } else {
                dismiss();
            }
        });
        // A null or empty order number hides the message line rather than showing a bare label.
        if (TextUtils.isEmpty(mOrderNo)) {
            mBinding.tvMessage.setVisibility(View.GONE);
        } else {
            mBinding.tvMessage.setText(getContext().getString(R.string.public_order_number) + ": " + mOrderNo);
        }
        mBinding.btnKeep.setVisibility(View.GONE);
        render();
    }

    private void render() {
        // Only 0 means waiting. For example, type 1, or an unexpected value such as 5, takes the
        // failure branch below.
        boolean waiting = mType == 0;
        mBinding.payLoading.setVisibility(waiting ? View.VISIBLE : View.GONE);
        mBinding.ivPaySuccess.setVisibility(waiting ? View.GONE : View.VISIBLE);
        mBinding.btnCancel.setVisibility(waiting ? View.VISIBLE : View.GONE);
        mBinding.btnConfirm.setVisibility(waiting ? View.GONE : View.VISIBLE);
        if (waiting) {
            mBinding.tvTitle.setText(R.string.public_waiting_for_confirmation);
        } else if (mType == 2) {
            mBinding.tvTitle.setText(R.string.public_payment_successful);
            mBinding.ivPaySuccess.setImageResource(R.mipmap.ic_pay_success);
        } else {
            mBinding.tvTitle.setText(R.string.public_payment_failed);
            mBinding.ivPaySuccess.setImageResource(R.mipmap.ic_pay_fail);
        }
    }
}

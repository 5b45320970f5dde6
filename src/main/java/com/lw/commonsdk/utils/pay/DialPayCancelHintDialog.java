/*
 * Shows a centred confirm/cancel prompt asking whether a purchase should be abandoned, built on
 * the shared public hint layout. The caller constructs it, sets a Callback and shows it. Each
 * button dismisses the dialog first and then reports to the callback if one is set. A tap outside
 * does nothing. The back key still closes the dialog, because it stays cancelable, but reports
 * neither callback.
 */
package com.lw.commonsdk.utils.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.lw.commonres.databinding.PublicHintPopupBinding;
import com.lw.commonsdk.R;
import com.lw.commonsdk.interfaces.Callback;

/**
 * Asks whether the purchase should really be cancelled. Confirm reports onDialogConfirm, cancel
 * reports onDialogCancel; either closes this dialog.
 */
public class DialPayCancelHintDialog extends Dialog {

    private Callback mCallback;

    public DialPayCancelHintDialog(@NonNull Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        PublicHintPopupBinding binding = PublicHintPopupBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Clearing the window background with a transparent colour lets the layout's own shape
            // and surroundings show through.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(R.style.public_AnimCenter);
        }
        setCanceledOnTouchOutside(false);
        binding.tvTitle.setText(R.string.public_hint);
        binding.tvMessage.setText(R.string.public_do_you_want_to_cancel);
        // The shared hint layout includes an input field that this prompt has no use for.
        binding.etContent.setVisibility(View.GONE);
        binding.tvCancel.setVisibility(View.VISIBLE);
        binding.verticalLine.setVisibility(View.VISIBLE);
        binding.tvCancel.setText(R.string.public_cancel);
        binding.tvOk.setText(R.string.public_confirm);
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onDialogCancel();
            }
        });
        binding.tvOk.setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onDialogConfirm();
            }
        });
    }
}

/*
 * Shows a centred prompt telling the user to log in before buying. The caller constructs it, sets
 * a Callback and shows it. Cancel and confirm each dismiss the dialog first and then, if a
 * callback is set, call onDialogCancel or onDialogConfirm. Taps outside are ignored. The back key
 * can still close the dialog, and that reports nothing.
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

import com.lw.commonres.databinding.DeviceDialogDialPayLoginHintBinding;
import com.lw.commonsdk.R;
import com.lw.commonsdk.interfaces.Callback;

/**
 * Tells the user to log in with an account before buying. Confirm reports onDialogConfirm (the
 * caller opens the login screen), cancel reports onDialogCancel; either closes this dialog.
 */
public class DialPayLoginHintDialog extends Dialog {

    private Callback mCallback;

    public DialPayLoginHintDialog(@NonNull Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView; Android rejects it
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DeviceDialogDialPayLoginHintBinding binding = DeviceDialogDialPayLoginHintBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the layout's own drawing is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(R.style.public_AnimCenter);
        }
        setCanceledOnTouchOutside(false);
        binding.tvTitle.setText(R.string.public_hint);
        binding.tvMessage.setText(R.string.public_re_login);
        // The cancel button and its divider are made visible here, since this prompt offers both a
        // cancel choice and a confirm choice.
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

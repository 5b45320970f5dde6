/*
 * Shows a bottom-anchored, full-width sheet offering a picture option, an album option and cancel.
 * The picture and album taps go to the Callback. A non-empty pictureText replaces the picture
 * option's layout text, and isGone hides that option and the iv_choose view, leaving album and
 * cancel.
 */
package com.lw.commonsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;
import com.lw.commonsdk.interfaces.Callback;

public class SelectorPhotoDialog extends Dialog {

    private Callback mCallback;

    private String pictureText;
    private boolean isGone;

    public SelectorPhotoDialog(@NonNull Context context, boolean isGone) {
        // An empty string keeps the picture option's text from the layout, because onCreate only
        // sets text when it is non-empty.
        this(context, "", isGone);
    }

    public SelectorPhotoDialog(@NonNull Context context, String pictureText, boolean isGone) {
        super(context);
        this.pictureText = pictureText;
        this.isGone = isGone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_selector_photo);
        initWindow();

        TextView tvPicture = findViewById(R.id.tv_picture);
        if (!StringUtils.isEmpty(pictureText)) {
            tvPicture.setText(pictureText);
        }
        // Picture and album taps do not dismiss the sheet; only cancel does, so the caller must
        // close it if needed.
        tvPicture.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onClickPicture();
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onClickAlbum();
            }
        });
        // The picture listener stays attached, but a GONE view cannot be tapped.
        if (isGone) {
            findViewById(R.id.iv_choose).setVisibility(View.GONE);
            tvPicture.setVisibility(View.GONE);
        }
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * The listeners read mCallback at click time, so the callback may be set before or after the
     * dialog is shown.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * @Desc: 初始化窗口
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Colour 0 is transparent, so only the layout's own background shows and the sheet
            // spans the full width at content height.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.public_AnimBottom);

            // The edited params take effect only once they are set back on the window.
            window.setAttributes(params);
        }
    }
}

package com.lw.commonsdk.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * PopupWindow built with a builder:
 * {@code CustomPopupWindow.builder().contentView(view).customListener(v -> ...).isWidthWrap(false).isHeightWrap(false).build()}.
 * The custom listener runs once in build(), to bind the content's views. Not wrapping a dimension
 * makes it fill the window (full-screen dialogs with a dimmed root); show() centres the popup in
 * the window of its content's activity, showBottom() puts it at the bottom and show(anchor, x, y)
 * drops it below an anchor.
 */
public class CustomPopupWindow extends PopupWindow {

    private final boolean isDisableBack;

    private CustomPopupWindow(Builder builder) {
        super(builder.contentView,
                builder.isWidthWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isHeightWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        isDisableBack = builder.isDisableBack;
        setFocusable(builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        setBackgroundDrawable(builder.backgroundDrawable != null ? builder.backgroundDrawable : new ColorDrawable(0));
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        if (builder.customListener != null) {
            builder.customListener.initPopupView(builder.contentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static View inflateView(Context context, @LayoutRes int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * Shows the popup in the middle of the window.
     */
    public void show() {
        showAtLocation(findWindowView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the popup at the bottom of the window.
     */
    public void showBottom() {
        showAtLocation(findWindowView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the popup below the anchor, moved by the offsets.
     */
    public void show(View anchor, int xOff, int yOff) {
        showAsDropDown(anchor, xOff, yOff);
    }

    /**
     * With disable-back set, the back key does not close the popup; every other dismissal does.
     */
    @Override
    public void dismiss() {
        if (isDisableBack && isBackKeyDismiss()) {
            return;
        }
        super.dismiss();
    }

    private static boolean isBackKeyDismiss() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (element.getClassName().contains("PopupDecorView")) {
                String method = element.getMethodName();
                if ("dispatchKeyEvent".equals(method) || "onBackInvoked".equals(method)) {
                    return true;
                }
            }
        }
        return false;
    }

    private View findWindowView() {
        Context context = getContentView().getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        return activity.getWindow().getDecorView();
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static final class Builder {
        private View contentView;
        private CustomPopupWindowListener customListener;
        private boolean isHeightWrap = true;
        private boolean isWidthWrap = true;
        private boolean isOutsideTouch;
        private boolean isFocus = true;
        private boolean isDisableBack;
        private Drawable backgroundDrawable;
        private int animationStyle;

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener customListener) {
            this.customListener = customListener;
            return this;
        }

        public Builder isHeightWrap(boolean isHeightWrap) {
            this.isHeightWrap = isHeightWrap;
            return this;
        }

        public Builder isWidthWrap(boolean isWidthWrap) {
            this.isWidthWrap = isWidthWrap;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder isDisableBack(boolean isDisableBack) {
            this.isDisableBack = isDisableBack;
            return this;
        }

        public Builder backgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview), not the real library.
// A date/time picker shown inside a ViewGroup (the builder's decor view, or the Activity's
// content view): the app's custom layout (or a plain default one with cancel/confirm buttons)
// holding the wheels, over a backdrop in the outside colour. returnData() hands the wheels'
// date to the OnTimeSelectListener together with the view given to show(View).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.ResourceLookup;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final PickerOptions mOptions;
    private final FrameLayout mRootView;
    private final FrameLayout mContentContainer;
    private final WheelTime mWheelTime;
    private View mClickView;
    private boolean mKeyBackCancelable = true;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        mRootView = new FrameLayout(context);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView.setBackgroundColor(options.outSideColor);
        mRootView.setOnClickListener(v -> {
            if (mOptions.outSideCancelable) {
                dismiss();
            }
        });
        mContentContainer = new FrameLayout(context);
        // Clicks inside the picker must not reach the backdrop.
        mContentContainer.setClickable(true);
        mRootView.addView(mContentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        WheelView[] wheels = new WheelView[WHEEL_IDS.length];
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, mContentContainer, false);
            mContentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            for (int i = 0; i < WHEEL_IDS.length; i++) {
                View view = custom.findViewById(ResourceLookup.id(context, WHEEL_IDS[i]));
                wheels[i] = view instanceof WheelView ? (WheelView) view : null;
            }
            View timePicker = custom.findViewById(ResourceLookup.id(context, "timepicker"));
            (timePicker != null ? timePicker : custom).setBackgroundColor(options.bgColorWheel);
        } else {
            mContentContainer.addView(buildDefaultLayout(context, wheels));
        }

        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setTextSize(textSizePx);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setCyclic(options.cyclic);
            wheel.setLabel(options.labels[i]);
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        mWheelTime = new WheelTime(wheels[0], wheels[1], wheels[2], wheels[3], wheels[4], wheels[5]);
        mWheelTime.setRange(options.startDate, options.endDate);
        mWheelTime.setPicker(options.date != null ? options.date : Calendar.getInstance());
        setKeyBackCancelable(true);
    }

    /** Title bar with cancel and confirm, then the six wheels side by side. */
    private View buildDefaultLayout(Context context, WheelView[] wheels) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(mOptions.bgColorTitle);
        TextView cancel = new TextView(context);
        cancel.setText(mOptions.textContentCancel);
        cancel.setTextColor(mOptions.textColorCancel);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = new TextView(context);
        confirm.setText(mOptions.textContentConfirm);
        confirm.setTextColor(mOptions.textColorConfirm);
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setOnClickListener(v -> {
            // The confirm button replaces the view given to show(View) with itself, so the
            // listener receives the button. The library's returnData passes on the show(View)
            // argument.
            mClickView = v;
            returnData();
            dismiss();
        });
        titleBar.addView(cancel);
        titleBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(confirm);
        layout.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setBackgroundColor(mOptions.bgColorWheel);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        layout.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private ViewGroup decorView() {
        if (mOptions.decorView != null) {
            return mOptions.decorView;
        }
        return ((Activity) mOptions.context).findViewById(android.R.id.content);
    }

    /**
     * The picker appears at once. The library's picker slides its content in with an animation
     * when shown.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        decorView().addView(mRootView);
        if (mKeyBackCancelable) {
            mRootView.requestFocus();
        }
    }

    /** Shows the picker; {@code v} is handed back to the listener with the picked date. */
    public void show(View v) {
        mClickView = v;
        show();
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    /**
     * Removes the picker at once, with no closing animation. The library first plays its
     * out-animation and detaches the view only when that ends.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
    }

    /** Whether the back key closes the picker. */
    public void setKeyBackCancelable(boolean cancelable) {
        mKeyBackCancelable = cancelable;
        mRootView.setFocusable(cancelable);
        mRootView.setFocusableInTouchMode(cancelable);
        if (cancelable) {
            mRootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            });
            if (isShowing()) {
                mRootView.requestFocus();
            }
        } else {
            mRootView.setOnKeyListener(null);
        }
    }

    /** Hands the date the wheels show to the OnTimeSelectListener. */
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mWheelTime.getDate(), mClickView);
        }
    }
}

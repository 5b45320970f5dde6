/*
 * Countdown label that shows the time left until startTime + duration and refreshes once a second.
 * A Runnable on a Handler recomputes the remainder from the wall clock and reposts itself. When
 * time runs out it notifies the callback and shows a fixed finished message. startCountdown
 * cancels any running countdown first, so the view can be restarted.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.DateUtil;

/**
 * 倒计时
 * 可重用
 */
public class CountdownTextView extends AppCompatTextView {

    private long mStartTime;
    private long count;
    private Runnable runnable;
    private Callback callback;
    private Handler handler;

    public CountdownTextView(Context context) {
        super(context);
        init();
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Handler() binds to the Looper of the thread running the constructor, so ticks run on
        // that thread.
        handler = new Handler();
    }

    /**
     * @param startTime         开始时间,秒值
     * @param countdownDuration 倒计时时长 ,秒值
     */
    public void startCountdown(long startTime, long countdownDuration) {
        // Cancels any earlier runnable so two loops never update the text at once.
        stopCountdown();
        this.mStartTime = startTime * 1000L;
        this.count = countdownDuration * 1000L;
        runnable = new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Recomputed from the current time on each tick, so late posts do not pile up
                // drift. A start time in the past shortens the remainder: start = now − 10 s with
                // duration 60 s gives 50 000 ms.
                long diff = mStartTime + count - now;
                if (diff > 0) {
                    setText(DateUtil.format(diff, 8));
                    // Reposts itself until the remainder is zero or stopCountdown removes it.
                    handler.postDelayed(this, 1000);
                } else {
                    if (callback != null) {
                        callback.renderCountDownFinished();
                    }
                    setText("倒计时结束");
                }
            }
        };
        handler.post(runnable);
    }

    /**
     * Removes pending ticks and drops the runnable, so a second call does nothing.
     */
    public void stopCountdown() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}

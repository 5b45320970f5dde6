package com.lw.module_user.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.module_user.R;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Order row holder with the unpaid countdown in tv_order_countdown. When the countdown runs out the
 * order is no longer payable: event 32 with the row's position and no order number tells the order
 * lists to drop or reload it.
 */
public class CountDownViewHolder extends BaseViewHolder {

    private Disposable mCountdownDisposable;

    public CountDownViewHolder(@NonNull View view) {
        super(view);
    }

    /**
     * Starts the countdown from count seconds, replacing any countdown this holder was running.
     */
    public void display(int count) {
        onRecycled();
        setGone(R.id.tv_order_countdown, false);
        mCountdownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (count - aLong <= 0) {
                        setGone(R.id.tv_order_countdown, true);
                        setText(R.id.tv_order_countdown, "00:00");
                        mCountdownDisposable.dispose();
                        EventBus.getDefault().post(new RefreshEvent(32, getBindingAdapterPosition(), ""));
                    } else {
                        setText(R.id.tv_order_countdown, StringUtils.format(StringUtils.getString(
                                R.string.public_remaining_to_be_paid_), DateUtil.getMinuteSecond2(count - aLong)));
                    }
                }, throwable -> {
                });
    }

    /**
     * Stops the running countdown, if any.
     */
    public void onRecycled() {
        if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
        }
    }
}

/*
 * Shows a bottom sheet with the price, the unit and a one-item list of pay ways: Google Play when
 * TorreVikUtil.isForeign() is true, WeChat otherwise. The constructor's payChannel preselects the
 * matching row, and tapping a row moves the selection. Pay sends the selected PayWay's id to
 * Callback.renderPayWay. Both the cancel button and the back key only call onDialogCancel. The
 * sheet never dismisses itself, so the caller decides when to close it. Nothing outside the sheet
 * cancels it.
 */
package com.lw.commonsdk.utils.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lw.commonres.databinding.DeviceCustomDialPayWaysBinding;
import com.lw.commonsdk.R;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.TorreVikUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to buy a watch face: shows the price and the pay ways of the region (Google Play
 * abroad, WeChat at home). Pay reports the chosen way's channel id through renderPayWay and leaves
 * the sheet open; cancel, by button or back key, only reports onDialogCancel, so the caller can ask
 * for confirmation before closing it.
 */
public class DialPayDialog extends Dialog {

    /**
     * Pay channel ids as the order API uses them.
     */
    private static final int PAY_WECHAT = 2;
    private static final int PAY_GOOGLE = 4;

    private final String mPrice;
    private final String mUnit;
    /**
     * Channel id to preselect; an id with no matching row leaves the first row selected.
     */
    private final int mPayChannel;
    private Callback mCallback;
    private PayWayAdapter mAdapter;

    public DialPayDialog(@NonNull Context context, String price, String unit, int payChannel) {
        super(context);
        mPrice = price;
        mUnit = unit;
        mPayChannel = payChannel;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DeviceCustomDialPayWaysBinding binding = DeviceCustomDialPayWaysBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.public_AnimBottom);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // A back press reports cancel only on ACTION_UP, so one press gives one callback.
        // Returning true for the ACTION_DOWN as well keeps the key from reaching any other
        // handling.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (mCallback != null) {
                    mCallback.onDialogCancel();
                }
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });

        binding.tvTitle.setText(R.string.public_buy_watch_faces);
        binding.tvPrice.setText(mPrice);
        binding.tvPriceUnit.setText(mUnit);

        // Either branch adds exactly one row, so the list always has one entry and position 0 is
        // valid.
        List<PayWay> payWays = new ArrayList<>();
        if (TorreVikUtil.isForeign()) {
            payWays.add(new PayWay(PAY_GOOGLE, R.mipmap.ic_login_google, "Google Play"));
        } else {
            payWays.add(new PayWay(PAY_WECHAT, R.mipmap.ic_news_wechat, getContext().getString(R.string.public_we_chat)));
        }
        // For example, a foreign build with mPayChannel 2 finds no row with id 2, so selected
        // stays 0 and Google Play is shown as chosen. If several rows matched, the last one would
        // win.
        int selected = 0;
        for (int i = 0; i < payWays.size(); i++) {
            if (payWays.get(i).id == mPayChannel) {
                selected = i;
            }
        }
        mAdapter = new PayWayAdapter(payWays, selected);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.select(position));

        binding.btnCancel.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onDialogCancel();
            }
        });
        // The selected index always points into payWays, because it is set only from the
        // preselection loop or from a tapped row's position.
        binding.btnKeep.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.renderPayWay(mAdapter.getItem(mAdapter.selected).id);
            }
        });
    }

    /**
     * One pay option: its channel id, its icon resource and its display name.
     */
    private static class PayWay {
        final int id;
        final int icon;
        final String name;

        PayWay(int id, int icon, String name) {
            this.id = id;
            this.icon = icon;
            this.name = name;
        }
    }

    /**
     * Draws each pay way with a selected or unselected mark, depending on whether its position
     * equals selected.
     */
    private static class PayWayAdapter extends BaseQuickAdapter<PayWay, BaseViewHolder> {
        private int selected;

        PayWayAdapter(List<PayWay> data, int selected) {
            super(R.layout.device_item_dial_pay_way, data);
            this.selected = selected;
        }

        void select(int position) {
            selected = position;
            // Every row is rebound, so the old selection loses its mark and the new one gains it.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PayWay item) {
            // getItemPosition looks the item up in the adapter's data to find its row, and that
            // row is compared with selected to pick the mark.
            holder.setImageResource(R.id.iv_icon, item.icon)
                    .setText(R.id.tv_type, item.name)
                    .setImageResource(R.id.iv_select, getItemPosition(item) == selected
                            ? R.mipmap.ic_person_select : R.mipmap.ic_person_unselect);
        }
    }
}

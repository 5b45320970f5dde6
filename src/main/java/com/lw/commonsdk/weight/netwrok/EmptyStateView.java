/*
 * Fills in the empty-state layout that StateLayout shows, choosing the image, button and
 * background by comparing the message with known string resources. bindParentView must run before
 * display, because display resolves those resources through the context it stores. A zero layout
 * ID falls back to the default empty layout, so a custom layout has to contain the same view IDs
 * that display looks up.
 */
package com.lw.commonsdk.weight.netwrok;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.R;

import java.util.ArrayList;

public class EmptyStateView extends BaseStateView {
    private final int layoutResID;
    /**
     * Null until bindParentView copies it from the parent StateLayout.
     */
    private Context mContext;


    @Override
    public void bindParentView(StateLayout parentView) {
        super.bindParentView(parentView);
        mContext = parentView.getContext();
    }

    public EmptyStateView(int layoutResID) {
        this.layoutResID = layoutResID;
    }


    @Override
    public int getLayoutId() {
        // 0 marks that no custom layout was given.
        if (layoutResID == 0) {
            return R.layout.public_state_layout_empty;
        } else {
            return layoutResID;
        }
    }

    @Override
    public Integer getStateCode() {
        return StateLayout.EMPTY_STATE;
    }

    @Override
    public void display(CharSequence message, boolean visibility) {
        // A null or empty message leaves the current view untouched.
        if (!TextUtils.isEmpty(message)) {
            LinearLayout rootLayout = getStateView().findViewById(R.id.layout_state_container);
            TextView tv_empty = getStateView().findViewById(R.id.tv_empty_subtitle);
            TextView tv_details = getStateView().findViewById(R.id.tv_details_info);
            ImageView iv_empty = getStateView().findViewById(R.id.iv_empty_image);
            View include_retry = getStateView().findViewById(R.id.include_button);
            Button bt_retry = getStateView().findViewById(R.id.btn_keep);

            View addCon = getStateView().findViewById(R.id.add_contacts);
            ImageView ivAddcon = getStateView().findViewById(R.id.iv_add_contacts);
            // Set first so the branches below can override it, as the frequent-contacts case does
            // by clearing it.
            tv_empty.setText(message);
            // Matching is exact text equality, so the caller must pass the resource string itself;
            // any other text reaches the final else branch.
            if (StringUtils.equals(message.toString(), mContext.getString(R.string.public_not_setting_alarm))) {
                //未设置闹钟
                iv_empty.setImageResource(R.mipmap.pic_no_data);
                include_retry.setVisibility(View.VISIBLE);
                bt_retry.setText(R.string.public_add_alarm);
                // Opens the alarm settings screen in add mode with an empty weekday list, the
                // current time, id 0 and position 0.
                bt_retry.setOnClickListener(v -> {
                    ARouter.getInstance().
                            build("/device/DeviceAlarmSetting")
                            .withParcelableArrayList("alarm_week_list", new ArrayList<>())
                            .withBoolean("add_alarm", true)
                            .withLong("alarm_time", System.currentTimeMillis())
                            .withLong("alarm_id", 0L)
                            .withInt("alarm_position", 0)
                            .navigation();
                });
            } else if (StringUtils.equals(message.toString(), mContext.getString(R.string.public_not_data_go_to_sport))) {
                iv_empty.setImageResource(R.mipmap.pic_no_record);
            } else if (StringUtils.equals(message.toString(), mContext.getString(R.string.public_no_devices_found))) {
                iv_empty.setImageResource(R.mipmap.pic_no_devices_found);
            } else if (StringUtils.equals(message.toString(), StringUtils.getString(R.string.public_frequent_contacts))) {
                // The subtitle is hidden and the add-contacts entry is shown instead; tapping its
                // image opens the add-contacts screen.
                tv_empty.setText("");
                addCon.setVisibility(View.VISIBLE);
                ivAddcon.setOnClickListener(v -> {
                    ARouter.getInstance().build("/device/AddContacts").navigation();
                });
            } else if (StringUtils.equals(message.toString(), StringUtils.getString(R.string.public_sport_no_data))) {
                // Only the background changes here, so the image stays as the layout defines it.
                rootLayout.setBackgroundColor(ColorUtils.getColor(R.color.public_white));
            } else {
                rootLayout.setBackgroundColor(ColorUtils.getColor(R.color.public_white));
                iv_empty.setImageResource(R.mipmap.pic_no_record);
            }


        }
    }
}

/*
 * Connects the bound fields of ManuallyRecordDetailActivity to views in its layout and releases
 * them again, following ButterKnife's Unbinder contract. A constructor looks up each of the
 * sixteen views by id and casts it to the field's type. unbind later sets those same fields back
 * to null. Binding must happen before the activity reads any of the fields, and unbind may run
 * only once.
 */
package com.lw.module_home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.module_home.R;

public class ManuallyRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; null marks the bindings as cleared.
     */
    private ManuallyRecordDetailActivity target;

    public ManuallyRecordDetailActivity_ViewBinding(ManuallyRecordDetailActivity target) {
        // With no source view given, the search covers the whole window from its decor view, so
        // the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ManuallyRecordDetailActivity_ViewBinding(ManuallyRecordDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type. A layout change therefore fails here, at bind time, instead of showing up
        // later as a null field.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mAction'", ImageView.class);
        target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
        target.mData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mData'", TextView.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabel'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
        target.mHeartCardView = Utils.findRequiredViewAsType(source, R.id.cv_heart_range, "field 'mHeartCardView'", CardView.class);
        target.mSpoCardView = Utils.findRequiredViewAsType(source, R.id.card_view_detail, "field 'mSpoCardView'", CardView.class);
        target.mTempCardView = Utils.findRequiredViewAsType(source, R.id.cv_temp_range, "field 'mTempCardView'", CardView.class);
        target.mPressureLevel = Utils.findRequiredViewAsType(source, R.id.cv_pressure_level, "field 'mPressureLevel'", CardView.class);
        target.mBloodPressure = Utils.findRequiredViewAsType(source, R.id.cv_blood_pressure_level, "field 'mBloodPressure'", CardView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvTempRange = Utils.findRequiredViewAsType(source, R.id.iv_temp_range, "field 'mIvTempRange'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so a second call finds
        // null and throws.
        ManuallyRecordDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views; any code that touches
        // them after this sees null.
        target.mBack = null;
        target.mTitle = null;
        target.mAction = null;
        target.mIvType = null;
        target.mData = null;
        target.mLabel = null;
        target.mTvTips = null;
        target.mTvTime = null;
        target.mBtnDelete = null;
        target.mHeartCardView = null;
        target.mSpoCardView = null;
        target.mTempCardView = null;
        target.mPressureLevel = null;
        target.mBloodPressure = null;
        target.mRecyclerView = null;
        target.mIvTempRange = null;
    }
}

/*
 * ButterKnife binder for SportShareLongImageFragment. The constructor resolves each field from the
 * source view by id and checks its type, and unbind releases them. Binding fails with an exception
 * naming the field if a view is missing or of the wrong class, so the fragment's layout must
 * contain all seventeen ids.
 */
package com.lw.module_share.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.module_share.R;

public class SportShareLongImageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this instance fills. It is set to null on unbind, which marks the
   * binding as cleared.
   */
  private SportShareLongImageFragment target;

  @UiThread
  public SportShareLongImageFragment_ViewBinding(SportShareLongImageFragment target, View source) {
    this.target = target;

    // The quoted description only feeds the error message. The ids here are the R values matching
    // the R2 ids in the fragment's annotations.
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'mIvShare'", ImageView.class);
    target.iv_sport_data = Utils.findRequiredViewAsType(source, R.id.iv_sport_data, "field 'iv_sport_data'", ImageView.class);
    target.iv_sport_chart = Utils.findRequiredViewAsType(source, R.id.iv_sport_chart, "field 'iv_sport_chart'", ImageView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mIvSavePath = Utils.findRequiredViewAsType(source, R.id.local_save_iv, "field 'mIvSavePath'", ImageView.class);
    target.mIvShare1 = Utils.findRequiredViewAsType(source, R.id.fb_share_iv, "field 'mIvShare1'", ImageView.class);
    target.mIvShare2 = Utils.findRequiredViewAsType(source, R.id.twitter_share_iv, "field 'mIvShare2'", ImageView.class);
    target.mIvShare3 = Utils.findRequiredViewAsType(source, R.id.ins_share_iv, "field 'mIvShare3'", ImageView.class);
    target.mShareContent = Utils.findRequiredViewAsType(source, R.id.rlyt_share_content, "field 'mShareContent'", RelativeLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvSportType = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'mTvSportType'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvAvatars = Utils.findRequiredViewAsType(source, R.id.iv_avatars, "field 'mIvAvatars'", ImageView.class);
    target.mIvStem = Utils.findRequiredViewAsType(source, R.id.iv_stem, "field 'mIvStem'", ImageView.class);
  }

  @Override
  public void unbind() {
    SportShareLongImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the detached views be collected even while the fragment
    // instance lives on. Any code that touches them after unbind gets a null.
    target.mIvShare = null;
    target.iv_sport_data = null;
    target.iv_sport_chart = null;
    target.mNestedScrollView = null;
    target.mIvSavePath = null;
    target.mIvShare1 = null;
    target.mIvShare2 = null;
    target.mIvShare3 = null;
    target.mShareContent = null;
    target.mLinearLayout = null;
    target.mTvSportType = null;
    target.mTvDistance = null;
    target.mTvLabel = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mIvAvatars = null;
    target.mIvStem = null;
  }
}

/*
 * Binds the layout fragment_sport_share_long_image by finding 26 child views under a
 * RelativeLayout root and keeping each in a final public field. The inflate overloads inflate the
 * layout and pass it to bind. bind looks up the views one at a time in a fixed order, stops at the
 * first one not found, and reports that id by name in a NullPointerException. A binding is
 * therefore only created when every view is present, so all fields are non-null from construction
 * onward.
 */
package com.lw.module_share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_share.R;

/**
 * <p>A view binding for the layout fragment_sport_share_long_image.</p>
 */
public final class FragmentSportShareLongImageBinding implements ViewBinding {
  /**
   * The root is private and is only exposed through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor and holds the view found under the matching
   * id; it is never reassigned.
   */
  @NonNull
  public final ConstraintLayout clytDataSource;

  @NonNull
  public final ConstraintLayout clytUser;

  @NonNull
  public final ImageView fbShareIv;

  @NonNull
  public final ImageView insShareIv;

  @NonNull
  public final ImageView ivAvatars;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivSportChart;

  @NonNull
  public final ImageView ivSportData;

  @NonNull
  public final ImageView ivStem;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llytSportData;

  @NonNull
  public final ImageView localSaveIv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlytAppInfo;

  @NonNull
  public final RelativeLayout rlytShareContent;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView twitterShareIv;

  @NonNull
  public final View vLine;

  @NonNull
  public final View view;

  /**
   * Called only from bind, after all lookups have passed; the argument order must match the order
   * of the fields passed in bind, because several parameters share a type and a swap would still
   * compile.
   */
  private FragmentSportShareLongImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clytDataSource, @NonNull ConstraintLayout clytUser,
      @NonNull ImageView fbShareIv, @NonNull ImageView insShareIv, @NonNull ImageView ivAvatars,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrcode, @NonNull ImageView ivSportChart,
      @NonNull ImageView ivSportData, @NonNull ImageView ivStem, @NonNull View line1,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llytSportData,
      @NonNull ImageView localSaveIv, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlytAppInfo, @NonNull RelativeLayout rlytShareContent,
      @NonNull ImageView shareIv, @NonNull TextView tvDistance, @NonNull TextView tvLabel,
      @NonNull TextView tvSportType, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull ImageView twitterShareIv, @NonNull View vLine, @NonNull View view) {
    this.rootView = rootView;
    this.clytDataSource = clytDataSource;
    this.clytUser = clytUser;
    this.fbShareIv = fbShareIv;
    this.insShareIv = insShareIv;
    this.ivAvatars = ivAvatars;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.ivSportChart = ivSportChart;
    this.ivSportData = ivSportData;
    this.ivStem = ivStem;
    this.line1 = line1;
    this.linearLayout = linearLayout;
    this.llytSportData = llytSportData;
    this.localSaveIv = localSaveIv;
    this.nestedScrollView = nestedScrollView;
    this.rlytAppInfo = rlytAppInfo;
    this.rlytShareContent = rlytShareContent;
    this.shareIv = shareIv;
    this.tvDistance = tvDistance;
    this.tvLabel = tvLabel;
    this.tvSportType = tvSportType;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.twitterShareIv = twitterShareIv;
    this.vLine = vLine;
    this.view = view;
  }

  /**
   * Returns the view that was passed to bind, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentSportShareLongImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportShareLongImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done here by hand rather than by the inflater; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_sport_share_long_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. A view that exists but has a type other
   * than the declared local type throws ClassCastException at the assignment, not the missing-view
   * error.
   */
  @NonNull
  public static FragmentSportShareLongImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup leave with break, carrying the failing id out in
    // the id variable to the error code below.
    missingId: {
      id = R.id.clyt_data_source;
      // The order of these lookups decides which id is reported when more than one is absent; for
      // example, if both clyt_user and tv_time are absent, only clyt_user is named.
      ConstraintLayout clytDataSource = rootView.findViewById(id);
      if (clytDataSource == null) {
        break missingId;
      }

      id = R.id.clyt_user;
      ConstraintLayout clytUser = rootView.findViewById(id);
      if (clytUser == null) {
        break missingId;
      }

      id = R.id.fb_share_iv;
      ImageView fbShareIv = rootView.findViewById(id);
      if (fbShareIv == null) {
        break missingId;
      }

      id = R.id.ins_share_iv;
      ImageView insShareIv = rootView.findViewById(id);
      if (insShareIv == null) {
        break missingId;
      }

      id = R.id.iv_avatars;
      ImageView ivAvatars = rootView.findViewById(id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_sport_chart;
      ImageView ivSportChart = rootView.findViewById(id);
      if (ivSportChart == null) {
        break missingId;
      }

      id = R.id.iv_sport_data;
      ImageView ivSportData = rootView.findViewById(id);
      if (ivSportData == null) {
        break missingId;
      }

      id = R.id.iv_stem;
      ImageView ivStem = rootView.findViewById(id);
      if (ivStem == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      // The ids here are used as written in the layout, so some use camel case and others
      // underscores; each id has to match the layout exactly.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llyt_sport_data;
      LinearLayout llytSportData = rootView.findViewById(id);
      if (llytSportData == null) {
        break missingId;
      }

      id = R.id.local_save_iv;
      ImageView localSaveIv = rootView.findViewById(id);
      if (localSaveIv == null) {
        break missingId;
      }

      // Only the view's type is checked here; what it contains is not looked at.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlyt_app_info;
      RelativeLayout rlytAppInfo = rootView.findViewById(id);
      if (rlytAppInfo == null) {
        break missingId;
      }

      id = R.id.rlyt_share_content;
      RelativeLayout rlytShareContent = rootView.findViewById(id);
      if (rlytShareContent == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      TextView tvSportType = rootView.findViewById(id);
      if (tvSportType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.twitter_share_iv;
      ImageView twitterShareIv = rootView.findViewById(id);
      if (twitterShareIv == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // This last lookup is the twenty-sixth; passing it means every required view was found.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Returning from inside the block skips the error path, which is reached only through a
      // break.
      return new FragmentSportShareLongImageBinding((RelativeLayout) rootView, clytDataSource,
          clytUser, fbShareIv, insShareIv, ivAvatars, ivLogo, ivQrcode, ivSportChart, ivSportData,
          ivStem, line1, linearLayout, llytSportData, localSaveIv, nestedScrollView, rlytAppInfo,
          rlytShareContent, shareIv, tvDistance, tvLabel, tvSportType, tvTime, tvUserName,
          twitterShareIv, vLine, view);
    }
    // The resource name is looked up from the id that failed; an id with no resource name makes
    // getResourceName throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

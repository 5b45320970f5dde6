/*
 * Binds the layout fragment_sport_share_short_image by finding 20 child views under a
 * RelativeLayout root and holding them in final public fields. The inflate overloads inflate that
 * layout and hand the root to bind. bind checks each view in a fixed order and, on the first
 * absent one, throws a NullPointerException naming its resource. A successful bind therefore means
 * every field is non-null.
 */
package com.lw.module_share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_share.R;

/**
 * <p>A view binding for the layout fragment_sport_share_short_image.</p>
 */
public final class FragmentSportShareShortImageBinding implements ViewBinding {
  /**
   * The root stays private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the matching id and is assigned once, in the
   * constructor.
   */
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
  public final ImageView ivStem;

  @NonNull
  public final View line1;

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
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so the
   * argument order in bind must match this parameter list exactly.
   */
  private FragmentSportShareShortImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fbShareIv, @NonNull ImageView insShareIv, @NonNull ImageView ivAvatars,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrcode, @NonNull ImageView ivStem,
      @NonNull View line1, @NonNull ImageView localSaveIv, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlytAppInfo, @NonNull RelativeLayout rlytShareContent,
      @NonNull ImageView shareIv, @NonNull TextView tvDistance, @NonNull TextView tvLabel,
      @NonNull TextView tvSportType, @NonNull TextView tvTime, @NonNull TextView tvUserName,
      @NonNull ImageView twitterShareIv, @NonNull View vLine, @NonNull View view) {
    this.rootView = rootView;
    this.fbShareIv = fbShareIv;
    this.insShareIv = insShareIv;
    this.ivAvatars = ivAvatars;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.ivStem = ivStem;
    this.line1 = line1;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentSportShareShortImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportShareShortImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent true makes addView do it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sport_share_short_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover rootView and its descendants. A view found with a different type than its local
   * variable throws ClassCastException rather than reaching the missing-view report.
   */
  @NonNull
  public static FragmentSportShareShortImageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Any break out of this block carries the id that failed in the id variable.
    missingId: {
      // The sequence fixes which id gets reported when several are absent; for example, with both
      // iv_logo and tv_label gone, iv_logo is named because it is checked first.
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

      id = R.id.local_save_iv;
      ImageView localSaveIv = rootView.findViewById(id);
      if (localSaveIv == null) {
        break missingId;
      }

      // Only the view's type is checked here; its children are not examined.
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

      // This is the twentieth and last check; passing it lets the binding be built.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // A return from inside the labeled block bypasses the error lines, which run only after a
      // break.
      return new FragmentSportShareShortImageBinding((RelativeLayout) rootView, fbShareIv,
          insShareIv, ivAvatars, ivLogo, ivQrcode, ivStem, line1, localSaveIv, nestedScrollView,
          rlytAppInfo, rlytShareContent, shareIv, tvDistance, tvLabel, tvSportType, tvTime,
          tvUserName, twitterShareIv, vLine, view);
    }
    // getResourceName turns the failing id into its full resource name and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

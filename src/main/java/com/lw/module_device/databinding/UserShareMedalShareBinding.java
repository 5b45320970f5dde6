/*
 * Binds the user_share_medal_share layout: a RelativeLayout root holding a card, seven image
 * views, six text views, two plain views with ids v_line_left and v_line_right, and a title
 * wrapped by PublicLayoutTitleBinding. The inflate overloads create the tree and pass its root to
 * bind. bind walks seventeen required ids in alphabetical order and either returns a binding
 * holding every view or throws, naming the first missing id. The fields are public and final, so
 * callers read views directly once the binding exists, and getRoot gives the view to place on
 * screen.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.module_device.R;

public final class UserShareMedalShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvShareContent;

  @NonNull
  public final ImageView fbShareIv;

  @NonNull
  public final ImageView insShareIv;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView localSaveIv;

  @NonNull
  public final TextView tvAthleticAchievementsFromApp;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvScanDownloadApp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView twitterShareIv;

  /**
   * Typed only as View because the lookup asks for nothing more specific; a caller that needs a
   * subclass method has to cast it.
   */
  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  @NonNull
  public final PublicLayoutTitleBinding vTitle;

  /**
   * Private, so instances come only from bind after all seventeen lookups succeed; argument order
   * must stay aligned with the call in bind, because several parameters share a type and a swap
   * would still compile.
   */
  private UserShareMedalShareBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvShareContent, @NonNull ImageView fbShareIv,
      @NonNull ImageView insShareIv, @NonNull ImageView ivMedal, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivUserAvatar, @NonNull ImageView localSaveIv,
      @NonNull TextView tvAthleticAchievementsFromApp, @NonNull TextView tvFlag,
      @NonNull TextView tvIntro, @NonNull TextView tvScanDownloadApp, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull ImageView twitterShareIv, @NonNull View vLineLeft,
      @NonNull View vLineRight, @NonNull PublicLayoutTitleBinding vTitle) {
    this.rootView = rootView;
    this.cvShareContent = cvShareContent;
    this.fbShareIv = fbShareIv;
    this.insShareIv = insShareIv;
    this.ivMedal = ivMedal;
    this.ivQrCode = ivQrCode;
    this.ivUserAvatar = ivUserAvatar;
    this.localSaveIv = localSaveIv;
    this.tvAthleticAchievementsFromApp = tvAthleticAchievementsFromApp;
    this.tvFlag = tvFlag;
    this.tvIntro = tvIntro;
    this.tvScanDownloadApp = tvScanDownloadApp;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.twitterShareIv = twitterShareIv;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserShareMedalShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserShareMedalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, while the parent, when
    // given, still sets the LayoutParams type of that root.
    View root = inflater.inflate(R.layout.user_share_medal_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserShareMedalShareBinding bind(@NonNull View rootView) {
    int id;
    // With seventeen ids checked in sequence, a layout missing both iv_qr_code and tv_time reports
    // only iv_qr_code, since the checks stop at the first null.
    missingId: {
      id = R.id.cv_share_content;
      CardView cvShareContent = rootView.findViewById(id);
      if (cvShareContent == null) {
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

      id = R.id.iv_medal;
      ImageView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.local_save_iv;
      ImageView localSaveIv = rootView.findViewById(id);
      if (localSaveIv == null) {
        break missingId;
      }

      id = R.id.tv_athletic_achievements_from_app;
      TextView tvAthleticAchievementsFromApp = rootView.findViewById(id);
      if (tvAthleticAchievementsFromApp == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_scan_download_app;
      TextView tvScanDownloadApp = rootView.findViewById(id);
      if (tvScanDownloadApp == null) {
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

      id = R.id.v_line_left;
      View vLineLeft = rootView.findViewById(id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = R.id.v_line_right;
      View vLineRight = rootView.findViewById(id);
      if (vLineRight == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      // Wrapping happens only after the v_title view is found, so the nested binding is created
      // only when every earlier lookup has passed.
      PublicLayoutTitleBinding binding_vTitle = PublicLayoutTitleBinding.bind(vTitle);

      // The root cast needs a RelativeLayout; a different root type fails with ClassCastException
      // even after all lookups have passed.
      return new UserShareMedalShareBinding((RelativeLayout) rootView, cvShareContent, fbShareIv,
          insShareIv, ivMedal, ivQrCode, ivUserAvatar, localSaveIv, tvAthleticAchievementsFromApp,
          tvFlag, tvIntro, tvScanDownloadApp, tvTime, tvUserName, twitterShareIv, vLineLeft,
          vLineRight, binding_vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource entry name, e.g. ending in ":id/v_line_right", so a failure
    // points to the layout entry rather than to a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

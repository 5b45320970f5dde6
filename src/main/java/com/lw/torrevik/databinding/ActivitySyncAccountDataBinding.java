/*
 * Binds the account sync screen: an animation, a progress bar, status and note texts, a bottom
 * container, and two included layouts wrapped as PublicButtonViewBinding and
 * PublicLayoutTitleBinding. bind resolves the twelve ids in declaration order and builds each
 * nested binding as soon as its included root is found. It constructs the instance only when every
 * id is found; otherwise the first missing id goes into the exception message. The inflate
 * overloads create R.layout.activity_sync_account_data and delegate to bind, adding the root to a
 * parent only when asked.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lw.commonres.databinding.PublicButtonViewBinding;
import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.weight.SpecialTextView;
import com.lw.torrevik.R;

public final class ActivitySyncAccountDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by the id rl_root through findViewById, which also matches the root itself, so this may
   * be the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNotes;

  /**
   * The cast in bind requires a SpecialTextView under this id; a plain TextView there causes a
   * ClassCastException.
   */
  @NonNull
  public final SpecialTextView tvNotes1;

  @NonNull
  public final SpecialTextView tvNotes2;

  @NonNull
  public final SpecialTextView tvNotes3;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvSyncState;

  /**
   * These fields are nested bindings; the views inside each included layout are reached through
   * their own fields.
   */
  @NonNull
  public final PublicButtonViewBinding vBottomButton;

  @NonNull
  public final PublicLayoutTitleBinding vTitle;

  private ActivitySyncAccountDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout flBottom,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlRoot, @NonNull TextView tvNotes,
      @NonNull SpecialTextView tvNotes1, @NonNull SpecialTextView tvNotes2,
      @NonNull SpecialTextView tvNotes3, @NonNull TextView tvSync, @NonNull TextView tvSyncState,
      @NonNull PublicButtonViewBinding vBottomButton, @NonNull PublicLayoutTitleBinding vTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.flBottom = flBottom;
    this.progressBar = progressBar;
    this.rlRoot = rlRoot;
    this.tvNotes = tvNotes;
    this.tvNotes1 = tvNotes1;
    this.tvNotes2 = tvNotes2;
    this.tvNotes3 = tvNotes3;
    this.tvSync = tvSync;
    this.tvSyncState = tvSyncState;
    this.vBottomButton = vBottomButton;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncAccountDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is always the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_sync_account_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncAccountDataBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout has every id up to tv_sync_state but no v_bottom_button, id is
    // R.id.v_bottom_button at the break and PublicButtonViewBinding.bind is never called.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = (FrameLayout) rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = (TextView) rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes1;
      SpecialTextView tvNotes1 = (SpecialTextView) rootView.findViewById(id);
      if (tvNotes1 == null) {
        break missingId;
      }

      id = R.id.tv_notes2;
      SpecialTextView tvNotes2 = (SpecialTextView) rootView.findViewById(id);
      if (tvNotes2 == null) {
        break missingId;
      }

      id = R.id.tv_notes3;
      SpecialTextView tvNotes3 = (SpecialTextView) rootView.findViewById(id);
      if (tvNotes3 == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = (TextView) rootView.findViewById(id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_sync_state;
      TextView tvSyncState = (TextView) rootView.findViewById(id);
      if (tvSyncState == null) {
        break missingId;
      }

      id = R.id.v_bottom_button;
      // A plain View lookup, because only the included root is needed; the nested bind resolves
      // what lies inside it.
      View vBottomButton = rootView.findViewById(id);
      if (vBottomButton == null) {
        break missingId;
      }
      PublicButtonViewBinding binding_vBottomButton = PublicButtonViewBinding.bind(vBottomButton);

      // Unlike the other ids this one is in camel case, so the layout must use exactly vTitle for
      // the lookup to succeed.
      id = R.id.vTitle;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      PublicLayoutTitleBinding binding_vTitle = PublicLayoutTitleBinding.bind(vTitle);

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySyncAccountDataBinding((RelativeLayout) rootView, animationView, flBottom,
          progressBar, rlRoot, tvNotes, tvNotes1, tvNotes2, tvNotes3, tvSync, tvSyncState,
          binding_vBottomButton, binding_vTitle);
    }
    // id holds the id whose lookup failed, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pay entry screen's layout: a Flow, two Groups, an included title wrapped as
 * PublicLayoutTitleBinding, a PayRedirectWaitingView, three images and three texts. bind checks
 * the eleven ids in declaration order. It builds the nested title binding as soon as that view is
 * found and creates the instance only once every id is present. The inflate overloads create
 * R.layout.activity_wxpay_entry and delegate to bind.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.weight.PayRedirectWaitingView;
import com.lw.torrevik.R;

public final class ActivityWxpayEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flowIcon;

  /**
   * Group is a ConstraintLayout helper whose visibility applies to every view it references, so
   * each of these two fields switches a whole set of views at once.
   */
  @NonNull
  public final Group groupPayState;

  @NonNull
  public final Group groupRedirecting;

  @NonNull
  public final PublicLayoutTitleBinding includeTitle;

  /**
   * This field is typed PayRedirectWaitingView despite its name, and bind casts the view found
   * under ivCircle to that type.
   */
  @NonNull
  public final PayRedirectWaitingView ivCircle;

  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final ImageView ivPayState;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvWait;

  private ActivityWxpayEntryBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flowIcon,
      @NonNull Group groupPayState, @NonNull Group groupRedirecting,
      @NonNull PublicLayoutTitleBinding includeTitle, @NonNull PayRedirectWaitingView ivCircle,
      @NonNull ImageView ivLauncher, @NonNull ImageView ivPayState, @NonNull ImageView ivWechat,
      @NonNull TextView tvCountDown, @NonNull TextView tvPayState, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.flowIcon = flowIcon;
    this.groupPayState = groupPayState;
    this.groupRedirecting = groupRedirecting;
    this.includeTitle = includeTitle;
    this.ivCircle = ivCircle;
    this.ivLauncher = ivLauncher;
    this.ivPayState = ivPayState;
    this.ivWechat = ivWechat;
    this.tvCountDown = tvCountDown;
    this.tvPayState = tvPayState;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root; addView attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wxpay_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayEntryBinding bind(@NonNull View rootView) {
    int id;
    // Example: if flow_icon and groupPayState are found but groupRedirecting is not, id is
    // R.id.groupRedirecting at the break and the included title is never bound.
    missingId: {
      id = R.id.flow_icon;
      Flow flowIcon = (Flow) rootView.findViewById(id);
      if (flowIcon == null) {
        break missingId;
      }

      id = R.id.groupPayState;
      Group groupPayState = (Group) rootView.findViewById(id);
      if (groupPayState == null) {
        break missingId;
      }

      id = R.id.groupRedirecting;
      Group groupRedirecting = (Group) rootView.findViewById(id);
      if (groupRedirecting == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Only the root of the included title layout is needed here, so it is looked up as a plain
      // View.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before ivCircle is looked up, so if the nested bind throws, none of the later ids are
      // checked.
      PublicLayoutTitleBinding binding_includeTitle = PublicLayoutTitleBinding.bind(includeTitle);

      id = R.id.ivCircle;
      PayRedirectWaitingView ivCircle = (PayRedirectWaitingView) rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      ImageView ivLauncher = (ImageView) rootView.findViewById(id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.iv_pay_state;
      ImageView ivPayState = (ImageView) rootView.findViewById(id);
      if (ivPayState == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = (ImageView) rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = (TextView) rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = (TextView) rootView.findViewById(id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = (TextView) rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityWxpayEntryBinding((ConstraintLayout) rootView, flowIcon, groupPayState,
          groupRedirecting, binding_includeTitle, ivCircle, ivLauncher, ivPayState, ivWechat,
          tvCountDown, tvPayState, tvWait);
    }
    // id is the id whose lookup returned null, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_fragment_home layout, a RelativeLayout root that contains, among others, a
 * RecyclerView, a SmartRefreshLayout from the scwang refresh library and a MarqueeTextView from
 * the common SDK. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up nine children by id, takes rlRoot from the root itself, and throws a
 * NullPointerException naming the first missing id. Because rlRoot and the private root are the
 * same object, getRoot() and rlRoot return the same view.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.MarqueeTextView;
import com.lw.module_home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A separate child found by the relative_layout id, distinct from the root held in rlRoot.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTopbarBg;

  private HomeFragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivClose, @NonNull LinearLayout llRoot, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlRoot,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull MarqueeTextView tvName,
      @NonNull TextView tvTitle, @NonNull View vTopbarBg) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivClose = ivClose;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.rlRoot = rlRoot;
    this.smartRefresh = smartRefresh;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vTopbarBg = vTopbarBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so parent only contributes layout params; when attachToParent
    // is true the addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // On a failed lookup the break skips the return and id still names that view. For example, if
    // only smart_refresh is missing, the first five lookups pass, id is set to R.id.smart_refresh,
    // and the error reports it.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // rlRoot is the root view itself, so it is cast rather than searched for; a root that is not
      // a RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_topbar_bg;
      View vTopbarBg = rootView.findViewById(id);
      if (vTopbarBg == null) {
        break missingId;
      }

      return new HomeFragmentHomeBinding((RelativeLayout) rootView, ivAction, ivClose, llRoot,
          recyclerView, relativeLayout, rlRoot, smartRefresh, tvName, tvTitle, vTopbarBg);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

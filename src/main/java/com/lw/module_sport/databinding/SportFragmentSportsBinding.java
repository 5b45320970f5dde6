/*
 * Binds the sports fragment layout to twelve typed views under a ConstraintLayout root, all held
 * in final fields. The inflate overloads only produce the root and defer to bind. bind looks up
 * each id in a fixed order, stops at the first one that is absent, and otherwise builds the holder
 * through the private constructor.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lw.module_sport.R;

public final class SportFragmentSportsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSport;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvClassify;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivSportMenu;

  @NonNull
  public final ImageView ivSportRecording;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout sportRecording;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSportTitle;

  /**
   * Private, so instances come only from bind. Several arguments share a type, so swapping two
   * TextViews or two CardViews would still compile while binding the wrong views.
   */
  private SportFragmentSportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allSport, @NonNull CardView cardView, @NonNull CardView cvClassify,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivSportMenu,
      @NonNull ImageView ivSportRecording, @NonNull LinearLayout llTotal,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout sportRecording,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDistance, @NonNull TextView tvSportTitle) {
    this.rootView = rootView;
    this.allSport = allSport;
    this.cardView = cardView;
    this.cvClassify = cvClassify;
    this.frameLayout = frameLayout;
    this.ivSportMenu = ivSportMenu;
    this.ivSportRecording = ivSportRecording;
    this.llTotal = llTotal;
    this.rlTop = rlTop;
    this.sportRecording = sportRecording;
    this.tabLayout = tabLayout;
    this.tvDistance = tvDistance;
    this.tvSportTitle = tvSportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportFragmentSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportFragmentSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the inflated root, not the parent.
    // Attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.sport_fragment_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportFragmentSportsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // The label and the String declared after the block share the name missingId. Labels live in
    // their own namespace, so the two do not clash.
    missingId: {
      id = R.id.all_sport;
      TextView allSport = rootView.findViewById(id);
      if (allSport == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Example: if cv_classify is absent while all_sport and card_view exist, the break leaves id
      // equal to R.id.cv_classify. The remaining nine lookups are skipped and the exception names
      // cv_classify.
      id = R.id.cv_classify;
      CardView cvClassify = rootView.findViewById(id);
      if (cvClassify == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_sport_menu;
      ImageView ivSportMenu = rootView.findViewById(id);
      if (ivSportMenu == null) {
        break missingId;
      }

      id = R.id.iv_sport_recording;
      ImageView ivSportRecording = rootView.findViewById(id);
      if (ivSportRecording == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sport_recording;
      RelativeLayout sportRecording = rootView.findViewById(id);
      if (sportRecording == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_sport_title;
      TextView tvSportTitle = rootView.findViewById(id);
      if (tvSportTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SportFragmentSportsBinding((ConstraintLayout) rootView, allSport, cardView,
          cvClassify, frameLayout, ivSportMenu, ivSportRecording, llTotal, rlTop, sportRecording,
          tabLayout, tvDistance, tvSportTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

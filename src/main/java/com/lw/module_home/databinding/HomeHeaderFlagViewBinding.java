/*
 * Holds a typed reference to each id-bearing view of the R.layout.home_header_flag_view tree, so
 * callers can read or update those views without repeated lookups. Every instance comes from bind,
 * either directly on a tree that is already inflated or through the two inflate overloads, which
 * end in bind. bind looks up 26 child ids in a fixed order and throws on the first one absent, so
 * every field of a returned binding is non-null. The references are taken once, and the binding
 * does not follow later changes to the tree.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.SportCircleProgressView;
import com.lw.module_home.R;

public final class HomeHeaderFlagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View calorieView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View distanceView;

  /**
   * Guidelines are bound like any other child, so bind fails if the layout drops one, even if no
   * caller uses that field.
   */
  @NonNull
  public final Guideline guideHorizontal1;

  @NonNull
  public final Guideline guideHorizontal2;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivKal;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSteps;

  @NonNull
  public final ImageView ivWeather;

  /**
   * bind casts to this custom type, so the view carrying sport_flag_progress in the layout must be
   * a SportCircleProgressView.
   */
  @NonNull
  public final SportCircleProgressView sportFlagProgress;

  @NonNull
  public final View stepView;

  @NonNull
  public final TextView tvActualStep;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvKal;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureRange;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final View viewGps;

  /**
   * Private, so every instance comes from bind in this class after its null checks have passed.
   */
  private HomeHeaderFlagViewBinding(@NonNull ConstraintLayout rootView, @NonNull View calorieView,
      @NonNull CardView cardView, @NonNull View distanceView, @NonNull Guideline guideHorizontal1,
      @NonNull Guideline guideHorizontal2, @NonNull Guideline guideline2,
      @NonNull ImageView ivDistance, @NonNull ImageView ivGps, @NonNull ImageView ivKal,
      @NonNull ImageView ivNext, @NonNull ImageView ivSteps, @NonNull ImageView ivWeather,
      @NonNull SportCircleProgressView sportFlagProgress, @NonNull View stepView,
      @NonNull TextView tvActualStep, @NonNull TextView tvCalorie, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvGps, @NonNull TextView tvKal,
      @NonNull TextView tvLocation, @NonNull TextView tvStep, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureRange, @NonNull TextView tvWeather, @NonNull View viewGps) {
    // Only stores references. No text, listener or visibility is set here.
    this.rootView = rootView;
    this.calorieView = calorieView;
    this.cardView = cardView;
    this.distanceView = distanceView;
    this.guideHorizontal1 = guideHorizontal1;
    this.guideHorizontal2 = guideHorizontal2;
    this.guideline2 = guideline2;
    this.ivDistance = ivDistance;
    this.ivGps = ivGps;
    this.ivKal = ivKal;
    this.ivNext = ivNext;
    this.ivSteps = ivSteps;
    this.ivWeather = ivWeather;
    this.sportFlagProgress = sportFlagProgress;
    this.stepView = stepView;
    this.tvActualStep = tvActualStep;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvGps = tvGps;
    this.tvKal = tvKal;
    this.tvLocation = tvLocation;
    this.tvStep = tvStep;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureRange = tvTemperatureRange;
    this.tvWeather = tvWeather;
    this.viewGps = viewGps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderFlagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes get no LayoutParams and the result
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderFlagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams that match it. false stops the inflater
    // from attaching, so the returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.home_header_flag_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws only after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static HomeHeaderFlagViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.calorie_view;
      // findViewById checks rootView itself and then its descendants. If an id appears twice in
      // the tree, the first match in that search is bound.
      View calorieView = rootView.findViewById(id);
      if (calorieView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.distance_view;
      View distanceView = rootView.findViewById(id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.guide_horizontal1;
      Guideline guideHorizontal1 = rootView.findViewById(id);
      if (guideHorizontal1 == null) {
        break missingId;
      }

      id = R.id.guide_horizontal2;
      Guideline guideHorizontal2 = rootView.findViewById(id);
      if (guideHorizontal2 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      ImageView ivDistance = rootView.findViewById(id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = rootView.findViewById(id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.iv_kal;
      ImageView ivKal = rootView.findViewById(id);
      if (ivKal == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_steps;
      ImageView ivSteps = rootView.findViewById(id);
      if (ivSteps == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.sport_flag_progress;
      SportCircleProgressView sportFlagProgress = rootView.findViewById(id);
      if (sportFlagProgress == null) {
        break missingId;
      }

      id = R.id.step_view;
      View stepView = rootView.findViewById(id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tv_actual_step;
      TextView tvActualStep = rootView.findViewById(id);
      if (tvActualStep == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_label;
      TextView tvDistanceLabel = rootView.findViewById(id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = rootView.findViewById(id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_kal;
      TextView tvKal = rootView.findViewById(id);
      if (tvKal == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_range;
      TextView tvTemperatureRange = rootView.findViewById(id);
      if (tvTemperatureRange == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.view_gps;
      View viewGps = rootView.findViewById(id);
      if (viewGps == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root passed to bind to be
      // a ConstraintLayout, so another root type throws ClassCastException even though all
      // children were found.
      return new HomeHeaderFlagViewBinding((ConstraintLayout) rootView, calorieView, cardView,
          distanceView, guideHorizontal1, guideHorizontal2, guideline2, ivDistance, ivGps, ivKal,
          ivNext, ivSteps, ivWeather, sportFlagProgress, stepView, tvActualStep, tvCalorie,
          tvDistance, tvDistanceLabel, tvGps, tvKal, tvLocation, tvStep, tvTemperature,
          tvTemperatureRange, tvWeather, viewGps);
    }
    // id still holds the value set just before the failing lookup. For example, if tv_location is
    // absent, every check through tv_kal passes and the message names tv_location's resource
    // entry. Later ids are never checked, so only the earliest missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

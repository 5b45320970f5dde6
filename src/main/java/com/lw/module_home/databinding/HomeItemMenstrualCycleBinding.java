/*
 * Gives typed access to the views of the home_item_menstrual_cycle card layout, which has two
 * ImageViews named for visible and gone states and a RecyclerView called rclMenstrual. The inflate
 * overloads build the tree from the layout and pass it to bind. bind finds all eight required
 * children by id in a fixed order and either returns the binding or throws with the resource name
 * of the first one missing. Each field is final and set once by the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeItemMenstrualCycleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, exposed publicly; bind passes the root for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivMenstrualGone;

  @NonNull
  public final ImageView ivMenstrualVisible;

  @NonNull
  public final RecyclerView rclMenstrual;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMenstrual;

  @NonNull
  public final TextView tvMenstrualState;

  @NonNull
  public final TextView tvNoData;

  private HomeItemMenstrualCycleBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivMenstrualGone,
      @NonNull ImageView ivMenstrualVisible, @NonNull RecyclerView rclMenstrual,
      @NonNull TextView tvDate, @NonNull TextView tvMenstrual, @NonNull TextView tvMenstrualState,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivEmpty = ivEmpty;
    this.ivMenstrualGone = ivMenstrualGone;
    this.ivMenstrualVisible = ivMenstrualVisible;
    this.rclMenstrual = rclMenstrual;
    this.tvDate = tvDate;
    this.tvMenstrual = tvMenstrual;
    this.tvMenstrualState = tvMenstrualState;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMenstrualCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_ attributes are then ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMenstrualCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself is returned; parent only provides layout params
    // unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.home_item_menstrual_cycle, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMenstrualCycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CardView makes this cast throw ClassCastException before any lookup
      // is tried.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_empty;
      // Both lookups and casts go through findViewById on the root, so each id must be unique
      // within the card for the right view to be found.
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_menstrual_gone;
      ImageView ivMenstrualGone = rootView.findViewById(id);
      if (ivMenstrualGone == null) {
        break missingId;
      }

      id = R.id.iv_menstrual_visible;
      ImageView ivMenstrualVisible = rootView.findViewById(id);
      if (ivMenstrualVisible == null) {
        break missingId;
      }

      id = R.id.rcl_menstrual;
      RecyclerView rclMenstrual = rootView.findViewById(id);
      if (rclMenstrual == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_menstrual;
      TextView tvMenstrual = rootView.findViewById(id);
      if (tvMenstrual == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_state;
      TextView tvMenstrualState = rootView.findViewById(id);
      if (tvMenstrualState == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new HomeItemMenstrualCycleBinding((CardView) rootView, cardView, ivEmpty,
          ivMenstrualGone, ivMenstrualVisible, rclMenstrual, tvDate, tvMenstrual, tvMenstrualState,
          tvNoData);
    }
    // Example: if iv_menstrual_visible is missing, the first two lookups succeed, id is left at
    // R.id.iv_menstrual_visible, and the message ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

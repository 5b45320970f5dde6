/*
 * Gives typed access to the views of the home_header_sleep_view layout, whose root is a CardView.
 * Both inflate methods end in bind, and bind can also be called on a root that is already
 * inflated. bind looks up each child once and stores it in a final field, so later access needs no
 * further searches. If a child is missing, construction stops with a NullPointerException that
 * names the resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

/**
 * Instances exist only through bind, so every public field is set once and never reassigned.
 */
public final class HomeHeaderSleepViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSleepDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTempTime;

  private HomeHeaderSleepViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView image, @NonNull Guideline line, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEndTime, @NonNull TextView tvSleepDate, @NonNull TextView tvStartTime,
      @NonNull TextView tvTempTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvEndTime = tvEndTime;
    this.tvSleepDate = tvSleepDate;
    this.tvStartTime = tvStartTime;
    this.tvTempTime = tvTempTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderSleepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout attributes on the XML root are not turned into layout
    // parameters; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderSleepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but does not attach here, so layout parameters come from parent and
    // attaching stays under this method's control; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.home_header_sleep_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderSleepViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the first missing
    // view; if image is found but line is not, the message names the line resource.
    missingId: {
      // A root that is not a CardView fails here with ClassCastException before any lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_date;
      TextView tvSleepDate = rootView.findViewById(id);
      if (tvSleepDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_temp_time;
      TextView tvTempTime = rootView.findViewById(id);
      if (tvTempTime == null) {
        break missingId;
      }

      return new HomeHeaderSleepViewBinding((CardView) rootView, cardView, image, line,
          recyclerView, tvEndTime, tvSleepDate, tvStartTime, tvTempTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the public_dialog_weight layout to final fields: a LinearLayout root holding a title
 * TextView and two WheelView pickers from the contrarywind library. inflate loads the layout, adds
 * it to a parent if asked, and hands the root to bind. bind finds the three children in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.lw.commonres.R;

public final class PublicDialogWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wheelView1;

  @NonNull
  public final WheelView wheelView2;

  private PublicDialogWeightBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull WheelView wheelView1, @NonNull WheelView wheelView2) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens just below. If attachToParent
    // is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.public_dialog_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogWeightBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view just missed. For
    // example, with tv_title present but wheel_view1 absent, the error names wheel_view1 and
    // wheel_view2 is never searched.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view1;
      WheelView wheelView1 = rootView.findViewById(id);
      if (wheelView1 == null) {
        break missingId;
      }

      id = R.id.wheel_view2;
      WheelView wheelView2 = rootView.findViewById(id);
      if (wheelView2 == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout surfaces as a ClassCastException here.
      return new PublicDialogWeightBinding((LinearLayout) rootView, tvTitle, wheelView1,
          wheelView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

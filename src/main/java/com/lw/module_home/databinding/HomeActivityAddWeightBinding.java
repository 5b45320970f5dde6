/*
 * Binds the home_activity_add_weight layout: a LinearLayout root holding a Button, a LinearLayout
 * with a TextView beside it, a label TextView and two WheelViews from the contrarywind library.
 * The inflate overloads create the view tree and hand it to bind. bind resolves the six children
 * in a fixed order and fails with an exception naming the first absent ID, so a returned instance
 * never holds a null field.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.lw.module_home.R;

public final class HomeActivityAddWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvWeightLabel;

  @NonNull
  public final WheelView wheelView1;

  @NonNull
  public final WheelView wheelView2;

  private HomeActivityAddWeightBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecord,
      @NonNull LinearLayout llSelectDate, @NonNull TextView tvSelectDate,
      @NonNull TextView tvWeightLabel, @NonNull WheelView wheelView1,
      @NonNull WheelView wheelView2) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.llSelectDate = llSelectDate;
    this.tvSelectDate = tvSelectDate;
    this.tvWeightLabel = tvWeightLabel;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityAddWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityAddWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the root's layout parameters, and the
    // attach step below is done separately with addView.
    View root = inflater.inflate(R.layout.home_activity_add_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityAddWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these blocks decides which ID is reported. If a layout lacked both btn_record
      // and wheel_view2, only btn_record would appear in the exception, because the first null
      // lookup leaves the block.
      id = R.id.btn_record;
      Button btnRecord = (Button) rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = (LinearLayout) rootView.findViewById(id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = (TextView) rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_weight_label;
      TextView tvWeightLabel = (TextView) rootView.findViewById(id);
      if (tvWeightLabel == null) {
        break missingId;
      }

      id = R.id.wheel_view1;
      // A view with this ID that is not a WheelView makes the cast throw ClassCastException rather
      // than fall through to the missing-ID message.
      WheelView wheelView1 = (WheelView) rootView.findViewById(id);
      if (wheelView1 == null) {
        break missingId;
      }

      id = R.id.wheel_view2;
      WheelView wheelView2 = (WheelView) rootView.findViewById(id);
      if (wheelView2 == null) {
        break missingId;
      }

      return new HomeActivityAddWeightBinding((LinearLayout) rootView, btnRecord, llSelectDate,
          tvSelectDate, tvWeightLabel, wheelView1, wheelView2);
    }
    // getResourceName turns the numeric ID left in id into its full name, formatted as
    // package:id/entry, so the message shows the layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

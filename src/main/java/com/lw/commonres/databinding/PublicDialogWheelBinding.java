/*
 * Holds typed references into the public_dialog_wheel layout: a LinearLayout root with a label, a
 * title and a single WheelView. Both inflate overloads end in bind, which can also be used on an
 * existing view tree. bind checks tv_label, tv_title and wheel_view in that order and builds the
 * binding only when all three are found.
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

public final class PublicDialogWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wheelView;

  private PublicDialogWheelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvTitle, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false: nothing is attached, and the caller
    // places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_dialog_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogWheelBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to the id that failed. If tv_label is absent,
    // the error names tv_label even when tv_title and wheel_view are absent too.
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a missing child is reported before a root of the
      // wrong type could raise a ClassCastException.
      return new PublicDialogWheelBinding((LinearLayout) rootView, tvLabel, tvTitle, wheelView);
    }
    // The numeric id is turned into its resource name so that the exception message names the
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

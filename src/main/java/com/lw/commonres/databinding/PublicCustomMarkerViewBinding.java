/*
 * Binds the public_custom_marker_view layout, a LinearLayout root holding one marker TextView. The
 * inflate overloads inflate the layout and call bind. bind returns the holder, or throws naming
 * tv_marker if that view is absent.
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

import com.lw.commonres.R;

public final class PublicCustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarker;

  private PublicCustomMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMarker) {
    this.rootView = rootView;
    this.tvMarker = tvMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout params declared on the root in XML are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the marker layout's root, which bind
    // expects.
    View root = inflater.inflate(R.layout.public_custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCustomMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_marker;
      TextView tvMarker = rootView.findViewById(id);
      if (tvMarker == null) {
        break missingId;
      }

      return new PublicCustomMarkerViewBinding((LinearLayout) rootView, tvMarker);
    }
    // Only tv_marker can lead here, since it is the only lookup; getResourceName supplies its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the public_text_description layout, a LinearLayout root holding one TextView exposed as
 * tvReason2. Callers get it either from inflate, which inflates and then binds, or from bind on an
 * existing view. In both cases the result is built only after tv_reason2 is found.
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

public final class PublicTextDescriptionBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvReason2;

private PublicTextDescriptionBinding(@NonNull LinearLayout rootView,
    @NonNull TextView tvReason2) {
  this.rootView = rootView;
  this.tvReason2 = tvReason2;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static PublicTextDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
  // Same as inflating with a null parent and attachToParent false, so nothing is attached.
  return inflate(inflater, null, false);
}

@NonNull
public static PublicTextDescriptionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.public_text_description, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PublicTextDescriptionBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    id = R.id.tv_reason2;
    // Finds the view anywhere under rootView, and throws ClassCastException if it is not a
    // TextView.
    TextView tvReason2 = (TextView) rootView.findViewById(id);
    if (tvReason2 == null) {
      break missingId;
    }

    return new PublicTextDescriptionBinding((LinearLayout) rootView, tvReason2);
  }
  // id still holds R.id.tv_reason2, the only id searched, so the message names that view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

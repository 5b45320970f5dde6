/*
 * Wraps the public_setting_bg_step layout, a LinearLayout root with a single TextView,
 * tvFunContent. Both inflate overloads end in bind, which finds tv_fun_content by id and returns
 * the holder. If the view is absent, bind throws a NullPointerException carrying that id's
 * resource name.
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

public final class PublicSettingBgStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFunContent;

  private PublicSettingBgStepBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFunContent) {
    this.rootView = rootView;
    this.tvFunContent = tvFunContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSettingBgStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSettingBgStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only shapes layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_setting_bg_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSettingBgStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_fun_content;
      TextView tvFunContent = rootView.findViewById(id);
      if (tvFunContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even when the
      // text view was found.
      return new PublicSettingBgStepBinding((LinearLayout) rootView, tvFunContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

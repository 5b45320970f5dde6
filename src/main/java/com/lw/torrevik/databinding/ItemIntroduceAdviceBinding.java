/*
 * Binds the item_introduce_advice layout, whose LinearLayout root holds one SpecialTextView found
 * by the tv_content id. Every inflate call passes through bind, so a layout lacking that id fails
 * when the binding is created rather than when the field is first used.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.SpecialTextView;
import com.lw.torrevik.R;

public final class ItemIntroduceAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpecialTextView tvContent;

  private ItemIntroduceAdviceBinding(@NonNull LinearLayout rootView,
      @NonNull SpecialTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroduceAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroduceAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_introduce_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroduceAdviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      // The assignment narrows the found view to SpecialTextView. A view with this id but of
      // another class makes this line throw ClassCastException instead of taking the missing-id
      // path below.
      SpecialTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The view passed in must itself be a LinearLayout; bind does not check this before the
      // cast.
      return new ItemIntroduceAdviceBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

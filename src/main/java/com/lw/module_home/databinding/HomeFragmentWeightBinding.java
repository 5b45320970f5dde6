/*
 * Binds the home_fragment_weight layout, a RelativeLayout root with one required Button. bind
 * finds btn_record by id, reuses the root itself as slRoot, and throws a NullPointerException
 * naming btn_record's resource if the button is absent; inflate builds the tree and delegates to
 * bind.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeFragmentWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final RelativeLayout slRoot;

  private HomeFragmentWeightBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRecord,
      @NonNull RelativeLayout slRoot) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.slRoot = slRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.home_fragment_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentWeightBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_record;
      Button btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      // slRoot is the root itself, so slRoot and getRoot() return the same view; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout slRoot = (RelativeLayout) rootView;

      return new HomeFragmentWeightBinding((RelativeLayout) rootView, btnRecord, slRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

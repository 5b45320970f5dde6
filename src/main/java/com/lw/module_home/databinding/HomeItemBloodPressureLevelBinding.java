/*
 * Holds typed references to the children of a layout whose root is a LinearLayout: three TextViews
 * and a CardView. Both inflate overloads end in bind, and bind can also be called on a view that
 * is already inflated. bind looks up each child once and throws if any is absent, so every public
 * field is non-null once an instance exists.
 */
package com.lw.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_home.R;

public final class HomeItemBloodPressureLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDb;

  @NonNull
  public final TextView tvSb;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final CardView vState;

  private HomeItemBloodPressureLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDb,
      @NonNull TextView tvSb, @NonNull TextView tvState, @NonNull CardView vState) {
    this.rootView = rootView;
    this.tvDb = tvDb;
    this.tvSb = tvSb;
    this.tvState = tvState;
    this.vState = vState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBloodPressureLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBloodPressureLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout
    // parameters while this method controls attachment. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_item_blood_pressure_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBloodPressureLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found. Example: if tvDb and tvSb resolve but tvState does not, id equals
    // R.id.tvState at the throw.
    missingId: {
      id = R.id.tvDb;
      TextView tvDb = rootView.findViewById(id);
      if (tvDb == null) {
        break missingId;
      }

      id = R.id.tvSb;
      TextView tvSb = rootView.findViewById(id);
      if (tvSb == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.vState;
      CardView vState = rootView.findViewById(id);
      if (vState == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new HomeItemBloodPressureLevelBinding((LinearLayout) rootView, tvDb, tvSb, tvState,
          vState);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

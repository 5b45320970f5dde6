/*
 * Binds the activity_coutry_setting layout, a ConstraintLayout holding a CustomSideBar, a search
 * EditText, an included title, a RecyclerView and two TextViews. inflate creates the view tree and
 * passes the root to bind. bind finds each id in a fixed order and wraps the included title in a
 * PublicLayoutTitleBinding. It constructs the instance only if all lookups succeed, and otherwise
 * throws with the name of the first missing id.
 */
package com.lw.torrevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.commonsdk.weight.CustomSideBar;
import com.lw.torrevik.R;

public final class ActivityCoutrySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the commonsdk widget package, and bind casts the custom_side_bar view to
   * it.
   */
  @NonNull
  public final CustomSideBar customSideBar;

  @NonNull
  public final EditText etSearch;

  /**
   * Built from the include_title view, so the title's child views are reached through this nested
   * binding, not through fields here.
   */
  @NonNull
  public final PublicLayoutTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotes;

  private ActivityCoutrySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSideBar customSideBar, @NonNull EditText etSearch,
      @NonNull PublicLayoutTitleBinding includeTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.customSideBar = customSideBar;
    this.etSearch = etSearch;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoutrySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoutrySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params to the inflated root; addView does the
    // attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coutry_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoutrySettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the name in the exception is that of the view that failed.
    int id;
    missingId: {
      id = R.id.custom_side_bar;
      CustomSideBar customSideBar = (CustomSideBar) rootView.findViewById(id);
      if (customSideBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Kept as a plain View because it is handed to PublicLayoutTitleBinding.bind rather than
      // cast.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      PublicLayoutTitleBinding binding_includeTitle = PublicLayoutTitleBinding.bind(includeTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = (TextView) rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException after all lookups succeed.
      return new ActivityCoutrySettingBinding((ConstraintLayout) rootView, customSideBar, etSearch,
          binding_includeTitle, recyclerView, tvCancel, tvNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add-contacts layout: a ConstraintLayout root holding a keep button, a search field and
 * a RecyclerView, exposed as final fields. Callers either inflate the layout, which then delegates
 * to bind, or call bind on a root that is already inflated. bind resolves every required view by
 * ID and either builds the binding or throws, naming the first ID it could not find.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityAddContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnKeep;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  private DeviceActivityAddContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnKeep, @NonNull EditText etSearch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnKeep = btnKeep;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left false
    // here and done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_activity_add_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityAddContactsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after any break it holds the ID that failed;
    // e.g. if btn_keep is found but et_search is not, the message names et_search.
    missingId: {
      id = R.id.btn_keep;
      Button btnKeep = rootView.findViewById(id);
      if (btnKeep == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DeviceActivityAddContactsBinding((ConstraintLayout) rootView, btnKeep, etSearch,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

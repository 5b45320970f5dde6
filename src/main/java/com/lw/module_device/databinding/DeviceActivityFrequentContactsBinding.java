/*
 * Binds the frequent contacts screen, rooted at a ConstraintLayout, to typed fields for two
 * guidelines, three icon and label pairs, and a RecyclerView. inflate builds
 * R.layout.device_activity_frequent_contacts and passes the root to bind. bind resolves the nine
 * IDs in a fixed order and builds the holder only if all of them are found; otherwise it throws
 * with the resource name of the missing view.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityFrequentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horizontalLine;

  @NonNull
  public final ImageView ivAddContacts;

  @NonNull
  public final ImageView ivAllContacts;

  @NonNull
  public final ImageView ivDeleteContacts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddContacts;

  @NonNull
  public final TextView tvAllContacts;

  @NonNull
  public final TextView tvDeleteContacts;

  @NonNull
  public final Guideline verticalLine;

  /**
   * Private; it is called only from bind, once every view is known to exist.
   */
  private DeviceActivityFrequentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalLine, @NonNull ImageView ivAddContacts,
      @NonNull ImageView ivAllContacts, @NonNull ImageView ivDeleteContacts,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddContacts,
      @NonNull TextView tvAllContacts, @NonNull TextView tvDeleteContacts,
      @NonNull Guideline verticalLine) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.ivAddContacts = ivAddContacts;
    this.ivAllContacts = ivAllContacts;
    this.ivDeleteContacts = ivDeleteContacts;
    this.recyclerView = recyclerView;
    this.tvAddContacts = tvAddContacts;
    this.tvAllContacts = tvAllContacts;
    this.tvDeleteContacts = tvDeleteContacts;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityFrequentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityFrequentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by addView below, and only when
    // requested, so the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.device_activity_frequent_contacts, parent, false);
    // attachToParent set to true with a null parent leads to a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start at horizontal_line and end at vertical_line. If only vertical_line is absent,
   * the first eight succeed, id ends on vertical_line, and the exception names it.
   */
  @NonNull
  public static DeviceActivityFrequentContactsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.horizontal_line;
      Guideline horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.iv_add_contacts;
      ImageView ivAddContacts = rootView.findViewById(id);
      if (ivAddContacts == null) {
        break missingId;
      }

      id = R.id.iv_all_contacts;
      ImageView ivAllContacts = rootView.findViewById(id);
      if (ivAllContacts == null) {
        break missingId;
      }

      id = R.id.iv_delete_contacts;
      ImageView ivDeleteContacts = rootView.findViewById(id);
      if (ivDeleteContacts == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_contacts;
      TextView tvAddContacts = rootView.findViewById(id);
      if (tvAddContacts == null) {
        break missingId;
      }

      id = R.id.tv_all_contacts;
      TextView tvAllContacts = rootView.findViewById(id);
      if (tvAllContacts == null) {
        break missingId;
      }

      id = R.id.tv_delete_contacts;
      TextView tvDeleteContacts = rootView.findViewById(id);
      if (tvDeleteContacts == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      Guideline verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DeviceActivityFrequentContactsBinding((ConstraintLayout) rootView, horizontalLine,
          ivAddContacts, ivAllContacts, ivDeleteContacts, recyclerView, tvAddContacts, tvAllContacts,
          tvDeleteContacts, verticalLine);
    }
    // getResourceName maps the ID that failed to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

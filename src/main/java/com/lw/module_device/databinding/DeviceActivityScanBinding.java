/*
 * Gives typed access to the views of the device_activity_scan layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind can also
 * be called directly on a tree inflated elsewhere. It looks up each required child by ID in a
 * fixed order and hands them all to the private constructor. The resulting object only holds
 * references, so every field points into the single tree returned by getRoot.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;

public final class DeviceActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a separate child. bind passes the root, cast to
   * ConstraintLayout, for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivScanLine;

  /**
   * The Guidelines line1 and line2 are looked up like any other view, so a layout without one of
   * them fails bind just as a missing ImageView would.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final FrameLayout rlScan;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null.
   */
  private DeviceActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivFlash, @NonNull ImageView ivScanLine, @NonNull Guideline line1,
      @NonNull Guideline line2, @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout rim,
      @NonNull FrameLayout rlScan, @NonNull ImageView scanArea, @NonNull TextView tvFlash,
      @NonNull TextView tvScan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.ivScanLine = ivScanLine;
    this.line1 = line1;
    this.line2 = line2;
    this.relativeLayout = relativeLayout;
    this.rim = rim;
    this.rlScan = rlScan;
    this.scanArea = scanArea;
    this.tvFlash = tvFlash;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // attachToRoot stays false regardless of attachToParent, so the inflater returns the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.device_activity_scan, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child view throws after the root may already
    // have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DeviceActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. Breaking out therefore leaves id naming the
    // first view not found, and later IDs are never checked. For example, if both tv_flash and
    // tv_title are absent, the message names tv_flash.
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // child lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view with this ID but another class therefore throws ClassCastException instead of
      // reaching the null check.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_scan_line;
      ImageView ivScanLine = rootView.findViewById(id);
      if (ivScanLine == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = rootView.findViewById(id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      FrameLayout rlScan = rootView.findViewById(id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = rootView.findViewById(id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new DeviceActivityScanBinding((ConstraintLayout) rootView, constraintLayout, ivBack,
          ivFlash, ivScanLine, line1, line2, relativeLayout, rim, rlScan, scanArea, tvFlash, tvScan,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

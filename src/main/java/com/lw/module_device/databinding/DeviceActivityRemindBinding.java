/*
 * Gives typed access to the views of the device_activity_remind layout, whose LinearLayout root
 * holds 11 required views: an ImageView, three LinearLayouts, two commonsdk SwitchButton widgets
 * and five TextViews. inflate creates the tree and passes its root to bind. bind resolves each ID
 * in order and builds the instance only when all of them resolve; otherwise it throws, naming the
 * first absent ID. Instances hold only these final references.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.SwitchButton;
import com.lw.module_device.R;

public final class DeviceActivityRemindBinding implements ViewBinding {
  /**
   * Returned by getRoot, and bind casts the passed root to LinearLayout. findViewById also matches
   * the root itself, so if the root carries ll_root, llRoot refers to this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDnd;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTop;

  /**
   * bind's cast requires the views under sw_dnd and sw_switch to be commonsdk SwitchButton
   * instances; any other class throws ClassCastException.
   */
  @NonNull
  public final SwitchButton swDnd;

  @NonNull
  public final SwitchButton swSwitch;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesQuick;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeQuick;

  /**
   * Private, and it stores the arguments unchecked; the non-null guarantee comes only from bind.
   */
  private DeviceActivityRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout llDnd, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTop,
      @NonNull SwitchButton swDnd, @NonNull SwitchButton swSwitch,
      @NonNull TextView tvInstructions, @NonNull TextView tvNotes,
      @NonNull TextView tvNotesQuick, @NonNull TextView tvType, @NonNull TextView tvTypeQuick) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llDnd = llDnd;
    this.llRoot = llRoot;
    this.llTop = llTop;
    this.swDnd = swDnd;
    this.swSwitch = swSwitch;
    this.tvInstructions = tvInstructions;
    this.tvNotes = tvNotes;
    this.tvNotesQuick = tvNotesQuick;
    this.tvType = tvType;
    this.tvTypeQuick = tvTypeQuick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root LinearLayout's layout_ attributes stay unresolved until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_activity_remind, parent, false);
    // Attachment happens by hand, after an inflate call that never attaches, so root is the
    // layout's own top view; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityRemindBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block; the return inside is reached only when
    // all 11 checks pass.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_dnd;
      LinearLayout llDnd = (LinearLayout) rootView.findViewById(id);
      if (llDnd == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.sw_dnd;
      SwitchButton swDnd = (SwitchButton) rootView.findViewById(id);
      if (swDnd == null) {
        break missingId;
      }

      id = R.id.sw_switch;
      SwitchButton swSwitch = (SwitchButton) rootView.findViewById(id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = (TextView) rootView.findViewById(id);
      if (tvInstructions == null) {
        break missingId;
      }

      // R.id.tv_notes is also used by the quick-reply help binding; the lookup searches only this
      // rootView's tree, so it finds only this layout's view.
      id = R.id.tv_notes;
      TextView tvNotes = (TextView) rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_quick;
      TextView tvNotesQuick = (TextView) rootView.findViewById(id);
      if (tvNotesQuick == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_quick;
      TextView tvTypeQuick = (TextView) rootView.findViewById(id);
      if (tvTypeQuick == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; several share the types LinearLayout,
      // SwitchButton or TextView, so a swap would compile yet bind the wrong views.
      return new DeviceActivityRemindBinding((LinearLayout) rootView, ivRight, llDnd, llRoot,
          llTop, swDnd, swSwitch, tvInstructions, tvNotes, tvNotesQuick, tvType, tvTypeQuick);
    }
    // getResourceName yields a package:id/entry string; e.g. if only tv_type_quick is absent,
    // every earlier check passes and the message ends in id/tv_type_quick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a general list row with an icon, a trailing image, a switch, two text views and a plain
 * view, all found by id under a LinearLayout root. inflate builds the layout and passes it to
 * bind, which stops at the first absent id and throws with its name. All seven lookups must
 * succeed before the binding is created.
 */
package com.lw.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.R;
import com.lw.commonsdk.weight.SwitchButton;

public final class PublicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRight;

  /**
   * Unlike the root-level bindings, llRoot is found by id; since findViewById also checks the view
   * it is called on, it is the root itself when the root carries that id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SwitchButton swSwitch;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewMsgNumber;

  private PublicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRight, @NonNull LinearLayout llRoot, @NonNull SwitchButton swSwitch,
      @NonNull TextView tvContent, @NonNull TextView tvType, @NonNull View viewMsgNumber) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.llRoot = llRoot;
    this.swSwitch = swSwitch;
    this.tvContent = tvContent;
    this.tvType = tvType;
    this.viewMsgNumber = viewMsgNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is handled by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.public_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failed lookup leaves its id here for the message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sw_switch;
      SwitchButton swSwitch = rootView.findViewById(id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_msg_number;
      View viewMsgNumber = rootView.findViewById(id);
      if (viewMsgNumber == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root of another class throws
      // ClassCastException.
      return new PublicItemBinding((LinearLayout) rootView, ivIcon, ivRight, llRoot, swSwitch,
          tvContent, tvType, viewMsgNumber);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_activity_info layout, whose root is a StateLayout, to typed fields so callers
 * skip repeated view lookups. The inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id and either builds the binding or throws, naming the first id it
 * could not find. The root is both the value of getRoot and networkStateLayout, so the two always
 * refer to the same object.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_user.R;

/**
 * Immutable once built: the only constructor is private and reached only through bind, which
 * passes a non-null view for every field.
 */
public final class UserActivityInfoBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ConstraintLayout clBusinessCard;

  @NonNull
  public final ConstraintLayout clPayeeQrCode;

  @NonNull
  public final ImageView icBusinessCard;

  @NonNull
  public final ImageView icPayeeQrCode;

  @NonNull
  public final ImageView ivAvatars;

  @NonNull
  public final LinearLayout linQrCode;

  @NonNull
  public final StateLayout networkStateLayout;

  @NonNull
  public final LinearLayout userAvatars;

  @NonNull
  public final View vSpace;

  private UserActivityInfoBinding(@NonNull StateLayout rootView,
      @NonNull ConstraintLayout clBusinessCard, @NonNull ConstraintLayout clPayeeQrCode,
      @NonNull ImageView icBusinessCard, @NonNull ImageView icPayeeQrCode,
      @NonNull ImageView ivAvatars, @NonNull LinearLayout linQrCode,
      @NonNull StateLayout networkStateLayout, @NonNull LinearLayout userAvatars,
      @NonNull View vSpace) {
    this.rootView = rootView;
    this.clBusinessCard = clBusinessCard;
    this.clPayeeQrCode = clPayeeQrCode;
    this.icBusinessCard = icBusinessCard;
    this.icPayeeQrCode = icPayeeQrCode;
    this.ivAvatars = ivAvatars;
    this.linQrCode = linQrCode;
    this.networkStateLayout = networkStateLayout;
    this.userAvatars = userAvatars;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so that inflate returns the
    // layout's own root rather than the parent. The parent here only supplies layout params, and
    // attaching is done by the addView call below. A true attachToParent therefore requires a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the failed lookup. Lookups run in this fixed order, so if several
    // views are absent only the first one is reported.
    missingId: {
      id = R.id.cl_business_card;
      ConstraintLayout clBusinessCard = rootView.findViewById(id);
      if (clBusinessCard == null) {
        break missingId;
      }

      id = R.id.cl_payee_qr_code;
      ConstraintLayout clPayeeQrCode = rootView.findViewById(id);
      if (clPayeeQrCode == null) {
        break missingId;
      }

      id = R.id.ic_business_card;
      ImageView icBusinessCard = rootView.findViewById(id);
      if (icBusinessCard == null) {
        break missingId;
      }

      id = R.id.ic_payee_qr_code;
      ImageView icPayeeQrCode = rootView.findViewById(id);
      if (icPayeeQrCode == null) {
        break missingId;
      }

      id = R.id.iv_avatars;
      ImageView ivAvatars = rootView.findViewById(id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.lin_qr_code;
      LinearLayout linQrCode = rootView.findViewById(id);
      if (linQrCode == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so it cannot be null. A root of another
      // type throws a ClassCastException here instead.
      StateLayout networkStateLayout = (StateLayout) rootView;

      id = R.id.user_avatars;
      LinearLayout userAvatars = rootView.findViewById(id);
      if (userAvatars == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      return new UserActivityInfoBinding((StateLayout) rootView, clBusinessCard, clPayeeQrCode,
          icBusinessCard, icPayeeQrCode, ivAvatars, linQrCode, networkStateLayout, userAvatars,
          vSpace);
    }
    // Resolves the numeric id to its resource name in package:type/entry form, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

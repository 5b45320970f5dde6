/*
 * Binds the views of the public_state_layout_empty layout to typed fields. Both inflate methods
 * end in bind, which can also be called on a view inflated elsewhere. bind finds each required
 * child by id, wraps the two included sub-layouts in their own binding classes, and throws if any
 * lookup returns null. After construction the object only hands out the views it found.
 */
package com.lw.commonres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.R;

/**
 * 空数据页面
 */
public final class PublicStateLayoutEmptyBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final PublicAddContactsBinding addContacts;

@NonNull
public final PublicBottomButtonBinding includeButton;

@NonNull
public final ImageView ivEmptyImage;

@NonNull
public final LinearLayout layoutStateContainer;

@NonNull
public final TextView tvDetailsInfo;

@NonNull
public final TextView tvEmptySubtitle;

/**
 * Reached only from bind, after every lookup has succeeded, so no field is null.
 */
private PublicStateLayoutEmptyBinding(@NonNull LinearLayout rootView,
    @NonNull PublicAddContactsBinding addContacts, @NonNull PublicBottomButtonBinding includeButton,
    @NonNull ImageView ivEmptyImage, @NonNull LinearLayout layoutStateContainer,
    @NonNull TextView tvDetailsInfo, @NonNull TextView tvEmptySubtitle) {
  this.rootView = rootView;
  this.addContacts = addContacts;
  this.includeButton = includeButton;
  this.ivEmptyImage = ivEmptyImage;
  this.layoutStateContainer = layoutStateContainer;
  this.tvDetailsInfo = tvDetailsInfo;
  this.tvEmptySubtitle = tvEmptySubtitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static PublicStateLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PublicStateLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating against parent without attaching lets the root get layout params from parent while
  // the root itself is returned. Attaching is done on the next lines, which need a non-null parent
  // when attachToParent is true.
  View root = inflater.inflate(R.layout.public_state_layout_empty, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static PublicStateLayoutEmptyBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  // id always holds the id being searched, so a break leaves it naming the first missing view for
  // the message below.
  missingId: {
    id = R.id.add_contacts;
    View addContacts = rootView.findViewById(id);
    if (addContacts == null) {
      break missingId;
    }
    // Resolving the include's own children is left to that binding's bind.
    PublicAddContactsBinding binding_addContacts = PublicAddContactsBinding.bind(addContacts);

    id = R.id.include_button;
    View includeButton = rootView.findViewById(id);
    if (includeButton == null) {
      break missingId;
    }
    PublicBottomButtonBinding binding_includeButton = PublicBottomButtonBinding.bind(includeButton);

    id = R.id.iv_empty_image;
    ImageView ivEmptyImage = (ImageView) rootView.findViewById(id);
    if (ivEmptyImage == null) {
      break missingId;
    }

    // The container is the root itself, so this field and getRoot return the same object.
    LinearLayout layoutStateContainer = (LinearLayout) rootView;

    id = R.id.tv_details_info;
    TextView tvDetailsInfo = (TextView) rootView.findViewById(id);
    if (tvDetailsInfo == null) {
      break missingId;
    }

    id = R.id.tv_empty_subtitle;
    TextView tvEmptySubtitle = (TextView) rootView.findViewById(id);
    if (tvEmptySubtitle == null) {
      break missingId;
    }

    return new PublicStateLayoutEmptyBinding((LinearLayout) rootView, binding_addContacts,
        binding_includeButton, ivEmptyImage, layoutStateContainer, tvDetailsInfo, tvEmptySubtitle);
  }
  // getResourceName gives the full name, such as one ending in id/tv_details_info, in place of the
  // bare int.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

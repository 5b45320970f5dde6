/*
 * Inflates or wraps the user_activity_qr_code_detail layout and keeps typed references to its
 * views under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and then wraps the included title block in its own
 * PublicLayoutTitleBinding. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException that names the resource, so a binding that is returned has every field set.
 * The fields are final and assigned once in the private constructor, so they reflect the view tree
 * as it was when bind ran.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lw.commonres.databinding.PublicLayoutTitleBinding;
import com.lw.module_user.R;

public final class UserActivityQrCodeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cvQrCode;

  @NonNull
  public final Group groupData;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvChangeQrCord;

  @NonNull
  public final TextView tvHowGet;

  /**
   * Holds a nested binding rather than a View, so the title bar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final PublicLayoutTitleBinding vTop;

  private UserActivityQrCodeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button btnConfirm, @NonNull CardView cvQrCode,
      @NonNull Group groupData, @NonNull ImageView ivCamera, @NonNull ImageView ivQrCode,
      @NonNull TextView tvChangeQrCord, @NonNull TextView tvHowGet,
      @NonNull PublicLayoutTitleBinding vTop) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnConfirm = btnConfirm;
    this.cvQrCode = cvQrCode;
    this.groupData = groupData;
    this.ivCamera = ivCamera;
    this.ivQrCode = ivQrCode;
    this.tvChangeQrCord = tvChangeQrCord;
    this.tvHowGet = tvHowGet;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityQrCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityQrCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given, so the parent only supplies
    // layout params and the inflated root itself is returned for bind to cast.
    View root = inflater.inflate(R.layout.user_activity_qr_code_detail, parent, false);
    // When attachToParent is true the parent must be non-null despite the @Nullable mark, or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityQrCodeDetailBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the code after the labeled block can name the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only the path where all nine
    // lookups succeed returns from inside it.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cv_qr_code;
      CardView cvQrCode = rootView.findViewById(id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.group_data;
      Group groupData = rootView.findViewById(id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_change_qr_cord;
      TextView tvChangeQrCord = rootView.findViewById(id);
      if (tvChangeQrCord == null) {
        break missingId;
      }

      id = R.id.tv_how_get;
      TextView tvHowGet = rootView.findViewById(id);
      if (tvHowGet == null) {
        break missingId;
      }

      id = R.id.v_top;
      // The include is fetched as a plain View and then handed to the title binding's bind, which
      // resolves that block's children and can itself throw if they are absent.
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }
      PublicLayoutTitleBinding binding_vTop = PublicLayoutTitleBinding.bind(vTop);

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new UserActivityQrCodeDetailBinding((ConstraintLayout) rootView, barrier, btnConfirm,
          cvQrCode, groupData, ivCamera, ivQrCode, tvChangeQrCord, tvHowGet, binding_vTop);
    }
    // getResourceName turns the failing int id back into its full resource name, so the message
    // shows which layout entry is absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

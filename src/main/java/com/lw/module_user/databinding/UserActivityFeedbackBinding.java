/*
 * Binds the user_activity_feedback layout, rooted in a RelativeLayout, to four buttons, a check
 * box, two text inputs, a LinearLayout, a StateLayout, a RecyclerView and eight TextViews. The
 * inflate methods build the tree and pass its root to bind. bind looks up all eighteen children by
 * ID in a fixed order, and only then casts the root and calls the private constructor. Any lookup
 * that returns null stops binding with a NullPointerException naming that ID, so either every
 * field is set or no binding is returned.
 */
package com.lw.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_user.R;

public final class UserActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDysfunction;

  @NonNull
  public final Button btnOther;

  @NonNull
  public final Button btnProposal;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox checkWatchLgo;

  @NonNull
  public final EditText etContactDetails;

  @NonNull
  public final EditText etProblemDescription;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Unlike the connect screen's binding, this StateLayout is found by the network_state_layout ID
   * rather than taken from the root cast.
   */
  @NonNull
  public final StateLayout networkStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContactInformation;

  @NonNull
  public final TextView tvIllustrate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvProblemDescription;

  @NonNull
  public final TextView tvProblemType;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvWatchLog;

  @NonNull
  public final TextView txtOrderNo;

  /**
   * Private, so bind is the only way to build one. It stores the views it is given without further
   * checks and relies on bind's null tests.
   */
  private UserActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDysfunction, @NonNull Button btnOther, @NonNull Button btnProposal,
      @NonNull Button btnSend, @NonNull CheckBox checkWatchLgo, @NonNull EditText etContactDetails,
      @NonNull EditText etProblemDescription, @NonNull LinearLayout llRoot,
      @NonNull StateLayout networkStateLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContactInformation, @NonNull TextView tvIllustrate,
      @NonNull TextView tvOrderNo, @NonNull TextView tvProblemDescription,
      @NonNull TextView tvProblemType, @NonNull TextView tvScreen, @NonNull TextView tvWatchLog,
      @NonNull TextView txtOrderNo) {
    this.rootView = rootView;
    this.btnDysfunction = btnDysfunction;
    this.btnOther = btnOther;
    this.btnProposal = btnProposal;
    this.btnSend = btnSend;
    this.checkWatchLgo = checkWatchLgo;
    this.etContactDetails = etContactDetails;
    this.etProblemDescription = etProblemDescription;
    this.llRoot = llRoot;
    this.networkStateLayout = networkStateLayout;
    this.recyclerView = recyclerView;
    this.tvContactInformation = tvContactInformation;
    this.tvIllustrate = tvIllustrate;
    this.tvOrderNo = tvOrderNo;
    this.tvProblemDescription = tvProblemDescription;
    this.tvProblemType = tvProblemType;
    this.tvScreen = tvScreen;
    this.tvWatchLog = tvWatchLog;
    this.txtOrderNo = txtOrderNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root then has no layout params
    // from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so the inflate call returns the layout's root rather
    // than the parent, which bind needs. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.user_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFeedbackBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the labeled block, it holds the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_dysfunction;
      Button btnDysfunction = rootView.findViewById(id);
      if (btnDysfunction == null) {
        break missingId;
      }

      id = R.id.btn_other;
      Button btnOther = rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_proposal;
      Button btnProposal = rootView.findViewById(id);
      if (btnProposal == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.check_watch_lgo;
      CheckBox checkWatchLgo = rootView.findViewById(id);
      if (checkWatchLgo == null) {
        break missingId;
      }

      id = R.id.et_contact_details;
      EditText etContactDetails = rootView.findViewById(id);
      if (etContactDetails == null) {
        break missingId;
      }

      id = R.id.et_problem_description;
      EditText etProblemDescription = rootView.findViewById(id);
      if (etProblemDescription == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // findViewById searches the root and its whole subtree, so a StateLayout anywhere in the
      // layout with this ID satisfies the lookup.
      id = R.id.network_state_layout;
      StateLayout networkStateLayout = rootView.findViewById(id);
      if (networkStateLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_contact_information;
      TextView tvContactInformation = rootView.findViewById(id);
      if (tvContactInformation == null) {
        break missingId;
      }

      id = R.id.tv_illustrate;
      TextView tvIllustrate = rootView.findViewById(id);
      if (tvIllustrate == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_problem_description;
      TextView tvProblemDescription = rootView.findViewById(id);
      if (tvProblemDescription == null) {
        break missingId;
      }

      id = R.id.tv_problem_type;
      TextView tvProblemType = rootView.findViewById(id);
      if (tvProblemType == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_watch_log;
      TextView tvWatchLog = rootView.findViewById(id);
      if (tvWatchLog == null) {
        break missingId;
      }

      // This is the last lookup. If only this ID is missing, the seventeen views found earlier are
      // discarded and the error names txt_order_no.
      id = R.id.txt_order_no;
      TextView txtOrderNo = rootView.findViewById(id);
      if (txtOrderNo == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups, so a missing child is
      // reported before a wrong root type would be.
      return new UserActivityFeedbackBinding((RelativeLayout) rootView, btnDysfunction, btnOther,
          btnProposal, btnSend, checkWatchLgo, etContactDetails, etProblemDescription, llRoot,
          networkStateLayout, recyclerView, tvContactInformation, tvIllustrate, tvOrderNo,
          tvProblemDescription, tvProblemType, tvScreen, tvWatchLog, txtOrderNo);
    }
    // Converts the failing integer ID into its resource name, so the exception message shows the
    // layout ID, for example one ending in btn_send when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the share_fragment_poster_font_color layout into typed references: an EditText, three
 * RecyclerViews and four TextViews under a ConstraintLayout root. The inflate overloads build the
 * view tree and pass it to bind. bind looks up the eight children in order and throws
 * NullPointerException naming the first one that is absent. Only when all eight are present does
 * it build the binding, whose fields are final and non-null.
 */
package com.lw.module_share.databinding;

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

import com.lw.module_share.R;

public final class ShareFragmentPosterFontColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFontContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvFontColor1;

  @NonNull
  public final TextView tvFontColor2;

  private ShareFragmentPosterFontColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFontContent, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvFontColor1,
      @NonNull TextView tvFontColor2) {
    this.rootView = rootView;
    this.etFontContent = etFontContent;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvFontColor1 = tvFontColor1;
    this.tvFontColor2 = tvFontColor2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFragmentPosterFontColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFragmentPosterFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout parameters but never attaches during inflation. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.share_fragment_poster_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFragmentPosterFontColorBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, the error message always identifies the exact
    // view that was absent. For example, if recycler_view1 is missing, the message ends in
    // id/recycler_view1 and the later TextViews are never looked up.
    missingId: {
      id = R.id.et_font_content;
      // A view with this id that is not an EditText throws ClassCastException rather than the
      // missing-view exception.
      EditText etFontContent = (EditText) rootView.findViewById(id);
      if (etFontContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = (RecyclerView) rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = (RecyclerView) rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_font_color1;
      TextView tvFontColor1 = (TextView) rootView.findViewById(id);
      if (tvFontColor1 == null) {
        break missingId;
      }

      id = R.id.tv_font_color2;
      TextView tvFontColor2 = (TextView) rootView.findViewById(id);
      if (tvFontColor2 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's top element is
      // another type. The arguments must stay in the constructor's parameter order.
      return new ShareFragmentPosterFontColorBinding((ConstraintLayout) rootView, etFontContent,
          recyclerView, recyclerView1, recyclerView2, tv1, tv2, tvFontColor1, tvFontColor2);
    }
    // getResourceName turns the recorded id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

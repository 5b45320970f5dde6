/*
 * Binds the date selector dialog layout: left and right arrow images, a recycler view and a year
 * text view under a LinearLayout root. inflate builds the view from sport_dialog_selector_date and
 * passes it to bind. bind checks the four ids in order and creates the binding only when all are
 * present. No listeners or adapters are set here; callers wire behaviour onto these fields after
 * binding.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

/**
 * 日期 选择控件
 */
public final class SportDialogSelectorDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDateLeft;

    @NonNull
    public final ImageView ivDateRight;

    /**
     * Held as found in the layout. This class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvYear;

    private SportDialogSelectorDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDateLeft,
            @NonNull ImageView ivDateRight, @NonNull RecyclerView recyclerView, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.ivDateLeft = ivDateLeft;
        this.ivDateRight = ivDateRight;
        this.recyclerView = recyclerView;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportDialogSelectorDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportDialogSelectorDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the root view is returned whether or not a parent is given.
        // The parent is only used for layout params.
        View root = inflater.inflate(R.layout.sport_dialog_selector_date, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws, so callers must pair
            // the flag with a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportDialogSelectorDateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are tried iv_date_left, iv_date_right, recycler_view, tv_year. The first one missing
        // is left in id, so the exception names it.
        missingId: {
            id = R.id.iv_date_left;
            ImageView ivDateLeft = rootView.findViewById(id);
            if (ivDateLeft == null) {
                break missingId;
            }

            id = R.id.iv_date_right;
            ImageView ivDateRight = rootView.findViewById(id);
            if (ivDateRight == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = rootView.findViewById(id);
            if (tvYear == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to pass. The constructor only stores
            // the references.
            return new SportDialogSelectorDateBinding((LinearLayout) rootView, ivDateLeft, ivDateRight, recyclerView,
                    tvYear);
        }
        // Builds the full resource name of the missing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

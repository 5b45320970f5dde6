/*
 * Holds the views of the post-workout save screen, whose root is a ConstraintLayout, in fourteen
 * final fields: a button, three images, a guideline, three plain views and six text views. bind
 * walks the fourteen ids in a fixed order and builds the binding only when every one resolves;
 * otherwise it throws with the name of the first missing id. inflate goes through bind, so both
 * entry points enforce the same checks. The private constructor only copies references.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

/**
 * 运动结束保存数据展示
 */
public final class SportDataSaveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnKeep;

    @NonNull
    public final ImageView ivAvatars;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivStem;

    /**
     * A Guideline is a ConstraintLayout helper, but it is looked up like any other view, so it
     * must exist in the layout or bind fails.
     */
    @NonNull
    public final Guideline line;

    /**
     * Typed only as View, so any widget class with this id passes the lookup. The same holds for
     * view and viewLine.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvSportType;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View view;

    @NonNull
    public final View viewLine;

    /**
     * The argument order must match the call at the end of bind. Several parameters share a type,
     * so swapping two TextViews would still compile but bind the wrong views.
     */
    private SportDataSaveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnKeep,
            @NonNull ImageView ivAvatars, @NonNull ImageView ivRight, @NonNull ImageView ivStem,
            @NonNull Guideline line, @NonNull View line1, @NonNull TextView tvDistance, @NonNull TextView tvLabel,
            @NonNull TextView tvSportType, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvUserName, @NonNull View view, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnKeep = btnKeep;
        this.ivAvatars = ivAvatars;
        this.ivRight = ivRight;
        this.ivStem = ivStem;
        this.line = line;
        this.line1 = line1;
        this.tvDistance = tvDistance;
        this.tvLabel = tvLabel;
        this.tvSportType = tvSportType;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
        this.view = view;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportDataSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the root without container-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportDataSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root itself rather than
        // the parent.
        View root = inflater.inflate(R.layout.sport_data_save, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportDataSaveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked from btn_keep first to view_line last. Breaking out leaves id at the
        // first failure. For example, with iv_stem absent, id equals R.id.iv_stem, and the lookups
        // from line onward never run.
        missingId: {
            id = R.id.btn_keep;
            Button btnKeep = rootView.findViewById(id);
            if (btnKeep == null) {
                break missingId;
            }

            id = R.id.iv_avatars;
            ImageView ivAvatars = rootView.findViewById(id);
            if (ivAvatars == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_stem;
            ImageView ivStem = rootView.findViewById(id);
            if (ivStem == null) {
                break missingId;
            }

            id = R.id.line;
            // findViewById is generic, so the result is cast to Guideline on assignment. A view of
            // another class under this id throws ClassCastException rather than yielding null.
            Guideline line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_sport_type;
            TextView tvSportType = rootView.findViewById(id);
            if (tvSportType == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all child lookups. A different
            // root class throws ClassCastException.
            return new SportDataSaveBinding((ConstraintLayout) rootView, btnKeep, ivAvatars, ivRight, ivStem, line,
                    line1, tvDistance, tvLabel, tvSportType, tvTime, tvTitle, tvUserName, view, viewLine);
        }
        // The message carries the full resource name of the first missing id, not its integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

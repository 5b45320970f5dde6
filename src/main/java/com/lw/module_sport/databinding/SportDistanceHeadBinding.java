/*
 * Binds the header of the pace section in sport details: distance, label and time text views under
 * a LinearLayout root. inflate builds sport_distance_head and delegates to bind. bind finds the
 * three views in order and either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

/**
 * 运动详情-配速-header
 */
public final class SportDistanceHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvTime;

    private SportDistanceHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDistance,
            @NonNull TextView tvLabel, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvDistance = tvDistance;
        this.tvLabel = tvLabel;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportDistanceHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportDistanceHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the header root and a parent
        // only contributes layout params.
        View root = inflater.inflate(R.layout.sport_distance_head, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportDistanceHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run tv_distance, tv_label, tv_time. For example, a layout without tv_label
        // breaks out with id equal to R.id.tv_label, and tv_time is never checked.
        missingId: {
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

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast assumes a LinearLayout root.
            return new SportDistanceHeadBinding((LinearLayout) rootView, tvDistance, tvLabel, tvTime);
        }
        // The full resource name of the failing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

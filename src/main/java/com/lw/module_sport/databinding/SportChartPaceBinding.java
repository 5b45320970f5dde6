/*
 * Binds the pace chart layout by finding a recycler view and seven text views under a LinearLayout
 * root and keeping them in final fields. There are two ways in: inflate, which builds the view
 * from sport_chart_pace and passes it to bind, or bind on its own with a view that was already
 * inflated, as the details chart binding does for its included pace section. The constructor is
 * private, so bind is the only way to get an instance, and every field is non-null once one
 * exists.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

/**
 * 运动详情-配速
 */
public final class SportChartPaceBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the given view to LinearLayout, so any other root
     * type ends in a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView paceRecyclerView;

    @NonNull
    public final TextView tvAvgPace;

    @NonNull
    public final TextView tvAvgPaceLabel;

    @NonNull
    public final TextView tvHighPace;

    @NonNull
    public final TextView tvHighPaceLabel;

    @NonNull
    public final TextView tvLowPace;

    @NonNull
    public final TextView tvLowPaceLabel;

    @NonNull
    public final TextView tvPaceTitle;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private SportChartPaceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView paceRecyclerView,
            @NonNull TextView tvAvgPace, @NonNull TextView tvAvgPaceLabel, @NonNull TextView tvHighPace,
            @NonNull TextView tvHighPaceLabel, @NonNull TextView tvLowPace, @NonNull TextView tvLowPaceLabel,
            @NonNull TextView tvPaceTitle) {
        this.rootView = rootView;
        this.paceRecyclerView = paceRecyclerView;
        this.tvAvgPace = tvAvgPace;
        this.tvAvgPaceLabel = tvAvgPaceLabel;
        this.tvHighPace = tvHighPace;
        this.tvHighPaceLabel = tvHighPaceLabel;
        this.tvLowPace = tvLowPace;
        this.tvLowPaceLabel = tvLowPaceLabel;
        this.tvPaceTitle = tvPaceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportChartPaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches. Without a container, the inflater has
        // nothing to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportChartPaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes attachToRoot false, so the returned view is the layout root itself. A
        // non-null parent still lets the inflater build matching layout params. Attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.sport_chart_pace, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportChartPaceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id in id before testing the result. Breaking out of the block
        // therefore leaves id naming the first view not found, and later ids are never checked.
        // For example, if tv_avg_pace is absent, id holds R.id.tv_avg_pace and the message names
        // that entry.
        missingId: {
            id = R.id.pace_recycler_view;
            RecyclerView paceRecyclerView = rootView.findViewById(id);
            if (paceRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_avg_pace;
            TextView tvAvgPace = rootView.findViewById(id);
            if (tvAvgPace == null) {
                break missingId;
            }

            id = R.id.tv_avg_pace_label;
            TextView tvAvgPaceLabel = rootView.findViewById(id);
            if (tvAvgPaceLabel == null) {
                break missingId;
            }

            id = R.id.tv_high_pace;
            TextView tvHighPace = rootView.findViewById(id);
            if (tvHighPace == null) {
                break missingId;
            }

            id = R.id.tv_high_pace_label;
            TextView tvHighPaceLabel = rootView.findViewById(id);
            if (tvHighPaceLabel == null) {
                break missingId;
            }

            id = R.id.tv_low_pace;
            TextView tvLowPace = rootView.findViewById(id);
            if (tvLowPace == null) {
                break missingId;
            }

            id = R.id.tv_low_pace_label;
            TextView tvLowPaceLabel = rootView.findViewById(id);
            if (tvLowPaceLabel == null) {
                break missingId;
            }

            id = R.id.tv_pace_title;
            TextView tvPaceTitle = rootView.findViewById(id);
            if (tvPaceTitle == null) {
                break missingId;
            }

            return new SportChartPaceBinding((LinearLayout) rootView, paceRecyclerView, tvAvgPace, tvAvgPaceLabel,
                    tvHighPace, tvHighPaceLabel, tvLowPace, tvLowPaceLabel, tvPaceTitle);
        }
        // getResourceName returns the full package:type/entry name, so the exception text names
        // the id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

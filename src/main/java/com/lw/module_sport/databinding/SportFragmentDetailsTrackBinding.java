/*
 * Binds the track tab of a sport record's details: a StateLayout root holding a CardView and an
 * AMap MapView. inflate builds sport_fragment_details_track and delegates to bind. bind resolves
 * card_view and then map_view, and builds the binding only if both exist.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_sport.R;

/**
 * 运动记录详情-轨迹
 */
public final class SportFragmentDetailsTrackBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * Only the reference is held; this binding makes no lifecycle calls on the map view.
     */
    @NonNull
    public final MapView mapView;

    private SportFragmentDetailsTrackBinding(@NonNull StateLayout rootView, @NonNull CardView cardView,
            @NonNull MapView mapView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportFragmentDetailsTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportFragmentDetailsTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the StateLayout root is returned, and any parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.sport_fragment_details_track, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportFragmentDetailsTrackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // card_view is checked first. If it is missing, map_view is never looked up, and id names
        // card_view in the exception.
        missingId: {
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.map_view;
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a StateLayout and throws ClassCastException
            // otherwise.
            return new SportFragmentDetailsTrackBinding((StateLayout) rootView, cardView, mapView);
        }
        // Only the full resource name of the first missing id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

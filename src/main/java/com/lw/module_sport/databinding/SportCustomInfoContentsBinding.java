/*
 * Wraps the map marker info contents layout: a LinearLayout root holding a badge image plus title
 * and snippet text views. inflate builds the view from sport_custom_info_contents and hands it to
 * bind. bind looks up the three children in order and constructs the binding only after all are
 * found.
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
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

/**
 * 地图marker
 */
public final class SportCustomInfoContentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView snippet;

    @NonNull
    public final TextView title;

    private SportCustomInfoContentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
            @NonNull TextView snippet, @NonNull TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.snippet = snippet;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportCustomInfoContentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportCustomInfoContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only to shape layout params. Adding the view to it happens below
        // when attachToParent is set, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.sport_custom_info_contents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportCustomInfoContentsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookup order is badge, snippet, title. The first null breaks out with id still set to
        // that view's id, so bind throws instead of returning a partial binding.
        missingId: {
            id = R.id.badge;
            ImageView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.snippet;
            TextView snippet = rootView.findViewById(id);
            if (snippet == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is not looked up by id. The cast succeeds only if the layout's top view is
            // a LinearLayout.
            return new SportCustomInfoContentsBinding((LinearLayout) rootView, badge, snippet, title);
        }
        // Turns the failing integer id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds one entry of the sport details data list: a LinearLayout root with an icon image and
 * content, label and title text views. Callers either inflate sport_details_item, which delegates
 * to bind, or pass bind a view inflated elsewhere. In both cases the four children are resolved in
 * a fixed order, and a binding exists only if none is missing; otherwise a NullPointerException
 * names the first absent id.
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
 * 运动详情-运动数据-item
 */
public final class SportDetailsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvTitle;

    private SportDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvContent, @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is this layout's root. A given parent
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.sport_details_item, parent, false);
        if (attachToParent) {
            // Attaching is done by hand and requires parent to be non-null whenever attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportDetailsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order is iv_icon, tv_content, tv_label, tv_title. On the first null, id keeps that
        // view's id for the error below, and the remaining lookups are skipped.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting to LinearLayout assumes the layout root has that type. Otherwise it throws
            // ClassCastException.
            return new SportDetailsItemBinding((LinearLayout) rootView, ivIcon, tvContent, tvLabel, tvTitle);
        }
        // Resolved only on the failure path, so a successful bind never reads resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the indoor running layout. Its ConstraintLayout root has no children referenced here, so
 * the binding holds only the root. inflate builds sport_fragment_indoor_run and passes it to bind,
 * which checks the root for null and casts it.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

/**
 * 室内跑步
 */
public final class SportFragmentIndoorRunBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private SportFragmentIndoorRunBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportFragmentIndoorRunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportFragmentIndoorRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the ConstraintLayout root is what gets bound.
        View root = inflater.inflate(R.layout.sport_fragment_indoor_run, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportFragmentIndoorRunBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path. The only check is this explicit null
        // test, which throws before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
        return new SportFragmentIndoorRunBinding((ConstraintLayout) rootView);
    }
}

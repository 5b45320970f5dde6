/*
 * Binds the sport details chart page, a NestedScrollView root holding four included sections for
 * cadence, calorie, heart and pace charts. Instead of raw child views, it keeps one binding per
 * section. bind finds each included root by its id and passes it to that section's own bind, so
 * the page binding exists only after all four section bindings are built. A failure can therefore
 * come from this class, for a missing include id, or from inside a section's bind, for a view
 * within that section.
 */
package com.lw.module_sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_sport.R;

/**
 * 运动详情-运动图表
 */
public final class SportFragmentDetailsChartBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Built from the view with id layout_cadence_chart, not inflated separately, so it refers to
     * views inside this page's own hierarchy.
     */
    @NonNull
    public final SportChartCadenceBinding layoutCadenceChart;

    @NonNull
    public final SportChartCalorieBinding layoutCalorieChart;

    @NonNull
    public final SportChartHeartBinding layoutHeartChart;

    /**
     * Built by SportChartPaceBinding.bind, which requires the included view to be a LinearLayout
     * containing the pace recycler view and seven text views.
     */
    @NonNull
    public final SportChartPaceBinding layoutPaceChart;

    private SportFragmentDetailsChartBinding(@NonNull NestedScrollView rootView,
            @NonNull SportChartCadenceBinding layoutCadenceChart,
            @NonNull SportChartCalorieBinding layoutCalorieChart, @NonNull SportChartHeartBinding layoutHeartChart,
            @NonNull SportChartPaceBinding layoutPaceChart) {
        this.rootView = rootView;
        this.layoutCadenceChart = layoutCadenceChart;
        this.layoutCalorieChart = layoutCalorieChart;
        this.layoutHeartChart = layoutHeartChart;
        this.layoutPaceChart = layoutPaceChart;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SportFragmentDetailsChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportFragmentDetailsChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. The include sections arrive as part of this one inflation,
        // so the child bindings need no inflation of their own.
        View root = inflater.inflate(R.layout.sport_fragment_details_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportFragmentDetailsChartBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each section is found and bound before the next id is looked up. An error inside the
        // cadence section is therefore thrown before the calorie id is checked. id records only
        // this page's include ids, never ids inside a section.
        missingId: {
            id = R.id.layout_cadence_chart;
            View layoutCadenceChart = rootView.findViewById(id);
            if (layoutCadenceChart == null) {
                break missingId;
            }
            // The child bind runs at once. If it throws, the exception leaves this method
            // directly, not through the missing-id path below.
            SportChartCadenceBinding binding_layoutCadenceChart = SportChartCadenceBinding.bind(layoutCadenceChart);

            id = R.id.layout_calorie_chart;
            View layoutCalorieChart = rootView.findViewById(id);
            if (layoutCalorieChart == null) {
                break missingId;
            }
            SportChartCalorieBinding binding_layoutCalorieChart = SportChartCalorieBinding.bind(layoutCalorieChart);

            id = R.id.layout_heart_chart;
            View layoutHeartChart = rootView.findViewById(id);
            if (layoutHeartChart == null) {
                break missingId;
            }
            SportChartHeartBinding binding_layoutHeartChart = SportChartHeartBinding.bind(layoutHeartChart);

            id = R.id.layout_pace_chart;
            View layoutPaceChart = rootView.findViewById(id);
            if (layoutPaceChart == null) {
                break missingId;
            }
            // The last section bound. A failure here comes after the other three section bindings
            // have already been built and are discarded.
            SportChartPaceBinding binding_layoutPaceChart = SportChartPaceBinding.bind(layoutPaceChart);

            // The root must be a NestedScrollView for this cast to pass.
            return new SportFragmentDetailsChartBinding((NestedScrollView) rootView, binding_layoutCadenceChart,
                    binding_layoutCalorieChart, binding_layoutHeartChart, binding_layoutPaceChart);
        }
        // Reached only when one of the four include ids was missing, not when a section's bind
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

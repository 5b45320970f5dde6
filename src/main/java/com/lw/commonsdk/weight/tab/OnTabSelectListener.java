package com.lw.commonsdk.weight.tab;

/**
 * Tab taps of a SegmentTabLayout: onTabSelect for a tab that was not selected, onTabReselect for
 * the one already selected.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}

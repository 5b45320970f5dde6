/*
 * Builds a pill-shaped segmented control from a horizontal LinearLayout of inflated tabs plus its
 * own onDraw. setTabData replaces the tab views and the title array, which setCurrentTab checks
 * indexes against, so titles must be set before a selection can stick. Taps go through onTabClick
 * to setCurrentTab and then the listener. Every selection change ends in updateTabs, which
 * recolours the titles and invalidates so onDraw repaints the outline and the filled segment.
 */
package com.lw.commonsdk.weight.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lw.commonsdk.R;

/**
 * Segmented control: equal-width tabs in a rounded outline, the selected one filled. Tapping a tab
 * selects it and tells the listener; setCurrentTab changes the selection without telling it.
 */
public class SegmentTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mSelectColor;
    private final int mUnselectTextColor;
    private final int mSelectTextColor;
    private final float mStrokeWidth;

    private String[] mTitles = new String[0];
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; without this the outline and the selected fill would
        // never be painted.
        setWillNotDraw(false);
        mSelectColor = ContextCompat.getColor(context, R.color.public_colorPrimary);
        mSelectTextColor = ContextCompat.getColor(context, R.color.public_white);
        // Unselected titles use the primary colour; the selected one is white on the primary fill.
        mUnselectTextColor = mSelectColor;
        // One dp of stroke in pixels, e.g. 3 px at density 3.
        mStrokeWidth = getResources().getDisplayMetrics().density;
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(String[] titles) {
        mTitles = titles;
        mTabsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.length; i++) {
            View tab = inflater.inflate(R.layout.public_layout_tab_segment, mTabsContainer, false);
            TextView title = tab.findViewById(R.id.tv_tab_title);
            title.setText(titles[i]);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // Zero width with weight 1 splits the width equally, e.g. 300 px over 3 tabs gives 100
            // px each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Keeps the selection inside the new tab count, e.g. tab 2 selected with two new titles
        // falls back to 0; with no titles onDraw finds no child to fill.
        if (mCurrentTab >= titles.length) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    private void onTabClick(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
        } else {
            // The selection is applied before onTabSelect, so a listener reading getCurrentTab
            // sees the new position.
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        // Out-of-range indexes, including any call before setTabData, are ignored.
        if (currentTab < 0 || currentTab >= mTitles.length) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void updateTabs() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            TextView title = tab.findViewById(R.id.tv_tab_title);
            title.setTextColor(i == mCurrentTab ? mSelectTextColor : mUnselectTextColor);
            tab.setSelected(i == mCurrentTab);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Insetting by half the stroke keeps the outline inside the view, e.g. a 3 px stroke gives
        // a 1.5 px inset; a radius of half the height makes semicircular ends.
        float half = mStrokeWidth / 2f;
        float radius = getHeight() / 2f;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(mSelectColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // Children are drawn after onDraw, so this fill sits under the selected title's text.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            mRect.set(mTabsContainer.getLeft() + tab.getLeft(), 0, mTabsContainer.getLeft() + tab.getRight(), getHeight());
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}

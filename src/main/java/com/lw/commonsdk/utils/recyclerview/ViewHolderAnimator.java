/*
 * Builds, but does not start, a ValueAnimator that changes a RecyclerView item's layout height.
 * The animation runs from the item's current height to its full measured content height when
 * expanding, or to its first child's height when collapsing. Each frame writes the new height into
 * the item's layout params. The caller starts the returned Animator.
 */
package com.lw.commonsdk.utils.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述 列表项展开/收起的高度动画
 */
public class ViewHolderAnimator {

    private static final long DURATION = 250L;

    private ViewHolderAnimator() {
    }

    /**
     * Animates the item's height: expanding grows it to its full content height, collapsing
     * shrinks it to its first row (the header of the item).
     */
    public static Animator ofItemViewHeight(RecyclerView.ViewHolder holder, boolean expand) {
        View itemView = holder.itemView;
        View parent = (View) itemView.getParent();
        // The width comes from the parent's last measure, falling back to the item's own width
        // when it is detached.
        int width = parent != null ? parent.getMeasuredWidth() : itemView.getMeasuredWidth();
        int start = itemView.getHeight();
        // Measuring with an exact width and an unspecified height gives the full content height,
        // whatever fixed height the params currently hold.
        itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int end;
        if (expand) {
            end = itemView.getMeasuredHeight();
        } else if (itemView instanceof ViewGroup && ((ViewGroup) itemView).getChildCount() > 0) {
            // The first child was measured by the call above, so its height is current. An item
            // with no children collapses to 0.
            end = ((ViewGroup) itemView).getChildAt(0).getMeasuredHeight();
        } else {
            end = 0;
        }
        // For example, an item collapsed at 120 px with content measuring 300 px animates from 120
        // to 300 over 250 ms.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            itemView.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After expanding, the height goes back to WRAP_CONTENT so later content changes
                // can resize the item. A collapsed item keeps its fixed end height.
                if (expand) {
                    ViewGroup.LayoutParams params = itemView.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    itemView.setLayoutParams(params);
                }
            }
        });
        return animator;
    }
}

/*
 * Expands or collapses a RecyclerView item while turning its indicator icon, both animated at
 * once. toggle reads the icon's current rotation to pick a direction. It then starts a rotation
 * animation and a height animation from ViewHolderAnimator side by side. The icon's rotation is
 * the only state, and nothing is stored on the holder.
 */
package com.lw.commonsdk.utils.recyclerview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandableViewHoldersUtil {

    /**
     * Animates the rotation from `from` to `to` over 500 ms with deceleration. On API levels below
     * HONEYCOMB it jumps straight to `to`.
     */
    public static void rotateExpandIcon(final ImageView mImage, float from, float to) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    mImage.setRotation((Float) valueAnimator.getAnimatedValue());
                }
            });
            valueAnimator.start();
        } else {
            mImage.setRotation(to);
        }
    }

    public static void openH(final RecyclerView.ViewHolder holder) {
        Animator animator = ViewHolderAnimator.ofItemViewHeight(holder, true);
        animator.start();
    }

    public static void closeH(final RecyclerView.ViewHolder holder) {
        Animator animator = ViewHolderAnimator.ofItemViewHeight(holder, false);
        animator.start();

    }

    public static void toggle(RecyclerView.ViewHolder holder, ImageView imageView) {
        // Any positive rotation counts as open. An icon still turning from 0 to 90 already reads
        // as open, so a second tap during opening collapses the item.
        if (imageView.getRotation() > 0) {
            ExpandableViewHoldersUtil.rotateExpandIcon(imageView, 90f, 0);
            ExpandableViewHoldersUtil.closeH(holder);
        } else {
            ExpandableViewHoldersUtil.rotateExpandIcon(imageView, 0, 90f);
            ExpandableViewHoldersUtil.openH(holder);
        }
    }
}

/*
 * Dividers are laid out in two passes that must agree. getItemOffsets reserves room after each row
 * that hasDivider accepts, and before adapter position 0 when mDrawFirst is set. onDraw then
 * paints the drawable into exactly that room. Both passes use the drawable's intrinsic height
 * (vertical) or intrinsic width (horizontal), so a drawable with no intrinsic size reserves and
 * shows nothing. The orientation is compared with DividerItemDecoration.VERTICAL, and any other
 * value is handled as horizontal.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List divider like DividerItemDecoration, except that the last rows (skipLastCount of them,
 * e.g. the last item plus a footer) get no divider, and a divider above the first row is drawn only
 * when drawFirst is set. Nothing is drawn until setDrawable is called.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final boolean mDrawFirst;
    /**
     * This is the number of trailing positions that get no divider after them. With 0, the last
     * row gets one too.
     */
    private final int mSkipLastCount;
    private Drawable mDivider;
    private final Rect mBounds = new Rect();

    public CustomDecoration(Context context, int orientation, boolean drawFirst, int skipLastCount) {
        mOrientation = orientation;
        mDrawFirst = drawFirst;
        mSkipLastCount = skipLastCount;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        mDivider = drawable;
    }

    /**
     * NO_POSITION (a child with no adapter position) never gets a divider. With 10 items and a
     * skip count of 2, positions 0 to 7 get a divider and 8 and 9 do not. A skip count at or above
     * the item count gives no trailing dividers at all.
     */
    private boolean hasDivider(int position, int itemCount) {
        return position != RecyclerView.NO_POSITION && position < itemCount - mSkipLastCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            // Without a drawable no space is reserved, which matches onDraw drawing nothing in
            // that case.
            outRect.setEmpty();
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        boolean vertical = mOrientation == DividerItemDecoration.VERTICAL;
        int size = vertical ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        int before = mDrawFirst && position == 0 ? size : 0;
        int after = hasDivider(position, itemCount) ? size : 0;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || parent.getLayoutManager() == null) {
            return;
        }
        int itemCount = state.getItemCount();
        boolean vertical = mOrientation == DividerItemDecoration.VERTICAL;
        canvas.save();
        int start;
        int end;
        if (vertical) {
            // Vertical dividers span the list's width minus its left and right padding. Horizontal
            // dividers span its height minus its top and bottom padding.
            start = parent.getPaddingLeft();
            end = parent.getWidth() - parent.getPaddingRight();
        } else {
            start = parent.getPaddingTop();
            end = parent.getHeight() - parent.getPaddingBottom();
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The decorated bounds include the offsets from getItemOffsets and the child's
            // margins, so the divider lands in the reserved gap and not over the row.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (vertical) {
                int size = mDivider.getIntrinsicHeight();
                if (mDrawFirst && position == 0) {
                    // Adding the translation makes the top divider follow the row while item
                    // animations move it.
                    int top = mBounds.top + Math.round(child.getTranslationY());
                    mDivider.setBounds(start, top, end, top + size);
                    mDivider.draw(canvas);
                }
                if (hasDivider(position, itemCount)) {
                    int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                    // The divider fills the last size px of the decorated bounds, which is the
                    // room added as the bottom offset.
                    mDivider.setBounds(start, bottom - size, end, bottom);
                    mDivider.draw(canvas);
                }
            } else {
                int size = mDivider.getIntrinsicWidth();
                if (mDrawFirst && position == 0) {
                    int left = mBounds.left + Math.round(child.getTranslationX());
                    mDivider.setBounds(left, start, left + size, end);
                    mDivider.draw(canvas);
                }
                if (hasDivider(position, itemCount)) {
                    // This is the same rule as the vertical case, turned sideways: the divider
                    // fills the last size px at the right edge of the decorated bounds.
                    int right = mBounds.right + Math.round(child.getTranslationX());
                    mDivider.setBounds(right - size, start, right, end);
                    mDivider.draw(canvas);
                }
            }
        }
        canvas.restore();
    }
}

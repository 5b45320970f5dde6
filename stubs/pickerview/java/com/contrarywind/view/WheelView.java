// Stand-in for Android-PickerView's wheel (com.contrarywind), not the real library.
// A vertical wheel of text items: the selected item sits in the middle row between two divider
// lines, the neighbours above and below in the outer colour. Dragging moves the wheel and it
// snaps to the nearest item on release; tapping a row selects it. The listener hears every new
// selection made by the user. Optional layout attrs (stubs/pickerview/res/values/attrs.xml):
// wheelview_textSize, wheelview_textColorCenter, wheelview_textColorOut,
// wheelview_dividerColor, wheelview_lineSpacingMultiplier.
package com.contrarywind.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final String[] ATTRS = {"wheelview_textSize", "wheelview_textColorCenter",
            "wheelview_textColorOut", "wheelview_dividerColor", "wheelview_lineSpacingMultiplier"};

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private int mItemsVisibleCount = 7;
    private float mLineSpacingMultiplier = 1.6f;
    private boolean mCenterLabel = true;
    private String mLabel;

    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** How far the items are dragged from their rest position, in pixels (down is positive). */
    private float mScrollOffset;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private final int mTouchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        int colorCenter = 0xFF2A2A2A;
        int colorOuter = 0xFFA8A8A8;
        int colorDivider = 0xFFD5D5D5;
        if (attrs != null) {
            int[] index = new int[ATTRS.length];
            TypedArray a = ResourceLookup.obtain(context, attrs, ATTRS, index);
            if (index[0] >= 0) textSize = a.getDimension(index[0], textSize);
            if (index[1] >= 0) colorCenter = a.getColor(index[1], colorCenter);
            if (index[2] >= 0) colorOuter = a.getColor(index[2], colorOuter);
            if (index[3] >= 0) colorDivider = a.getColor(index[3], colorDivider);
            if (index[4] >= 0) mLineSpacingMultiplier = a.getFloat(index[4], mLineSpacingMultiplier);
            a.recycle();
        }
        mPaintCenter.setTextSize(textSize);
        mPaintOuter.setTextSize(textSize);
        mPaintCenter.setColor(colorCenter);
        mPaintOuter.setColor(colorOuter);
        mPaintDivider.setColor(colorDivider);
        mPaintDivider.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mScrollOffset = 0;
        int count = getItemsCount();
        if (mCurrentItem >= count) {
            mCurrentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /** Selects the item at {@code currentItem} without telling the listener. */
    public void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        mCurrentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        mScrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // An odd count keeps one row in the middle.
        mItemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    /**
     * Any positive multiplier is taken as it is. The library's WheelView keeps it between 1 and 4.
     */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            mLineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        mPaintCenter.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        mPaintOuter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        mPaintDivider.setColor(color);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        mPaintCenter.setTypeface(typeface);
        mPaintOuter.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    /** Text size in pixels. */
    public void setTextSize(float size) {
        // The size is used as pixels here. The library's WheelView multiplies the value by the
        // display density before setting it on the paints.
        if (size > 0) {
            mPaintCenter.setTextSize(size);
            mPaintOuter.setTextSize(size);
            requestLayout();
            invalidate();
        }
    }

    /** A unit shown after the items, e.g. a year label. */
    public void setLabel(String label) {
        mLabel = label;
        requestLayout();
        invalidate();
    }

    /** true: the label follows the selected item only; false: it follows every item. */
    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        invalidate();
    }

    public int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = mPaintCenter.getFontMetrics();
        // A row is at least the text size high, also where no font metrics are available.
        return Math.max(fm.descent - fm.ascent, mPaintCenter.getTextSize()) * mLineSpacingMultiplier;
    }

    private String itemText(int index, boolean center) {
        Object item = mAdapter.getItem(index);
        String text = item == null ? "" : String.valueOf(item);
        if (mLabel != null && !mLabel.isEmpty() && (center || !mCenterLabel)) {
            text = text + mLabel;
        }
        return text;
    }

    /** Maps a position to an adapter index, wrapping when cyclic; -1 when outside a non-cyclic wheel. */
    private int normalize(int position) {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        if (mCyclic) {
            return ((position % count) + count) % count;
        }
        return position < 0 || position >= count ? -1 : position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getItemsCount();
        float maxWidth = 0;
        for (int i = 0; i < count; i++) {
            maxWidth = Math.max(maxWidth, mPaintCenter.measureText(itemText(i, true)));
        }
        int desiredWidth = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(itemHeight() * mItemsVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat at an even height. The library's wheel curves its items as on a turning
     * drum, shrinking them toward the top and bottom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mPaintDivider);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mPaintDivider);
        if (getItemsCount() == 0) {
            return;
        }
        int steps = Math.round(mScrollOffset / h);
        int centerPosition = mCurrentItem - steps;
        float residual = mScrollOffset - steps * h;
        int half = mItemsVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = normalize(centerPosition + i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * h + residual;
            boolean center = Math.abs(y - centerY) < h / 2;
            Paint paint = center ? mPaintCenter : mPaintOuter;
            String text = itemText(index, center);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2;
            float x = (getWidth() - paint.measureText(text)) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mScrollOffset += event.getY() - mLastY;
                    if (!mCyclic) {
                        // The first and last items may not leave the middle row.
                        float max = mCurrentItem * h;
                        float min = (mCurrentItem - (getItemsCount() - 1)) * h;
                        mScrollOffset = Math.max(min, Math.min(max, mScrollOffset));
                    }
                    invalidate();
                }
                mLastY = event.getY();
                return true;
            // Release jumps straight to the nearest row, with no fling or settling animation. The
            // library keeps scrolling at the fling speed and eases into place.
            case MotionEvent.ACTION_UP:
                int target;
                if (mDragging) {
                    target = mCurrentItem - Math.round(mScrollOffset / h);
                } else {
                    target = mCurrentItem + Math.round((event.getY() - getHeight() / 2f) / h);
                    performClick();
                }
                mScrollOffset = 0;
                mDragging = false;
                selectByUser(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                mDragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The listener is told at once, inside the touch event, and only when the index changed. The
     * library posts the selection to the listener after a short delay once scrolling stops.
     */
    private void selectByUser(int position) {
        int index = normalize(position);
        if (index < 0) {
            index = position < 0 ? 0 : getItemsCount() - 1;
        }
        boolean changed = index != mCurrentItem;
        mCurrentItem = index;
        invalidate();
        if (changed && mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(index);
        }
    }
}

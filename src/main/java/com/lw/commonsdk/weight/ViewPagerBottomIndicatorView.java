/*
 * A horizontal row of dots under a ViewPager, with one highlighted dot that slides as pages are
 * swiped. bindViewPager reads the page count, adds one static dot per page, then adds the moving
 * dot last and registers this view as a page listener. The moving dot is never re-laid out; only
 * its translationX changes. createActionIndicatorView sets its starting place, and onPageScrolled
 * recomputes the offset on every scroll callback.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lw.commonsdk.R;

import java.util.Locale;

/**
 * 支持ViewPager绑定的底部指示器View
 */
public class ViewPagerBottomIndicatorView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Fixed by bindViewPager from the adapter count; the offset formulas use it to measure back
     * from the end of the row.
     */
    private int mIndicatorNumber = 0;//指示器数量
    //Note：指示器宽度，最好与指示器的Drawable大小一致，不支持wrap_content。
    private float mIndicatorWidth = px2dp(12);
    //Note：指示器高度，最好与指示器的Drawable大小一致，不支持wrap_content。
    private float mIndicatorHeight = px2dp(12);
    //Note：指示器间隔
    private float mIndicatorMargin = px2dp(4);

    /**
     * Added after the static dots, so with no translation it sits just past the last one.
     */
    private View mActionIndicatorView;

    public ViewPagerBottomIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 绑定支持的ViewPager
     *
     * @param viewPager 支持的ViewPager
     */
    public void bindViewPager(ViewPager viewPager) {
        int itemCount = viewPager.getAdapter().getCount();
        mIndicatorNumber = itemCount;
        createNormalIndicatorViews(itemCount);
        createActionIndicatorView(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 创建静止不动的底层指示器View
     *
     * @param itemCount ViewPager页面项数
     */
    private void createNormalIndicatorViews(int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            View indicatorView = new View(getContext());
            LayoutParams layoutParams = new LayoutParams((int) mIndicatorWidth, (int) mIndicatorHeight);
            layoutParams.leftMargin = (int) mIndicatorMargin;
            indicatorView.setBackgroundResource(R.drawable.shape_guide_normal_indicator);
            addView(indicatorView, layoutParams);
        }
    }

    /**
     * 创建顶层可移动的活动指示器View
     *
     * @param selectIndex 当前选中项的序号
     */
    private void createActionIndicatorView(int selectIndex) {
        mActionIndicatorView = new View(getContext());
        mActionIndicatorView.setBackgroundResource(R.drawable.shape_guide_active_indicator);
        addView(mActionIndicatorView, new LayoutParams((int) mIndicatorWidth, (int) mIndicatorHeight));
        // Shifts left across the dots from selectIndex to the end. Example: 3 items, width 12,
        // margin 4, index 0 gives -(36 + 8) = -44, moving the dot from x 48 back onto the first
        // dot at x 4.
        float origin = -(mIndicatorWidth * (mIndicatorNumber - selectIndex) + (mIndicatorNumber - selectIndex - 1) * mIndicatorMargin);
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            origin += mIndicatorWidth + mIndicatorNumber * (mIndicatorWidth + mIndicatorMargin);
        }
        mActionIndicatorView.setTranslationX(origin);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        boolean isRlt = false;

        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            isRlt = true;
        }

        float baseTranslationX = 0f;
        if (isRlt) {
            // Added only for right-to-left languages. Example: 3 items, width 12, margin 4
            // gives 12 + 3 * 16 = 60.
            baseTranslationX = mIndicatorWidth + mIndicatorNumber * (mIndicatorWidth + mIndicatorMargin);

        }

        // Same formula as the starting offset. offsetX adds a fraction of one 16-pixel step, so
        // position 0 with offset 0.5 gives -44 + 8 = -36.
        float startX = -(mIndicatorWidth * (mIndicatorNumber - position) + (mIndicatorNumber - position - 1) * mIndicatorMargin);
        float offsetX = (mIndicatorWidth + mIndicatorMargin) * positionOffset;
        float endX = startX + offsetX + baseTranslationX;

        mActionIndicatorView.setTranslationX(endX);

    }

    /**
     * Left empty because onPageScrolled already places the dot at every step of a swipe.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 将dp值转换成像素值
     *
     * @param px dp大小
     * @return 对应的像素值
     */
    private float px2dp(int px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // The +0.5f and the cast round to whole pixels. Example: 12 at density 2 gives 24.5, which
        // becomes 24.
        return (int) (px * density + 0.5f);

    }
}

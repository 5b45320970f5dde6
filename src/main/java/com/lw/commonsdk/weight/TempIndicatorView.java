/*
 * Draws a marker image above a three-colour bar and slides it along the bar with a 0 to 100
 * progress value. onMeasure records the measured size, which both draw steps read: drawProgress
 * places the marker and drawProgressLine lays out the bar beneath it. setProgress accepts only 0
 * to 100 and redraws.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lw.commonsdk.R;
import com.lw.commonsdk.utils.TorreVikUtil;

public class TempIndicatorView extends View {
    /**
     * Percent of the slide range; 44 until setProgress changes it.
     */
    private int progress = 44;
    private int progressLineHeight;
    /**
     * Measured width and height saved in onMeasure, not the screen size.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    private Bitmap bitmapIndicator;//当前引导标志图片
    private int indicatorWidth;//当前引导标志图片宽
    private int indicatorHeight;//当前引导标志图片高

    private Paint paint;

    public TempIndicatorView(Context context) {
        super(context);
        init();
    }

    public TempIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // The bar is 6 dp tall, and half of that is the corner radius that rounds its ends.
        progressLineHeight = TorreVikUtil.dp2px(6);
        // The marker is decoded once; its size sets the default height and the bar's inset.
        bitmapIndicator = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_home_temp_indicator);
        indicatorWidth = bitmapIndicator.getWidth();
        indicatorHeight = bitmapIndicator.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawProgressLine(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The default height fits the marker, a 4 dp gap and the 6 dp bar exactly.
        int defaultHeight = indicatorHeight + TorreVikUtil.dp2px(10);
        int width = getMySize(100, widthMeasureSpec);
        int height = getMySize(defaultHeight, heightMeasureSpec);
        mScreenWidth = width;
        mScreenHeight = height;
        setMeasuredDimension(width, height);
    }

    /**
     * 根据xml的设定获取宽度
     *
     * @param defaultSize
     * @param measureSpec
     * @return
     */
    private int getMySize(int defaultSize, int measureSpec) {
        int mySize = defaultSize;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // UNSPECIFIED uses the default, while AT_MOST and EXACTLY both take the parent's size.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED: {//如果没有指定大小，就设置为默认大小
                mySize = defaultSize;
                break;
            }
            case MeasureSpec.AT_MOST: {//如果测量模式是最大取值为size
                //我们将大小取最大值,你也可以取其他值
                mySize = size;
                break;
            }
            case MeasureSpec.EXACTLY: {//如果是固定的大小，那就不要去改变它
                mySize = size;
                break;
            }
        }
        return mySize;
    }

    /**
     * 绘制当前引导标志
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {
        // The marker's left edge runs from 0 to the width minus its own width, so its centre moves
        // from half a marker in on the left to half a marker in on the right, the same span as the
        // bar. With width 300, marker 40 and progress 44, x is 260 * 0.44 = 114.4.
        float x = (mScreenWidth - indicatorWidth) * (progress / 100.0f);
        canvas.drawBitmap(bitmapIndicator, x, 0, paint);
    }

    /**
     * 绘制进度条
     *
     * @param canvas
     */
    private void drawProgressLine(Canvas canvas) {
        //底部进度条
        int paddingLR = TorreVikUtil.dp2px(2);//各段之间的间隔
        // Segment edges are fractions of this reduced width, 0.2 and then 0.44. The bar itself
        // spans from half a marker in from each side. For example, with width 300, marker 40 and 4
        // px spacing: width 256, segment one 20 to 71.2, segment two 73.2 to 183.84, segment three
        // 185.84 to 280.
        int width = mScreenWidth - indicatorWidth - paddingLR;//进度条宽度
        //进度比例 0.2 : 0.44 : 剩余部分
        int roundRadius = progressLineHeight / 2;//圆角半径
        // The bar starts 4 dp below the marker, and its left end sits at half the marker width,
        // where the marker centre is at progress 0.
        float progressItemOneLeft = indicatorWidth / 2.0f;
        float progressItemOneTop = indicatorHeight + TorreVikUtil.dp2px(4);
        float progressItemOneRight = progressItemOneLeft + width * 0.2f;
        float progressItemOneBottom = indicatorHeight + TorreVikUtil.dp2px(4) + progressLineHeight;
        //绘制第一个进度
        paint.setColor(Color.parseColor("#FF5584FF"));
        RectF progressRectF = new RectF(progressItemOneLeft,
                progressItemOneTop,
                progressItemOneRight,
                progressItemOneBottom);
        canvas.drawRoundRect(progressRectF, roundRadius, roundRadius, paint);

        // Each later segment starts half the spacing after the previous segment's right edge.
        float progressItemTwoLeft = progressItemOneRight + paddingLR / 2.0f;
        float progressItemTwoTop = progressItemOneTop;
        float min = width * 0.44f;
        // The right edge is measured from segment one's right edge rather than this segment's
        // left, so the half gap comes out of segment two's length.
        float progressItemTwoRight = progressItemOneRight + min;
        float progressItemTwoBottom = progressItemOneBottom;
        //绘制第二个进度
        paint.setColor(Color.parseColor("#FFB2E55D"));
        RectF progressRectTwoF = new RectF(progressItemTwoLeft,
                progressItemTwoTop,
                progressItemTwoRight,
                progressItemTwoBottom);
        canvas.drawRoundRect(progressRectTwoF, roundRadius, roundRadius, paint);
        //绘制第三个进度
        float progressItemThreeLeft = progressItemTwoRight + paddingLR / 2.0f;
        float progressItemThreeTop = progressItemOneTop;
        // Segment three ends at the marker centre for progress 100, so it takes up whatever width
        // remains.
        float progressItemThreeRight = mScreenWidth - (indicatorWidth / 2.0f);
        float progressItemThreeBottom = progressItemOneBottom;
        paint.setColor(Color.parseColor("#FFFFB067"));
        RectF progressRectThreeF = new RectF(progressItemThreeLeft,
                progressItemThreeTop,
                progressItemThreeRight,
                progressItemThreeBottom);
        canvas.drawRoundRect(progressRectThreeF, roundRadius, roundRadius, paint);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are dropped without a redraw, keeping the last valid progress.
        if (progress < 0 || progress > 100) {
            return;
        }
        this.progress = progress;
        invalidate();
    }
}

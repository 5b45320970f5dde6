/*
 * TextView that paints a colored band behind the lower half of each laid-out line, then draws the
 * text over it. The band's color and its horizontal overhang come from XML attributes or
 * setBgLineColor. The horizontal padding is set to the overhang so the band has room beside the
 * text.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lw.commonsdk.R;

/**
 * 背景划线 TextView
 */

public class DeLineTextView extends AppCompatTextView {

    /**
     * 画笔
     */
    private Paint paint;


    /**
     * 额外padding的区域
     */
    private float bgLineOutWidth;

    /**
     * 背景行的高度
     */
    private float bgLineHeight;

    /**
     * 背景颜色
     */
    private int bgLineColor;

    public DeLineTextView(Context context) {
        this(context, null);
    }

    public DeLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are no overhang and a red band.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeLineTextView, defStyleAttr, 0);
        bgLineOutWidth = typedArray.getDimension(R.styleable.DeLineTextView_bg_line_out_width, 0f);
        bgLineHeight = typedArray.getDimension(R.styleable.DeLineTextView_bg_line_height, 1f);
        bgLineColor = typedArray.getColor(R.styleable.DeLineTextView_bg_line_color, Color.RED);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        paint.setColor(bgLineColor);
        // Replaces all padding, with vertical padding set to 0. setBgLineColor calls this again,
        // so any padding set elsewhere is overwritten then too.
        setPadding((int) bgLineOutWidth, 0, (int) bgLineOutWidth, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bands must be drawn before super.onDraw, since anything drawn after the text would
        // cover it.
        int lineCount = getLayout().getLineCount();
        Rect rect = new Rect();
        //遍历行数，画线
        for (int i = 0; i < lineCount; i++) {
            // For every line except the last, the extra line spacing is subtracted so the band
            // rests on the text rather than on the gap below.
            int lineTop = getLayout().getLineTop(i);
            //当是最后一行的时候 不要减去 行间距
            int lineBottom = (int) (getLayout().getLineBottom(i) - (i + 1 == lineCount ? 0 : getLayout().getSpacingAdd()));
            int offsetY = ((lineBottom - lineTop) / 2);
            int verticalCenter = lineBottom - offsetY;
            //背景高度为行高的一半，贴着行底绘制
            int backgroundHeight = (int) ((lineBottom - lineTop) * 0.5);
            // The band covers the lower half of the line. For example, top 0 and bottom 40 give a
            // band from 20 to 40.
            rect.top = lineBottom - backgroundHeight;
            // The band reaches one overhang past the line's left edge and two past its right. For
            // example, overhang 8 with line edges 8 and 108 gives a band from 0 to 124.
            rect.left = (int) getLayout().getLineLeft(i) - (int) bgLineOutWidth;
            rect.right = (int) getLayout().getLineRight(i) + 2 * (int) bgLineOutWidth;
            rect.bottom = lineBottom;
            canvas.drawRect(rect, paint);
        }
        //在onDraw()后面去调用父类的onDraw()，就是为了让画出来的文字覆盖在线上
        super.onDraw(canvas);
    }

    /**
     * 设置背景颜色
     *
     * @param bgLineColor 颜色值
     */
    public void setBgLineColor(int bgLineColor) {
        // Rebuilds the paint with the new color, reapplies padding, and redraws.
        this.bgLineColor = bgLineColor;
        initPaint();
        invalidate();
    }
}

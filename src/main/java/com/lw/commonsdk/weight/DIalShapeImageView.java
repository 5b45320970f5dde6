/*
 * ImageView that draws its drawable as a rounded bitmap, or a circle when square, over a dark
 * rounded backdrop that shows as a border. onMeasure turns the drawable into a bitmap and sizes
 * the view to that bitmap plus the border on every side, ignoring the measure spec. onDraw builds
 * a fresh composited bitmap each frame and draws it at the origin, without scaleType or padding.
 */
package com.lw.commonsdk.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lw.commonsdk.utils.TorreVikUtil;

/**
 * 带描边的圆角表盘图片
 */
public class DIalShapeImageView extends AppCompatImageView {

    /**
     * Set in dp here and turned into pixels in init.
     */
    private int strokeWidth = 6; // 描边的宽度
    private Bitmap originalBitmap; // 原始图片的Bitmap
    private Paint bitmapPaint;
    private Paint strokePaint;

    public DIalShapeImageView(Context context) {
        super(context);
        init();
    }

    public DIalShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DIalShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Turned from dp into pixels once per instance, as init runs once per constructor.
        strokeWidth = TorreVikUtil.dp2px(strokeWidth);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        strokePaint = new Paint();
        // The border is a filled rounded rect drawn behind the image, not a stroked outline.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor("#333333"));
        strokePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (originalBitmap == null) {
            super.onDraw(canvas);
            return;
        }
        // A square source gets a circular mask. A new output bitmap is allocated on every draw.
        Bitmap roundedBitmap = getRoundedBitmap(originalBitmap, originalBitmap.getWidth() == originalBitmap.getHeight());
        canvas.drawBitmap(roundedBitmap, 0, 0, bitmapPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bitmap is captured at measure time and reused by onDraw.
        originalBitmap = getBitmapFromDrawable(getDrawable());
        if (originalBitmap != null) {
            // For example, a 200×200 bitmap with a 18 px border measures 236×236.
            int width = originalBitmap.getWidth() + strokeWidth * 2;
            int height = originalBitmap.getHeight() + strokeWidth * 2;
            setMeasuredDimension(width, height);
        }
    }

    private Bitmap getRoundedBitmap(Bitmap bitmap, boolean isSquare) {
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The output is larger than the source by the border on each side, leaving room for the
        // backdrop.
        Bitmap outputBitmap = Bitmap.createBitmap(width + strokeWidth * 2, height + strokeWidth * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);

        float cornerRadiusX;
        float cornerRadiusY;
        // Square: the radius is half the output width, giving a circle (236 → 118). Otherwise the
        // corners are width/8.5 and height/8.5.
        if (isSquare) {
            cornerRadiusY=outputBitmap.getWidth() / 2f;
            cornerRadiusX=cornerRadiusY;
        } else {
            cornerRadiusX=outputBitmap.getWidth() / 8.5f;
            cornerRadiusY=outputBitmap.getHeight() / 8.5f;
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF bitmapRect = new RectF(strokeWidth, strokeWidth, width + strokeWidth, height + strokeWidth);
        // The mask goes down first; SRC_IN then keeps only the bitmap pixels that land inside it.
        canvas.drawRoundRect(bitmapRect, cornerRadiusX, cornerRadiusY, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(strokeWidth, strokeWidth, width + strokeWidth, height + strokeWidth), paint);

        // DST_OVER paints beneath the existing pixels, so the backdrop shows only in the ring
        // outside the masked image.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        RectF strokeRect = new RectF(0, 0, strokeWidth * 2 + width, strokeWidth * 2 + height);
        // For non-square images the backdrop's corner radii (width/6, height/7.4) differ from the
        // mask's.
        canvas.drawRoundRect(strokeRect, isSquare ? cornerRadiusX : outputBitmap.getWidth() / 6f, isSquare ? cornerRadiusY : outputBitmap.getHeight() / 7.4f, strokePaint);
        return outputBitmap;
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Non-bitmap drawables are drawn into a bitmap at their intrinsic size. Both sizes must be
        // positive, or createBitmap rejects them.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}

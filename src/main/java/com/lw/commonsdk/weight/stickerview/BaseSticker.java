/*
 * Places a bitmap sticker on a canvas through one Matrix and draws it with an optional text label.
 * Each translate, scale or rotate call post-concatenates onto that matrix and then remaps the four
 * source corners and the centre into mDstPoints, so the destination points follow every transform.
 * Scale and rotate pivot on the centre taken from the previous remap. Constructors run init first,
 * then translate, then scale, so the starting zoom is applied about the already-moved centre.
 * Subclasses handle touch and read the points, plus the width and height that onDraw records.
 */
package com.lw.commonsdk.weight.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.blankj.utilcode.util.ColorUtils;
import com.lw.commonsdk.R;

public abstract class BaseSticker implements ISupportOperation {
    /**
     * 未操作资源
     */
    public static final int MODE_NONE = 0;

    /**
     * 单手指操作
     */
    public static final int MODE_SINGLE = 1;

    /**
     * 两根手指操作
     */
    public static final int MODE_MULTIPLE = 2;

    //标签位置
    public static final int LOCATION_BOT = 0;
    /**
     * Only onDraw's label switch reads these label positions; the seven-argument constructor takes
     * a separate placement code from 1 to 9.
     */
    public static final int LOCATION_LEFT = 1;
    public static final int LOCATION_TOP = 2;
    public static final int LOCATION_RIGHT = 3;

    /**
     * Pixel inset from the right edge for the constructor's right-column placements; the left and
     * top insets are the literal 10.
     */
    public static final int PADDING = 10;

    //用来绘制图片
    private Matrix mMatrix;

    //当前操作模式
    protected int mMode;

    //图片上一次中点
    private PointF mMidPointF;

    //源点坐标点数组
    private float[] mSrcPoints;

    //操作位图后的目标坐标点数组
    private float[] mDstPoints;

    //贴图资源
    private Bitmap mStickerBitmap;
    /**
     * Defaults to an empty string, so the constructors without a label still hand drawText a
     * non-null string.
     */
    private String label = "";
    private boolean isShowLabel = true;
    private int labelLocation = LOCATION_BOT;
    /**
     * A value of 0 means unset: onDraw then falls back to public_white, so a colour whose int
     * value is 0 cannot be chosen.
     */
    private int labelColor = 0;
    //贴图边框
    private RectF mStickerBound;

    //贴图是否处于编辑状态
    private boolean isFocus;

    //删除按钮位图
    private Bitmap mDelBitmap;

    //删除按钮边框
    private RectF mDelBound;

    public Context mContext;

    /**
     * Overwritten with the canvas size on every onDraw and zero before the first draw; Sticker
     * clamps against these values.
     */
    private int width, height;

    public int getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public int getLabelLocation() {
        return labelLocation;
    }

    public void setLabelLocation(int labelLocation) {
        this.labelLocation = labelLocation;
    }

    public boolean isShowLabel() {
        return isShowLabel;
    }

    public void setShowLabel(boolean showLabel) {
        isShowLabel = showLabel;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * translate(0, 0) adds no offset but runs updatePoints, which moves the pivot from (0,0) to
     * the bitmap centre before scale uses it.
     */
    public BaseSticker(Context context, Bitmap bitmap, float scaleZoom) {
        mContext = context;
        mStickerBitmap = bitmap;
        init(context, bitmap);
        float translateX = 0f;
        float translateY = 0f;
        translate(translateX, translateY);
        scale(scaleZoom, scaleZoom);
    }
    public BaseSticker(Context context, Bitmap bitmap, String label, float scaleZoom) {
        mContext = context;
        mStickerBitmap = bitmap;
        this.label = label;
        init(context, bitmap);
        float translateX = 0f;
        float translateY = 0f;
        translate(translateX, translateY);
        scale(scaleZoom, scaleZoom);
    }
    /**
     * Example: a 100x100 bitmap with translate(10, 10) has its centre at (60,60), and a 0.5 scale
     * about that centre leaves corners at (35,35) and (85,85).
     */
    public BaseSticker(Context context, Bitmap bitmap, String label, float translateX, float translateY, float scaleZoom) {
        mContext = context;
        mStickerBitmap = bitmap;
        this.label = label;
        init(context, bitmap);
        translate(translateX, translateY);
        scale(scaleZoom, scaleZoom);
    }
    /**
     * width and height here are the target area and are not stored. Offsets come from the unscaled
     * bitmap, and the later scale keeps that box's centre fixed. With width 400 and a bitmap 80
     * wide, code 2 gives x = 160 and code 3 gives x = 310. With height 400 and a bitmap 80 high,
     * the bottom row gives y = 270. Any code outside 1 to 9 leaves the sticker at (0,0).
     */
    public BaseSticker(Context context, Bitmap bitmap, String label, int location, int width, int height, float scaleZoom) {
        mContext = context;
        mStickerBitmap = bitmap;
        this.label = label;
        init(context, bitmap);
        float translateX = 0f;
        float translateY = 0f;
        switch (location){
            case 1://左上
                translateX = 10;
                translateY = 10;
                break;
            case 2://中上
                translateX = width / 2f - bitmap.getWidth() / 2f;
                translateY = 10;
                break;
            case 3://右上
                translateX = width - bitmap.getWidth() - PADDING;
                translateY = 10;
                break;
            case 4://左中
                translateX = 10;
                translateY = height / 2f - bitmap.getHeight();
                break;
            case 5:
                translateX = width / 2f - bitmap.getWidth() / 2f;
                translateY = height / 2f - bitmap.getHeight();
                break;
            case 6://右中
                translateX = width - bitmap.getWidth() - PADDING;
                translateY = height / 2f - bitmap.getHeight();
                break;
            case 7://左下
                translateX = 10;
                translateY = height - 1.5f * bitmap.getHeight() - 10;
                break;
            case 8://中下
                translateX = width / 2f - bitmap.getWidth() / 2f;
                translateY = height - 1.5f * bitmap.getHeight() - 10;
                break;
            case 9://右下
                translateX = width - bitmap.getWidth() - PADDING;
                translateY = height - 1.5f * bitmap.getHeight() - 10;
                break;
        }
        translate(translateX, translateY);
        scale(scaleZoom, scaleZoom);
    }

    /**
     * mSrcPoints holds the corners clockwise from top-left, then the centre at indices 8 and 9.
     * The centre uses integer division, so a width of 101 gives 50. mDstPoints is cloned so that
     * mapPoints writes into a separate array.
     */
    private void init(Context context, Bitmap bitmap) {
        mMatrix = new Matrix();
        mMidPointF = new PointF();
        //0,0                     w, 0
        //
        //0,h                     w, h
        mSrcPoints = new float[]{
                0, 0,
                bitmap.getWidth(), 0,
                bitmap.getWidth(), bitmap.getHeight(),
                0, bitmap.getHeight(),
                bitmap.getWidth() / 2, bitmap.getHeight() / 2
        };
        mDstPoints = mSrcPoints.clone();
        mStickerBound = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // mDelBound is a square centred on (0,0) that extends half the icon size plus 10 pixels on
        // each side.
        mDelBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.public_ic_back);
        mDelBound = new RectF(0 - mDelBitmap.getWidth() / 2 - 10,
                0 - mDelBitmap.getHeight() / 2 - 10, mDelBitmap.getWidth() / 2 + 10,
                mDelBitmap.getHeight() / 2 + 10);
    }

    /**
     * Replaces only the drawn bitmap; mSrcPoints and mStickerBound keep the size of the bitmap
     * passed at construction.
     */
    public void setStickerBitmap(Bitmap bitmap) {
        this.mStickerBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mStickerBitmap;
    }

    public RectF getStickerBitmapBound() {
        return mStickerBound;
    }

    public RectF getDelBitmapBound() {
        return mDelBound;
    }

    /**
     * Returns the live matrix; edits made through it change drawing, but mDstPoints only catch up
     * on the next translate, scale or rotate.
     */
    public Matrix getMatrix() {
        return mMatrix;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    /**
     * Returns the internal array itself, which each transform rewrites in place.
     */
    public float[] getDstPoints() {
        return mDstPoints;
    }

    @Override
    public void translate(float x, float y) {
        mMatrix.postTranslate(x, y);
        updatePoints();
    }

    @Override
    public void scale(float deltaScaleX, float deltaScaleY) {
        // The pivot is the mapped centre, so zooming keeps the sticker's middle fixed on screen.
        mMatrix.postScale(deltaScaleX, deltaScaleY, mMidPointF.x, mMidPointF.y);
        updatePoints();
    }

    @Override
    public void rotate(float degrees) {
        mMatrix.postRotate(degrees, mMidPointF.x, mMidPointF.y);
        updatePoints();
    }

    private void updatePoints() {
        // After mapping, indices 8 and 9 hold the transformed centre, which becomes the next
        // pivot.
        mMatrix.mapPoints(mDstPoints, mSrcPoints);
        mMidPointF.set(mDstPoints[8], mDstPoints[9]);
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint) {
        width = canvas.getWidth();
        height = canvas.getHeight();
        paint.setAntiAlias(true);
        canvas.drawBitmap(mStickerBitmap, mMatrix, paint);

        Paint paintFont = new Paint();
            paintFont.setColor(labelColor == 0 ? ColorUtils.getColor(R.color.public_white) : labelColor);

        // Text size comes from the unscaled bitmap height, so zooming the sticker does not resize
        // the label; a height of 60 gives size 30.
        paintFont.setTextSize(mStickerBitmap.getHeight() / 2f);
        paintFont.setTextAlign(Paint.Align.CENTER);
        paintFont.setStyle(Paint.Style.FILL_AND_STROKE);
        paintFont.setStrokeWidth(2f);

        // Anchors are the centre x (index 8) and the bottom-left y (index 7), offset by unscaled
        // bitmap sizes. For the bottom label, a bottom y of 200 and a height of 60 put the
        // baseline at 224. The left label is right-aligned so that it ends 0.52 of the width left
        // of the centre. Any other location draws no label.
        if (isShowLabel){
            switch (labelLocation){
                case LOCATION_LEFT://左
                    paintFont.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label,mDstPoints[8] - mStickerBitmap.getWidth() * 0.52f,mDstPoints[7] - mStickerBitmap.getHeight() / 4f - 5,paintFont);
                    break;
                case LOCATION_TOP://顶部
                    canvas.drawText(label,mDstPoints[8],mDstPoints[7] - mStickerBitmap.getHeight() * 1.1f,paintFont);
                    break;
                case LOCATION_RIGHT://右
                    paintFont.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label,mDstPoints[8] + mStickerBitmap.getWidth() * 0.52f,mDstPoints[7] - mStickerBitmap.getHeight() / 4f  - 5,paintFont);
                    break;
                case LOCATION_BOT://默认底部
                    canvas.drawText(label,mDstPoints[8],mDstPoints[7] + mStickerBitmap.getHeight() / 2.5f,paintFont);
                    break;
            }
        }
    }
}

/*
 * Adds single-finger dragging to BaseSticker and pulls the sticker back inside the dial when the
 * finger lifts. onTouch records the touch point on down and translates by the finger's delta on
 * each move in single mode. On up, it shifts the sticker when its corners fall outside a round or
 * rectangular area sized from the canvas recorded by the last onDraw. Two-pointer down and up
 * events switch between multiple and single mode and reseat the tracked points. reset returns the
 * mode to none, so moves are ignored until the next down.
 */
package com.lw.commonsdk.weight.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.sdk.FissionSdk;

public class Sticker extends BaseSticker {

    //单手指操作上一次坐标点
    private PointF mLastSinglePoint = new PointF();

    //两根手指操作上一次两指距离向量
    private PointF mLastDistanceVector = new PointF();

    //两根手指操作当前两指距离向量
    private PointF mDistanceVector = new PointF();

    //两根手指操作第一根手指当前坐标点
    private PointF mFirstPoint = new PointF();

    //两根手指操作第二根手指当前坐标点
    private PointF mSecondPoint = new PointF();

    //两根手指操作上一次两指距离
    private float mLastDistance;

    private boolean isMove = true;

    private int type = 0;
    public Sticker(Context context, Bitmap bitmap, float scaleZoom) {
        super(context,bitmap,scaleZoom);
    }
    public Sticker(Context context, Bitmap bitmap, String label, float scaleZoom) {
        super(context,bitmap,label,scaleZoom);
    }

    public Sticker(Context context, Bitmap bitmap, String label, float translateX, float translateY, float scaleZoom) {
        super(context,bitmap,label,translateX,translateY,scaleZoom);
    }

    public Sticker(Context context, Bitmap bitmap, String label, int location, int width, int height, float scaleZoom) {
        super(context,bitmap,label,location,width,height,scaleZoom);
    }

    public boolean isMove() {
        return isMove;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    //重置相关状态
    public void reset() {
        // mFirstPoint and mSecondPoint are left unchanged.
        mLastSinglePoint.set(0, 0);
        mLastDistanceVector.set(0, 0);
        mDistanceVector.set(0, 0);
        mLastDistance = 0;
        mMode = MODE_NONE;
    }

    //计算点1和点2的距离
    public float calculateDistance(PointF p1, PointF p2) {
        float x = p1.x - p2.x;
        float y = p1.y - p2.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    //计算向量1和向量2旋转的角度
    public float calculateDegrees(PointF v1, PointF v2) {
        float r1 = (float) Math.atan2(v1.y, v1.x);
        float r2 = (float) Math.atan2(v2.y, v2.x);
        return (float) Math.toDegrees(r2 - r1);
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Masking strips the pointer index, so pointer down and up events match whichever finger
        // caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mMode = MODE_SINGLE;
                mLastSinglePoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                float[] points = getDstPoints();
                LogUtils.d("左上角x:"+points[0]+"\n左上角y："+points[1]
                        +"\n左下角x："+points[6]+"\n左下角y："+points[7]
                        +"\n中心点x："+points[8]+"\n中心点y："+points[9]
                        +"\n右上角x："+points[2]+"\n右上角y："+points[3]
                        +"\n右下角x："+points[4]+"\n右下角y："+points[5]+"\n图片宽度："+getWidth()+"\n图片高度："+getHeight());
                // Per the existing comment, dial shape 1 is treated as round; any other value
                // takes the rectangular branch.
                boolean isRound = FissionSdk.getInstance().getHardWareInfo().getDialShape() == 1;

                // The else-if chain checks top-left, top-right, bottom-right, then bottom-left,
                // and shifts for only the first corner found outside on each release.
                if (isRound){//圆形
                    if (isOutRange(points[0],points[1])){//左上角
                        LogUtils.d("左上角移出");
                        translate(-points[0] + ConvertUtils.dp2px(40),
                                -points[1] + ConvertUtils.dp2px(40));
                    }else if (isOutRange(points[2],points[3])){//右上角
                        LogUtils.d("右上角移出");
                        translate(-points[2]/2f + ConvertUtils.dp2px(40),
                                -points[3] + ConvertUtils.dp2px(40));
                    }else if (isOutRange(points[4],points[5])){//右下角
                        LogUtils.d("右下角移出");
                        translate(-points[4]/2f + ConvertUtils.dp2px(60),
                                -points[5]/2f + ConvertUtils.dp2px(40));
                    }else if (isOutRange(points[6],points[7])){//左下角
                        LogUtils.d("左下角移出");
                        translate(-points[6] + ConvertUtils.dp2px(40),
                                -points[7]/2f);
                    }
                }else {//矩形
                    // points is the live array, so each translate updates it before the next test.
                    // Example: a left x of -30 shifts right by 30 plus 20dp; with width 400, a
                    // bottom-right x of 450 shifts left by 50 plus 20dp.
                    if (points[0] < 0){//左上角
                        translate(-points[0] + ConvertUtils.dp2px(20), 0);
                    }
                    if (points[1] < 0){//左上角
                        translate(0,-points[1] + ConvertUtils.dp2px(20));
                    }
                    if (points[4] > getWidth()){//右下角
                        translate(getWidth()-points[4] - ConvertUtils.dp2px(20), 0);
                    }
                    if (points[5] > getHeight()){//右下角
                        translate(0,getHeight()-points[5] - ConvertUtils.dp2px(20));
                    }
                }
                mLastSinglePoint.set(event.getX(), event.getY());
                reset();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    mMode = MODE_MULTIPLE;
                    mFirstPoint.set(event.getX(0), event.getY(0));
                    mSecondPoint.set(event.getX(1), event.getY(1));
                    mLastDistanceVector.set(mFirstPoint.x - mSecondPoint.x,
                            mFirstPoint.y - mSecondPoint.y);
                    mLastDistance = calculateDistance(mFirstPoint, mSecondPoint);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    // With exactly two pointers, 1 minus the lifted index gives the other pointer:
                    // lifting index 0 leaves index 1. Reseating the last point there stops the
                    // next move from jumping.
                    int remaining = 1 - event.getActionIndex();
                    mMode = MODE_SINGLE;
                    mLastSinglePoint.set(event.getX(remaining), event.getY(remaining));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only single mode translates; the two-finger values stored on pointer down are
                // not read here.
                if (mMode == MODE_SINGLE) {
                    translate(event.getX() - mLastSinglePoint.x, event.getY() - mLastSinglePoint.y);
                    mLastSinglePoint.set(event.getX(), event.getY());
                }
                break;
        }
    }
    private boolean isOutRange(float x,float y){
       // Integer division runs before the float conversion. Example: a 454x454 canvas gives centre
       // (227,227) and radius 217, and a corner at (10,10) lies about 306.9 away, so it counts as
       // out of range.
       float width = getWidth() / 2;
       float height = getHeight() / 2;
       float radius = Math.min(width,height) - 10;
       float distance = calculateDistance(new PointF(width,height),new PointF(x,y));
        LogUtils.d("radius:"+radius+"\ndistance:"+distance);
        return distance > radius;
    }
}

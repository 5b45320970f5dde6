/*
 * Static bitmap helpers for building share images. They capture a view's children into one bitmap,
 * add a margin, crop the bottom, stack two bitmaps, round the corners, and save a bitmap as a JPEG
 * in the app's external media folder. Several helpers recycle the bitmaps passed to them, so
 * callers must not use those inputs afterwards.
 */
package com.lw.commonsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SVPictureUtil {

    /**
     * 将scrollview长截图
     */
    public static Bitmap getPicture(FrameLayout sv) {
        // The height is the sum of the children's heights, so the capture covers the full content
        // and not just the visible area.
        int h = 0;
        for (int i = 0; i < sv.getChildCount(); i++) {
            h += sv.getChildAt(i).getHeight();
            // Sets every child's background to white as a lasting change to those views, so the
            // capture has no transparent areas.
            sv.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(sv.getWidth(), h,
                Bitmap.Config.ARGB_4444);
        // Drawing the container into the bitmap renders all its children. A width or summed height
        // of 0 makes createBitmap throw.
        final Canvas canvas = new Canvas(bitmap);
        sv.draw(canvas);
        return bitmap;
    }

    /**
     * 给view截图加边距
     *
     * @param view      需要截图的view
     * @param paint     边距的画笔
     * @param pxfor20dp 宽度增加的像素
     * @param pxfor10dp 高度增加的像素
     */
    public static Bitmap marginPicture(View view, Paint paint, int pxfor20dp, int pxfor10dp) {
        //将view转换为bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_4444);
        //利用bitmap生成画布
        Canvas canvasA = new Canvas(bitmap);
        //把view中的内容绘制在画布上
        view.draw(canvasA);

        //创建一个加上边距的空bitmap
        Bitmap bitmapB = Bitmap.createBitmap(view.getWidth() + pxfor20dp, view.getHeight() + pxfor10dp,
                Bitmap.Config.ARGB_4444);
        //把添加边距后的bitmap作为画布参数
        Canvas canvasC = new Canvas(bitmapB);
        // Fills the background with the given paint before the view image is drawn on top.
        canvasC.drawRect(0, 0, bitmapB.getWidth() + pxfor20dp, bitmapB.getHeight() + pxfor10dp, paint);
        //原图水平居中绘制于顶部
        canvasC.drawBitmap(bitmap, pxfor20dp / 2, 0, null);
        // The intermediate bitmap has been copied into bitmapB, so it is freed here.
        bitmap.recycle();
        return bitmapB;
    }

    /**
     * 裁剪Bitmap底部
     *
     * @param srcBitmap  裁剪的Bitmap
     * @param needHeight 需要保留的高度
     */
    public static Bitmap cropBitmapBottom(Bitmap srcBitmap, int needHeight) {
        // 裁剪bitmap Y轴底部 需要的高度
        int needY = srcBitmap.getHeight() - needHeight;
        // 裁剪bitmap
        Bitmap cropBitmap = Bitmap.createBitmap(srcBitmap, 0, needY, srcBitmap.getWidth(), needHeight);
        // The source is recycled after the crop, so callers must not use srcBitmap again.
        srcBitmap.recycle();
        return cropBitmap;
    }

    /**
     * 拼接bitmap
     *
     * @param mainBitmap   上方的图片
     * @param bottomBitmap 下方的图片，按上方图片宽度缩放
     * @param heightSpace  两图之间的间距
     * @param paint        背景画笔
     * @return 拼接后的图片
     */
    public static Bitmap addBitmapMain(Bitmap mainBitmap, Bitmap bottomBitmap, int heightSpace, Paint paint) {
        // Keeps the bottom image's aspect ratio at the main image's width. For example, a 540x200
        // bottom image under a 1080-wide main image becomes 1080x400.
        int getHeight = (mainBitmap.getWidth() * bottomBitmap.getHeight()) / bottomBitmap.getWidth();
        Bitmap bottomScaleBitmap = Bitmap.createScaledBitmap(bottomBitmap, mainBitmap.getWidth(), getHeight, true);
        //拼接后宽度
        int photoWidth = mainBitmap.getWidth();
        //拼接后高度（不含间距）
        int photoHeight = mainBitmap.getHeight() + bottomScaleBitmap.getHeight();
        //创建拼接后的bitmap
        Bitmap clockBitmap = Bitmap.createBitmap(photoWidth, photoHeight + heightSpace,
                Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(clockBitmap);
        // Fills the whole canvas, including the gap, with the background paint.
        canvas.drawRect(0, 0, photoWidth, photoHeight + heightSpace, paint);
        //绘制长bitmap
        canvas.drawBitmap(mainBitmap, 0, 0, null);
        // The bottom image starts below the main image plus the gap, so the gap shows the
        // background colour.
        canvas.drawBitmap(bottomScaleBitmap, 0, mainBitmap.getHeight() + heightSpace, null);
        // Both the main input and the scaled copy are recycled; only the returned bitmap stays
        // usable.
        mainBitmap.recycle();
        bottomScaleBitmap.recycle();
        return clockBitmap;
    }

    /**
     * 获取裁剪这圆角的图片
     *
     * @param bitmap 需要裁剪的图片
     * @param roundPX 圆角的弧度
     * @return 圆角图片，失败时返回 null
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPX) {
        try {
            // ARGB_8888 keeps full alpha, so the anti-aliased corners stay smooth.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xFF424242);
            canvas.drawRoundRect(rectF, roundPX, roundPX, paint);
            // SRC_IN keeps the source pixels only where the rounded rectangle was drawn, which
            // clears the corners to transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // A null source rectangle draws the whole bitmap scaled into rect, which here is the
            // same size.
            canvas.drawBitmap(bitmap, null, rect, paint);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存bitmap图片
     * @param context 上下文
     * @param bitmap 需要保存的图片
     * @return 返回保存的图片路径，失败时返回空字符串
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        try {
            // The file name comes from the current time in milliseconds, so saves made in
            // different milliseconds get different files.
            String fileName = System.currentTimeMillis() + ".jpg";
            // Writes to the first of the app's external media directories.
            File file = new File(context.getExternalMediaDirs()[0], fileName);
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                // Compresses as JPEG at quality 90, which drops any transparency.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                LogUtils.d("图片保存成功！");
                //通知相册更新
                Uri uri = Uri.fromFile(file);
                // Asks the media scanner to index the new file so it shows up in galleries.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                // The finally block still closes the stream before this path is returned.
                return uri.getPath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when opening or writing the file fails.
        return "";
    }
}

/*
 * Draws a View into a bitmap, with rounded corners when the constructor asks for them, and then
 * sends it to a social app through a share chooser, saves it to the photo album, or posts it
 * through the WeChat SDK. The bitmap and its file path are cached in fields across calls: each
 * entry point redraws the view only when its own cache check fails, and shareImage writes the file
 * only when the path is empty or the file is gone. setSharePath lets a caller supply an existing
 * file, and deleteShareFile removes it after sharing. Sharing first checks that the target app is
 * installed and stops with a toast when it is not.
 */
package com.lw.commonsdk.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.yc.pedometer.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * 分享管理类
 */
public class ShareManagerUtils {
    /**
     * Cached drawing of the view; once set, later changes to the view are not picked up while the
     * cache checks below still pass.
     */
    public Bitmap shareBitmap;
    /**
     * File on disk that the share intent points to; reused until it is replaced or the file
     * disappears.
     */
    private String sharePath;
    private boolean isRoundedCorner;
    private int roundedCornerRadius;
    private Paint paint;

    /**
     * @param isRoundedCorner     是否圆角
     * @param roundedCornerRadius 圆角角度
     */
    public ShareManagerUtils(boolean isRoundedCorner, int roundedCornerRadius) {
        initPaint();
        this.isRoundedCorner = isRoundedCorner;
        this.roundedCornerRadius = roundedCornerRadius;
    }

    /**
     * Fill paint handed to SVPictureUtil.marginPicture each time the view is drawn.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ColorUtils.getColor(R.color.public_light_gray));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 分享图片
     *
     * @param shareContent 要分享的内容
     * @param shareType    1、facebook  2、twitter  3、instagram  4、wechat   5、qq   6、Weibo
     */
    public void shareImage(int shareType, View shareContent) {
        //检查要跳转的app
        String actionType = Intent.ACTION_SEND;
        String packageName = "";
        // Instagram (3) also replaces ACTION_SEND with its own feed action; any unlisted value
        // leaves the package empty.
        switch (shareType) {
            case 1:
                packageName = "com.facebook.katana";
                break;
            case 2:
                packageName = "com.twitter.android";
                break;
            case 3:
                actionType = "com.instagram.share.ADD_TO_FEED";
                packageName = "com.instagram.android";
                break;
            case 4:
                packageName = "com.tencent.mm";
                break;
            case 5:
                packageName = "com.tencent.mobileqq";
                break;
            case 6:
                packageName = "com.sina.weibo";
                break;
            default:
                break;
        }
        // isHaveApp returns true when the app is missing, after showing the install toast, so true
        // here ends the share.
        if (isHaveApp(packageName,shareContent.getContext())) return;

        // The view is drawn only when there is no bitmap or no path yet; after setSharePath with a
        // bitmap already cached, that bitmap is reused.
        if (shareBitmap == null || TextUtils.isEmpty(sharePath)) {
            if (isRoundedCorner) {
                shareBitmap = SVPictureUtil.getRoundedCornerBitmap(SVPictureUtil.marginPicture(shareContent, paint, 0, 0), roundedCornerRadius);
            } else {
                shareBitmap = SVPictureUtil.marginPicture(shareContent, paint, 0, 0);
            }
        }
        // A new file is written from the cached bitmap when the path is empty or the file was
        // removed, for example by deleteShareFile.
        if (TextUtils.isEmpty(sharePath) || !FileUtils.isFileExists(sharePath)) {
            sharePath = SVPictureUtil.saveBitmap(Objects.requireNonNull(shareContent.getContext()), shareBitmap);
        }
        Intent intent = new Intent();
        intent.setAction(actionType);
        intent.setPackage(packageName);
        // getUriForFile needs a FileProvider declared with this authority whose paths cover the
        // saved file, and throws IllegalArgumentException otherwise.
        Uri uri = FileProvider.getUriForFile(shareContent.getContext(), "com.yingdong.smart.provider", new File(sharePath));
        // Read access is granted to the target package directly as well as through the intent
        // flag.
        shareContent.getContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The intent is pinned to one package, so the chooser lists only that app's targets.
        shareContent.getContext().startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * 微信图片分享
     *
     * @param shareContent 要分享的内容
     */
    private void weChatShareImage(View shareContent) {
        if (isHaveApp("com.tencent.mm",shareContent.getContext()))
            return;
        // Unlike shareImage, only a missing bitmap triggers drawing here; no file is needed
        // because the bitmap itself goes into the request.
        if (shareBitmap == null) {
            if (isRoundedCorner) {
                shareBitmap = SVPictureUtil.getRoundedCornerBitmap(SVPictureUtil.marginPicture(shareContent, paint, 0, 0), roundedCornerRadius);
            } else {
                shareBitmap = SVPictureUtil.marginPicture(shareContent, paint, 0, 0);
            }
        }
        //初始化 WXImageObject 和 WXMediaMessage 对象
        WXImageObject imgObj = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        LogUtils.d("clx", "shareBitmap:" + shareBitmap);
        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, 200, 300, true);
        LogUtils.d("clx", "shareBitmap:" + thumbBmp);
        // The thumbnail is scaled to a fixed 200 by 300 pixels whatever the bitmap's aspect ratio.
        msg.thumbData = ConvertUtils.bitmap2Bytes(thumbBmp);
        //构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type followed by the current milliseconds tags this request.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        TorreVikApplication.sWXApi.sendReq(req);
    }

    /**
     * 删除已分享的文件
     */
    public void deleteShareFile() {
        try {
            // The path is kept after deletion, so the next shareImage sees a missing file and
            // writes a new one.
            if (!TextUtils.isEmpty(sharePath) && FileUtils.isFileExists(sharePath)) {
                File file = new File(sharePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 保存图片到相册
     */
    public void saveImageToPhotoAlbum(View shareContent) {
        if (shareContent == null) return;
        // The view is drawn again unless a share file holds it; the picture is saved either way.
        if (shareBitmap == null || TextUtils.isEmpty(sharePath) || !FileUtils.isFileExists(sharePath)) {
            if (isRoundedCorner) {
                shareBitmap = SVPictureUtil.getRoundedCornerBitmap(SVPictureUtil.marginPicture(shareContent, paint, 0, 0), roundedCornerRadius);
            } else {
                shareBitmap = SVPictureUtil.marginPicture(shareContent, paint, 0, 0);
            }
        }
        // Below Android 10 ImageUtils.save2Album writes the file; from Android 10 on the image
        // goes through MediaStore into DCIM, in a folder named after the package.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ImageUtils.save2Album(shareBitmap, Bitmap.CompressFormat.JPEG);
        } else {
            // save2Album inserts its row as "image/*", which the media store refuses: the row names the JPEG's own type
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + shareContent.getContext().getPackageName());
            ContentResolver resolver = shareContent.getContext().getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                // A failed write removes the media row just inserted and returns before the saved
                // toast.
                resolver.delete(uri, null, null);
                return;
            }
        }
        Toast.makeText(shareContent.getContext(), shareContent.getContext().getString(R.string.public_saved), Toast.LENGTH_SHORT).show();
    }
    /**
     * True means the app is not installed; the toast is shown only in that case.
     */
    private boolean isHaveApp(String packageName ,Context context){
        if (!TorreVikUtil.isApkInstalled(context,packageName)){
            Toast.makeText(context, context.getString(R.string.public_please_install), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * A null type yields just the current milliseconds.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Lets a caller point shareImage at an existing file; while that file exists, shareImage
     * writes no new one.
     */
    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }
}

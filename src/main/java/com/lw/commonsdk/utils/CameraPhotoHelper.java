package com.lw.commonsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 描述 拍照 / 相册 / 裁剪. Results come back to the activity: 7 the camera (the picture is in
 * {@link #getThumbUri(Activity)}), 2 the album (the picture's Uri in the data), and
 * {@link UCrop#REQUEST_CROP} the cropped picture.
 */
public class CameraPhotoHelper {

    private static final int REQUEST_CAMERA = 7;
    private static final int REQUEST_ALBUM = 2;

    private CameraPhotoHelper() {
    }

    /**
     * Opens the camera ({@code camera} true) or the album.
     */
    public static void open(Activity activity, boolean camera) {
        if (camera) {
            Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", getThumbUri(activity));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    /** The file the camera writes the picture to. */
    public static File getThumbUri(Activity activity) {
        return new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "camera_photo.jpg");
    }

    /**
     * Crops a picture to {@code width} x {@code height} (that aspect ratio at most that size),
     * with a round frame when {@code isCircle}. The cropped picture is a temporary file in the
     * code cache directory, which the screens clear once they have used it.
     */
    public static void cropImage(Activity activity, Uri source, int width, int height, boolean isCircle) {
        File output = new File(activity.getCodeCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(isCircle);
        options.setShowCropGrid(!isCircle);
        UCrop.of(source, Uri.fromFile(output))
                .withAspectRatio(width, height)
                .withMaxResultSize(width, height)
                .withOptions(options)
                .start(activity);
    }
}

/*
 * Runs a camera screen driven both by the user and by a paired device. It binds a CameraX preview
 * and ImageCapture to the activity lifecycle, saves JPEGs to the app's external media directory,
 * and shows a downsampled, rotation-corrected copy as a thumbnail. onResume and onPause tell
 * SdkManager to enter and leave camera mode, guarded by isDeviceOpen and isDeviceOut. ReceiveEvent
 * messages from EventBus either start a three-second countdown that ends in takePhoto or close the
 * screen. The camera is bound only after the permission request grants access, and that request is
 * made on creation and again on restart.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.event.ReceiveEvent;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.PermissionUtilSetting;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.module_device.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterHub.DEVICE_TAKE_PICTURE)
public class TakePictureActivity extends BaseActivity {
    @BindView(5415)
    TextView mTvCountDown;
    @BindView(4794)
    ImageView mIvAction;
    @BindView(4494)
    RelativeLayout mCameraCaptureButton;
    @BindView(4798)
    ImageView mIvBack;
    @BindView(5187)
    RelativeLayout mRoot;
    @BindView(5624)
    PreviewView mViewFinder;
    @BindView(5550)
    TextView mTvTitle;
    @BindView(4837)
    ImageView mImageView;
    /**
     * Replaced on every startCamera call and stays null until the first binding listener has run.
     */
    private ImageCapture mImageCapture;
    /**
     * True while the front camera is bound; the action button flips it before rebinding.
     */
    private boolean isDefaultCamera;
    /**
     * Countdown subscription, disposed when a new event arrives and in onDestroy, so at most one
     * countdown is live.
     */
    private Disposable mDisposable;
    private boolean isDeviceOpen;
    /**
     * Set when the device asks to close the screen, so onPause then skips telling it to leave
     * camera mode.
     */
    private boolean isDeviceOut;
    private RxPermissions mRxPermissions;
    private String[] mPermissionStr;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_take_picture;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mRxPermissions = new RxPermissions(this);
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_camera);
        mIvAction.setImageResource(R.mipmap.ic_linear_camera);
        // When this extra is true, onResume does not tell the device to enter camera mode until
        // onPause has told it to leave.
        isDeviceOpen = getIntent().getBooleanExtra("open_camera", false);
        // The flag is flipped before rebinding, so it always describes the camera being bound.
        mIvAction.setOnClickListener(v -> {
            if (isDefaultCamera) {
                isDefaultCamera = false;
                startCamera(CameraSelector.DEFAULT_BACK_CAMERA);
            } else {
                isDefaultCamera = true;
                startCamera(CameraSelector.DEFAULT_FRONT_CAMERA);
            }
        });
        // Opens an image picker with request code 2; when no app handles ACTION_PICK the exception
        // is only printed.
        mImageView.setOnClickListener(v -> {

            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            try {
                startActivityForResult(intent, 2);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        StatusBarUtil.setTransparentStatus(this);
        requestPermission();
        mCameraCaptureButton.setOnClickListener(v -> takePhoto());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asking again on restart covers a return from the app settings page after an earlier
        // denial.
        requestPermission();
    }

    private void requestPermission() {
        // Storage write permission is only requested below Android Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPermissionStr = new String[]{"android.permission.CAMERA"};
        } else {
            mPermissionStr = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        mRxPermissions.request(mPermissionStr)
                .subscribe(granted -> {
                    if (granted) {
                        // Every grant rebinds the back camera and resets isDefaultCamera, so the
                        // toggle state matches the camera shown.
                        isDefaultCamera = false;
                        startCamera(CameraSelector.DEFAULT_BACK_CAMERA);
                    } else {
                        // On denial the user either goes to the app's settings page or the screen
                        // finishes.
                        showPermissionsTipDialog(new int[]{0, 1}, new Callback() {
                            @Override
                            public void onDialogConfirm() {
                                PermissionUtilSetting.openAppDetailSetting(TakePictureActivity.this);
                            }

                            @Override
                            public void onDialogCancel() {
                                finish();
                            }
                        });
                    }
                }, throwable -> {
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while the activity was opened with open_camera true and onPause has not yet run.
        if (!isDeviceOpen) {
            SdkManager.getInstance().takePicture(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing isDeviceOpen makes the next onResume send the enter-camera request again.
        if (!isDeviceOut) {
            SdkManager.getInstance().takePicture(false);
            isDeviceOpen = false;
        }
    }

    private void takePhoto() {
        int connectState = SharedPreferencesUtil.getInstance().getConnectState();
        // Capture needs a connect state of exactly 1; any other value only shows the disconnected
        // toast.
        if (connectState != 1) {
            showToastLong(R.string.public_disconnect_device);
            return;
        }
        // The thumbnail view becomes visible before the capture finishes; it is filled in
        // onImageSaved.
        mImageView.setVisibility(View.VISIBLE);

        // The file is created before capture, and the callback below reads it back by path.
        final File mediaStorageDir = initTakePicPath(mContext);

        ImageCapture.OutputFileOptions.Builder outputFileOptions = new ImageCapture.OutputFileOptions.Builder(mediaStorageDir);

        ImageCapture.Metadata metadata = new ImageCapture.Metadata();

        outputFileOptions.setMetadata(metadata);

        try {
            // Callbacks run on the main executor so they can update views directly; any exception
            // thrown while starting the capture, including before startCamera has created
            // mImageCapture, is written to the log file.
            mImageCapture.takePicture(outputFileOptions.build(),
                    ContextCompat.getMainExecutor(this),
                    new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onError(final ImageCaptureException exc) {
                            LogUtils.d("clx", "Photo capture failed: " + exc.getMessage(), exc);
                        }

                        @Override
                        public void onImageSaved(ImageCapture.OutputFileResults output) {
                            try {
                                Uri savedUri = Uri.fromFile(mediaStorageDir);
                                // The scanner broadcast lets the media store index the new file.
                                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", savedUri));
                                // Decoded with a power-of-two sample size sized against 720 by
                                // 1080, then rotated by the EXIF angle read from the same file.
                                Bitmap bitmap = decodeBitmapFromFilePath(mediaStorageDir.getPath(), 720, 1080);
                                bitmap = ImageUtils.rotate(bitmap, ImageUtils.getRotateDegree(mediaStorageDir.getPath()), 0, 0);
                                GlideApp.with(getApplicationContext())
                                        .load(bitmap)
                                        .original()
                                        .into(mImageView);
                                LogUtils.d("clx", savedUri);
                            } catch (Exception e) {
                                LogUtils.d("图片控件未初始化");
                            }
                        }
                    });
        } catch (Exception exception) {
            LogUtils.file("Crash info", exception.toString());
        }
    }

    private void startCamera(CameraSelector cameraSelector) {
        ListenableFuture<ProcessCameraProvider> listenableFuture = ProcessCameraProvider.getInstance(this);

        // The listener runs once the provider future completes, so get() returns without blocking.
        listenableFuture.addListener(() -> {
            try {
                ProcessCameraProvider processCameraProvider = listenableFuture.get();

                Preview preview = new Preview.Builder().build();

                preview.setSurfaceProvider(mViewFinder.getSurfaceProvider());

                mImageCapture = new ImageCapture.Builder().build();

                // Unbinding first makes a camera switch replace the earlier preview and capture
                // use cases instead of adding more.
                processCameraProvider.unbindAll();

                processCameraProvider.bindToLifecycle(this, cameraSelector, preview, mImageCapture);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                LogUtils.d("clx TakePictureActivity ->  " + e.toString());
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceiveEvent eventBus) {
        // Any running countdown is cancelled on every event, including a type 12 event.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        final int mCountDown = 3;
        LogUtils.d("clx", "event：" + eventBus.getType());
        if (eventBus.getType() == 8) {
            mTvCountDown.setVisibility(View.VISIBLE);
            // interval emits 0 at once and then 1, 2, 3 a second apart, so the text shows 3, 2, 1,
            // 0.
            Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    try {
                        if (mCountDown - aLong >= 0) {
                            mTvCountDown.setText(String.valueOf(mCountDown - aLong));
                        }
                        // At the fourth tick, about three seconds in, the photo is taken and the
                        // countdown is disposed and hidden.
                        if (aLong == 3 && mDisposable != null) {
                            takePhoto();
                            mDisposable.dispose();
                            mTvCountDown.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        LogUtils.d(e.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        } else if (eventBus.getType() == 12) {
            mTvCountDown.setVisibility(View.GONE);
            // Marking the device as out keeps onPause from sending the leave-camera request during
            // this finish.
            isDeviceOut = true;
            finish();
        }
    }

    public File initTakePicPath(Context context) {
        // Uses the first external media directory and names the file by the current time in
        // milliseconds.
        return new File(context.getExternalMediaDirs()[0], System.currentTimeMillis() + ".jpeg");
    }

    /**
     * Looks up the type by file name extension; getContentTypeFor returns null for an extension it
     * does not know.
     */
    public static String getMimeType(File file) {
        String type = null;
        FileNameMap fileNameMap = URLConnection.getFileNameMap();// 创建一个 FilenameMap 对象实例
        type = fileNameMap.getContentTypeFor(file.getName());// 获取文件类型
        return type;
    }

    public static Uri toUri(Context context, String filePath) {
        // On N and above a FileProvider content URI with authority packageName plus ".provider" is
        // used, since sharing file URIs there raises FileUriExposedException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            return FileProvider.getUriForFile(context,
                    context.getApplicationInfo().packageName + ".provider",
                    new File(filePath));
        } else {

            return Uri.fromFile(new File(filePath));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }  //通过指定图片路径和大小来解码图片 将缩放后的图片加载到内存

    private Bitmap decodeBitmapFromFilePath(String url, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();// 设置只解码图片的边宽，并不加载到内存中
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        // 根据options.outWidth 和 outHeight和传递进来的宽、高来计算缩放比 例 inSampleSize
        options.inSampleSize = calculateInSampleSize(options, width, height);
        // 设置成false，解析图片到内存中（bitmap）
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(url, options);
    }  //根据图片实际宽高、需要展现的目标宽高，计算缩放比

    /**
     * Doubles the sample size while both halved sides, divided by it, still exceed the request;
     * for 3000 by 4000 against 720 by 1080, halves 1500 and 2000 pass once, giving 2, then 1000 is
     * not above 1080, so 2 is returned.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                      int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int half_height = height / 2;
            final int half_width = width / 2;
            while ((half_height / inSampleSize) > reqHeight && (half_width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}

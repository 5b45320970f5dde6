/*
 * Runs a camera QR scanner and acts on the first decoded value. Once the scan frame has been laid
 * out, its size is used to build a RemoteView whose bounding box is that square centred on the
 * screen. The view is added to frameLayout, and the activity forwards its lifecycle calls to it.
 * When the ext_scan_use extra is 1, the content is parsed as device binding data, saved to
 * SharedPreferencesUtil, and BindDeviceActivity is started. For any other value, the content is
 * returned to the caller if it matches the expected QR code type. A looping animation moves the
 * scan line down the frame.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.module_device.R;
import com.lw.module_device.R2;

@Route(path = RouterHub.DEVICE_SCAN)
public class ScanActivity extends BaseActivity {

    @BindView(R2.id.fl_rl_scan)
    FrameLayout frameLayout;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.rl_scan)
    FrameLayout mRlScan;
    @BindView(R2.id.iv_scan_line)
    ImageView mIvScanLine;
    @BindView(R2.id.iv_flash)
    ImageView mIvFlash;
    @BindView(R2.id.iv_flash_txt)
    TextView mTvFlash;

    /**
     * Taken from the launching intent. scanUse selects device binding (1, the default) or
     * returning the content, and qrCodeId is the type the content must match in the return mode.
     */
    private int scanUse;
    private int qrCodeId;
    private boolean isBindDevice;
    /**
     * Set once binding has started so that repeated results from continuous scanning do not start
     * BindDeviceActivity again. It is cleared in onRestart when the user comes back.
     */
    private boolean isBindStarted;

    private BluetoothAdapter mBluetoothAdapter;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Created only inside the layout listener, so it is null until the first layout. The lifecycle
     * methods check for null for that reason.
     */
    private RemoteView remoteView;


    private ObjectAnimator moveAnimator;


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentDarkColorStatus(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_scan;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        scanUse = getIntent().getIntExtra("ext_scan_use", 1);
        qrCodeId = getIntent().getIntExtra("ext_qr_code_id", 0);
        isBindDevice = getIntent().getBooleanExtra("bind_device", false);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();


        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;


        // The frame height is known only after layout, so the scanner is set up in a one-shot
        // global layout listener that removes itself first.
        mRlScan.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mRlScan.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        //获取扫描框宽高
                        int scanFrameSize = mRlScan.getHeight();
                        LogUtils.d("scanFrameSize: " + scanFrameSize);

                        Rect rect = new Rect();
                        // Centres a square of side scanFrameSize on the screen. For example, a
                        // 1080x2340 px screen with a 600 px frame gives left 240, right 840, top
                        // 870 and bottom 1470.
                        rect.left = mScreenWidth / 2 - scanFrameSize / 2;
                        rect.right = mScreenWidth / 2 + scanFrameSize / 2;
                        rect.top = mScreenHeight / 2 - scanFrameSize / 2;
                        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2;

                        remoteView = new RemoteView.Builder().setContext(ScanActivity.this).setBoundingBox(rect).setContinuouslyScan(true).setFormat(0).build();
                        // When configure the activity, set the activity to the remoteView.
                        remoteView.onCreate(savedInstanceState);
                        // Dynamically add a ViewGroup filling the parent.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        // Add the ScanView to the page layout.
                        frameLayout.addView(remoteView, params);
                        // The first layout happens after onStart and onResume have already run
                        // with remoteView still null, so the view is started here by hand.
                        remoteView.onStart();

                        remoteView.setOnResultCallback(new OnResultCallback() {
                            @Override
                            public void onResult(HmsScan[] result) {
                                //check the result
                                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                                    //外部使用扫描添加设备
                                    if (scanUse == 1) {
                                        dealScanResult(result[0].getOriginalValue());
                                    } else {
                                        // In return mode, a match ends the activity with RESULT_OK
                                        // and the content in ext_scan_content. A mismatch only
                                        // shows a toast, and continuous scanning keeps delivering
                                        // results.
                                        if (TorreVikUtil.qrCodeTypeMatch(qrCodeId, result[0].getOriginalValue())) {
                                            Intent data = new Intent();
                                            data.putExtra("ext_scan_content", result[0].getOriginalValue());
                                            setResult(Activity.RESULT_OK, data);
                                            finish();
                                        } else {
                                            ToastUtils.showShort(R.string.public_qr_code_type_mismatch);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
        );

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mIvFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLightStatus reports whether the light is on. Either branch calls switchLight,
                // then sets the icon's selected state and the label to offer the opposite action.
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    mIvFlash.setSelected(false);
                    mTvFlash.setText(R.string.public_flash_open);
                } else {
                    remoteView.switchLight();
                    mTvFlash.setText(R.string.public_flash_close);
                    mIvFlash.setSelected(true);
                }
            }
        });
        // The scan line's height is the animation's end value, so the animation starts only after
        // the line's first layout.
        mIvScanLine.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                startMove();
                mIvScanLine.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (remoteView != null) {
            remoteView.onStart();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from BindDeviceActivity reopens the gate so that a new scan can start
        // binding again, and the line animation is restarted.
        isBindStarted = false;
        startMove();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed and the animator is cancelled so the infinite animation stops
        // along with the activity.
        if (moveAnimator != null) {
            moveAnimator.removeAllListeners();
            moveAnimator.removeAllUpdateListeners();
            moveAnimator.cancel();
            moveAnimator = null;
        }
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    private void startMove() {
        if (moveAnimator == null) {
            // Built once from the line's height at that moment. Later calls reuse the same
            // 0-to-height range, cancel any run in progress, and start again with a 1500 ms loop
            // that jumps back to the top on each repeat.
            moveAnimator = ObjectAnimator.ofFloat(mIvScanLine, "translationY", 0, mIvScanLine.getHeight());
        }
        moveAnimator.cancel();
        moveAnimator.setDuration(1500);
        moveAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        moveAnimator.setRepeatMode(ObjectAnimator.RESTART);
        moveAnimator.start();
    }

    /**
     * 处理扫码内容
     *
     * @param content 内容
     */
    private void dealScanResult(String content) {
        LogUtils.d("扫码内容" + content);
        // Ignores further results while a bind is already under way.
        if (isBindStarted) {
            return;
        }
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        boolean hasConnectName = false;
        // Content is &-separated key=value pairs, e.g. "MAC=m&adaptNum=n&BtName=b". Without '&'
        // nothing is parsed, and the code is reported as unsupported.
        if (content.contains("&")) {
            String[] split = content.split("&");
            for (String s : split) {
                // Each pair is matched with contains, and the value is taken after a fixed key
                // length (4 for MAC= and 9 for adaptNum=), so the key must be at the start of its
                // pair.
                if (s.contains("MAC=")) {
                    sharedPreferencesUtil.setBluetoothAddress(s.substring(4));
                }
                if (s.contains("adaptNum=")) {
                    sharedPreferencesUtil.setDeviceNum(s.substring(9));
                }
                // A VBtName= pair also contains BtName=, so it is excluded first. Only a plain
                // BtName= pair sets the connect name and hasConnectName.
                if (!s.contains("VBtName=")) {
                    if (s.contains("BtName=")) {
                        hasConnectName = true;
                        // This reads the stored device number, so it reflects this scan's adaptNum
                        // only when that pair comes before BtName in the content. Otherwise it
                        // holds the value left by an earlier scan.
                        if (StringUtils.equals("RH291A", sharedPreferencesUtil.getDeviceNum())) {
                            // 该型号需特殊处理，去掉末尾一个字符
                            String substring = s.substring(7, s.length() - 1);
                            // The name is URL-decoded after the cut. For this model,
                            // BtName=Watch%201x becomes Watch 1.
                            sharedPreferencesUtil.setConnectName(EncodeUtils.urlDecode(substring));
                        } else {
                            sharedPreferencesUtil.setConnectName(EncodeUtils.urlDecode(s.substring(7)));
                        }
                    }
                }
            }
            // The SDK type is derived from the device number once all the pairs have been parsed.
            sharedPreferencesUtil.setSdkType(SdkManager.getInstance().getSdkType(sharedPreferencesUtil.getDeviceNum()));
        }
        // A device without a Bluetooth adapter skips this check and goes straight on to the name
        // check.
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            ToastUtils.showLong(R.string.public_bt_not_open);
        } else {
            // With no BtName pair, or with an empty stored name, the scan ends with result code 8.
            if (!hasConnectName || StringUtils.isEmpty(sharedPreferencesUtil.getConnectName())) {
                ToastUtils.showLong(R.string.public_does_not_support_qr_code);
                setResult(8);
                finish();
            } else {
                // The gate is set before BindDeviceActivity starts. The SDK is initialised with
                // the stored type before the bind screen opens, and this activity stays open
                // underneath it.
                isBindStarted = true;
                sharedPreferencesUtil.setUnbind(false);
                SdkManager.getInstance().init(getApplication(), sharedPreferencesUtil.getSdkType());
                Intent intent = new Intent(this, BindDeviceActivity.class);
                intent.putExtra("watch_name", sharedPreferencesUtil.getConnectName());
                intent.putExtra("bind_device", isBindDevice);
                startActivity(intent);
            }
        }
    }
}

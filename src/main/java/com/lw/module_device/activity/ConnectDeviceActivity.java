/*
 * Implements the screen for picking and connecting a watch. Startup loads a config and then the
 * device list, showing two entries and a help footer. Entry 0 requests camera and related
 * permissions and opens a scan screen with request code 8. Entry 1 checks permissions, then
 * searches for nearby devices in a popup list sorted by signal. Picking a found device saves its
 * settings, starts the SDK for its type and opens the bind screen. A type-17 refresh event, or a
 * return from settings with GPS still off, shows a location-service prompt whose settings launch
 * uses request code 12.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.adapter.ConnectListAdapter;
import com.lw.module_device.adapter.DeviceListAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.CommonContract;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.DeviceModel;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DisplayUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.PermissionUtilSetting;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_device.R;
import com.polidea.rxandroidble2.RxBleClient;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as a router destination. It is both the device contract view, with its request
 * presenter from the base class, and the common contract view, through a second presenter it
 * creates itself.
 */
@Route(path = RouterHub.DEVICE_CONNECT)
public class ConnectDeviceActivity extends BaseRequestActivity<DeviceContract.Presenter> implements OnItemClickListener, DeviceContract.View, CommonContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_not_bound)
    TextView mTvNotBound;
    @BindView(R.id.rl_layout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.iv_http_status)
    ImageView mImageView;
    /**
     * Fixed list on the main screen. Position 0 opens the scan screen and position 1 starts a
     * nearby search; a help footer is added whenever the list is rendered.
     */
    private ConnectListAdapter mConnectListAdapter;
    /**
     * List inside the search popup, filled by scan results. It is recreated each time the popup's
     * content is set up.
     */
    private DeviceListAdapter mDeviceListAdapter;
    /**
     * Null when the device has no Bluetooth hardware, which the search path checks for.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private RxPermissions mRxPermissions;
    private RxBleClient mRxBleClient;
    private CustomPopupWindow mCustomPopupWindow;
    private RecyclerView mDeviceRecyclerView;
    /**
     * Permissions needed before a nearby Bluetooth search. Location only below Android 12, plus
     * Bluetooth connect and scan from Android 12.
     */
    private String[] mPermissionStr;
    /**
     * Permissions needed before opening the scan screen. The camera is always included, with
     * location and, by version, storage or Bluetooth permissions.
     */
    private String[] mScanPermissionStr;
    private CommonContract.Presenter mPresenter;
    /**
     * Passed on to both the scan screen and the bind screen, and controls whether the "not bound"
     * shortcut is shown.
     */
    private boolean isBindDevice;
    /**
     * When false, the back arrow is hidden and both the arrow and the hardware back key do
     * nothing.
     */
    private boolean isShowBack;
    private String permissionScanTip;
    private String permissionSearchTip;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_connect;
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void initialize(final Bundle savedInstanceState) {
        // Defaults to false when the caller passes no extra.
        isBindDevice = getIntent().getBooleanExtra("bind_device", false);
        // Defaults to true, so back navigation works unless a caller turns it off.
        isShowBack = getIntent().getBooleanExtra("bind_device_show_back", true);
        mTvNotBound.setVisibility(isBindDevice ? View.VISIBLE : View.GONE);
        mRxPermissions = new RxPermissions(this);
        mIvBack.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        // The check repeats the visibility rule so a hidden arrow can never navigate back.
        mIvBack.setOnClickListener(v -> {
            if (isShowBack) {
                onBackPressed();
            }
        });
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mRxBleClient = TorreVikApplication.getRxBleClient();
        // Android 12 introduced runtime Bluetooth permissions, so newer systems need the connect
        // and scan grants as well as location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionStr = new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
            permissionSearchTip = getString(R.string.public_permission_setting_connect_near_device);
        } else {
            mPermissionStr = new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            permissionSearchTip = getString(R.string.public_permission_location);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mScanPermissionStr = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
            permissionScanTip = getString(R.string.public_permission_camera) + "," + getString(R.string.public_permission_storage) + ","
                    + getString(R.string.public_permission_bt_connect) + getString(R.string.public_permission_setting_connect_near_device);
        } else {
            // Below Android 10, opening the scan screen also asks for external storage write
            // access.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                mScanPermissionStr = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            } else {
                mScanPermissionStr = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            }
            permissionScanTip = getString(R.string.public_permission_camera) + "," + getString(R.string.public_permission_storage) + ","
                    + getString(R.string.public_permission_location);
        }
        mTvTitle.setText(R.string.public_connect_device);
        // 连接列表
        mConnectListAdapter = new ConnectListAdapter();
        mRecyclerView.setAdapter(mConnectListAdapter);
        mConnectListAdapter.setOnItemClickListener(this);
        // Separate presenter for the config request. Its view is set by hand because it is not the
        // base class's request presenter.
        mPresenter = new CommonContract.Presenter();
        mPresenter.mView = this;
        // Shows loading before the config request. getWatchConfig then chains to the device list
        // request.
        loading();
        mPresenter.getConfig();
        // The first row gets 12dp above it and every row gets 12dp below it. The gap between rows
        // is therefore 12dp, not 24dp.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DisplayUtil.dip2px(12);
                }
                outRect.bottom = DisplayUtil.dip2px(12);
            }
        });
        // Leaves without binding: closes this screen and routes to the main activity.
        mTvNotBound.setOnClickListener(v -> {
            finish();
            ARouter.getInstance().build("/app/MainActivity").navigation();
        });

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 8: the scan screen was opened with request code 8 and must also
        // return result code 8. A search then starts only if no popup is already showing.
        if (resultCode == 8 && requestCode == 8) {
            if (mCustomPopupWindow == null || !mCustomPopupWindow.isShowing()) {
                searchDevice();
            }
        } else if (requestCode == 12) {
            // Request code 12 is the return from the location settings screen. GPS is checked
            // again; if it is still off, the type-17 event shows the prompt again.
            LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // 定位已打开
                searchDevice();
            } else {
                // 定位未打开
                onEvent(new RefreshEvent(17, true));
            }
        }
    }


    @Override
    public void getWatchConfig() {
        // Runs once the config request completes, so the device list is always fetched after the
        // config.
        mRequestPresenter.getDeviceList();
    }

    /**
     * 显示连接设备列表
     */
    @Override
    public void renderDeviceList(final List<DeviceModel> deviceList) {
        // setList replaces the contents, but a footer is added on every render, including after a
        // network retry.
        mConnectListAdapter.setList(deviceList);
        mConnectListAdapter.addFooterView(renderFooter());
    }

    @Override
    public void onAnewRequestNetwork() {
        // Retry repeats the same config-then-device-list chain as initialize.
        super.onAnewRequestNetwork();
        loading();
        mPresenter.getConfig();
    }

    private View renderFooter() {
        // Inflated with the list as parent, but not attached, so the footer's layout parameters
        // resolve correctly when the adapter adds it.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.device_connect_footer, mRecyclerView, false);
        viewGroup.setOnClickListener(v -> startActivity(HelpConnectDeviceActivity.class));
        return viewGroup;
    }

    @Override
    public void onItemClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull final View view, final int position) {
        DeviceModel model = (DeviceModel)adapter.getItem(position);
        // Chooses by row position, not by the model: 0 opens the scanner and 1 starts a nearby
        // search. Any other position does nothing.
        switch (position) {
            case 0:
                final int[] permissions;
                // These indices choose which permission descriptions the tip dialog shows, and
                // they differ by Android version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions = new int[] {0, 1, 4};
                } else {
                    permissions = new int[] {0, 1, 2};
                }
                // request emits a single boolean that is true only if every permission in the
                // array is granted. Navigating with code 8 sends the scan result back to
                // onActivityResult.
                mRxPermissions.request(mScanPermissionStr).subscribe(granted -> {
                    if (granted) {
                        ARouter.getInstance().build("/device/DeviceScan").withBoolean("bind_device", isBindDevice).navigation(ConnectDeviceActivity.this, 8);
                    } else {
                        showPermissionsTipDialog(permissions, new Callback() {
                            @Override
                            public void onDialogConfirm() {
                                PermissionUtilSetting.openAppDetailSetting(ConnectDeviceActivity.this);
                            }
                        });
                    }
                }, throwable -> {});
                break;
            case 1:
                // Prevents a second search popup from opening over one already on screen.
                if (mCustomPopupWindow == null || !mCustomPopupWindow.isShowing()) {
                    searchDevice();
                }
                break;
        }
    }


    private void searchDevice() {
        // requestEachCombined gives one combined result for all search permissions. The settings
        // dialog is shown only when the system no longer offers a rationale, meaning it will not
        // ask the user again.
        mRxPermissions.requestEachCombined(mPermissionStr).subscribe(permission -> {
            if (permission.granted) {
                // A null adapter, meaning the device has no Bluetooth, skips both the search and
                // the enable branch.
                if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
                    // Asks for a location fix before scanning; the code passes only this activity
                    // to it.
                    TorreVikUtil.getLocation(ConnectDeviceActivity.this);
                    // The popup's content listener creates mDeviceListAdapter, which the scan
                    // callback later fills. The popup is therefore built and shown before the
                    // search starts.
                    mCustomPopupWindow = CustomPopupWindow.builder()
                            .contentView(CustomPopupWindow.inflateView(this, R.layout.public_add_device_recycler_view))
                            .customListener(contentView -> {
                                mDeviceRecyclerView = contentView.findViewById(R.id.recycler_view);
                                TextView cancel = contentView.findViewById(R.id.tv_cancel);
                                mDeviceListAdapter = new DeviceListAdapter();
                                mDeviceRecyclerView.setAdapter(mDeviceListAdapter);
                                // Picking a result stops the scan first so it does not keep
                                // running during connection. It then connects using the model's
                                // type, MAC, adapter number and SDK type.
                                mDeviceListAdapter.setOnItemClickListener((adapter1, view1, position1) -> {
                                    SdkManager.getInstance().stopSearch();
                                    DeviceModel model1 = (DeviceModel)adapter1.getItem(position1);
                                    initConnect(model1.getWatchType(), model1.getMacAddress(), model1.getAdapterNum(), model1.getSdkType());
                                    mCustomPopupWindow.dismiss();
                                });
                                cancel.setOnClickListener(v -> {
                                    SdkManager.getInstance().stopSearch();
                                    mCustomPopupWindow.dismiss();
                                });
                            }).isOutsideTouch(true).isHeightWrap(false).isWidthWrap(false).build();
                    // Replaces the field's reference, so only the newest popup can be dismissed
                    // through it.
                    mCustomPopupWindow.show();
                    // Starts the scan with the device name list supplied by SdkManager.
                    searchDevice(SdkManager.getInstance().getDevice());
                } else if (mBluetoothAdapter != null) {
                    // From Android 12, enabling the adapter needs BLUETOOTH_CONNECT, so it is
                    // requested first. The user must then start the search again, because nothing
                    // here re-runs it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        mRxPermissions.request(Manifest.permission.BLUETOOTH_CONNECT).subscribe(p -> {
                            if (p) {
                                mBluetoothAdapter.enable();
                            }
                        }, throwable -> {});
                    } else {
                        mBluetoothAdapter.enable();
                    }
                }
            } else {
                final int[] permissions;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions = new int[] {3, 4};
                } else {
                    permissions = new int[] {2};
                }
                if (!permission.shouldShowRequestPermissionRationale) {
                    showPermissionsTipDialog(permissions, new Callback() {
                        @Override
                        public void onDialogConfirm() {
                            PermissionUtilSetting.openAppDetailSetting(ConnectDeviceActivity.this);
                        }
                    });
                }
            }
        }, throwable -> {});
    }

    /**
     * 初始化连接
     */
    private void initConnect(final String name, final String mac, final String adapterNum, int sdkType) {
        // With Bluetooth off, this only asks to enable it and does not connect; the user has to
        // pick the device again.
        if (!mBluetoothAdapter.isEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mRxPermissions.request(Manifest.permission.BLUETOOTH_CONNECT).subscribe(p -> {
                    if (p) {
                        mBluetoothAdapter.enable();
                    }
                }, throwable -> {});
            } else {
                mBluetoothAdapter.enable();
            }
        } else {
            // Saves the chosen device's number, SDK type, name and address, and marks it as not
            // unbound. The SDK is initialised for that type before the bind screen opens.
            SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
            sharedPreferencesUtil.setDeviceNum(adapterNum);
            sharedPreferencesUtil.setSdkType(sdkType);
            SdkManager.getInstance().init(getApplication(), sdkType);
            sharedPreferencesUtil.setConnectName(name);
            sharedPreferencesUtil.setBluetoothAddress(mac);
            sharedPreferencesUtil.setUnbind(false);
            // Clears every stored watch-face record, so a newly chosen device starts with an empty
            // table.
            DbManager.getDaoSession().getWatchFaceEntityDao().deleteAll();
            Intent intent = new Intent(ConnectDeviceActivity.this, BindDeviceActivity.class);
            // The name is read back from preferences right after being stored, so it equals the
            // name argument.
            intent.putExtra("watch_name", SharedPreferencesUtil.getInstance().getConnectName());
            intent.putExtra("bind_device", isBindDevice);
            startActivity(intent);
        }
    }

    /**
     * 开始搜索设备
     */
    private void searchDevice(List<String> deviceName) {
        // Each scan result passes through onCompleteScan, which replaces the popup list with the
        // full sorted set each time.
        SdkManager.getInstance().searchDevice(deviceName, mRxBleClient, new Callback() {
            @Override
            public void onCompleteScan(final List<DeviceModel> mDataBeans) {
                // Sorts by signal in descending order. For signals -60 and -80, the comparison
                // gives -80 - (-60) = -20, so -60 (the stronger signal) comes first.
                Collections.sort(mDataBeans, (o1, o2) -> o2.getSignal() - o1.getSignal());
                mDeviceListAdapter.setList(mDataBeans);
            }
        });
    }

    /**
     * Event 会在主线程回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Only type 17 is handled; it prompts the user to turn on location services. Other event
        // types are ignored.
        switch (event.getType()) {
            case 17:
                // Any open popup is closed first, because the single field is reused for the new
                // one and would otherwise lose the old reference.
                if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
                    mCustomPopupWindow.dismiss();
                }
                // Not focusable and not dismissible by an outside touch, so the user must choose
                // Cancel or Go to settings.
                mCustomPopupWindow = CustomPopupWindow.builder()
                        .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                        .customListener(contentView -> {
                            TextView message = contentView.findViewById(R.id.tv_message);
                            TextView cancel = contentView.findViewById(R.id.tv_cancel);
                            contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                            cancel.setVisibility(View.VISIBLE);
                            TextView ok = contentView.findViewById(R.id.tv_ok);
                            message.setText(R.string.public_please_open_location_service);
                            ok.setText(R.string.public_go_setting);
                            cancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                            // Stops any running search before leaving for the system location
                            // settings. The result returns with code 12 so GPS can be checked
                            // again.
                            ok.setOnClickListener(v -> {
                                SdkManager.getInstance().stopSearch();
                                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 12);
                                mCustomPopupWindow.dismiss();
                            });
                        }).isFocus(false).isOutsideTouch(false).isHeightWrap(false).isWidthWrap(false).build();
                mCustomPopupWindow.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key press is always consumed here, and it leaves the screen only when
        // isShowBack is true.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (isShowBack) {
                onBackPressed();
            }
            // Returning true also when back is disabled stops the default back handling from
            // closing the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

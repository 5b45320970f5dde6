/*
 * Shows a Bluetooth scan screen that lists nearby watches and connects to the one the user taps.
 * On start the presenter fetches allowed device names, which reach renderBleDevice, or requestFail
 * if the request fails; either way searchDevice starts an SDK scan filtered by those names plus a
 * 120-second watchdog that shows the empty state if nothing turned up. A tap picks an SDK type
 * from the device name, re-initialises SdkManager, stores the trimmed name and MAC, and starts the
 * connection. ConnectedStateEvent posts then drive a blocking loading popup until the link
 * succeeds or fails.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.entities.BleDeviceEntity;
import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.DeviceModel;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.netwrok.StateLayout;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.DeviceListAdapter;
import com.lw.module_device.weight.SpreadView;
import com.polidea.rxandroidble2.RxBleClient;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 设备列表页面
 **/
@Route(path = RouterHub.DEVICE_LIST)
public class DeviceListActivity extends BaseRequestActivity<DeviceContract.Presenter> implements OnItemClickListener, DeviceContract.View {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.sv_spread)
    SpreadView mSpreadView;

    /**
     * Returning true registers this activity on EventBus, which is what lets onEvent receive
     * ConnectedStateEvent posts, including those this class posts itself.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    private DeviceListAdapter mDeviceListAdapter;
    private DividerItemDecoration mDividerItemDecoration;
    private Animation mRotate;
    private RxBleClient mRxBleClient;
    /**
     * Device-name filter handed to the SDK scan; refilled from scratch by renderBleDevice or
     * requestFail before each search.
     */
    private List<String> mFilterDeviceList;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Watchdog timer from searchDevice; kept so onDestroy can cancel it before it touches a dead
     * activity.
     */
    private Disposable mSearchDisposable;
    /**
     * Loading popup built lazily on the first connect-state-3 event and reused after that;
     * onKeyDown checks it to block the back key.
     */
    private CustomPopupWindow mCustomPopupWindow;
    /**
     * Delayed-connect timer started for SDK types 2, 3 and 5; disposed in onDestroy so
     * connectDevice is not called after the screen is gone.
     */
    private Disposable mConnectDisposable;
    private String mMacAddress;
    /**
     * Latest scan result from the SDK callback, which is also what the adapter shows.
     */
    private List<DeviceModel> mDeviceModels;
    @BindView(R2.id.rl_search)
    RelativeLayout mSearch;

    @Override
    protected int getTitleLayoutRes() {
        return R.layout.public_layout_title;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_list;
    }

    /**
     * Wraps the network_state_layout view so the base request machinery can show loading, error
     * and empty states in it.
     */
    @Override
    protected RequestContract.View createRequestView() {
        mNetworkStateLayout = findViewById(R.id.network_state_layout);
        return new NetworkStatusRequestView(mNetworkStateLayout);
    }

    /**
     * Sets up the list and the BLE handles, then asks the presenter for the server's device-name
     * list; the answer arrives later in renderBleDevice or requestFail.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {
        mFilterDeviceList = new ArrayList<>();
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_device_list);
        // The list stays hidden and the search view stays visible until a scan reports at least
        // one device in startSearch.
        mRecyclerView.setVisibility(View.GONE);
        mRotate = AnimationUtils.loadAnimation(this, R.anim.public_anim_rotate);
        mRxBleClient = TorreVikApplication.getRxBleClient();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mDeviceListAdapter = new DeviceListAdapter();
        mDividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(mRecyclerView.getContext(), R.drawable.public_shape_recycle_item_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        mRecyclerView.setAdapter(mDeviceListAdapter);
        mDeviceListAdapter.setOnItemClickListener(this);
        mRequestPresenter.getBleDevice();
    }

    /**
     * If Bluetooth is off, the tap only asks the adapter to switch it on and nothing else happens,
     * so the user must tap again. Otherwise it works out the SDK type, the connect name and the
     * MAC address, clears stored watch faces, and connects in one of three ways depending on the
     * SDK type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        } else {
            String name = mDeviceListAdapter.getItem(position).getWatchType();
            SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
            // Fragments are tested in order and the first group that matches wins, so a name
            // containing fragments from two groups gets the earlier group's type; a name matching
            // none falls back to type 1.
            if (name.contains("LW18") || name.contains("LW22") || name.contains("LW33") || name.contains("DIZO Watch 2 Sports") || name.contains("LW39") || name.contains("G20")) {
                sharedPreferencesUtil.setSdkType(2);
            } else if (name.contains("LA10") || name.contains("BW10") || name.contains("IRIS") || name.contains("LW10") || name.contains("LW20") || name.contains("LA11") || name.contains("TRXF-SW003")) {
                sharedPreferencesUtil.setSdkType(3);
            } else if (name.contains("LW25") || name.contains("HS0002")) {
                sharedPreferencesUtil.setSdkType(4);
            } else if (name.contains("LA08") || name.contains("LW29") || name.contains("HS0001") || name.contains("WWC2002")) {
                sharedPreferencesUtil.setSdkType(5);
            } else if (name.contains("LW55") || name.contains("LW03") || name.contains("LA13")) {
                sharedPreferencesUtil.setSdkType(6);
            } else {
                sharedPreferencesUtil.setSdkType(1);
            }
            // The type is read back from preferences and SdkManager is re-initialised with it
            // before any connect call, so connectDevice runs on the SDK chosen for this watch.
            int sdkType = sharedPreferencesUtil.getSdkType();
            SdkManager.getInstance().init(getApplication(), sdkType);
            // Names starting with "H" keep their full text when the second character is "i" or
            // "S"; otherwise the leading "H" is dropped, e.g. "HAB12" becomes "AB12".
            if (name.length()>2&& StringUtils.equals(name.substring(0,1),"H")){
                if(StringUtils.equals(name.substring(1,2),"i")||StringUtils.equals(name.substring(1,2),"S")){
                    sharedPreferencesUtil.setConnectName(name);
                }else {
                    sharedPreferencesUtil.setConnectName(name.substring(1));
                }
            }else {
                // For other names only a trailing underscore is removed, e.g. "AB12_" is stored as
                // "AB12", while "AB12" is stored unchanged.
                String lastStr=name.substring(name.length()-1);
                if(StringUtils.equals("_",lastStr)){
                    //去掉最后一位符号
                    sharedPreferencesUtil.setConnectName(name.substring(0,name.length()-1));
                }else {
                    sharedPreferencesUtil.setConnectName(name);
                }
            }
            String macAddress = mDeviceListAdapter.getItem(position).getMacAddress();
            sharedPreferencesUtil.setBluetoothAddress(macAddress);
            // Watch faces saved for the previous device are wiped before linking a new one.
            DbManager.getDaoSession().getWatchFaceEntityDao().deleteAll();
            // Types 2, 3 and 5 set connect state 3 and post it at once, which makes onEvent show
            // the loading popup. They then wait 2 s on the main thread before connecting; errors
            // from the timer are ignored.
            if (sdkType == 3 || sdkType==5||sdkType==2) {
                SharedPreferencesUtil.getInstance().setConnectState(3);
                EventBus.getDefault().post(new ConnectedStateEvent(3));
                mConnectDisposable=Flowable.timer(2000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                SdkManager.getInstance().connectDevice(macAddress, true);
                        }, throwable -> {
                        });
            }else if(sdkType==4){
                // Type 4 shows the same loading state but connects straight away, with no delay.
                SharedPreferencesUtil.getInstance().setConnectState(3);
                EventBus.getDefault().post(new ConnectedStateEvent(3));
                SdkManager.getInstance().connectDevice(macAddress, true);
            }else {
                // All other types start the connection and open BindDeviceActivity at once,
                // passing the stored connect name as "watch_name" rather than the raw scanned
                // name.
                SdkManager.getInstance().connectDevice(macAddress, true);
                Intent intent = new Intent(this, BindDeviceActivity.class);
                intent.putExtra("watch_name", sharedPreferencesUtil.getConnectName());
                startActivity(intent);
            }
        }
    }

    /**
     * Server path: only each entity's Bluetooth name is kept as a filter entry, and the list is
     * logged to file before the scan starts.
     */
    @Override
    public void renderBleDevice(List<BleDeviceEntity> bleDeviceEntities) {
        mFilterDeviceList.clear();
        for (BleDeviceEntity bleDeviceEntity : bleDeviceEntities) {
            mFilterDeviceList.add(bleDeviceEntity.getBtName());
        }
        LogUtils.file("Server device", mFilterDeviceList);
        searchDevice(mFilterDeviceList);
    }

    /**
     * When the server request fails, a built-in name list is used as the filter instead, so
     * scanning still goes ahead.
     */
    @Override
    public void requestFail() {
        //如果失败，使用本地数据
        mFilterDeviceList.clear();
        mFilterDeviceList.add("LW06");
        mFilterDeviceList.add("LW07");
        mFilterDeviceList.add("RNBE64");
        mFilterDeviceList.add("LW08");
        mFilterDeviceList.add("LW09");
        mFilterDeviceList.add("LW11");
        mFilterDeviceList.add("LW12");
        mFilterDeviceList.add("LW12");
        mFilterDeviceList.add("LW15");
        mFilterDeviceList.add("LT08");
        mFilterDeviceList.add("LW18");
        mFilterDeviceList.add("LW19");
        mFilterDeviceList.add("HiTime");
        mFilterDeviceList.add("HiGear");
        mFilterDeviceList.add("BW11");
        mFilterDeviceList.add("RX12");
        mFilterDeviceList.add("LA08");
        mFilterDeviceList.add("LA10");
        mFilterDeviceList.add("BW10");
        mFilterDeviceList.add("LW25");
        mFilterDeviceList.add("LW29");
        mFilterDeviceList.add("LA05");
        mFilterDeviceList.add("MONSTER");
        mFilterDeviceList.add("HS0001");
        mFilterDeviceList.add("HS0002");
        mFilterDeviceList.add("401144");
        mFilterDeviceList.add("401142");
        mFilterDeviceList.add("401253");
        mFilterDeviceList.add("LW22");
        mFilterDeviceList.add("LW31");
        mFilterDeviceList.add("LW32");
        mFilterDeviceList.add("LW33");
        mFilterDeviceList.add("LW39");
        mFilterDeviceList.add("LCW01");
        mFilterDeviceList.add("MAREA");
        mFilterDeviceList.add("WWC2002");
        mFilterDeviceList.add("WWC2020");
        mFilterDeviceList.add("WWC2021");
        mFilterDeviceList.add("LA07");
        mFilterDeviceList.add("MYG-07");
        mFilterDeviceList.add("LW10");
        mFilterDeviceList.add("LW20");
        mFilterDeviceList.add("B.REBEL-1");
        mFilterDeviceList.add("TRXF-SW003");
        mFilterDeviceList.add("DIZO");
        mFilterDeviceList.add("DIZO Watch 2 Sports");
        mFilterDeviceList.add("G20");
        mFilterDeviceList.add("LW36");
        LogUtils.file("Local device", mFilterDeviceList);
        searchDevice(mFilterDeviceList);
    }

    /**
     * Starts the scan, then runs a timer that emits 120 ticks one second apart from time zero,
     * completing about 119 s later. The ticks themselves do nothing; only completion matters.
     */
    private void searchDevice(List<String> nameList) {
        startSearch(nameList);
        mSearchDisposable = Flowable.intervalRange(0, 120, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {

                }).doOnComplete(() -> {
                    // On completion, if the adapter still holds no devices, the request view shows
                    // the "no devices found" empty state; otherwise nothing happens.
                    if (mDeviceListAdapter.getData().size() == 0) {
                        mRequestPresenter.mView.empty(getString(R.string.public_no_devices_found));
                    }
                })
                .subscribe(aLong -> {

                }, throwable -> {

                });
    }

    /**
     * The callback replaces the adapter contents with each scan result. The list only becomes
     * visible once a non-empty result arrives; an empty result clears the adapter but leaves the
     * search view showing.
     */
    private void startSearch(List<String> nameList) {
        SdkManager.getInstance().searchDevice(nameList, mRxBleClient, new Callback() {
            @Override
            public void onCompleteScan(List<DeviceModel> deviceModels) {
                mDeviceModels = deviceModels;
                if (!mDeviceModels.isEmpty()) {
                    mSearch.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                mDeviceListAdapter.setList(mDeviceModels);
            }
        });
    }

    /**
     * Stops the SDK scan and cancels both timers so that neither the empty-state check nor a
     * delayed connect runs after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkManager.getInstance().stopSearch();
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
        if (mConnectDisposable != null) {
            mConnectDisposable.dispose();
        }
    }


    /**
     * Runs on the main thread. State 1 closes ConnectDeviceActivity, hides the popup and leaves
     * this screen; state 3 shows the loading popup; any other state shows a failure toast and
     * hides the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectedStateEvent stateEvent) {
        LogUtils.d("clx", "连接设备中的状态：" + stateEvent.getState());
        if (stateEvent.getState() == 1) {
            ActivityUtils.finishActivity(ConnectDeviceActivity.class);
            if (mCustomPopupWindow != null) {
                mCustomPopupWindow.dismiss();
            }
            onBackPressed();
        } else if (stateEvent.getState() == 3) {
            // The popup is built once. Its content text view takes focus and swallows the back
            // key, so it cannot be dismissed by going back.
            if (mCustomPopupWindow == null) {
                mCustomPopupWindow = CustomPopupWindow.builder()
                        .contentView(CustomPopupWindow.inflateView(this, R.layout.public_loading))
                        .customListener(contentView -> {
                            TextView tvContent = contentView.findViewById(R.id.tv_content);
                            tvContent.setFocusable(true);
                            tvContent.setFocusableInTouchMode(true);
                            tvContent.setOnKeyListener((view, keyCode, event) -> {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    return true;
                                }
                                return false;
                            });
                        })
                        .isFocus(false)
                        .isOutsideTouch(false)
                        .isHeightWrap(false)
                        .isWidthWrap(false).build();
            }
            // Outside touches are turned off again on each show so that tapping outside cannot
            // close the popup while connecting.
            mCustomPopupWindow.setOutsideTouchable(false);
            mCustomPopupWindow.show();
        } else {
            ToastUtils.showLong(R.string.public_connection_failed);
            if (mCustomPopupWindow != null) {
                mCustomPopupWindow.dismiss();
            }
        }
    }

    /**
     * While the loading popup is showing, the back key is consumed so the user cannot leave
     * mid-connection; otherwise normal back handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

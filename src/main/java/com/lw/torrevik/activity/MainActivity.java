/*
 * Main screen after login. It checks the stored token, builds three ViewPager pages with a custom
 * bottom TabLayout, starts the watch SDK connection and a Bluetooth adapter listener, and requests
 * runtime permissions chosen by API level. Tab taps go through selectTab and swipes go through
 * onPageSelected, and both keep the icons in step. The page position also switches battery
 * polling, the home refresh and the ad request. EventBus connection and refresh events fetch the
 * advertisement and version again, restart Bluetooth watching or prompt for notification access.
 * CommonContract.Presenter results come back through renderAdvertisement and renderAppVersion,
 * which share the popup fields so that only one ad or update popup shows at a time.
 */
package com.lw.torrevik.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.auth0.android.jwt.JWT;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.adapter.SimpleFragmentPagerAdapter;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.constants.Constant;
import com.lw.commonsdk.contracts.CommonContract;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.UserContract;
import com.lw.commonsdk.contracts.views.NetworkStatusRequestView;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.dialog.AdvertisementDialog;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.entities.AppVersionEntity;
import com.lw.commonsdk.event.ConnectedStateEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.AdvertisementDetailsEntity;
import com.lw.commonsdk.gen.AdvertisementEntity;
import com.lw.commonsdk.gen.AdvertisementEntityDao;
import com.lw.commonsdk.gen.DbManager;
import com.lw.commonsdk.gen.NotificationEntity;
import com.lw.commonsdk.gen.NotificationEntityDao;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.notification.NotificationUtils;
import com.lw.commonsdk.quick_reply.PhoneUtils;
import com.lw.commonsdk.quick_reply.SmsUtil;
import com.lw.commonsdk.rx.RetryWithDelay;
import com.lw.commonsdk.rx.Transformer;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.FirebaseUtil;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.MapUtils;
import com.lw.commonsdk.utils.SensorStepManager;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.utils.StatusBarUtil;
import com.lw.torrevik.R;
import com.lw.module_home.fragment.HomeFragment;
import com.polidea.rxandroidble2.RxBleAdapterStateObservable;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under RouterHub.APP_MAIN_ACTIVITY, so other modules open this screen by
 * path. The DeviceContract presenter is the generic base-class presenter, while the CommonContract
 * presenter is created by hand in initialize.
 */
@Route(path = RouterHub.APP_MAIN_ACTIVITY)
public class MainActivity extends BaseRequestActivity<DeviceContract.Presenter> implements DeviceContract.View, UserContract.View, CommonContract.View {
    
    /**
     * Shared by the rebinding prompt in initErrorConnect and the notification-access prompt in
     * nowMusicInfo. Each dismisses whatever window this field holds before replacing it, so at
     * most one of those two prompts shows at a time.
     */
    private CustomPopupWindow mCustomPopupWindow;
    /**
     * Update popup from renderAppVersion. Its isShowing state is checked so a second update popup
     * is never stacked on the first.
     */
    private CustomPopupWindow mCustomUpdatePopupWindow;
    /**
     * Confirmation shown before an ad link opens in the browser. A new advertisement or version
     * result closes it.
     */
    private CustomPopupWindow mCustomJumpPromptPopupWindow;
    /**
     * Cached copy of the sdk type from preferences, refreshed on each ConnectedStateEvent. The
     * values 3 and 5 turn on the startup SDK init and the Bluetooth adapter listener, and
     * nowMusicInfo checks it against 2, 3, 5 and 6.
     */
    private int mSdkType;
    /**
     * Gate for bleState: it is set to false on the first subscription, so the adapter observable
     * is subscribed at most once per activity instance.
     */
    private boolean isFirst=true;
    /**
     * Permission list built for the running API level. In the non-foreign branch on API 33+ it is
     * replaced by a list holding only the notification permission.
     */
    private String[] mPermissionStr;
    private RxPermissions mRxPermissions;
    /**
     * Scratch references used only inside the initTabLayout loop; they end up holding the last
     * tab's views.
     */
    private TextView mTabText;
    private ImageView mTabImage;
    private List<Fragment> mFragmentList;
    private SimpleFragmentPagerAdapter mAdapter;
    /**
     * Indexed by tab position 0 to 2, together with the fragment list. `last` holds the selected
     * icons and `icons` the unselected ones, so all three arrays must keep the same length and
     * order as the pages.
     */
    private final int[] texts = {R.string.public_healthy, R.string.public_sport, R.string.public_user_me};
    private final int[] icons = {R.mipmap.tab_home_d, R.mipmap.tab_exercise_d, R.mipmap.tab_profile_d};
    private final int[] last = {R.mipmap.tab_home_p, R.mipmap.tab_exercise_p, R.mipmap.tab_profile_p};

    /**
     * Used from initTabLayout onward and by onResume, unreadMsg and the render methods, which read
     * the current item or tab views from them.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Built by hand and wired by setting mView to this activity, so advertisement and version
     * results reach renderAdvertisement and renderAppVersion.
     */
    private CommonContract.Presenter mCommonPresenter;
    private AdvertisementDialog advertisementDialog;
    /**
     * Last advertisement handed to the dialog. It lets renderAdvertisement keep an open dialog
     * when the same ad arrives again.
     */
    private AdvertisementEntity currentAdvertisementEntity;

    @Override
    protected RequestContract.View createRequestView() {
        mNetworkStateLayout = findViewById(R.id.network_state_layout);
        return new NetworkStatusRequestView(mNetworkStateLayout);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {

        SensorStepManager.getInstance().init();
        if(StringUtils.equals("huawei", "yingyongbao")){
            if(DateUtil.isChinese()){
                SharedPreferencesUtil.getInstance().setMapStyle(0);
            }else{
                SharedPreferencesUtil.getInstance().setMapStyle(1);
            }
        }
        new MapUtils().initMap(this);
        mCommonPresenter = new CommonContract.Presenter();
        mCommonPresenter.mView = this;
        // Finishes every other activity so this one is left alone in the stack. The guide screen
        // started below is launched after this call, so it is not affected.
        ActivityUtils.finishOtherActivities(MainActivity.class);
        StatusBarUtil.setStatusColor(MainActivity.this, ColorUtils.getColor(R.color.public_home_state_bar));
        //获取当前连接的手环
        mSdkType = SharedPreferencesUtil.getInstance().getSdkType();
        // With no token, the guide opens at index 3 and a re-login toast shows. This branch has no
        // return, so tab, SDK and permission setup still run behind the guide.
        String userToken = SharedPreferencesUtil.getInstance().getUserToken();

        if (StringUtils.isEmpty(userToken)) {
            ARouter.getInstance().build("/app/GuideActivity").withInt("ext_guide_index", 3).navigation();
            ToastUtils.showLong(R.string.public_re_login);  
         } else {
            // Token present but logged out: the guide opens and the method returns at once,
            // skipping tabs, SDK, permissions, listeners and fetches.
            if (!SharedPreferencesUtil.getInstance().isLogin()) {
                ARouter.getInstance().build("/app/GuideActivity").withInt("ext_guide_index", 3).navigation();
                return;
            }
            // The JWT constructor throws on a token that is not well formed. An issuer other than
            // "torrevikV2" starts an asynchronous re-login while setup goes on with the stored
            // token.
            JWT jwt = new JWT(userToken);
            String issuer = jwt.getIssuer();
            if(!StringUtils.equals("torrevikV2",issuer)){
                loginAgain();
            }
        }
        // Tabs are built before the SDK and permission steps, because unreadMsg checks mTabLayout
        // and the later callbacks read the pager position.
        initTabLayout();
        // When ZH_INIT is false and the type is 3 or 5, the SDK is initialised here and connected
        // to the stored Bluetooth address with the flag false.
        if (!Constant.INSTANCE.getZH_INIT()) {
            if (mSdkType == 3 || mSdkType == 5) {
                LogUtils.d("clx", "---------如果舟海手表从通知栏点进来-需要在初始化");
                SdkManager.getInstance().init(getApplication(), mSdkType);
                SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);
            }
        }
        // Registers the SDK connection-state callback that shows the rebinding prompt.
        initErrorConnect();

        mRxPermissions = new RxPermissions(this);
        // From API 31 the Bluetooth connect and scan permissions are added, and from API 33
        // notification posting as well. Below 31 the list holds only location, phone, contacts,
        // call log and SMS permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mPermissionStr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.ANSWER_PHONE_CALLS,
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.POST_NOTIFICATIONS};
            } else {
                mPermissionStr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.ANSWER_PHONE_CALLS,
                        Manifest.permission.SEND_SMS,
                        Manifest.permission.READ_SMS,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN};
            }
        } else {
            mPermissionStr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_CALL_LOG,
                    Manifest.permission.ANSWER_PHONE_CALLS,
                    Manifest.permission.SEND_SMS,
                    Manifest.permission.READ_SMS};
        }

        // requestEachCombined emits one combined Permission. It is granted only when every entry
        // is granted, and its rationale flag is true when any denied entry may still show a
        // rationale. Denied with no rationale means the dialog will not come back, so the
        // presenter shows the insufficient-permissions message. Granted fetches the location.
        // Errors are swallowed.
        if(TorreVikUtil.isForeign()){
            mRxPermissions.requestEachCombined(mPermissionStr)
                    .subscribe(permission -> {
                        LogUtils.d("clx", "---------granted：" + permission.granted + "--------shouldShowRequestPermissionRationale:" + permission.shouldShowRequestPermissionRationale);
                        if (!permission.granted) {
                            // 用户已经拒绝权限申请，再次申请就会走shouldShowRequestPermissionRationale=false
                            if (!permission.shouldShowRequestPermissionRationale) {
                                //不在提醒
                                mRequestPresenter.notSetPermissions(MainActivity.this, getString(R.string.public_insufficient_permissions));
                            }
                        } else {
                            TorreVikUtil.getLocation(MainActivity.this);
                        }
                
                    }, throwable -> {
                    });
        }else{
            // Outside the foreign branch, only notifications are requested, and only on API 33+.
            // Below 33 nothing is requested here. A grant still triggers the location fetch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mPermissionStr = new String[]{Manifest.permission.POST_NOTIFICATIONS};
                mRxPermissions.requestEachCombined(mPermissionStr)
                        .subscribe(permission -> {
                            LogUtils.d("clx", "---------granted：" + permission.granted + "--------shouldShowRequestPermissionRationale:" + permission.shouldShowRequestPermissionRationale);
                            if (!permission.granted) {
                                // 用户已经拒绝权限申请，再次申请就会走shouldShowRequestPermissionRationale=false
                                if (!permission.shouldShowRequestPermissionRationale) {
                                    //不在提醒
                                    mRequestPresenter.notSetPermissions(MainActivity.this, getString(R.string.public_insufficient_permissions));
                                }
                            } else {
                                TorreVikUtil.getLocation(MainActivity.this);
                            }

                        }, throwable -> {
                        });
            } 

        }
        // Both need the tabs: unreadMsg sets the badge on tab 2, and bleState subscribes only for
        // types 3 and 5.
        unreadMsg();
        bleState();

        // Quick-reply phone and SMS helpers get this activity as their context.
        PhoneUtils.init(this);
        SmsUtil.init(this);

        // Registered here and unregistered in onDestroy, which ties the receiver to this
        // activity's lifetime.
        TorreVikApplication.getInstance().registerVolumeChangeReceiver();
        addDefaultSmsPackage();


        // Results come back through renderAdvertisement and renderAppVersion. A version result
        // closes an open ad dialog first, so the update popup takes precedence.
        mCommonPresenter.getAdvertisement();
        mCommonPresenter.getNewAppVersion();

    }

    //默认短信app不在通知列表中时，按 com.dizo.message 的开关状态添加
    private void addDefaultSmsPackage() {
        // Any exception, such as unique() matching more than one row, is logged and ignored, so
        // startup continues.
        try{
            String packageName = Telephony.Sms.getDefaultSmsPackage(this);
            LogUtils.d("默认短信包名:"+packageName);
            NotificationEntityDao notificationDao = DbManager.getDaoSession().getNotificationEntityDao();
            // greenDAO's unique() returns null when no row matches and throws when several rows
            // match, which the catch below absorbs.
            NotificationEntity entityByPackageName = notificationDao.queryBuilder().where(NotificationEntityDao.Properties.PageName.eq(packageName)).build().unique();
            NotificationEntity entity = notificationDao.queryBuilder().where(NotificationEntityDao.Properties.PageName.eq("com.dizo.message")).build().unique();
            // Example: the default package has no row and the reference row has open=true, so a
            // new row for the default package is saved with open=true. If the default package
            // already has a row, nothing changes.
            if(entityByPackageName==null && entity!=null){
                NotificationEntity notificationEntity = new NotificationEntity();
                notificationEntity.setAppName("消息");
                notificationEntity.setPageName(packageName);
                notificationEntity.setOpen(entity.getOpen());
                notificationDao.save(notificationEntity);
            }
        }catch (Exception ex){
            LogUtils.d("兼容低版本短信提醒异常");
        }
    }

    private void loginAgain() {
        // Body sent as {"thirdType":1,"userIdentify":<stored UUID>}. A JSONException is only
        // printed, and the body then carries whatever fields were already put.
        JSONObject json = new JSONObject();
        try {
            json.put("thirdType", 1);
            json.put("userIdentify", SharedPreferencesUtil.getInstance().getUUID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses OkHttp 3's RequestBody.create(MediaType, String) with an application/json content
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The call runs on the io scheduler and is resubscribed on error as RetryWithDelay
        // decides. The transformer then moves delivery to the app's chosen schedulers. A final
        // failure reaches the empty error consumer, so the stored token stays unchanged.
        RemoteDataStore.getInstance().thirdLogin(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1, true))
                .compose(Transformer.schedulersTransformer())
                .subscribe(result -> {
                    // Stores the new token and user id. In RxJava 2 an exception thrown here, for
                    // example from a null data object, is routed to the empty error consumer.
                    SharedPreferencesUtil.getInstance().setUserToken( result.getData().getToken());
                    SharedPreferencesUtil.getInstance().setUserId(result.getData().getUserId());
                }, throwable -> {
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initTabLayout() {
        // Pages are created through ARouter in tab order: home, sport, device. refreshData later
        // casts index 0 to HomeFragment, so this order must match texts, icons and last.
        mFragmentList = Arrays.asList(
                (Fragment) ARouter.getInstance().build("/home/HomeFragment").navigation(),
                (Fragment) ARouter.getInstance().build("/sport/SportsFragment").navigation(),
                (Fragment) ARouter.getInstance().build("/device/DeviceFragment").navigation()
        );
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED; the
        // others stay at STARTED.
        mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        for (int i = 0; i < 3; i++) {
            mAdapter.addTab(getString(texts[i]), mFragmentList.get(i));
        }

        mViewPager.setAdapter(mAdapter);
        // The offscreen limit equals the page count (3), so every page stays alive and switching
        // tabs never recreates a fragment.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());

        // Each tab gets an inflated custom view. Tab 0 starts with its selected icon to match the
        // initial selection below.
        for (int i = 0; i < mFragmentList.size(); i++) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_bottom_nav, null);
            mTabText = (TextView) view.findViewById(R.id.tv_text);
            mTabText.setText(texts[i]);
            mTabImage = (ImageView) view.findViewById(R.id.iv_icon);
            if (i == 0) {
                mTabImage.setImageResource(last[i]);
            } else {
                mTabImage.setImageResource(icons[i]);
            }
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(view));
        }
        // The first addTab already selects tab 0, so selecting tab 0 again at the end comes
        // through onTabReselected. That is why both callbacks run selectTab. Unselect needs no
        // work because selectTab resets every other icon.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                selectTab(tab);
            }
        });

        // Keeps the indicator and icons in step when the page changes by swipe. It also runs after
        // selectTab's setCurrentItem whenever the position actually changes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // setScrollPosition moves the indicator without selecting the tab, so the tab
                // listener does not fire and the two listeners never loop.
                mTabLayout.setScrollPosition(position, 0f, true);
                final Resources resources = mTabLayout.getResources();
                final TabLayout.Tab tab = mTabLayout.getTabAt(position);
                // getTabAt can return null out of range. Positions 0 to 2 always match the three
                // tabs added above.
                ImageView imageView = tab.getCustomView().findViewById(R.id.iv_icon);
                imageView.setImageDrawable(resources.getDrawable(last[position]));
                final int tabCount = mTabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    final TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
                    if (tabAt != tab) {
                        ImageView iv = tabAt.getCustomView().findViewById(R.id.iv_icon);
                        iv.setImageDrawable(resources.getDrawable(icons[i]));
                    }
                }
                //如果不是设备页-则取消电量定时
                getBattery(position == 2);
                LogUtils.d("切换首页Tab 刷新数据");
                // Example: position 0 stops battery polling, refreshes HomeFragment and requests
                // the device ad with the stored device number and 1. Position 2 starts battery
                // polling and skips the refresh and the ad request.
                refreshData(position == 0);
                if(position==0){
                    mCommonPresenter.getAdByDevice(SharedPreferencesUtil.getInstance().getDeviceNum(),1);
                }
                StatusBarUtil.setStatusColor(MainActivity.this, ColorUtils.getColor(R.color.public_home_state_bar));
            }


            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // After a failed upgrade the device tab (index 2) opens first; otherwise the home tab
        // does. select() fires the listener, which moves the pager.
        if(SharedPreferencesUtil.getInstance().isUpgradeFail()){
            mTabLayout.getTabAt(2).select();
        }else{
            mTabLayout.getTabAt(0).select();
        }

    }

    /**
     * Moves the pager to the tapped tab and gives that tab its selected icon. Every other tab,
     * compared by identity, gets its unselected icon by index.
     */
    private void selectTab(TabLayout.Tab tab){
        final Resources resources = mTabLayout.getResources();
        int position = tab.getPosition();
        mViewPager.setCurrentItem(position);
        ImageView imageView = tab.getCustomView().findViewById(R.id.iv_icon);
        imageView.setImageDrawable(resources.getDrawable(last[position]));
        final int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            final TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != tab) {
                ImageView iv = tabAt.getCustomView().findViewById(R.id.iv_icon);
                iv.setImageDrawable(resources.getDrawable(icons[i]));
            }
        }
    }

    /**
     * Reads the sdk type from preferences, not the cached field, so the current value decides.
     * Type 2 is left alone. For other types, true starts a battery request and false disposes it.
     */
    private void getBattery(boolean visible) {
        if (SharedPreferencesUtil.getInstance().getSdkType() != 2) {
            LogUtils.d("是否刷新电量：" + visible);
            if (visible) {
                SdkManager.getInstance().requestBattery(true);
            } else {
                SdkManager.getInstance().disposeBattery();
            }
        }
    }

    /**
     * Acts only when the home page is visible and its fragment exists. The cast relies on the
     * /home/HomeFragment route returning a HomeFragment.
     */
    private void refreshData(boolean visible) {
        //切换tab 刷新数据
        if (visible && mFragmentList!=null && mFragmentList.get(0)!=null) {
            ((HomeFragment) mFragmentList.get(0)).refreshData();
        }
    }

    /**
     * 初始化设备异常重连提示
     */
    private void initErrorConnect() {
        // The callback may fire any time the SDK reports a state. Only type 1 builds a prompt;
        // other types are ignored.
        SdkManager.getInstance().connectState(new Callback() {
            @Override
            public void isRebinding(int type) {
                //1 为提示
                if (type == 1) {
                    // Closes any earlier prompt held in the shared field, so windows never stack.
                    if (mCustomPopupWindow != null) {
                        mCustomPopupWindow.dismiss();
                    }
                    mCustomPopupWindow = CustomPopupWindow.builder().
                            contentView(CustomPopupWindow.inflateView(MainActivity.this, R.layout.public_hint_popup))
                            .customListener(contentView -> {
                                TextView tv_message = contentView.findViewById(R.id.tv_message);
                                tv_message.setText(R.string.public_rebinding);
                                TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                                tv_cancel.setVisibility(View.VISIBLE);
                                tv_cancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                                View vertical_line = contentView.findViewById(R.id.vertical_line);
                                vertical_line.setVisibility(View.VISIBLE);
                                TextView ok = contentView.findViewById(R.id.tv_ok);
                                ok.setOnClickListener(v -> {
                                    mCustomPopupWindow.dismiss();
                                    // Confirming reconnects to the stored Bluetooth address with
                                    // the flag true, in contrast to the false used at startup.
                                    SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), true);
                                });
                            }).isHeightWrap(false).isWidthWrap(false)
                            .build();
                    mCustomPopupWindow.show();
                }
            }
        });
    }

    private void bleState() {
        // True only for sdk types 3 and 5. Other types never subscribe, and the isFirst flag stays
        // true for them.
        boolean sdk = mSdkType == 3 || mSdkType == 5 ? true : false;
        if (sdk && isFirst) {
            LogUtils.d("clx", "------监听蓝牙状态");
            isFirst = false;
            RxBleAdapterStateObservable bleAdapterStateObservable = new RxBleAdapterStateObservable(this);
            // Each adapter state change is handled. A usable adapter triggers
            // afreshConnectDevice(false). An unusable one, when the user has not unbound, reports
            // connection state 2. Errors are swallowed.
            bleAdapterStateObservable.subscribe(bleAdapterState -> {
                if (bleAdapterState.isUsable()) {
                    SdkManager.getInstance().afreshConnectDevice(false);
                } else {
                    //手动解绑了就不进行提示
                    if (!bleAdapterState.isUsable() && !SharedPreferencesUtil.getInstance().isUnbind()) {
                        SdkManager.getInstance().initConnectionState(2);
                    }
                }
                LogUtils.d("clx", "-----蓝牙状态" + bleAdapterState.isUsable());
            }, throwable -> {
            });
        }
    }

    /**
     * 获取未读意见反馈消息状态
     */
    private void unreadMsg() {
        // Needs the tabs, because the badge lives in tab 2's custom view. It runs at startup and
        // again on every onResume.
        if (mTabLayout != null) {
            RemoteDataStore.getInstance().getFeedbackRecord()
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .compose(Transformer.schedulersTransformer())
                    .subscribe(result -> {
                        // Only a non-empty list is examined, and only its first element is
                        // compared. An empty or null list leaves the badge as it was.
                        if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                            // updatedAt is in seconds and the stored time in milliseconds.
                            // Example: stored 1,000,000 ms plus 30,000 gives 1,030,000. updatedAt
                            // 1,031 s is 1,031,000 ms, which is greater, so the badge shows. At
                            // 1,029 s it is hidden.
                            long feedbackLastTime = SharedPreferencesUtil.getInstance().getFeedbackLastTime() + 30 * 1000L;
                            boolean isRefresh = feedbackLastTime < result.getData().getList().get(0).getUpdatedAt() * 1000L;
                            // Type 11 carries 1 or 0, so other screens can mirror the unread state
                            // shown on the badge.
                            EventBus.getDefault().post(new RefreshEvent(11, true, isRefresh ? 1 : 0));
                            mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.view_msg_number).setVisibility(isRefresh ? View.VISIBLE : View.GONE);
                        }
                    }, throwable -> {
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectedStateEvent event) {
        mSdkType = SharedPreferencesUtil.getInstance().getSdkType();
        if (event.getState() == 1) {
            mCommonPresenter.getAdvertisement();
            if (SharedPreferencesUtil.getInstance().isUnbind() && mSdkType != 2) {
                SdkManager.getInstance().disconnectDevice(false);
            } else {
                bleState();
                if (SPUtils.getInstance().getBoolean("analytics_data", true) && StringUtils.equals("google", "yingyongbao")) {
                    new FirebaseUtil().initStatistics(TorreVikApplication.getInstance());
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        switch (event.getType()) {
            case 16:
                nowMusicInfo();
                break;
                case 35: //刷新广告接口类型
                    Log.d("getAdvertisement","RefreshEvent");
                    mCommonPresenter.getAdvertisement();
                    mCommonPresenter.getNewAppVersion();
                    break;
            default:
                break;
        }
    }



    private void nowMusicInfo() {

        // Uses the cached type from the last ConnectedStateEvent or initialize. Only types 2, 3, 5
        // and 6 prompt, and only when notification listener access is off.
        if ((mSdkType == 3) || mSdkType == 6 || mSdkType == 2 || mSdkType == 5) {
            if (!NotificationUtils.isNotificationListenersEnabled(MainActivity.this)) {
                if (mCustomPopupWindow != null) {
                    mCustomPopupWindow.dismiss();
                }
                mCustomPopupWindow = CustomPopupWindow.builder().
                        contentView(CustomPopupWindow.inflateView(MainActivity.this, R.layout.public_hint_popup))
                        .customListener(contentView -> {
                            TextView tv_title = contentView.findViewById(R.id.tv_title);
                            TextView tv_message = contentView.findViewById(R.id.tv_message);
                            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                            TextView tv_ok = contentView.findViewById(R.id.tv_ok);
                            tv_title.setText(R.string.public_user_rights);
                            tv_message.setText(R.string.public_open_notification_permission_music);
                            tv_cancel.setText(R.string.public_cancel);
                            tv_ok.setText(R.string.public_sure);
                            tv_cancel.setOnClickListener(v -> mCustomPopupWindow.dismiss());
                            tv_ok.setOnClickListener(v -> {
                                mCustomPopupWindow.dismiss();
                                // The remind flag is set before the settings screen opens, so it
                                // is recorded even if the user backs out there.
                                SharedPreferencesUtil.getInstance().setNotificationRemind(true);
                                NotificationUtils.gotoNotificationAccessSetting(MainActivity.this);
                            });
                        }).isHeightWrap(false).isWidthWrap(false)
                        .build();
                // Touches outside are disabled, so only the two buttons close this prompt.
                mCustomPopupWindow.setOutsideTouchable(false);
                mCustomPopupWindow.show();
            }
        }

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // Back opens the home screen instead of finishing, so this activity stays alive in the
        // background. super is not called, hence the lint suppression.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(home);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge, posts type 12, restarts battery polling only on the device tab and
        // refreshes home only on tab 0. onPause stops polling, so it runs only while this activity
        // is resumed.
        unreadMsg();
            EventBus.getDefault().post(new RefreshEvent(12, true));
        getBattery(mViewPager.getCurrentItem() == 2);
        LogUtils.d("首页可见，刷新数据");
        refreshData(mViewPager.getCurrentItem() == 0);

        if (NotificationUtils.isNotificationListenersEnabled(this)) {
            TorreVikUtil.currentMusicInfo();
        }
        // SIM info is cached once in the application. An empty result is retried on the next
        // resume.
        if(TorreVikApplication.SimInfoList.isEmpty()){
            TorreVikApplication.SimInfoList = PhoneUtils.getSimMultiInfo();
        }
    }

    @Override
    public void renderAdvertisement(AdvertisementEntity advertisement) {
        // Ignored while finishing or off the home tab. An ad arriving then is not kept for later.
        if (isFinishing()||mViewPager.getCurrentItem()!=0){
            return;
        }

        if (advertisementDialog!=null&&advertisementDialog.isShowing()){
            // Example: the open dialog shows ad 7 with update time T. Ad 7 with T again returns
            // here. Ad 7 with a new time, or any other id, replaces the dialog.
            if (currentAdvertisementEntity!=null&& Objects.equals(currentAdvertisementEntity.getAdId(), advertisement.getAdId())&&Objects.equals(currentAdvertisementEntity.getUpdateTime(), advertisement.getUpdateTime())){
                return;
            }
        }

        if (mCustomJumpPromptPopupWindow!=null&&mCustomJumpPromptPopupWindow.isShowing()){
            mCustomJumpPromptPopupWindow.dismiss();
        }

        if (advertisementDialog!=null&&advertisementDialog.isShowing()){
            advertisementDialog.dismiss();
        }

        currentAdvertisementEntity =advertisement;
        advertisementDialog=new AdvertisementDialog(this, advertisement);
        advertisementDialog.setCallback(new com.lw.commonsdk.interfaces.Callback() {
            @Override
            public void onAdvertisementClick(AdvertisementDetailsEntity advertisementDetailsEntity) {

                // Clicking the ad opens a confirmation before leaving the app. Back is disabled
                // through the builder, and outside touches are turned off below.
                mCustomJumpPromptPopupWindow=CustomPopupWindow.builder().
                        contentView(CustomPopupWindow.inflateView(MainActivity.this, R.layout.public_hint_popup))
                        .customListener(contentView -> {
                            TextView tv_title = contentView.findViewById(R.id.tv_title);
                            TextView tv_message = contentView.findViewById(R.id.tv_message);
                            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                            TextView tv_ok = contentView.findViewById(R.id.tv_ok);
                            tv_title.setText(R.string.public_hint);
                            tv_message.setText(R.string.public_the_link_is_about_to_be_opened_through_the_browser);
                            tv_cancel.setText(R.string.public_cancel);
                            tv_ok.setText(R.string.public_sure);

                            tv_cancel.setVisibility(View.VISIBLE);
                            View vertical_line = contentView.findViewById(R.id.vertical_line);
                            vertical_line.setVisibility(View.VISIBLE);

                            tv_cancel.setOnClickListener(v -> {
                                mCustomJumpPromptPopupWindow.dismiss();
                                // Cancel shows the same advertisement dialog instance again.
                                advertisementDialog.show();
                            });
                            tv_ok.setOnClickListener(v -> {
                                mCustomJumpPromptPopupWindow.dismiss();


                                AdvertisementEntityDao advertisementEntityDao = DbManager.getDaoSession().getAdvertisementEntityDao();
                                // limit(1) before unique() keeps several rows for the same ad and
                                // device from throwing.
                                AdvertisementEntity dbAdvertisementEntity = advertisementEntityDao.queryBuilder().where(AdvertisementEntityDao.Properties.AdId.eq(advertisement.getAdId()),
                                        AdvertisementEntityDao.Properties.DeviceNum.eq(SharedPreferencesUtil.getInstance().getDeviceNum())).limit(1).unique();

                                // Marks the ad as shown for this ad id and device number only if a
                                // stored row exists; no row is created otherwise.
                                if (dbAdvertisementEntity!=null){
                                    dbAdvertisementEntity.setHasShow(true);
                                    advertisementEntityDao.update(dbAdvertisementEntity);
                                }

                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri contentUrl = Uri.parse(advertisementDetailsEntity.getAdTarget());
                                    intent.setData(contentUrl);
                                    startActivity(intent);
                                }catch (Exception e){
                                    LogUtils.d("Intent 跳转失败: "+" type: "+advertisementDetailsEntity.getTargetType()+"   url: "+advertisementDetailsEntity.getAdTarget());
                                }
                            });
                        }).isHeightWrap(false).isWidthWrap(false)
                        .isDisableBack(true)
                        .build();
                mCustomJumpPromptPopupWindow.setOutsideTouchable(false);
                mCustomJumpPromptPopupWindow.show();

            }
        });
        advertisementDialog.show();
    }

    @Override
    public void renderAppVersion(AppVersionEntity appVersionEntity) {

        // Open ad windows close before any check, even when the method then returns. A version
        // result therefore always clears the ad popups.
        if (advertisementDialog!=null&&advertisementDialog.isShowing()){
            advertisementDialog.dismiss();
        }
        if (mCustomJumpPromptPopupWindow!=null&&mCustomJumpPromptPopupWindow.isShowing()){
            mCustomJumpPromptPopupWindow.dismiss();
        }
        if (isFinishing()||mViewPager.getCurrentItem()!=0){
            return;
        }
        //显示更新
        if (mCustomUpdatePopupWindow!=null && mCustomUpdatePopupWindow.isShowing()){
            return;
        }
        //更新弹窗 只显示两次
        if (SharedPreferencesUtil.getInstance().getAppUpdateShowCount()>1){
            return;
        }

        mCustomUpdatePopupWindow = CustomPopupWindow.builder().
                contentView(CustomPopupWindow.inflateView(this, R.layout.public_update_version))
                .customListener(contentView -> {
                    // 内容
                    ImageView ivHead = contentView.findViewById(R.id.iv_head);
                    ivHead.setImageResource(R.mipmap.pic_update_app_version);
                    TextView tvTitle = contentView.findViewById(R.id.firmware_version);
                    tvTitle.setTextSize(20);
                    tvTitle.setText(StringUtils.getString(R.string.public_discover_new_releases_,appVersionEntity.getAppVersion()));
                    View tvUpdateTip = contentView.findViewById(R.id.tv_update_tip);
                    tvUpdateTip.setVisibility(View.GONE);
                    TextView tvMessage = contentView.findViewById(R.id.tv_message);
                    tvMessage.setText(appVersionEntity.getUpdateInfo());
                    Button btnUpdate = contentView.findViewById(R.id.btn_keep);
                    ImageView ivClose = contentView.findViewById(R.id.iv_close);
                    // A forced update hides the close icon, so only the update button dismisses
                    // the popup.
                    if(appVersionEntity.getIsForce() == 1){
                        ivClose.setVisibility(View.GONE);
                    }
                    ivClose.setOnClickListener(v -> mCustomUpdatePopupWindow.dismiss());
                    btnUpdate.setOnClickListener(v -> {
                        mCustomUpdatePopupWindow.dismiss();
                        switch ("yingyongbao"){
                            case "google":
                                if (AppUtils.isAppInstalled("com.android.vending")) {
                                    TorreVikUtil.marketDownApk(MainActivity.this, getPackageName(), "com.android.vending");
                                }else{
                                    ToastUtils.showLong(R.string.public_please_install_or_update_google_play_and_try_again);
                                }
                                break;
                            case "huawei":
                            case "official":
                            case "yingyongbao":   
                                // When the named market package is installed, the download goes to
                                // it; otherwise marketDownApk gets an empty market package.
                                if (AppUtils.isAppInstalled("com.tencent.android.qqdownloader")) {
                                    TorreVikUtil.marketDownApk(MainActivity.this, getPackageName(), "com.tencent.android.qqdownloader");
                                }else{
                                    TorreVikUtil.marketDownApk(MainActivity.this, getPackageName(), "");
                                }
                                break;
                                default:
                                    TorreVikUtil.marketDownApk(MainActivity.this, getPackageName(), "");
                                    break;
                        }

                    });
                    // The title is made focusable in touch mode so its key listener gets the back
                    // key. Returning true consumes BACK, so the popup stays open.
                    tvTitle.setFocusableInTouchMode(true);
                    tvTitle.setOnKeyListener((v, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    });
                }).isFocus(false).isOutsideTouch(false).isHeightWrap(false).isWidthWrap(false)
                .build();
        mCustomUpdatePopupWindow.show();

        // The count is raised after each show and persisted, so the limit holds across launches.
        SharedPreferencesUtil.getInstance().setAppUpdateShowCount(SharedPreferencesUtil.getInstance().getAppUpdateShowCount()+1);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume: battery polling stops whenever the screen leaves the foreground.
        SdkManager.getInstance().disposeBattery();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so the ad dialog
        // is dismissed first.
        if (advertisementDialog!=null){
            advertisementDialog.dismiss();
        }
        super.onDestroy();
        // Pairs with the registration in initialize.
        TorreVikApplication.getInstance().unregisterVolumeChangeReceiver();
    }
}

/*
 * Shows one watch face, loaded by the dial_id extra, and lets the user buy it, sync it to the
 * watch, favorite it, or open a recommended face. Setup connects three extra presenters back to
 * this screen and then requests the detail and the recommendation list. renderDialDetail stores
 * the result in mWatchFaceEntity, which the handlers below read. The progress bar is the action
 * button: an unpaid face goes to order creation (or resumes an existing order) and then WeChat or
 * Google Play payment, while a free or paid face starts a sync. Sync progress arrives as EventBus
 * ProgressEvents, with a 40-second timeout that restarts on each step, and payment results arrive
 * as events that reload the detail.
 */
package com.lw.module_device.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.DeviceContract;
import com.lw.commonsdk.contracts.DialContract;
import com.lw.commonsdk.contracts.OrderContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.contracts.kt.PayContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.event.PayResultEvent;
import com.lw.commonsdk.event.ProgressEvent;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.models.DialGoodsModel;
import com.lw.commonsdk.models.OrderCreateResultModel;
import com.lw.commonsdk.models.OrderDetailsModel;
import com.lw.commonsdk.models.PayExtData;
import com.lw.commonsdk.sdk.SdkManager;
import com.lw.commonsdk.utils.ActivityManagerSingleton;
import com.lw.commonsdk.utils.TorreVikUtil;
import com.lw.commonsdk.utils.OrderRecordManagerUtil;
import com.lw.commonsdk.utils.PayManagerUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.commonsdk.weight.DIalShapeImageView;
import com.lw.module_device.R;
import com.lw.module_device.R2;
import com.lw.module_device.adapter.DialListAdapter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements four view contracts so the base request presenter and the three presenters built in
 * initialize all call back into this one screen; the item-click listener serves the recommendation
 * grid.
 */
@Route(path = RouterHub.DEVICE_DIAL_SYNC)
public class DialSyncActivity extends BaseRequestActivity<DeviceContract.Presenter>
        implements DeviceContract.View, DialContract.View, OrderContract.View, PayContract.View, OnItemClickListener {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.rcl_recommend)
    RecyclerView mRclRecommend;
    @BindView(R2.id.group_dial)
    Group mGroupDial;
    @BindView(R2.id.dial_image)
    DIalShapeImageView mDialImage;
    @BindView(R2.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R2.id.dial_price)
    TextView mDialPrice;
    @BindView(R2.id.sync_text)
    TextView mSyncText;
    @BindView(R2.id.dial_name)
    TextView mDialName;
    @BindView(R2.id.downloads)
    TextView mDownloads;
    @BindView(R2.id.dial_size)
    TextView mDialSize;
    @BindView(R2.id.progress_bar)
    ProgressBar mProgressBar;

    private DialListAdapter mRecommendAdapter;
    private DialContract.Presenter mDialPresenter;
    private OrderContract.Presenter mOrderPresenter;
    private PayContract.Presenter mPayPresenter;
    /**
     * Read from the dial_id extra; it keys every detail reload and filters out PayResultEvents
     * meant for other dials.
     */
    private Long dialId;
    /**
     * Null until the first detail response arrives; the click handlers return early while it is
     * null.
     */
    private WatchFaceEntity mWatchFaceEntity;
    /**
     * True from the start of a free sync until a 200, 201 or 205 ProgressEvent; ProgressEvents
     * that arrive while it is false are ignored.
     */
    private boolean isSyncing;
    /**
     * Pending sync timeout; each syncOutTime call replaces it and dispose cancels it.
     */
    private Disposable mDisposable;
    /**
     * Timeout in milliseconds: 40 * 1000 = 40 s without a progress event ends the sync as failed.
     */
    private static int OUT_TIME = 40 * 1000;
    private CustomPopupWindow mCustomTipPopupWindow;
    /**
     * Shared formatter with pattern 0.00; showPayPreviewDialog sets its rounding mode to HALF_EVEN
     * and initView sets it to DOWN, and each mode stays in place until the next one is set.
     */
    private DecimalFormat mDecimalFormat;
    /**
     * One-shot flag from the ext_pay_auto extra; when it is set, the first rendered detail presses
     * the action button automatically.
     */
    private boolean needPayAuto = false;
    private PayManagerUtil payManagerUtil;
    /**
     * Token from a Google Play purchase of the current face; a non-empty value means the order
     * still needs confirming, which the type-36 RefreshEvent does before clearing it.
     */
    private String purchaseToken;

    @Override
    protected boolean useEventBus() {
        // Turns on EventBus registration so the three onEvent handlers receive pay, progress and
        // refresh events.
        return true;
    }

    @Override
    protected RequestContract.View createRequestView() {
        return new DialogRequestStatusView(this, "");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.device_activity_dial_sync;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        ActivityManagerSingleton.getInstance().addActivity(this);

        payManagerUtil = new PayManagerUtil();
        // These presenters are created here rather than by the base class; setting each mView
        // routes their results to the render and pay callbacks of this activity.
        mDialPresenter = new DialContract.Presenter();
        mOrderPresenter = new OrderContract.Presenter();
        mPayPresenter = new PayContract.Presenter();
        mDialPresenter.mView = this;
        mOrderPresenter.mView = this;
        mPayPresenter.mView = this;
        mDecimalFormat = new DecimalFormat("0.00");
        mIvBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // A missing extra defaults to -1, which closes the screen.
        dialId = getIntent().getLongExtra("dial_id", -1L);
        if (dialId == -1L)
            finish();
        needPayAuto = getIntent().getBooleanExtra("ext_pay_auto", false);
        mRecommendAdapter = new DialListAdapter(true);
        // Recommendations are laid out three per row.
        mRclRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        mRclRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(this);
        // The progress bar doubles as the buy or sync button; initView sets its label from the
        // same isFree/isPaid test used here.
        mProgressBar.setOnClickListener(v -> {
            if (mWatchFaceEntity == null)
                return;
            // isPaid 3 blocks both buying and syncing and shows a tip whose second button opens
            // that order's detail screen.
            if (mWatchFaceEntity.getIsPaid() == 3) {
                showTipWindow(StringUtils.getString(R.string.public_there_is_an_abnormal_order_for_this_watch_face));
                return;
            }
            // Example: isFree 2 with isPaid 0 goes to payment, while isFree 2 with isPaid 2, or
            // isFree 1, falls through to sync.
            if (mWatchFaceEntity.getIsFree() > 1 && mWatchFaceEntity.getIsPaid() != 2) {//付费
                // An existing order number is checked first, so an unfinished order can be resumed
                // in renderOrderDetail instead of creating a new one.
                if (!StringUtils.isEmpty(mWatchFaceEntity.getOrderNo())) {
                    mOrderPresenter.getOrderDetail(mWatchFaceEntity.getOrderNo());
                } else {
                    showPayPreviewDialog();
                }

            } else {//免费
                // Setting isSyncing and disabling the bar and back arrow lock the screen until a
                // ProgressEvent ends the sync; onKeyDown and onItemClick treat a disabled bar as a
                // sync in progress.
                isSyncing = true;
                mProgressBar.setEnabled(false);
                mIvBack.setEnabled(false);
                mProgressBar.setProgress(0);
                mSyncText.setText(StringUtils.getString(R.string.public_synchronous, 0));
                // Keeps the display on during the transfer; the 200, 201 and 205 branches clear
                // this flag again.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                ((DeviceContract.Presenter) mRequestPresenter).upDateVersion(this, mWatchFaceEntity.getPlateZip(), 1, true, null);
                // Started after the upload request, so a device that never reports progress still
                // ends as a failure after OUT_TIME.
                syncOutTime();
                //同步表盘时屏蔽BACK KEY事件
                mSyncText.setFocusableInTouchMode(true);
                // Making the label focusable in touch mode lets it take key focus, so this
                // listener swallows BACK in addition to onKeyDown.
                mSyncText.setOnKeyListener((view, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
        // Runs when the user picks a payment method; way 2 needs the com.tencent.mm app and way 4
        // the com.android.vending app, and otherwise the dialogs close with an install hint.
        payManagerUtil.setCallback(new Callback() {
            @Override
            public void renderPayWay(int payWayId) {
                if (mWatchFaceEntity == null)
                    return;
                if (payWayId == 2 && !TorreVikUtil.isApkInstalled(DialSyncActivity.this, "com.tencent.mm")) {
                    payManagerUtil.closeAllDialog();
                    ToastUtils.showLong(R.string.public_please_install_or_update_wechat_and_try_again);
                    return;
                }
                if (payWayId == 4 && !AppUtils.isAppInstalled("com.android.vending")) {
                    payManagerUtil.closeAllDialog();
                    ToastUtils.showLong(R.string.public_please_install_or_update_google_play_and_try_again);
                    return;
                }
                // Dialogs close before the order is created; the result arrives in
                // renderOrderCreateResult.
                payManagerUtil.closeAllDialog();

                DialGoodsModel dialGoodsModel = new DialGoodsModel();
                dialGoodsModel.setGoodsId(mWatchFaceEntity.getId());
                dialGoodsModel.setGoodsType(1);
                dialGoodsModel.setGoodsName(mWatchFaceEntity.getGoodsName());
                // Way 4 uses the USD amounts and currency code 2, and any other way uses the CNY
                // amounts and code 1; the original price is also passed as the order total
                // argument.
                dialGoodsModel.setOriginalTotalPrice(payWayId == 4 ? mWatchFaceEntity.getOriginAmountUsd() : mWatchFaceEntity.getOriginAmountCny());
                dialGoodsModel.setDiscount(mWatchFaceEntity.getDiscount());
                dialGoodsModel.setPayPrice(payWayId == 4 ? mWatchFaceEntity.getAmountUsd() : mWatchFaceEntity.getAmountCny());
                mOrderPresenter.createOrder(payWayId, payWayId == 4 ? 2 : 1
                        , payWayId == 4 ? mWatchFaceEntity.getOriginAmountUsd() : mWatchFaceEntity.getOriginAmountCny(), dialGoodsModel);
            }
        });
        // Debounced so repeated taps do not send overlapping requests; the request goes out only
        // when the 300 ms bounce ends.
        ClickUtils.applySingleDebouncing(mIvCollect, v -> {
            if (mWatchFaceEntity == null)
                return;
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvCollect, "scaleX", 1.0f, 1.3f, 0.8f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(mIvCollect, "scaleY", 1.0f, 1.3f, 0.8f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(300);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // isCollection 1 means not yet favorited: the collectDial result sets it to 2
                    // and the collectRemove result sets it back to 1.
                    if (mWatchFaceEntity.getIsCollection() == 1) {
                        mDialPresenter.collectDial(Collections.singletonList(mWatchFaceEntity));
                    } else {
                        mDialPresenter.collectRemove(Collections.singletonList(mWatchFaceEntity));
                    }
                }
            });
            animatorSet.start();
        });
        LogUtils.d("mGroupDial1:" + mGroupDial);
        // Both requests run independently; initView waits only for the detail, and the grid fills
        // when its own response arrives.
        mDialPresenter.getDialDetail(dialId);
        mDialPresenter.getDialRecommendData(dialId);

    }

    /**
     * Builds the purchase dialog; prices are stored in hundredths, so 1999 becomes 19.99, with
     * foreign builds using the USD amount and US$ and others the CNY amount and ¥.
     */
    private void showPayPreviewDialog() {
        // Resets the rounding mode, which initView leaves at DOWN.
        mDecimalFormat.setRoundingMode(RoundingMode.HALF_EVEN);
        String price = mDecimalFormat.format((TorreVikUtil.isForeign() ? mWatchFaceEntity.getAmountUsd() : mWatchFaceEntity.getAmountCny()) / 100f);
        payManagerUtil.showPayDialog(DialSyncActivity.this, price, (TorreVikUtil.isForeign() ? "US$" : "¥"), 0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from a Google Play purchase with a token still pending, the pay dialog is
        // shown in state 0 with the current order number until the type-36 refresh confirms the
        // order.
        if (TorreVikUtil.isForeign() && !StringUtils.isEmpty(purchaseToken)) {
            payManagerUtil.showPaySuccessDialog(DialSyncActivity.this, 0, mWatchFaceEntity.getOrderNo());
        }

    }

    /**
     * Fills the card from mWatchFaceEntity; it runs on every detail response, including reloads
     * after payment, so the labels follow the latest isPaid.
     */
    private void initView() {

        // Returns when view binding has not produced the group.
        if (mGroupDial == null)
            return;
        mGroupDial.setVisibility(View.VISIBLE);
        mTvTitle.setText("ID: " + mWatchFaceEntity.getId());
        GlideApp.with(this)
                .load(mWatchFaceEntity.getPlateUrl())
                .placeholder(R.mipmap.ic_medal_default)
                .error(R.mipmap.ic_medal_default)
                .into(mDialImage);

        mIvCollect.setVisibility(View.VISIBLE);
        mIvCollect.setImageResource(mWatchFaceEntity.getIsCollection() == 1 ? R.mipmap.ic_collect_d : R.mipmap.ic_collect_p);
        // isFree 0 or 1 shows the free label; otherwise the real price is shown in hundredths,
        // e.g. 650 → ¥6.50, using the formatter's current rounding mode.
        mDialPrice.setText(mWatchFaceEntity.getIsFree() <= 1 ? StringUtils.getString(R.string.public_for_free) : (TorreVikUtil.isForeign() ? "US$" : "¥") + mDecimalFormat.format(mWatchFaceEntity.getRealPrice() / 100f));
        // Shows the buy label for the same unpaid-and-not-free test as the click handler, and the
        // sync label otherwise.
        mSyncText.setText((mWatchFaceEntity.getIsFree() > 1 && mWatchFaceEntity.getIsPaid() != 2) ? R.string.public_buy : R.string.public_sync_dial);
        mDialName.setText("ID: " + mWatchFaceEntity.getId());
        mDownloads.setText(StringUtils.getString(R.string.public_downloads, mWatchFaceEntity.getDownloads()));
        // DOWN truncates the size: 1500 bytes / 1024 = 1.4648, shown as 1.46KB.
        mDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        mDialSize.setText(mDecimalFormat.format(mWatchFaceEntity.getZipSize() / 1024f) + "KB");
        if (needPayAuto) {
            // Cleared before the click so a later detail reload does not open payment again.
            needPayAuto = false;
            mProgressBar.performClick();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent payResultEvent) {
        if (payResultEvent.getPayType() == 2) {
            if (!payResultEvent.getDialId().equals(dialId)) {
                return;
            }
            payManagerUtil.showPaySuccessDialog(DialSyncActivity.this, payResultEvent.isPaySuccess() ? 2 : 1, "");
            mDialPresenter.getDialDetail(dialId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressEvent progressEvent) {
        if (!isSyncing)
            return;
        switch (progressEvent.getCode()) {
            // On success the timeout is cancelled, the controls are unlocked, and the face is
            // recorded through createDial.
            case 200:
                isSyncing = false;
                dispose();
                mSyncText.setText(R.string.public_sync_dial);
                mProgressBar.setProgress(100);
                mProgressBar.setEnabled(true);
                mIvBack.setEnabled(true);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // For SDK type 1, the watch reconnects after a 2 s delay on the main thread.
                if (SharedPreferencesUtil.getInstance().getSdkType() == 1) {
                    Flowable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);//重连
                    }, (error) -> {
                    });
                }
                ToastUtils.showLong(R.string.public_sync_dial_success);
                mDialPresenter.createDial(Collections.singletonList(mWatchFaceEntity), false);
                break;
            // On failure, 201 (which the timeout also sends) shows a toast, while 205 shows the
            // tip window with the order link.
            case 201:
            case 205:
                isSyncing = false;
                dispose();
                mSyncText.setText(R.string.public_sync_dial);
                mProgressBar.setProgress(100);
                mProgressBar.setEnabled(true);
                mIvBack.setEnabled(true);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (progressEvent.getCode() == 201) {
                    ToastUtils.showLong(progressEvent.getContent());
                } else {
                    showTipWindow(StringUtils.getString(progressEvent.getContent()));
                }
                // After a failure, SDK types 2 and 5 skip reconnecting, and every other type
                // reconnects at once.
                if (SharedPreferencesUtil.getInstance().getSdkType() == 2)
                    return;
                if (SharedPreferencesUtil.getInstance().getSdkType() != 5) {
                    SdkManager.getInstance().connectDevice(SharedPreferencesUtil.getInstance().getBluetoothAddress(), false);//重连
                }
                break;
            // Each progress step restarts the 40 s window, so the timeout measures the silence
            // between steps rather than the total time; e.g. a content of 45 sets the bar and the
            // label to 45.
            case 202:
                if (mProgressBar == null)
                    return;
                dispose();
                syncOutTime();
                mSyncText.setText(getString(R.string.public_synchronous, progressEvent.getContent()));
                mProgressBar.setProgress(progressEvent.getContent());
                break;

        }
    }

    /**
     * Arms the timeout by posting a 201 failure ProgressEvent, which onEvent handles like a
     * failure reported by the device; timer errors are dropped.
     */
    private void syncOutTime() {
        mDisposable = Flowable.timer(OUT_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    EventBus.getDefault().post(new ProgressEvent(1, 201, R.string.public_sync_dial_fail));
                }, (error) -> {
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows BACK while the bar is disabled, which happens only during a sync.
        if (keyCode == KeyEvent.KEYCODE_BACK && !mProgressBar.isEnabled()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending timeout so it cannot post after the screen is gone.
        dispose();
        ActivityManagerSingleton.getInstance().removeActivity(this);
        super.onDestroy();
    }

    private void dispose() {
        if (mDisposable != null)
            mDisposable.dispose();
    }

    /**
     * Keeps at most one tip window: a visible one is dismissed before the new one replaces
     * mCustomTipPopupWindow.
     */
    private void showTipWindow(String content) {
        if (mCustomTipPopupWindow != null && mCustomTipPopupWindow.isShowing()) {
            mCustomTipPopupWindow.dismiss();
        }
        mCustomTipPopupWindow = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                .customListener(contentView -> {
                    TextView share = contentView.findViewById(R.id.tv_ok);
                    TextView tvContent = contentView.findViewById(R.id.tv_message);
                    tvContent.setText(content);
                    contentView.findViewById(R.id.vertical_line).setVisibility(View.VISIBLE);
                    TextView cancel = contentView.findViewById(R.id.tv_cancel);
                    // The cancel slot becomes a check button that opens the user order detail
                    // screen for the current order number.
                    cancel.setText(R.string.public_check);
                    cancel.setVisibility(View.VISIBLE);
                    cancel.setOnClickListener((v) -> {
                        mCustomTipPopupWindow.dismiss();
                        ARouter.getInstance().build("/user/UserOrderDetail").withString("ext_order_no", mWatchFaceEntity.getOrderNo()).navigation();
                    });
                    share.setOnClickListener((v) -> mCustomTipPopupWindow.dismiss());
                }).isOutsideTouch(true).isHeightWrap(false).isWidthWrap(false).build();
        mCustomTipPopupWindow.show();
    }

    @Override
    public void renderDialDetail(WatchFaceEntity dialModel) {
        // Each detail response replaces the entity and redraws the card.
        mWatchFaceEntity = dialModel;
        initView();
    }

    @Override
    public void renderRecommendDialList(List<WatchFaceEntity> recommendDialList, boolean isLoadMore, boolean isNoMore) {
        // Replaces the grid contents; the load-more flags are not read.
        mRecommendAdapter.getData().clear();
        mRecommendAdapter.addData(recommendDialList);
    }

    @Override
    public void renderOrderCreateResult(OrderCreateResultModel orderCreateResultModel) {
        if (orderCreateResultModel != null) {
            // The order number is stored on the entity first, so the pay screens, the tip window
            // and the later confirmation all read it.
            mWatchFaceEntity.setOrderNo(orderCreateResultModel.getOrderNo());
            // Channel 2 opens the WeChat pay entry screen and, 1000 ms later, starts the WeChat
            // payment with the returned parameters; channel 4 starts a Google Play in-app purchase
            // for the face's coid.
            if (orderCreateResultModel.getPayChannel() == 2) {
                PayExtData paymentParameter = orderCreateResultModel.getExtData();
                if (paymentParameter != null) {
                    ARouter.getInstance().build("/app/WXPayEntryActivity")
                            .withLong("dial_id", mWatchFaceEntity.getId())
                            .withString("ext_order_no", mWatchFaceEntity.getOrderNo())
                            .withInt("ext_order_price", mWatchFaceEntity.getRealPrice())
                            .navigation();
                    Handler handler = new Handler();
                    handler.postDelayed(() -> mPayPresenter.weChatPay(paymentParameter.getPartnerid()
                            , paymentParameter.getPrepayid(), paymentParameter.getNoncestr()
                            , paymentParameter.getTimestamp(), paymentParameter.getSign()), 1000);
                } else {
                    LogUtils.d("返回支付参数异常");
                }
            } else if (orderCreateResultModel.getPayChannel() == 4) {
                mPayPresenter.createClient(this, "inapp", String.valueOf(mWatchFaceEntity.getCoid()), mWatchFaceEntity.getOrderNo(), mWatchFaceEntity.getRealPrice(), dialId);
            }
        }
    }

    @Override
    public void renderOrderConfirm() {
    }

    @Override
    public void renderOrderDetail(OrderDetailsModel entity) {
        if (mRecommendAdapter == null)
            return;
        // An existing order is resumed only when platformType is 1, orderStatus is 1 and the valid
        // period is above 0; any other order sends the user back to the price dialog to buy again.
        if (entity.getPlatformType() == 1 && entity.getOrderStatus() == 1 && entity.getOrderValidPerid() > 0) {
            // Uses the same channel handling as renderOrderCreateResult, with the app-installed
            // checks repeated because no payment-method dialog ran on this path.
            switch (entity.getPayChannel()) {
                case 2:
                    if (!TorreVikUtil.isApkInstalled(DialSyncActivity.this, "com.tencent.mm")) {
                        payManagerUtil.closeAllDialog();
                        ToastUtils.showLong(R.string.public_please_install_or_update_wechat_and_try_again);
                        return;
                    }
                    PayExtData paymentParameter = entity.getExtData();
                    if (paymentParameter != null) {
                        ARouter.getInstance().build("/app/WXPayEntryActivity")
                                .withLong("dial_id", mWatchFaceEntity.getId())
                                .withString("ext_order_no", mWatchFaceEntity.getOrderNo())
                                .withInt("ext_order_price", mWatchFaceEntity.getRealPrice())
                                .navigation();
                        Handler handler = new Handler();
                        handler.postDelayed(() -> mPayPresenter.weChatPay(paymentParameter.getPartnerid()
                                , paymentParameter.getPrepayid(), paymentParameter.getNoncestr()
                                , paymentParameter.getTimestamp(), paymentParameter.getSign()), 1000);
                    }
                    break;
                case 4:
                    if (!AppUtils.isAppInstalled("com.android.vending")) {
                        payManagerUtil.closeAllDialog();
                        ToastUtils.showLong(R.string.public_please_install_or_update_google_play_and_try_again);
                        return;
                    }
                    mPayPresenter.createClient(this, "inapp", String.valueOf(mWatchFaceEntity.getCoid()), mWatchFaceEntity.getOrderNo(), mWatchFaceEntity.getRealPrice(), dialId);
                    break;
            }
        } else {//弹框要求重新购
            showPayPreviewDialog();
        }
    }

    @Override
    public void collectDial(List<Long> collectIds) {
        // Marks the face favorited (2) if the server confirmed its id, then redraws the icon from
        // the current state.
        if (collectIds.contains(mWatchFaceEntity.getId())) {
            mWatchFaceEntity.setIsCollection(2);
        }
        mIvCollect.setImageResource(mWatchFaceEntity.getIsCollection() == 1 ? R.mipmap.ic_collect_d : R.mipmap.ic_collect_p);
    }

    @Override
    public void collectRemoveDial(List<Long> removeDialIds) {
        // Mirror of collectDial: a confirmed removal sets the state back to 1.
        if (removeDialIds.contains(mWatchFaceEntity.getId())) {
            mWatchFaceEntity.setIsCollection(1);
        }
        mIvCollect.setImageResource(mWatchFaceEntity.getIsCollection() == 1 ? R.mipmap.ic_collect_d : R.mipmap.ic_collect_p);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Recommendations open only when no sync is running; each tap opens a new instance of this
        // route for the chosen id.
        if (mProgressBar.isEnabled()) {
            ARouter.getInstance().build("/device/DialSync").withLong("dial_id", mRecommendAdapter.getItem(position).getId()).navigation();
        }
    }

    @Override
    public void onPaySuccess(String coId, String purchaseToken) {
        // Purchases for another coid are ignored; the stored token waits for onResume and the
        // type-36 refresh.
        if (!StringUtils.equals(mWatchFaceEntity.getCoid(), coId))
            return;
        this.purchaseToken = purchaseToken;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Type 36 confirms a pending foreign purchase; the token is cleared right after the
        // request is sent, so each purchase is confirmed once.
        if (refreshEvent.getType() == 36) {
            if (TorreVikUtil.isForeign() && !StringUtils.isEmpty(purchaseToken)) {
                OrderRecordManagerUtil.getInstance().confirmOrder(mWatchFaceEntity.getOrderNo(), new Callback(){
                    @Override
                    public void renderOrderPayState(int orderPayState) {
                        LogUtils.d("orderPayState:" + orderPayState);
                        mDialPresenter.getDialDetail(dialId);
                        if (orderPayState == 1) {
                            payManagerUtil.showPaySuccessDialog(DialSyncActivity.this, 2, mWatchFaceEntity.getOrderNo());
                        } else {
                            payManagerUtil.showPaySuccessDialog(DialSyncActivity.this, 1, mWatchFaceEntity.getOrderNo());
                        }
                    }
                });
                purchaseToken = "";
            }
        }
    }

    @Override
    public void onPayCancel() {
        // Cancelling only closes the pay dialogs.
        payManagerUtil.closeAllDialog();
    }

    @Override
    public void onPayFail() {
        // A failure also closes the dialogs and shows the install-or-update Google Play hint.
        payManagerUtil.closeAllDialog();
        ToastUtils.showLong(R.string.public_please_install_or_update_google_play_and_try_again);
    }
}

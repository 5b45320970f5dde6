/*
 * Shows one order, fetched by the order number in the intent, and lets the user pay for, cancel,
 * delete or report it. initialize wires debounced click handlers and asks the presenter for the
 * detail. renderOrderDetail stores the result in mOrderDetails and sets each view's visibility and
 * text by order status. For an unpaid order it also starts a one-second countdown that refetches
 * the detail when it reaches zero. The handlers do nothing until mOrderDetails is set. Cancel and
 * delete share one confirmation popup whose OK button calls changeOrderState.
 * renderChangeOrderState then posts a RefreshEvent and either reloads the order or closes the
 * page.
 */
package com.lw.module_user.activity;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.contracts.OrderContract;
import com.lw.commonsdk.contracts.RequestContract;
import com.lw.commonsdk.dialog.CustomPopupWindow;
import com.lw.commonsdk.dialog.DialogRequestStatusView;
import com.lw.commonsdk.event.RefreshEvent;
import com.lw.commonsdk.glide.GlideApp;
import com.lw.commonsdk.models.OrderDetailsModel;
import com.lw.commonsdk.utils.DateUtil;
import com.lw.commonsdk.utils.SharedPreferencesUtil;
import com.lw.module_user.R;
import com.lw.module_user.R2;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情页
 */
@Route(path = RouterHub.USER_ORDER_DETAIL)
public class UserOrderDetailActivity extends BaseRequestActivity<OrderContract.Presenter> implements OrderContract.View {
    
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_order_status)
    ImageView mIvOrderStatus;
    @BindView(R2.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R2.id.tv_order_complete_time)
    TextView mTvOrderCompleteTime;
    @BindView(R2.id.group_order_abnormal)
    Group groupOrderAbnormal;
    @BindView(R2.id.group_bottom_unpaid)
    Group groupBottomUnpaid;
    @BindView(R2.id.group_bottom_cancel)
    Group groupBottomCancel;
    @BindView(R2.id.iv_dial_image)
    ImageView mIvDialImage;
    @BindView(R2.id.tv_dial_name)
    TextView mTvDialName;
    @BindView(R2.id.tv_dial_price)
    TextView mTvDialPrice;
    @BindView(R2.id.group_order)
    Group groupOrder;
    @BindView(R2.id.txt_order_no)
    TextView mTxtOrderNo;
    @BindView(R2.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R2.id.txt_order_create_time)
    TextView mTxtOrderCreateTime;
    @BindView(R2.id.tv_order_create_time)
    TextView mTvOrderCreateTime;
    @BindView(R2.id.txt_order_complete_time)
    TextView mTxtOrderCompleteTime;
    @BindView(R2.id.tv_unpaid_time)
    TextView mTvUnpaidTime;
    @BindView(R2.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R2.id.btn_delete)
    Button mBtnDelete;
    @BindView(R2.id.btn_purchase)
    Button mBtnPurchase;
    @BindView(R2.id.btn_space)
    View mBtnSpace;
    @BindView(R2.id.btn_contact_us)
    Button mBtnContactUs;
    @BindView(R2.id.order)
    View mOrder;
    @BindView(R2.id.iv_arrow_right)
    ImageView mIvArrowRight;
    @BindView(R2.id.tv_dial_unsupported_reminder)
    TextView mTvDialUnsupportedReminder;
    
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 订单信息
     */
    private OrderDetailsModel mOrderDetails;
    
    /**
     * 二次确认弹窗
     */
    private CustomPopupWindow mCustomPopupWindow;
    
    /**
     * 价格格式数据转换示例
     */
    private DecimalFormat mDecimalFormat;
    
    /**
     * 是否是重试请求
     */
    private boolean isRetryRequest;
    
    /**
     * 未支付订单的倒计时订阅
     */
    private Disposable mCountdownDisposable;
    /**
     * Seconds the countdown starts from. Each tick shows count minus the ticks elapsed, and the
     * detail is refetched when that difference reaches zero.
     */
    private int count;
    
    @Override
    protected RequestContract.View createRequestView() {
        return new DialogRequestStatusView(this, "");
    }
    
    @Override
    protected int getLayoutID() {
        return R.layout.user_activity_order_detail;
    }
    
    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Prices always show two decimals, rounded half up. See the price line in
        // renderOrderDetail for a worked value.
        mDecimalFormat = new DecimalFormat("0.00");
        mDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Passed unchanged to every getOrderDetail call: the first load, onRestart and the end of
        // the countdown.
        orderNo = getIntent().getStringExtra("ext_order_no");
        
        mIvBack.setOnClickListener(v -> onBackPressed());
        mTvTitle.setText(R.string.public_order_details);
        
        mTvDialUnsupportedReminder.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        
        // Tapping the order row never sets autoPay. goPurchase(false) opens dial sync only for a
        // dial other than goods id 55, and does nothing for goods id 55.
        ClickUtils.applySingleDebouncing(mOrder, v -> {
            if (mOrderDetails == null) return;
            goPurchase(false);
        });
        
        ClickUtils.applySingleDebouncing(mBtnCancel, v -> {
            if (mOrderDetails == null) return;
            // Any popup still open is dismissed before a new one is built. This keeps at most one
            // confirmation on screen, with mCustomPopupWindow pointing at it.
            if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
                mCustomPopupWindow.dismiss();
            }
            
            mCustomPopupWindow = CustomPopupWindow.builder()
                    .contentView(CustomPopupWindow.inflateView(this, R.layout.public_hint_popup))
                    .customListener(contentView -> {
                        
                        //提示内容默认删除
                        String message = StringUtils.getString(R.string.public_delete_weight);
                        
                        // Status 1 (unpaid) asks whether to cancel. Every other status keeps the
                        // delete wording.
                        if (mOrderDetails.getOrderStatus() == 1) {
                            //未支付：取消订单
                            message = StringUtils.getString(R.string.public_do_you_want_to_cancel);
                        }
                        
                        TextView tvMessage = contentView.findViewById(R.id.tv_message);
                        tvMessage.setText(message);
                        
                        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
                        tvCancel.setVisibility(View.VISIBLE);
                        tvCancel.setOnClickListener(v1 -> {
                            //取消
                            mCustomPopupWindow.dismiss();
                        });
                        
                        View verticalLine = contentView.findViewById(R.id.vertical_line);
                        verticalLine.setVisibility(View.VISIBLE);
                        
                        TextView tvOk = contentView.findViewById(R.id.tv_ok);
                        tvOk.setOnClickListener(v1 -> {
                            //确定
                            mCustomPopupWindow.dismiss();
                            // Sends 4 for an unpaid order and 3 otherwise. renderChangeOrderState
                            // reloads the page when op is 4 and closes it for any other op.
                            mRequestPresenter.changeOrderState(mOrderDetails.getOrderNo(),
                                    (mOrderDetails.getOrderStatus() == 1) ? 4 : 3);
                        });
                    })
                    .isHeightWrap(false)
                    .isWidthWrap(false)
                    .build();
            mCustomPopupWindow.show();
        });
        
        ClickUtils.applySingleDebouncing(mBtnPurchase, v -> {
            if (mOrderDetails == null) return;
            goPurchase(mOrderDetails.getOrderStatus() == 1);
        });
        
        ClickUtils.applySingleDebouncing(mBtnDelete, v -> {
            //与取消按钮共用二次确认流程
            if (mOrderDetails == null) return;
            // performClick runs the cancel button's listener, so delete reuses the same popup. For
            // a non-unpaid order that popup shows the delete message, and OK sends 3.
            mBtnCancel.performClick();
        });
        
        ClickUtils.applySingleDebouncing(mBtnContactUs, v -> {
            //跳转反馈页
            if (mOrderDetails == null) return;
            
            // Opens the feedback page with problem type 6 and this order's number, so the report
            // refers to this order.
            ARouter.getInstance()
                    .build("/user/feedback")
                    .withInt("ext_problem_type", 6)
                    .withString("ext_order_no", mOrderDetails.getOrderNo())
                    .navigation();
        });
        
        // First load. Most order views are filled only when renderOrderDetail runs.
        mRequestPresenter.getOrderDetail(orderNo);
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches each time the page comes back from being stopped, for example after the
        // payment or sync page opened by goPurchase. This keeps the shown status current.
        mRequestPresenter.getOrderDetail(orderNo);
    }
    
    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch views or request details after the page
        // is destroyed.
        if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
        }
        super.onDestroy();
    }
    
    @Override
    public void renderChangeOrderState(int op) {
        // Posts 32 when op is 4 and 33 otherwise, together with the order number. The second
        // argument is always -1 here.
        EventBus.getDefault().post(new RefreshEvent(
                op == 4 ? 32 : 33, -1,
                mOrderDetails.getOrderNo()));
        // After op 4 the order is refetched to show its new status. For any other op the page
        // closes.
        if (op == 4) {
            mRequestPresenter.getOrderDetail(orderNo);
        } else {
            finish();
        }
    }
    
    @Override
    public void renderOrderDetail(OrderDetailsModel orderDetailsModel) {
        mOrderDetails = orderDetailsModel;
        // Only the first goods item is read, here and below, so the list must hold at least one
        // element. Shape 1 loads a round dial image, and any other shape a square one.
        if (orderDetailsModel.getGoods().get(0).getShape() == 1) {
            GlideApp.with(this)
                    .load(orderDetailsModel.getGoods().get(0).getGoodsUrl())
                    .roundDial()
                    .into(mIvDialImage);
        } else {
            GlideApp.with(this)
                    .load(orderDetailsModel.getGoods().get(0).getGoodsUrl())
                    .squareDial(25)
                    .into(mIvDialImage);
        }
        
        mIvDialImage.setVisibility(View.VISIBLE);
        mTvDialName.setVisibility(View.VISIBLE);
        mTvDialPrice.setVisibility(View.VISIBLE);
        // The arrow shows only when the order's device number equals the one stored in preferences
        // and the goods id is not 55. The reminder set below covers the case where the devices
        // differ, and goods id 55 hides both.
        mIvArrowRight.setVisibility(orderDetailsModel.getBtAdapterNum()
                .equals(SharedPreferencesUtil.getInstance().getDeviceNum())
                && orderDetailsModel.getGoods().get(0).getGoodsId() != 55
                ? View.VISIBLE : View.GONE);
        
        mTxtOrderNo.setVisibility(View.VISIBLE);
        mTvOrderNo.setVisibility(View.VISIBLE);
        mTxtOrderCreateTime.setVisibility(View.VISIBLE);
        mTvOrderCreateTime.setVisibility(View.VISIBLE);
        // The completion label is hidden for statuses 1 and 4, while the value beside it is hidden
        // only for status 1.
        mTxtOrderCompleteTime.setVisibility(orderDetailsModel.getOrderStatus() == 1
                || orderDetailsModel.getOrderStatus() == 4 ? View.GONE : View.VISIBLE);
        mTvOrderCompleteTime.setVisibility(orderDetailsModel.getOrderStatus() == 1 ? View.GONE : View.VISIBLE);
        // Visible only for an unpaid order with seconds left. The countdown block below can still
        // show it for the single zero-period retry.
        mTvUnpaidTime.setVisibility((orderDetailsModel.getOrderStatus() == 1 && orderDetailsModel.getOrderValidPerid() > 0)
                ? View.VISIBLE : View.GONE);
        
        mBtnPurchase.setVisibility((orderDetailsModel.getOrderStatus() == 1 || orderDetailsModel.getOrderStatus() == 4)
                ? View.VISIBLE : View.GONE);
        mBtnSpace.setVisibility(orderDetailsModel.getOrderStatus() == 1 ? View.VISIBLE : View.GONE);
        
        mTvDialUnsupportedReminder.setVisibility((!orderDetailsModel.getBtAdapterNum()
                .equals(SharedPreferencesUtil.getInstance().getDeviceNum())
                && orderDetailsModel.getGoods().get(0).getGoodsId() != 55) ? View.VISIBLE : View.GONE);
        
        mTvOrderNo.setText(orderDetailsModel.getOrderNo());
        mTvDialName.setText("ID: " + orderDetailsModel.getGoods().get(0).getGoodsId());
        // getTotalPrice is divided by 100 and formatted. For example, 1999 with currency type 1
        // gives ¥19.99, and with any other type US$19.99. A value of 5 gives 0.05.
        mTvDialPrice.setText((orderDetailsModel.getCurrencyType() == 1 ? "¥" : "US$") + mDecimalFormat.format(
                (float) orderDetailsModel.getTotalPrice() / 100));
        // The value is scaled by 1000 before DateUtil.format, the same way as the cancel and pay
        // times in the switch below.
        mTvOrderCreateTime.setText(DateUtil.format(orderDetailsModel.getTakeTime() * 1000, 1));
        // Status 3 labels the time as completion time. Every other status uses the cancellation
        // label.
        mTxtOrderCompleteTime.setText(orderDetailsModel.getOrderStatus() == 3
                ? R.string.public_complete_time : R.string.public_cancellation_time);
        // Color and button text are reset on every render because the status 4 branch changes
        // them, and renders repeat after each reload.
        mTvOrderStatus.setTextColor(ColorUtils.getColor(R.color.public_text_black));
        mBtnPurchase.setText(R.string.public_buy);
        
        groupOrderAbnormal.setVisibility(orderDetailsModel.getOrderStatus() == 4
                ? View.VISIBLE : View.GONE);
        groupBottomCancel.setVisibility(orderDetailsModel.getOrderStatus() == 2
                ? View.VISIBLE : View.GONE);
        groupBottomUnpaid.setVisibility(orderDetailsModel.getOrderStatus() == 1
                ? View.VISIBLE : View.GONE);
        
        // Status 3, and any status not listed, falls to default and is shown as completed, with
        // the pay time.
        switch (orderDetailsModel.getOrderStatus()) {
            case 1://未支付
                mIvOrderStatus.setImageResource(R.mipmap.ic_order_unpaid);
                // Cleared because a time from an earlier render of another status could otherwise
                // remain.
                mTvOrderCompleteTime.setText("");
                mTvOrderStatus.setText(R.string.public_order_pending_payment);
                mBtnPurchase.setBackgroundResource(R.drawable.public_primary_round_touch_bg);
                break;
            case 2://已取消
                mIvOrderStatus.setImageResource(R.mipmap.ic_order_cancelled);
                mTvOrderCompleteTime.setText(DateUtil.format(orderDetailsModel.getCancelTime() * 1000, 1));
                mTvOrderStatus.setText(R.string.public_order_has_been_canceled);
                mBtnPurchase.setBackgroundResource(R.drawable.public_primary_round_touch_bg);
                mBtnContactUs.setTextColor(ColorUtils.getColor(R.color.public_text_black));
                mBtnContactUs.setBackgroundResource(R.drawable.public_gray_null_round_touch_bg);
                break;
            
            case 4://异常
                mBtnPurchase.setText(R.string.public_contact_us);
                mIvOrderStatus.setImageResource(R.mipmap.ic_order_abnormal);
                mTvOrderStatus.setTextColor(ColorUtils.getColor(R.color.public_red_dot));
                mTvOrderStatus.setText(R.string.public_order_exception);
                mBtnPurchase.setBackgroundResource(R.drawable.public_primary_round_touch_bg);
                mBtnContactUs.setVisibility(View.VISIBLE);
                mBtnContactUs.setTextColor(ColorUtils.getColor(R.color.public_white));
                mBtnContactUs.setBackgroundResource(R.drawable.public_primary_round_touch_bg);
                break;
            default://已完成
                mIvOrderStatus.setImageResource(R.mipmap.ic_order_complete);
                mTvOrderCompleteTime.setText(DateUtil.format(orderDetailsModel.getPayTime() * 1000, 1));
                mTvOrderStatus.setText(R.string.public_order_completed);
                break;
        }
        
        //销毁原来的订阅，构建新的订阅
        if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
        }
        // Example: an unpaid order with 60 seconds valid gets count 63, so the display starts at
        // 63 and reaches zero on tick 63. With 0 seconds, the first render counts 2 and marks a
        // retry. Other statuses set count but start no timer.
        count = orderDetailsModel.getOrderValidPerid();
        if (orderDetailsModel.getOrderStatus() == 1) { //未支付状态
            if (orderDetailsModel.getOrderValidPerid() > 0) {
                count += 3;
            } else if (orderDetailsModel.getOrderValidPerid() == 0) {
                // isRetryRequest is never reset, so a zero-period render after the first returns
                // here without starting a timer. The remaining-time view then stays hidden, as set
                // above.
                if (isRetryRequest) return;
                count += 2;
                isRetryRequest = true;
            }
            mTvUnpaidTime.setVisibility(View.VISIBLE);
            // interval emits 0 at once and then one number per second. observeOn delivers each
            // tick on the main thread, where the views are updated, and errors are ignored.
            mCountdownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // count - aLong is the number of seconds left. At zero the timer is
                        // disposed first, so no later tick runs, and then the refetch renders
                        // again and may start a new timer.
                        if (count - aLong == 0) {
                            mTvUnpaidTime.setVisibility(View.GONE);
                            mTvUnpaidTime.setText("00:00");
                            mCountdownDisposable.dispose();
                            mRequestPresenter.getOrderDetail(orderNo);
                        } else {
                            // DateUtil.getMinuteSecond2 formats the seconds left into the
                            // remaining-to-pay template.
                            mTvUnpaidTime.setText(StringUtils.format(StringUtils.getString(
                                    R.string.public_remaining_to_be_paid_), DateUtil.getMinuteSecond2(count - aLong)));
                        }
                    }, throwable -> {
                    });
        }
    }
    
    /**
     * @param autoPay 是否自动进入支付流程
     */
    private void goPurchase(boolean autoPay) {
        // Does nothing unless the device number stored in preferences equals the order's device
        // number.
        if (!SharedPreferencesUtil.getInstance().getDeviceNum().equals(mOrderDetails.getBtAdapterNum())) {
            return;
        }
        
        // An unpaid order can be paid only when its platform type is 1. Otherwise a short toast is
        // shown and no page opens.
        if (mOrderDetails.getOrderStatus() == 1 && (mOrderDetails.getPlatformType() != 1)) {
            ToastUtils.showShort(R.string.public_the_current_platform_does_not_support_this_order);
            return;
        }
        
        // Goods id 55 opens the custom dial page only when autoPay is true, which happens only
        // from the purchase button on an unpaid order.
        if (mOrderDetails.getGoods().get(0).getGoodsId() == 55) {
            //自定义表盘 支付引导
            if (autoPay) {
                ARouter.getInstance()
                        .build("/device/DeviceCustomDial")
                        .withLong("dial_id", mOrderDetails.getGoods().get(0).getGoodsId())
                        .withBoolean("ext_pay_auto", true)
                        .navigation();
            }
        } else {
            // Any other dial opens dial sync with its goods id and passes autoPay on as
            // ext_pay_auto.
            if (mOrderDetails.getBtAdapterNum().equals(SharedPreferencesUtil.getInstance().getDeviceNum())) {
                //云表盘
                ARouter.getInstance()
                        .build("/device/DialSync")
                        .withLong("dial_id", mOrderDetails.getGoods().get(0).getGoodsId())
                        .withBoolean("ext_pay_auto", autoPay)
                        .navigation();
            }
        }
    }
}

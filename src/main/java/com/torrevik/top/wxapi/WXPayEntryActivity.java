/*
 * Shows the outcome of a WeChat Pay call for an order. initialize creates its own API instance,
 * hands it the launching intent, reads the dial id, order number and price extras and shows the
 * redirecting group until onResp arrives. On success it records, uploads and confirms the order
 * and animates a processing text. When confirmation returns, it creates the dial only for pay
 * state 1, closes itself and posts a PayResultEvent. Other codes show a fail or abnormal state,
 * and onDestroy stops the animation.
 */
package com.torrevik.top.wxapi;
import com.lw.commonsdk.core.RouterHub;
import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.contracts.DialContract;
import com.lw.commonsdk.event.PayResultEvent;
import com.lw.commonsdk.interfaces.Callback;
import com.lw.commonsdk.utils.OrderRecordManagerUtil;
import com.lw.torrevik.BuildConfig;
import com.lw.torrevik.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterHub.APP_WX_PAY_ENTRY_ACTIVITY)
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.groupPayState)
    Group groupPayState;
    @BindView(R.id.groupRedirecting)
    Group groupRedirecting;
    @BindView(R.id.iv_pay_state)
    ImageView mIvPayState;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    private IWXAPI api;
    /**
     * Drives the dot animation; set only on payment success and disposed in onDestroy.
     */
    private Disposable mCountdownDisposable;
    /**
     * -1 when the intent has no dial_id extra; passed to createDial and to the PayResultEvent.
     */
    private Long dialId;
    private String orderNo;
    /**
     * 0 when the extra is missing; sent unchanged to both the add and the upload order calls.
     */
    private int orderPrice;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // The instance must exist here so that onNewIntent can forward later intents to it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        dialId = getIntent().getLongExtra("dial_id", -1L);
        orderNo = getIntent().getStringExtra("ext_order_no");
        orderPrice = getIntent().getIntExtra("ext_order_price", 0);
        mTvTitle.setText(R.string.public_buy_watch_faces);
        mIvBack.setOnClickListener(v -> ActivityUtils.finishActivity(WXPayEntryActivity.class));
        groupRedirecting.setVisibility(View.VISIBLE);
        groupPayState.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to the back button, so it does nothing once success disables that
        // button; the key is consumed either way and system back never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (mIvBack.isEnabled())
                mIvBack.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest intent before it is handed to the API.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses change the UI; any other response leaves the redirecting group on
        // screen.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            groupRedirecting.setVisibility(View.GONE);
            groupPayState.setVisibility(View.VISIBLE);
            if (BuildConfig.DEBUG)
                Log.d("微信支付 onResp", "errCode: " + baseResp.errCode + "\n" +
                        "errStr: " + baseResp.errStr + "\n" +
                        "transaction:" + baseResp.transaction + "\n" +
                        "openId: " + baseResp.openId);

            switch (baseResp.getType()) {
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            DialContract.Presenter mDialPresenter;
                            // Hiding and disabling back keeps the user on this screen while
                            // confirmation is pending, and onKeyDown checks the same enabled flag.
                            mIvBack.setVisibility(View.GONE);
                            mIvBack.setEnabled(false);
                            mIvPayState.setImageResource(R.mipmap.ic_pay_success);
                            tvPayState.setText(R.string.public_payment_successful);
                            // A local presenter, captured by the confirmation callback below.
                            mDialPresenter = new DialContract.Presenter();

                            // The same six arguments go to both the add and the upload call, and
                            // confirmOrder reports back through renderOrderPayState.
                            OrderRecordManagerUtil.getInstance().addOrderRecord(2, 1,
                                    orderPrice, 1, orderNo, "");
                            OrderRecordManagerUtil.getInstance().uploadOrderRecord(2, 1,
                                    orderPrice, 1, orderNo, "");
                            OrderRecordManagerUtil.getInstance().confirmOrder(orderNo, new Callback() {
                                @Override
                                public void renderOrderPayState(int payState) {
                                    // Only state 1 creates the dial and counts as success in the
                                    // event; any other state still closes the screen and passes
                                    // the raw state along.
                                    if (payState == 1) {
                                        mDialPresenter.createDial(dialId, false);
                                    }
                                    ActivityUtils.finishActivity(WXPayEntryActivity.class);
                                    EventBus.getDefault().post(new PayResultEvent(2, dialId, payState == 1, payState));
                                }
                            });

                            // Starting at one dot, each tick appends until there are three, then
                            // delete(0, length-1) leaves one, so the text shows 2, 3, 1, 2, 3
                            // dots.
                            StringBuffer dotChar = new StringBuffer(".");
                            // The first tick fires at once and then every 300 ms, switched to the
                            // main thread for setText; errors go to an empty handler.
                            mCountdownDisposable = Flowable.interval(0, 300, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        if (dotChar.length() < 3)
                                            dotChar.append(".");
                                        else dotChar.delete(0, dotChar.length() - 1);
                                        tvCountDown.setText(StringUtils.format(StringUtils.getString(R.string.public_processing), dotChar));
                                    }, throwable -> {});
                            break;
                        // Matches any code other than OK and the three listed below; its place
                        // before those cases does not change which case a code selects.
                        default:
                            ActivityUtils.finishActivity(WXPayEntryActivity.class);
                            mIvPayState.setImageResource(R.mipmap.ic_pay_abnormal);
                            tvPayState.setText(R.string.public_abnormal_payment);
                            break;
                        case BaseResp.ErrCode.ERR_UNSUPPORT:
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            // Unsupported, denied and cancelled payments show the failed state and
                            // leave the screen open with back still usable.
                            mIvPayState.setImageResource(R.mipmap.ic_pay_fail);
                            tvPayState.setText(R.string.public_payment_failed);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the ticks from touching views after destroy; the field stays null when
        // payment never succeeded.
        if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed())
            mCountdownDisposable.dispose();
        super.onDestroy();
    }
}

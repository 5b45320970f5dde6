/*
 * Receives WeChat SDK callbacks by passing each launching or new intent to the shared
 * application-level API, which calls back into onResp. Successful auth and pay responses are
 * posted on the default EventBus as a WeChatOAuthCallbackEvent, while cancellations and a pay
 * communication error show a toast. The activity finishes after any response, so it serves only as
 * a short-lived receiver.
 */
package com.torrevik.top.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.event.WeChatOAuthCallbackEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TorreVikApplication.sWXApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the latest intent instead of the one the activity was
        // created with.
        setIntent(intent);
        TorreVikApplication.sWXApi.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only auth responses carry a code
                SendAuth.Resp resp = baseResp instanceof SendAuth.Resp ? (SendAuth.Resp) baseResp : null;
                // A pay response is not a SendAuth.Resp, so its code stays null and the pay event
                // below carries null.
                String code = resp != null ? resp.code : null;
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        EventBus.getDefault().post(new WeChatOAuthCallbackEvent(code));
                        break;
                    case ConstantsAPI.COMMAND_PAY_BY_WX:
                        // Pay success uses the two-argument constructor with 5, while auth success
                        // uses the one-argument form.
                        EventBus.getDefault().post(new WeChatOAuthCallbackEvent(5, code));
                        break;
                }
                break;
            // The checks are separate ifs, but a response has one type, so at most one of the
            // share, login or payment cancel toasts shows; other types cancel silently.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    Toast.makeText(this, "您已取消分享!", Toast.LENGTH_SHORT).show();
                }
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    Toast.makeText(this, "您已取消登录!", Toast.LENGTH_SHORT).show();
                }
                if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    Toast.makeText(this, "您已取消支付!", Toast.LENGTH_SHORT).show();
                }
                break;
            // Only a pay response gets a toast here; other types reach finish with no feedback.
            case BaseResp.ErrCode.ERR_COMM:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_PAY_BY_WX:
                        Toast.makeText(this, "签名错误、未注册APPID...", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            default:
        }
        // Runs for every error code, including ones the switch ignores, so the activity closes
        // after any response.
        finish();
    }

}

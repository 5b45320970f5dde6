package com.lw.commonsdk.event;

/**
 * WeChat answered: type 5 is a payment result, otherwise a login with its auth code.
 */
public class WeChatOAuthCallbackEvent {
    private int type;
    private final String code;

    public WeChatOAuthCallbackEvent(String code) {
        this.code = code;
    }

    public WeChatOAuthCallbackEvent(int type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

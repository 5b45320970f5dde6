package com.lw.commonsdk.entities;

/**
 * 描述 微信授权 access_token 接口的返回 (sns/oauth2/access_token)
 */
public class WeChatTokenEntity {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}

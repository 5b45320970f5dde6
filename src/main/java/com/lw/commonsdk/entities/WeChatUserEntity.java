/*
 * Read-only holder for the WeChat profile answer; field names stay exactly as the answer's keys
 * (unionid, headimgurl). No setters exist, so any field that is never set reads as null or 0.
 */
package com.lw.commonsdk.entities;

import java.util.List;

/**
 * 描述 微信用户信息接口的返回 (sns/userinfo)
 */
public class WeChatUserEntity {

    private String unionid;
    private String nickname;
    /** 1 man, 2 woman, 0 unknown */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    /**
     * May be null when never set, so callers should check before iterating.
     */
    private List<String> privilege;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public List<String> getPrivilege() {
        return privilege;
    }
}

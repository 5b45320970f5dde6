package com.lw.commonsdk.contracts.request;

/**
 * Profile of a user signing in through WeChat or Google, sent with the third-party login.
 * userIdentify is the account's id at that service (WeChat unionid, Google e-mail).
 */
public class ThirdUserInfo {
    private String userIdentify;
    private String nickname;
    private int sex;
    private String province;
    private String city;
    private String country;
    private String avatar;
    private String privilege;
    /**
     * The WeChat login passes false; nothing reads it.
     */
    private boolean isBind;

    public ThirdUserInfo() {
    }

    public ThirdUserInfo(String userIdentify, String nickname, int sex, String province, String city,
                         String country, String avatar, String privilege, boolean isBind) {
        this.userIdentify = userIdentify;
        this.nickname = nickname;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.avatar = avatar;
        this.privilege = privilege;
        this.isBind = isBind;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getAvatar() {
        return avatar;
    }

    public String getPrivilege() {
        return privilege;
    }
}

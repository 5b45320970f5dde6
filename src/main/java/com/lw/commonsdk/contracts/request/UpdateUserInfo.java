package com.lw.commonsdk.contracts.request;

/**
 * Body of the profile update: avatar URL, birthday, nickname, sex (1 male, 2 female), stature
 * in cm and weight in kg.
 */
public class UpdateUserInfo {
    private final String avatar;
    private final long birthday;
    private final String nickname;
    private final int sex;
    private final int stature;
    private final double weight;

    public UpdateUserInfo(String avatar, long birthday, String nickname, int sex, int stature, double weight) {
        this.avatar = avatar;
        this.birthday = birthday;
        this.nickname = nickname;
        this.sex = sex;
        this.stature = stature;
        this.weight = weight;
    }
}

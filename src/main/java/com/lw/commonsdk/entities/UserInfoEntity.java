package com.lw.commonsdk.entities;

/**
 * The signed-in user's profile. weight is in kg as sent (callers may convert it in place),
 * stature in cm, birthday in seconds or milliseconds, sex 1 = male, 2 = female.
 * isGuide 1 means the profile still has to be filled in.
 */
public class UserInfoEntity {
    private String userId;
    private String token;
    private String username;
    private String nickname;
    private String avatar;
    private double weight;
    private long birthday;
    private int stature;
    private int sex;
    private int isGuide;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getStature() {
        return stature;
    }

    public int getSex() {
        return sex;
    }

    public int getIsGuide() {
        return isGuide;
    }
}

// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

/** The user as the watch knows them; height in cm, weight in kg, step length in cm. */
public class UserInfo {
    private final int mUserId;
    private final String mName;
    private final int mHeight;
    private final int mWeight;
    private final int mSex;
    private final int mAge;
    private final int mStepLength;

    public UserInfo(int userId, String name, int height, int weight, int sex, int age, int stepLength) {
        mUserId = userId;
        mName = name;
        mHeight = height;
        mWeight = weight;
        mSex = sex;
        mAge = age;
        mStepLength = stepLength;
    }
}

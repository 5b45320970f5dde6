// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class UserInfo {
    private int userHeight;
    private int userWeight;
    private int age;
    private boolean sex;

    public UserInfo(int userHeight, int userWeight, int age, boolean sex) {
        this.userHeight = userHeight;
        this.userWeight = userWeight;
        this.age = age;
        this.sex = sex;
    }

    public int getUserHeight() {
        return userHeight;
    }

    public int getUserWeight() {
        return userWeight;
    }

    public int getAge() {
        return age;
    }

    public boolean getSex() {
        return sex;
    }

}

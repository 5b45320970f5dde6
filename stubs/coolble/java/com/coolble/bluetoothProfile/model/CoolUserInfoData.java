// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public class CoolUserInfoData {
    private int age;
    private boolean male;
    private int height;
    private int weight;
    private int stepGoal;

    public void setAge(int age) {
        this.age = age;
    }

    public void setMale(boolean male) {
        this.male = male;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setStepGoal(int stepGoal) {
        this.stepGoal = stepGoal;
    }

}

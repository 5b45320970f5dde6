// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.bean;

public class MedicalInfo {
    private boolean medicalEnable;
    private int medicalStartHour;
    private int medicalStartMin;
    private int medicalEndHour;
    private int medicalEndMin;
    private int medicalPeriod;

    public MedicalInfo() {
    }

    public void setMedicalEnable(boolean medicalEnable) {
        this.medicalEnable = medicalEnable;
    }

    public void setMedicalStartHour(int medicalStartHour) {
        this.medicalStartHour = medicalStartHour;
    }

    public void setMedicalStartMin(int medicalStartMin) {
        this.medicalStartMin = medicalStartMin;
    }

    public void setMedicalEndHour(int medicalEndHour) {
        this.medicalEndHour = medicalEndHour;
    }

    public void setMedicalEndMin(int medicalEndMin) {
        this.medicalEndMin = medicalEndMin;
    }

    public void setMedicalPeriod(int medicalPeriod) {
        this.medicalPeriod = medicalPeriod;
    }

    public boolean isMedicalEnable() {
        return medicalEnable;
    }

    public int getMedicalStartHour() {
        return medicalStartHour;
    }
}

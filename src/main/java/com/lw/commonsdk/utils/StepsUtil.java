/*
 * Converts between steps, kilometres and calories using the height, weight and sex stored in
 * SharedPreferencesUtil, with step length as the shared unit.
 */
package com.lw.commonsdk.utils;

public class StepsUtil {
    /**
     *
     * 根据步数，获取行走的公里数
     * @return
     */
    public static float step2Km(int step) {
        // E.g. 1000 steps at 0.7055 m per step give 0.7055 km.
        return step * StepsUtil.getStepLength() / 1000f;
    }

    /**
     * 由 公里数 和体重 获取 消耗的 卡路里数
     * @return
     */
    public static float km2Calories(float km) {
        String weightStr = SharedPreferencesUtil.getInstance().getUserWeight();
        // The weight label's length is cut off the stored string, e.g. "60kg" with label "kg"
        // gives 60, so 1 km costs 0.78 * 60 = 46.8.
        float weight = Float.parseFloat(weightStr.substring(0, weightStr.length() - SharedPreferencesUtil.getInstance().getLabelWeight().length()));
        return 0.78f * weight * km;
    }

    /**
     * 获取步长--单位 m
     *
     * @return float
     */
    public static float getStepLength() {
        String heightStr = SharedPreferencesUtil.getInstance().getUserHeight();
        // Drops the last two characters as the unit, e.g. "170cm" gives 170; with sex 1 that is
        // 70.55 cm, returned as 0.7055 m.
        float height = Float.parseFloat(heightStr.substring(0, heightStr.length() - 2));
        float stepLength = height * (SharedPreferencesUtil.getInstance().getUserSex() == 1 ? .415f : 0.413f);

        /**步长限制在 30~100cm 之间*/
        if (stepLength < 30) {
            stepLength = 30;
        }
        if (stepLength > 100) {
            stepLength = 100;
        }
        return stepLength / 100f;

    }

    /**
     *
     * @param distance 行走的总米数
     * @return 返回步数
     */
    public static int getSteps(float distance){
      // Truncates, e.g. 100 m / 0.7055 m = 141.7 gives 141.
      return (int) (distance/StepsUtil.getStepLength()) ;
    }
}

// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean;

import com.htsmart.wristband2.bean.config.DrinkWaterConfig;
import com.htsmart.wristband2.bean.config.FunctionConfig;
import com.htsmart.wristband2.bean.config.NotificationConfig;
import com.htsmart.wristband2.bean.config.SedentaryConfig;
import com.htsmart.wristband2.bean.config.TurnWristLightingConfig;

/**
 * The settings the watch holds, as last written by the app (defaults until then).
 */
public class WristbandConfig {
    private final WristbandVersion mWristbandVersion;
    private FunctionConfig mFunctionConfig = new FunctionConfig();
    private NotificationConfig mNotificationConfig = new NotificationConfig();
    private SedentaryConfig mSedentaryConfig = new SedentaryConfig();
    private DrinkWaterConfig mDrinkWaterConfig = new DrinkWaterConfig();
    private TurnWristLightingConfig mTurnWristLightingConfig = new TurnWristLightingConfig();

    public WristbandConfig(WristbandVersion wristbandVersion) {
        mWristbandVersion = wristbandVersion;
    }

    public WristbandVersion getWristbandVersion() {
        return mWristbandVersion;
    }

    public FunctionConfig getFunctionConfig() {
        return mFunctionConfig;
    }

    public void setFunctionConfig(FunctionConfig functionConfig) {
        mFunctionConfig = functionConfig;
    }

    public NotificationConfig getNotificationConfig() {
        return mNotificationConfig;
    }

    public void setNotificationConfig(NotificationConfig notificationConfig) {
        mNotificationConfig = notificationConfig;
    }

    public SedentaryConfig getSedentaryConfig() {
        return mSedentaryConfig;
    }

    public void setSedentaryConfig(SedentaryConfig sedentaryConfig) {
        mSedentaryConfig = sedentaryConfig;
    }

    public DrinkWaterConfig getDrinkWaterConfig() {
        return mDrinkWaterConfig;
    }

    public void setDrinkWaterConfig(DrinkWaterConfig drinkWaterConfig) {
        mDrinkWaterConfig = drinkWaterConfig;
    }

    public TurnWristLightingConfig getTurnWristLightingConfig() {
        return mTurnWristLightingConfig;
    }

    public void setTurnWristLightingConfig(TurnWristLightingConfig turnWristLightingConfig) {
        mTurnWristLightingConfig = turnWristLightingConfig;
    }
}

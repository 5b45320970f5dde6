// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.fission.wear.sdk.v2.config;

/**
 * How to connect: whether to bind with a key ("seed,key", see AnyWear.bindDevice) and whether a
 * classic Bluetooth (SPP) link is wanted too.
 */
public class BleComConfig {
    private boolean mBind;
    private String mBindKeys;
    private boolean mNeedSppConnect;

    public boolean isBind() {
        return mBind;
    }

    public void setBind(boolean bind) {
        mBind = bind;
    }

    public String getBindKeys() {
        return mBindKeys;
    }

    public void setBindKeys(String bindKeys) {
        mBindKeys = bindKeys;
    }

    public void setNeedSppConnect(boolean needSppConnect) {
        mNeedSppConnect = needSppConnect;
    }

    @Override
    public String toString() {
        return "BleComConfig{bind " + mBind + ", keys " + mBindKeys + ", spp " + mNeedSppConnect + "}";
    }
}

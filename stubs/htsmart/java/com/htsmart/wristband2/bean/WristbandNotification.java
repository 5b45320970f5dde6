// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean;

/** A notification pushed to the watch: its type code, sender name and text. */
public class WristbandNotification {
    private byte mType;
    private String mName;
    private String mContent;

    public void setType(byte type) {
        mType = type;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setContent(String content) {
        mContent = content;
    }

    @Override
    public String toString() {
        return "type " + mType + " name " + mName + " content " + mContent;
    }
}

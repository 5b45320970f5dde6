// Stand-in for the Fission wear SDK (com.szfission.wear.sdk / com.fission.wear.sdk.v2), not the real one.
package com.szfission.wear.sdk.bean;

/** An app notification pushed to the watch. */
public class AppMessageBean {
    private long mMsgTime;
    private int mMsgType;
    private String mMsgContent;
    private String mContactName;

    public void setMsgTime(long msgTime) {
        mMsgTime = msgTime;
    }

    public void setMsgType(int msgType) {
        mMsgType = msgType;
    }

    public void setMsgContent(String msgContent) {
        mMsgContent = msgContent;
    }

    public void setContactName(String contactName) {
        mContactName = contactName;
    }

    @Override
    public String toString() {
        return "type " + mMsgType + " from " + mContactName + ": " + mMsgContent;
    }
}

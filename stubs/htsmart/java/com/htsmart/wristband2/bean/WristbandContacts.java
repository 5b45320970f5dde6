// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.bean;

/** A contact sent to the watch's contact list. */
public class WristbandContacts {
    private final String mName;
    private final String mNumber;

    private WristbandContacts(String name, String number) {
        mName = name;
        mNumber = number;
    }

    public static WristbandContacts create(String name, String number) {
        return new WristbandContacts(name, number);
    }

    @Override
    public String toString() {
        return mName + " " + mNumber;
    }
}

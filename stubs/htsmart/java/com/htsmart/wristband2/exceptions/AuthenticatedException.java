// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.exceptions;

/**
 * The watch refused the user id given to connect(); the reason tells why.
 */
public class AuthenticatedException extends Exception {
    private final int mReason;

    public AuthenticatedException(int reason) {
        super("authentication failed, reason " + reason);
        mReason = reason;
    }

    public int getReason() {
        return mReason;
    }
}

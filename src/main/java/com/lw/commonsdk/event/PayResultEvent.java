package com.lw.commonsdk.event;

/**
 * Result of a payment: payType (2 = WeChat dial purchase), the dial paid for, success and the
 * raw pay state.
 */
public class PayResultEvent {
    private final int payType;
    private final Long dialId;
    private final boolean paySuccess;
    private final int payState;

    public PayResultEvent(int payType, Long dialId, boolean paySuccess, int payState) {
        this.payType = payType;
        this.dialId = dialId;
        this.paySuccess = paySuccess;
        this.payState = payState;
    }

    public int getPayType() {
        return payType;
    }

    public Long getDialId() {
        return dialId;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}

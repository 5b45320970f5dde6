package com.lw.commonsdk.models;

/**
 * A created order: its number, the pay channel (2 WeChat, 4 Google Play) and, for WeChat, the
 * parameters to start the payment with.
 */
public class OrderCreateResultModel {
    private String orderNo;
    private Integer payChannel;
    private PayExtData extData;

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPayChannel() {
        return payChannel;
    }

    public PayExtData getExtData() {
        return extData;
    }
}

package com.lw.commonsdk.models;

import java.util.List;

/**
 * One order in detail. orderStatus: 1 unpaid, 2 cancelled, 3 paid, 4 abnormal; orderValidPerid
 * is the seconds left to pay; platformType 1 is this app's platform; prices are in cents and
 * times in seconds; btAdapterNum is the watch the order was made for.
 */
public class OrderDetailsModel {
    private String orderNo;
    private Integer platformType;
    private Integer orderStatus;
    private int orderValidPerid;
    private Integer payChannel;
    private PayExtData extData;
    private String btAdapterNum;
    private List<DialGoodsModel> goods;
    private int currencyType;
    private int totalPrice;
    private long takeTime;
    private long cancelTime;
    private long payTime;

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public int getOrderValidPerid() {
        return orderValidPerid;
    }

    public Integer getPayChannel() {
        return payChannel;
    }

    public PayExtData getExtData() {
        return extData;
    }

    public String getBtAdapterNum() {
        return btAdapterNum;
    }

    public List<DialGoodsModel> getGoods() {
        return goods;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public long getTakeTime() {
        return takeTime;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public long getPayTime() {
        return payTime;
    }
}

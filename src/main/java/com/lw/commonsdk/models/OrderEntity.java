package com.lw.commonsdk.models;

import java.util.List;

/**
 * One row of the order list. orderStatus as in OrderDetailsModel, orderStatusValue its text;
 * realPrice is the paid amount as text; times in seconds.
 */
public class OrderEntity {
    private String orderNo;
    private int orderStatus;
    private String orderStatusValue;
    private int orderValidPerid;
    private List<DialGoodsModel> goods;
    private int currencyType;
    private String realPrice;
    private long takeTime;
    private long cancelTime;
    private long payTime;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public int getOrderValidPerid() {
        return orderValidPerid;
    }

    public List<DialGoodsModel> getGoods() {
        return goods;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public String getRealPrice() {
        return realPrice;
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

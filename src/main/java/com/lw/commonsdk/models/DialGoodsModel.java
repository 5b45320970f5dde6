/*
 * Holds one order line as sent by the server. Each of the three prices is an int count of cents,
 * so 1990 means 19.90. The largest amount one can hold is 2147483647 cents. Shape and goodsUrl
 * have getters only, so an instance built with new keeps 0 and null for them.
 */
package com.lw.commonsdk.models;

/**
 * A dial bought in an order. Prices are in cents; shape 1 is a round dial.
 */
public class DialGoodsModel {
    /**
     * A long, unlike the int fields, so ids above 2147483647 still fit.
     */
    private long goodsId;
    private int goodsType;
    private String goodsName;
    private int originalTotalPrice;
    private int discount;
    private int payPrice;
    /**
     * Only the value 1 has a stated meaning; other values are not named here.
     */
    private int shape;
    private String goodsUrl;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getOriginalTotalPrice() {
        return originalTotalPrice;
    }

    public void setOriginalTotalPrice(int originalTotalPrice) {
        this.originalTotalPrice = originalTotalPrice;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public int getShape() {
        return shape;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }
}

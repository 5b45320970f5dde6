/*
 * Holds one row of the ORDER_RECORD_ENTITY table as a mutable object that OrderRecordEntityDao
 * builds from cursors and binds into statements. Each field maps to one column. The int fields are
 * NOT NULL columns and default to 0 after the no-argument constructor, while id and the two
 * strings may be null.
 */
package com.lw.commonsdk.gen;

/**
 * A payment result kept until the server has received it.
 */
public class OrderRecordEntity {

    /**
     * Primary key. It stays null until OrderRecordEntityDao.updateKeyAfterInsert writes the SQLite
     * row id back, and hasKey in that DAO tests exactly this null.
     */
    private Long id;
    private String orderNo;
    private int payChannel;
    private int currencyType;
    private int totalPrice;
    private int payStatus;
    private String orderCert;

    /**
     * Full constructor in column order. OrderRecordEntityDao.readEntity calls it with cursor
     * values, passing null for NULL id and text columns.
     */
    public OrderRecordEntity(Long id, String orderNo, int payChannel, int currencyType, int totalPrice, int payStatus, String orderCert) {
        this.id = id;
        this.orderNo = orderNo;
        this.payChannel = payChannel;
        this.currencyType = currencyType;
        this.totalPrice = totalPrice;
        this.payStatus = payStatus;
        this.orderCert = orderCert;
    }

    public OrderRecordEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayChannel() {
        return this.payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public int getCurrencyType() {
        return this.currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public int getTotalPrice() {
        return this.totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getPayStatus() {
        return this.payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getOrderCert() {
        return this.orderCert;
    }

    public void setOrderCert(String orderCert) {
        this.orderCert = orderCert;
    }

}

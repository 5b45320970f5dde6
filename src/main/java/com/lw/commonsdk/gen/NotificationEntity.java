/*
 * Holds one app's notification switch that NotificationEntityDao stores in NOTIFICATION_ENTITY;
 * the constructor takes its parameters in column order.
 */
package com.lw.commonsdk.gen;

/**
 * The notification switch of one app; pageName is the package name.
 */
public class NotificationEntity {

    private Long id;
    private String appName;
    private String pageName;
    /**
     * The DAO stores this as INTEGER 1 or 0, and any non-zero stored value reads back as true.
     */
    private boolean open;

    public NotificationEntity(Long id, String appName, String pageName, boolean open) {
        this.id = id;
        this.appName = appName;
        this.pageName = pageName;
        this.open = open;
    }

    public NotificationEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPageName() {
        return this.pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Named getOpen rather than isOpen; the DAO calls it by this name.
     */
    public boolean getOpen() {
        return this.open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

}

package com.lw.commonsdk.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A country or region from country_config/default_config.json, cached under "country_info".
 * itemType 0 is an A-Z letter header in the picker list, 1 a country row. requestProxy picks
 * the server region (see RemoteDataStore). lang is the country code matched against the
 * phone's locale.
 */
public class CountryEntity implements MultiItemEntity, Serializable {
    private int itemType;
    private int countryId;
    private String nameCn;
    private String namePingyin;
    private String nameEn;
    private String areaCode;
    private String lang;
    /**
     * Kept as sent; no screen reads it.
     */
    private String remarks;
    private int requestProxy;
    private boolean check;

    public CountryEntity(int itemType, int countryId, String nameCn, String namePingyin, String nameEn,
                         String areaCode, String lang, String remarks, int requestProxy, boolean check) {
        this.itemType = itemType;
        this.countryId = countryId;
        this.nameCn = nameCn;
        this.namePingyin = namePingyin;
        this.nameEn = nameEn;
        this.areaCode = areaCode;
        this.lang = lang;
        this.remarks = remarks;
        this.requestProxy = requestProxy;
        this.check = check;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNamePingyin() {
        return namePingyin;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getLang() {
        return lang;
    }

    public int getRequestProxy() {
        return requestProxy;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

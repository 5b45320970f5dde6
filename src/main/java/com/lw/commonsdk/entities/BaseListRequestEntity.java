package com.lw.commonsdk.entities;

import java.util.List;

/**
 * Upload body holding a list of records, written by Gson as {"dataList":[...]}.
 */
public class BaseListRequestEntity<T> {
    private List<T> dataList;

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}

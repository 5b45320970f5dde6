/*
 * Builds paged watch-face list requests filtered by classifyType and passes each observable, with
 * its page, to the base presenter's setData. Refresh resets the page field to 1 and load-more
 * increments it before the request is made. The body also carries the stored device number and a
 * fixed page size of 20.
 */
package com.lw.commonsdk.contracts.presemters;

import com.lw.commonsdk.contracts.RefreshAndLoadMoreContract;
import com.lw.commonsdk.data.JsonUtil;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.gen.WatchFaceEntity;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchFacePresenter extends RefreshAndLoadMoreContract.Presenter<WatchFaceEntity> {

    private int page = 1;

    /**
     * The page parameter hides the field of the same name. Callers pass the field, so the body
     * holds the page that was just set.
     */
    public JSONObject getJson(int page, int classifyType) {
        JSONObject json = new JSONObject();
        try {
            // Sent under the key adaptNum, so the server gets the device number stored in shared
            // preferences.
            String deviceName = SharedPreferencesUtil.getInstance().getDeviceNum();
            json.put("adaptNum", deviceName);
            json.put("classifyType", classifyType);
            json.put("enablePay", 2);
            json.put("page", page);
            // Fixed at 20 items per page; a later load-more asks for the next 20, e.g. page 3
            // covers items 41 to 60.
            json.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    @Override
    public void requestRefresh(int classifyType) {
        page = 1;
        setData(RemoteDataStore.getInstance().getDialClassify(JsonUtil.getRequestBody(getJson(page, classifyType))), page);
    }

    @Override
    public void requestLoadMore(int classifyType) {
        page++;
        setData(RemoteDataStore.getInstance().getDialClassify(JsonUtil.getRequestBody(getJson(page, classifyType))), page);
    }
}

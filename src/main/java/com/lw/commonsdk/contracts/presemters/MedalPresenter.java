/*
 * Builds paged medal-list requests for the current user and hands each resulting observable, with
 * its page number, to the base presenter's setData. A refresh first resets the page field to 1. A
 * load-more first increments it. getJson then reads that field, so the request body always carries
 * the page being asked for. The classifyType argument is not used here.
 */
package com.lw.commonsdk.contracts.presemters;

import com.lw.commonsdk.contracts.RefreshAndLoadMoreContract;
import com.lw.commonsdk.data.JsonUtil;
import com.lw.commonsdk.data.RemoteDataStore;
import com.lw.commonsdk.models.MedalModel;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MedalPresenter extends RefreshAndLoadMoreContract.Presenter<MedalModel> {

    /**
     * The page last requested, shared by getJson and both request methods; it starts at 1 to match
     * a refresh.
     */
    private int page = 1;

    /**
     * The request body holds userId and the current page; on JSONException the object is returned
     * without them.
     */
    public JSONObject getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", SharedPreferencesUtil.getInstance().getUserId());
            json.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void requestRefresh(int classifyType) {
        // Reset before getJson runs, so a refresh always asks for page 1 whatever was loaded
        // before.
        page = 1;
        setData(RemoteDataStore.getInstance().getMedalList(JsonUtil.getRequestBody(getJson())), page);
    }

    @Override
    public void requestLoadMore(int classifyType) {
        // Incremented before the request is built, so the first load-more after a refresh asks for
        // page 2.
        page++;
        setData(RemoteDataStore.getInstance().getMedalList(JsonUtil.getRequestBody(getJson())), page);
    }
}

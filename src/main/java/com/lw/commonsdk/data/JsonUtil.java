package com.lw.commonsdk.data;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述 请求体工具
 */
public class JsonUtil {

    private JsonUtil() {
    }

    /**
     * JSON request body of a POST call.
     */
    public static RequestBody getRequestBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }
}

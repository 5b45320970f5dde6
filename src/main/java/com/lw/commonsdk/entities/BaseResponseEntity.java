package com.lw.commonsdk.entities;

/**
 * Envelope of every server answer, filled by Gson. code 200 means success; a login answer may
 * instead carry access_token. data holds the payload, ext optional server switches.
 */
public class BaseResponseEntity<T> {
    private int code;
    private String msg;
    private String access_token;
    private T data;
    private ExtEntity ext;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccess_token() {
        return access_token;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Null when the server sends no ext object.
     */
    public ExtEntity getExt() {
        return ext;
    }

    /**
     * Server switches sent beside the payload.
     */
    public static class ExtEntity {
        private int appMode;
        /**
         * 1 leaves logging as it is; any other value turns on logging to file.
         */
        private int isDebug;

        public int getAppMode() {
            return appMode;
        }

        public int getIsDebug() {
            return isDebug;
        }
    }
}

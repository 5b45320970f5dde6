/*
 * Adds a fixed set of request headers to every call that passes through the OkHttp chain, filled
 * from stored preferences, the device locale and the system HTTP agent string. intercept copies
 * the request, addHeaders builds the header set on that copy, and the chain proceeds with the
 * rebuilt request. When the app's package name matches the literal checked in addHeaders, several
 * headers take fixed literal values instead of stored ones. getChannelId reads manifest metadata,
 * and the addParameter family copies GET URLs or POST form fields into a builder.
 */
package com.lw.commonsdk.data.interceptors;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.StringUtils;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.TorreVikApplication;
import com.lw.commonsdk.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数拦截器
 */
public class CommonParameterInterceptor implements Interceptor {

    /**
     * Filled lazily by getChannelId and reused afterwards; null means it is not yet resolved or
     * the lookup failed.
     */
    private String channelName;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Headers are added to a builder copied from the original, so the original request stays
        // unchanged and its URL, method and body carry over.
        Request.Builder requestBuilder = addHeaders(originalRequest);

        return chain.proceed(requestBuilder.build());
    }

    private Request.Builder addHeaders(Request original){
        String language = Locale.getDefault().getLanguage();
        SharedPreferencesUtil instance = SharedPreferencesUtil.getInstance();

        // True only when the app's package name equals this literal; it switches the Sdk-Type,
        // UUID, Ota-Version and Bluetooth headers to fixed values and enables the debug token
        // branch below.
        boolean equals = StringUtils.equals(TorreVikApplication.getInstance().getPackageName(), "com.lw.module_device");

        // User-Agent is removed first so the added value is the only one, because addHeader
        // appends rather than replaces. Accept-Encoding identity asks for an uncompressed body,
        // and since the header is set explicitly OkHttp does not add gzip itself. Sdk-Type falls
        // back to 99 when the stored type is 0: stored 0 gives "99", stored 3 gives "3".
        Request.Builder headers = original.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("Accept-Encoding", "identity")
                .addHeader("User-Agent", getUserAgent())
                .addHeader("App-Type", String.valueOf("18"))
                .addHeader("Accept-Language", language)
                .addHeader("Sdk-Type", equals ? "2" : String.valueOf(instance.getSdkType() == 0 ? 99 : instance.getSdkType()))
                .addHeader("UUID", equals ? "3320f145-e0f1-4a34-931f-7dbe23fa82be" : SharedPreferencesUtil.getInstance().getUserId())
                .addHeader("App-Version", "1.2.1.58")
                .addHeader("Ota-Version",equals ? "V0.11": SharedPreferencesUtil.getInstance().getDeviceVersion())
                .addHeader("Bluetooth-Name", equals ? "Titan_90188_204A" : instance.getConnectName())
                .addHeader("Bluetooth-Adapter", equals ? "3301" : instance.getDeviceNum())
                .addHeader("Bluetooth-Address", equals ? "20:77:04:21:20:4A" : instance.getBluetoothAddress())
                .addHeader("Authorization", "Bearer " + SharedPreferencesUtil.getInstance().getAccessToken());
        String userToken = instance.getUserToken();
        // An empty token is still sent; only null skips the header.
        if (userToken != null) {
            headers.header("x-token",userToken);
        }
        // header() replaces any x-token set above, so at most one is sent.
        if (BuildConfig.DEBUG && equals && StringUtils.isEmpty(userToken)) {
            // 调试版设备模块在没有用户 token 时使用固定 token
            userToken = "YOUR_DEBUG_X_TOKEN";
            headers.header("x-token",userToken);
        }
        return headers;
    }

    private String getUserAgent() {
        // Returns the http.agent system property as set by the runtime.
        return System.getProperty("http.agent");
    }

    /**
     * 根据 UMENG_CHANNEL 获取渠道 id
     *
     * @return
     */
    private String getChannelId() {
        // Resolved once; later calls return the cached value without going to the package manager.
        if (channelName == null) {
            try {
                TorreVikApplication activity = TorreVikApplication.getInstance();
                ApplicationInfo appInfo = activity.getPackageManager()
                        .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                // The raw metadata value is kept when it matches none of the cases below, so
                // unknown channels pass through unchanged; for example "official" becomes "1000".
                String version = appInfo.metaData.getString("UMENG_CHANNEL");
                channelName = version;
                switch (version) {
                    case "huawei":
                        channelName = "1002";
                        break;
                    case "xiaomi":
                        channelName = "1005";
                        break;
                    case "yinyongbao":
                        channelName = "1003";
                        break;
                    case "oppo":
                        channelName = "1007";
                        break;
                    case "vivo":
                        channelName = "1001";
                        break;
                    case "qihu":
                        channelName = "1006";
                        break;
                    case "official":
                        channelName = "1000";
                        break;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // On failure channelName stays null, so the next call retries the lookup.
                e.printStackTrace();
            }
        }
        return channelName;
    }

    private Request addParameter(Request original, Request.Builder requestBuilder) {
        // Only GET and POST are rewritten; any other method builds the request as the builder
        // already holds it.
        switch (original.method()) {
            case "GET":
                return addGetParameter(original, requestBuilder);
            case "POST":
                return addPostParameter(original, requestBuilder);
        }
        return requestBuilder.build();
    }


    private Request addGetParameter(Request original, Request.Builder requestBuilder) {
        // Copies the original URL unchanged; no query parameters are added here.
        HttpUrl.Builder httpBuilder = original.url().newBuilder();
        return requestBuilder.url(httpBuilder.build()).build();
    }


    private Request addPostParameter(Request original, Request.Builder requestBuilder) {
        // Non-form POST bodies, such as JSON, are left as the builder already has them.
        if (original.body() instanceof FormBody) {
            FormBody.Builder newFormBody = new FormBody.Builder();
            FormBody oidFormBody = (FormBody) original.body();
            for (int i = 0; i < oidFormBody.size(); i++) {
                // Uses the already-encoded names and values so nothing is encoded twice, and the
                // field order is kept.
                newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
            }
            oidFormBody = newFormBody.build();
            return requestBuilder.post(oidFormBody).build();
        }
        return requestBuilder.build();
    }
}

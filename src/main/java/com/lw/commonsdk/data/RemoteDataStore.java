package com.lw.commonsdk.data;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lw.commonsdk.BuildConfig;
import com.lw.commonsdk.data.interceptors.CommonParameterInterceptor;
import com.lw.commonsdk.entities.CountryEntity;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @des remote数据获取的对应实现
 */

public class RemoteDataStore {

    /**
     * 获取数据管理的实例
     */
    public static WebApi getInstance() {
        // The constructor stores the WebApi in mWebApi as a side effect, and the RemoteDataStore
        // instance itself is discarded.
        if (mWebApi == null) {
            synchronized (RemoteDataStore.class) {
                if (mWebApi == null) {
                    new RemoteDataStore();
                }
            }
        }
        return mWebApi;
    }

    private static volatile WebApi mWebApi;
    /** The host chosen when mWebApi was built; the server's web pages come from it too. */
    private static HttpUrl mDomain;
    /**
     * All three timeouts are in seconds: 20 to connect, 100 to read and 60 to write.
     */
    private static final int CONNECT_TIMEOUT = 20;
    private static final int READ_TIMEOUT = 100;
    private static final int WRITE_TIMEOUT = 60;
    /**
     * 当前国家
     */
    private CountryEntity mCountryEntity;

    private RemoteDataStore() {
        if (mCountryEntity == null) {
            // The country is read only once, when the first WebApi is built. A later change to
            // "country_info" does not change the host this process uses.
            mCountryEntity = (CountryEntity) CacheDoubleUtils.getInstance().getSerializable("country_info");
        }

        String domain;
        // With no cached country, requests go to the dev host.
        if (mCountryEntity == null) {
            domain = "https://api-dev.example";
        } else {
            LogUtils.d("国家信息:\n" +
                    "RequestProxy：" + mCountryEntity.getRequestProxy() + "\n" +
                    "国家Id：" + mCountryEntity.getCountryId() + "\n" +
                    "国家区号：" + mCountryEntity.getAreaCode() + "\n" +
                    "国家名称：" + mCountryEntity.getNameEn());
            // 根据国家的请求代理选择服务器
            switch (mCountryEntity.getRequestProxy()) {
                // requestProxy 4, 5 and 6 each select a regional host; any other value falls
                // through to the dev host.
                case 4:
                    domain = "https://api-china.example";
                    break;
                case 5:
                    domain = "https://api-europe.example";
                    break;
                case 6:
                    domain = "https://api-india.example";
                    break;
                default:
                    domain = "https://api-dev.example";
            }
        }
        // -Dtorrevik.api.url (e.g. http://127.0.0.1:8080/, the stand-in in stubs/server) replaces the chosen host
        domain = System.getProperty("torrevik.api.url", domain);
        mDomain = HttpUrl.get(domain);
        mWebApi = initialize(domain).create(WebApi.class);
    }

    /** A page's link as a URL: a path of the server's (WebApi.AGREEMENT) on the chosen host; a whole URL stays as it is. */
    public static String url(String link) {
        getInstance();
        HttpUrl url = mDomain.resolve(link);
        return url == null ? link : url.toString();
    }

    private Retrofit initialize(String domain) {
        return new Retrofit.Builder()
                .client(newOkHttpClient())
                .baseUrl(domain)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The pool keeps up to 32 idle connections, each for up to 5 minutes.
     */
    private OkHttpClient newOkHttpClient() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BODY logs full headers and bodies, in debug builds only. As a network interceptor it runs after the
        // CommonParameterInterceptor, so it logs requests as that interceptor left them.
        logInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // 拦截器作用是在请求的时候修改Request,针对多个请求需要一个公用的实体的时候,
        // 我们可以实现统一的拦截，在请求之前调用即可 比如登录token
        return new OkHttpClient.Builder()
                // 请求超时时间
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                // 响应超时时间
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                // 写入超时时间
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                // 设置连接池
                .connectionPool(new ConnectionPool(32 /*空闲连接最大数*/, 5,
                        TimeUnit.MINUTES))
                .addInterceptor(new CommonParameterInterceptor())
                .addNetworkInterceptor(logInterceptor).build();
    }

}

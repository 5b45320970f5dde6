/*
 * Keeps the last ten responses in memory, keyed by full URL, and answers a repeated request for a
 * URL from that copy without going to the network. The body text is stored separately, and a hit
 * rebuilds a fresh body from it with the cached content type.
 */
package com.lw.commonsdk.data.interceptors;

import androidx.collection.LruCache;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class MemoryCacheInterceptor implements Interceptor {


    /**
     * Capacity counts entries, because LruCache's default sizeOf counts each item as 1.
     */
    private LruCache<String, Response> mLruCache = new LruCache<>(10);
    private LruCache<Response, String> mBodyLruCache = new LruCache<>(10);
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String key = chain.request().url().toString();
        if (mLruCache.get(key) == null) {
            Response response = chain.proceed(request);
            // 先把完整响应体读入缓冲区,再复制一份作为缓存内容
            response.body().source().request(Long.MAX_VALUE);
            Buffer buffer = response.body().source().buffer();
            mLruCache.put(key, response);
            // Reading a clone leaves the returned response's buffered body unread for the caller.
            mBodyLruCache.put(response,buffer.clone().readUtf8());
            return response;
        }
        Response cached = Objects.requireNonNull(mLruCache.get(key));
        MediaType type = Objects.requireNonNull(cached.body()).contentType();
        return cached.newBuilder()
                .body(ResponseBody.create(type, Objects.requireNonNull(mBodyLruCache.get(cached)))).build();
    }
}

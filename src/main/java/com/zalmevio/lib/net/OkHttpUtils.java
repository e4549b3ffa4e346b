/*
 * Entry point for HTTP. get, post and put each return a fresh builder, and every built call runs
 * on one lazily created OkHttpClient with 15 s connect and 30 s read timeouts. An interceptor on
 * that client can redirect requests to another host through a system property. runOnMain posts
 * callbacks to the main looper.
 */
package com.zalmevio.lib.net;

import android.os.Handler;
import android.os.Looper;

import com.zalmevio.lib.net.builder.GetBuilder;
import com.zalmevio.lib.net.builder.OtherRequestBuilder;
import com.zalmevio.lib.net.builder.PostFormBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 网络请求入口: get/post/put 的builder, 共用一个OkHttpClient, 回调在主线程
 */
public class OkHttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static OtherRequestBuilder put() {
        return new OtherRequestBuilder("PUT");
    }

    public static synchronized OkHttpClient getClient() {
        // The method is synchronized and checks for null, so concurrent first callers still share
        // one client and its connection pool.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(toBackend(chain.request())))
                    .build();
        }
        return client;
    }

    /**
     * 设置了 -Dbackend.url (如 http://127.0.0.1:PORT/api/) 时, 路径在其下的接口请求改发到该地址
     */
    private static Request toBackend(Request request) {
        String setting = System.getProperty("backend.url");
        // The property is read on every request, so a change takes effect on the next call. An
        // unparseable setting gives null, which leaves requests unchanged.
        HttpUrl backend = setting == null ? null : HttpUrl.parse(setting);
        HttpUrl url = request.url();
        // Example: with a backend of scheme http, host localhost, port 8080 and path /api/, a
        // request path /api/order keeps its path and query but takes that scheme, host and port. A
        // request path /img/a.png is not under /api/ and goes out unchanged.
        if (backend == null || !url.encodedPath().startsWith(backend.encodedPath())) {
            return request;
        }
        return request.newBuilder().url(url.newBuilder().scheme(backend.scheme())
                .host(backend.host()).port(backend.port()).build()).build();
    }

    public static void runOnMain(Runnable runnable) {
        MAIN.post(runnable);
    }
}

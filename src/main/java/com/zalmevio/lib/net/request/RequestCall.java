/*
 * Wraps one built Request and runs it on the shared client. execute calls onBefore on the caller's
 * thread and then enqueues the call. On OkHttp's thread the response is checked and parsed, and
 * then either onResponse or onError runs on the main thread, followed by onAfter in both cases.
 */
package com.zalmevio.lib.net.request;

import com.zalmevio.lib.net.OkHttpUtils;
import com.zalmevio.lib.net.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一次请求: execute 异步发出, 结果经Callback在主线程返回; fail/success 为失败/成功时发送的消息id
 */
public class RequestCall {
    private final Request request;

    /**
     * 值为null的头部不发送
     */
    public RequestCall(Request.Builder builder, Map<String, String> headers) {
        // headers must be a non-null map. An empty map adds no headers.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        request = builder.build();
    }

    public void execute(final Callback callback, final int fail, final int success) {
        // onBefore runs synchronously on the calling thread, before the call is queued.
        callback.onBefore(request);
        OkHttpUtils.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(call, e);
            }

            private void error(Call call, Exception e) {
                OkHttpUtils.runOnMain(() -> {
                    callback.onError(call, e);
                    callback.onAfter();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException, so it reaches onError in the
                        // same way as a network failure. For example, a 404 gives "HTTP 404"
                        // followed by the url.
                        throw new IOException("HTTP " + response.code() + " " + request.url());
                    }
                    // Parsing happens on OkHttp's thread, so heavy work such as FileCallBack's
                    // disk writes stays off the main thread.
                    Object result = callback.parseNetworkResponse(response);
                    OkHttpUtils.runOnMain(() -> {
                        // Both overloads run: the one given the message ids first, then the plain
                        // one.
                        callback.onResponse(result, fail, success);
                        callback.onResponse(result);
                        callback.onAfter();
                    });
                } catch (Exception e) {
                    error(call, e);
                } finally {
                    // The body closes right after parsing, so a parsed result must not read from
                    // the response later.
                    response.close();
                }
            }
        });
    }
}

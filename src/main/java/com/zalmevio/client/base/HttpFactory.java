/*
 * Sends form parameters as a POST through OkHttp and hands the result to a JSON handler on the
 * main thread. It builds the request from the default headers and a stored token, and converts the
 * loopj params entity into an OkHttp body. It then copies the response headers into Apache Header
 * objects, so handlers keep the loopj callback signatures. Status and JSON parsing together decide
 * whether onSuccess or onFailure runs.
 */
package com.zalmevio.client.base;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.zalmevio.lib.net.OkHttpUtils;
import com.zalmevio.lib.tools.SPUtils;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 接口请求: 表单参数经OkHttpUtils的客户端发到接口地址(backend.url)下的url, 结果在主线程交给handler
 */
public class HttpFactory {

    public static void post(Context context, String url, RequestParams params, final BaseJsonHttpHandler handler) {
        Request.Builder builder = new Request.Builder()
                .url(System.getProperty("backend.url", "https://api5.backend.example/api/") + url);
        // Headers with a null value are skipped.
        for (Map.Entry<String, String> header : NetUtils.getDefaultHeader(context).entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        // The token header is sent only when a non-empty token is stored.
        if (!SPUtils.getString("tmbj_token").isEmpty()) {
            builder.header("tmbj-token", SPUtils.getString("tmbj_token"));
        }
        try {
            // The loopj entity supplies both the content type and the encoded form bytes for the
            // OkHttp body.
            HttpEntity entity = params.getEntity(null);
            builder.post(RequestBody.create(MediaType.parse(entity.getContentType().getValue()),
                    EntityUtils.toByteArray(entity)));
        } catch (IOException e) {
            // A failure here runs on the calling thread, before any request is queued, with status
            // 0.
            handler.onFailure(0, new Header[0], e, (JSONObject) null);
            return;
        }
        OkHttpUtils.getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                OkHttpUtils.runOnMain(() -> handler.onFailure(0, new Header[0], e, (JSONObject) null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final Header[] headers = new Header[response.headers().size()];
                for (int i = 0; i < headers.length; i++) {
                    headers[i] = new BasicHeader(response.headers().name(i), response.headers().value(i));
                }
                // Read on OkHttp's callback thread; an IOException here leaves onResponse without
                // calling the handler.
                String body = response.body().string();
                try {
                    final JSONObject json = new JSONObject(body);
                    OkHttpUtils.runOnMain(() -> {
                        // Only 2xx with a JSON object body succeeds. Example: a 404 with a JSON
                        // body calls onFailure(404, headers, IOException("HTTP 404"), json).
                        if (code >= 200 && code < 300) {
                            handler.onSuccess(code, headers, json);
                        } else {
                            handler.onFailure(code, headers, new IOException("HTTP " + code), json);
                        }
                    });
                } catch (final JSONException e) {
                    // A body that is not a JSON object fails even when the status is 2xx, and no
                    // body is passed.
                    OkHttpUtils.runOnMain(() -> handler.onFailure(code, headers, e, (JSONObject) null));
                }
            }
        });
    }
}

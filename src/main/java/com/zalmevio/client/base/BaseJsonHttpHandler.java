/*
 * Base JSON response handler that logs the requested url with the result. HttpFactory calls it on
 * the main thread.
 */
package com.zalmevio.client.base;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.zalmevio.lib.tools.L;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 接口返回JSON的回调, 记录请求的接口
 */
public class BaseJsonHttpHandler extends JsonHttpResponseHandler {
    private final String url;

    public BaseJsonHttpHandler(String url) {
        this.url = url;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // Logs the whole parsed response.
        L.d(url + " 返回: " + response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // The errorResponse body is not logged, only the status and throwable.
        L.e(url + " 失败(" + statusCode + "): " + throwable);
    }
}

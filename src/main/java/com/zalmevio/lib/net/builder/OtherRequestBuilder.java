/*
 * Builds requests for a method given by name, as OkHttpUtils.put() does with PUT. Params go into
 * the URL query as with GET, while the body is whatever RequestBody was given to requestBody.
 * build passes the builder and the headers to RequestCall and uses the Context as the tag when
 * none is set.
 */
package com.zalmevio.lib.net.builder;

import android.content.Context;

import com.zalmevio.lib.net.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 带请求体的其它方法(如PUT)的请求
 */
public class OtherRequestBuilder extends OkHttpRequestBuilder {
    /**
     * The method is fixed for the builder's life and goes straight to Request.Builder.method in
     * build.
     */
    private final String method;
    /**
     * This stays null until requestBody is called. OkHttp's Request.Builder.method rejects a null
     * body for PUT, so a PUT built without one throws in build.
     */
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    public OtherRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public OtherRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public OtherRequestBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public OtherRequestBuilder addParams(String key, String val) {
        // The map is created lazily. After params(map), addParams writes into the caller's own
        // map.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public OtherRequestBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public OtherRequestBuilder addHeader(String key, String val) {
        headers.put(key, val);
        return this;
    }

    /**
     * params拼在url的查询串上
     */
    @Override
    public RequestCall build(Context context) {
        // HttpUrl.get throws IllegalArgumentException for a url that is not valid http or https.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        // method() checks the method and body pair here, so an unsuitable pair fails in build
        // rather than when the request is sent.
        return new RequestCall(new Request.Builder().url(urlBuilder.build()).method(method, requestBody)
                .tag(tag == null ? context : tag), headers);
    }
}

/*
 * Builds a GET request. The fluent setters fill fields inherited from OkHttpRequestBuilder. build
 * turns url and params into an HttpUrl whose query carries each param, then passes the request
 * builder and the headers to RequestCall. When no tag is set, the Context given to build becomes
 * the tag.
 */
package com.zalmevio.lib.net.builder;

import android.content.Context;

import com.zalmevio.lib.net.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET请求, params拼在url的查询串上
 */
public class GetBuilder extends OkHttpRequestBuilder {

    @Override
    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        // The map is created lazily, so addParams works without params(). After params(map),
        // addParams writes into the caller's own map.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public GetBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public GetBuilder addHeader(String key, String val) {
        headers.put(key, val);
        return this;
    }

    @Override
    public RequestCall build(Context context) {
        // HttpUrl.get throws IllegalArgumentException for a url that is not valid http or https,
        // so a bad url fails here, before any request exists.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // addQueryParameter percent-encodes keys and values. The query order follows the
                // map's iteration order, which is unspecified for a HashMap.
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return new RequestCall(new Request.Builder().url(urlBuilder.build())
                .tag(tag == null ? context : tag), headers);
    }
}

/*
 * Abstract fluent builder for an HTTP request: subclasses set the url, tag, params and headers,
 * each setter returning a builder for chaining, and build turns the result into a RequestCall for
 * a Context.
 */
package com.zalmevio.lib.net.builder;

import android.content.Context;

import com.zalmevio.lib.net.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

/***
 * 请求参数builder
 */
public abstract class OkHttpRequestBuilder {
    protected String url;
    protected Object tag;
    /**
     * headers starts as an empty map, but params stays null until a subclass assigns it.
     */
    protected Map<String, String> headers = new HashMap<>();
    protected Map<String, String> params;


    public abstract OkHttpRequestBuilder url(String url);

    public abstract OkHttpRequestBuilder tag(Object tag);

    public abstract OkHttpRequestBuilder params(Map<String, String> params);


    public abstract OkHttpRequestBuilder addParams(String key, String val);

    public abstract OkHttpRequestBuilder headers(Map<String, String> headers);

    public abstract OkHttpRequestBuilder addHeader(String key, String val);

    public abstract RequestCall build(Context context);
}

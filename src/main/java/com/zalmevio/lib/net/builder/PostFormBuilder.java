/*
 * Builds a form-encoded POST. params become the fields of a FormBody, and url goes to
 * Request.Builder as given. build passes the builder and the headers to RequestCall, using the
 * Context as the tag when none is set.
 */
package com.zalmevio.lib.net.builder;

import android.content.Context;

import com.zalmevio.lib.net.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 表单POST请求
 */
public class PostFormBuilder extends OkHttpRequestBuilder {

    @Override
    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String val) {
        // The map is created lazily. After params(map), addParams writes into the caller's own
        // map.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public PostFormBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public PostFormBuilder addHeader(String key, String val) {
        headers.put(key, val);
        return this;
    }

    /**
     * 值为null的参数不提交
     */
    @Override
    public RequestCall build(Context context) {
        // A null or empty params map still posts an empty form body.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // FormBody.Builder.add does not accept a null value, so skipping nulls keeps one
                // missing value from failing the whole request.
                if (param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
        }
        // Request.Builder.url(String) throws IllegalArgumentException when the url cannot be
        // parsed.
        return new RequestCall(new Request.Builder().url(url).post(form.build())
                .tag(tag == null ? context : tag), headers);
    }
}

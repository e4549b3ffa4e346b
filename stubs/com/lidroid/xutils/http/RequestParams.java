// Stand-in for xUtils 2's request parameters: the headers and the body.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.multipart.MultipartEntity;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final List<String[]> headers = new ArrayList<>();
    private MultipartEntity bodyEntity;

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public void setBodyEntity(MultipartEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    /** Name/value pairs, in the order added. */
    public List<String[]> getHeaders() {
        return headers;
    }

    public MultipartEntity getEntity() {
        return bodyEntity;
    }
}

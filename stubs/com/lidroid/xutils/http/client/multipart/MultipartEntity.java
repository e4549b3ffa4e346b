// Stand-in for xUtils 2's multipart body. No parts are added by the app, so the body is the closing boundary line,
// "--" + boundary + "--\r\n", as the library writes it.
package com.lidroid.xutils.http.client.multipart;

import java.nio.charset.Charset;

public class MultipartEntity {
    private final String boundary;
    private final Charset charset;

    public MultipartEntity(HttpMultipartMode mode, String boundary, Charset charset) {
        this.boundary = boundary;
        this.charset = charset == null ? Charset.forName("UTF-8") : charset;
    }

    public String getContentType() {
        return "multipart/form-data; boundary=" + boundary + "; charset=" + charset.name();
    }

    public byte[] getContent() {
        return ("--" + boundary + "--\r\n").getBytes(charset);
    }
}

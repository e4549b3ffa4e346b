// Stand-in for xUtils 2's HttpUtils: sends the request through OkHttp 3 and answers the callback on the main
// thread; download writes the body to the target file, reporting progress as it goes.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void send(HttpRequest.HttpMethod method, String url, final RequestCallBack<String> callBack) {
        callBack.onStart();
        CLIENT.newCall(request(method, url, null)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, 0, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body().string();
                if (!response.isSuccessful()) {
                    fail(callBack, code, new IOException(body));
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(new ResponseInfo<>(code, body));
                    }
                });
            }
        });
    }

    /**
     * autoResume is ignored here, so the file is always written again from its first byte. In
     * xUtils 2, autoResume true continues a partial file by asking the server only for the bytes
     * it still lacks.
     */
    public void download(HttpRequest.HttpMethod method, String url, final String target, RequestParams params,
                         boolean autoResume, final RequestCallBack<File> callBack) {
        callBack.onStart();
        CLIENT.newCall(request(method, url, params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, 0, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                if (!response.isSuccessful()) {
                    response.close();
                    fail(callBack, code, new IOException("HTTP " + code));
                    return;
                }
                final File file = new File(target);
                final long total = response.body().contentLength();
                try (InputStream in = response.body().byteStream()) {
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            final long current = done += n;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onLoading(total, current, false);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    fail(callBack, code, e);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(new ResponseInfo<>(code, file));
                    }
                });
            }
        });
    }

    private static Request request(HttpRequest.HttpMethod method, String url, RequestParams params) {
        Request.Builder builder = new Request.Builder().url(url);
        String contentType = null;
        if (params != null) {
            for (String[] h : params.getHeaders()) {
                builder.addHeader(h[0], h[1]);
                if ("Content-Type".equalsIgnoreCase(h[0])) contentType = h[1];
            }
        }
        RequestBody body = null;
        if (method != HttpRequest.HttpMethod.GET) {
            HttpEntity entity = params == null ? null : params.getEntity();
            if (contentType == null && entity != null && entity.getContentType() != null) contentType = entity.getContentType().getValue();
            byte[] content = new byte[0];
            try {
                if (entity != null) content = EntityUtils.toByteArray(entity);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            body = RequestBody.create(contentType == null ? null : MediaType.parse(contentType), content);
        }
        return builder.method(method.name(), body).build();
    }

    private void fail(final RequestCallBack<?> callBack, int code, final IOException e) {
        final HttpException error = new HttpException(code == 0 ? e.getMessage() : "HTTP " + code, e);
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, e.getMessage());
            }
        });
    }
}

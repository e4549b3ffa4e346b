/*
 * Downloads from a URL supplied per call via @Url and emits the raw ResponseBody.
 */
package com.zalmevio.client.protocol.service;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadService {
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}

package com.zalmevio.client.protocol.service;

import d.ac;

import g.c.f_2;
import g.c.w;

import h.c_2;

/**
 * No path is given in the annotation, so the url argument is the only address input.
 */
public interface DownloadService {
    @f_2
    c_2<ac> downloadFile(@w String url);
}

// Stand-in for xUtils 2's multipart modes.
package com.lidroid.xutils.http.client.multipart;

public enum HttpMultipartMode { STRICT, BROWSER_COMPATIBLE }

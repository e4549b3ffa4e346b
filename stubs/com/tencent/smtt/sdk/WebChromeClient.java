// Stand-in for the Tencent X5 WebChromeClient: no callbacks are overridden by the app, so the system default is used.
package com.tencent.smtt.sdk;

public class WebChromeClient {
}

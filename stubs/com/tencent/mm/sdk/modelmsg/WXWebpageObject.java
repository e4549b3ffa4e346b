// Stand-in for the WeChat SDK's web page share content (com.tencent.mm.sdk).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}

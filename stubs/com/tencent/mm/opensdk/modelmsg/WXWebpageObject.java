// Stand-in for the WeChat SDK's web page share content (com.tencent.mm.opensdk).
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}

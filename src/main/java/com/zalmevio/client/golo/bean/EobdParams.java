package com.zalmevio.client.golo.bean;

/**
 * Download parameters of a diagnosis package: its address, sign, box serial, cc and version.
 */
public class EobdParams {
    private String url;
    private String sign;
    private String productSerialNo;
    private String cc;
    private String versionDetailId;

    public String getUrl() {
        return url;
    }

    public String getSign() {
        return sign;
    }

    public String getProductSerialNo() {
        return productSerialNo;
    }

    public String getCc() {
        return cc;
    }

    public String getVersionDetailId() {
        return versionDetailId;
    }
}

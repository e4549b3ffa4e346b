package com.zalmevio.client.bean;

/**
 * Envelope shared by the response beans; subclasses add their own data field next to code and
 * massage.
 */
public class Base {
    public int code;
    public String massage;

    /**
     * The code as text, as the older screens compare it: "0" is success.
     */
    public String getCode() {
        return String.valueOf(code);
    }

    public String getMassage() {
        return massage;
    }
}

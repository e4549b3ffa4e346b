package com.zalmevio.client.bean;

/**
 * Envelope shared by the response beans; subclasses add their own data field next to code and
 * massage.
 */
public class Base {
    public int code;
    public String massage;
}

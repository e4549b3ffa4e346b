/*
 * Response wrapping a Version in data, beside Base's code and massage.
 */
package com.zalmevio.client.bean;

public class AppVersionResponse extends Base {
    public Version data;
}

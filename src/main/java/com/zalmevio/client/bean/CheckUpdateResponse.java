/*
 * Response wrapping an UpdateApp in data, beside Base's code and massage.
 */
package com.zalmevio.client.bean;

public class CheckUpdateResponse extends Base {
    public UpdateApp data;
}

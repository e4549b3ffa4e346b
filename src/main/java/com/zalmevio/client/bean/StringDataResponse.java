/*
 * Reply whose data is a bare String, for example "3".
 */
package com.zalmevio.client.bean;

public class StringDataResponse extends Base {

    /**
     * data : 3
     */
    public String data;
}

/*
 * Main-info reply whose data is a MainInfoResult.
 */
package com.zalmevio.client.bean;

public class MainInfoResponse extends Base {
    public MainInfoResult data;
}

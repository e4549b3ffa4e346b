/*
 * System notice reply whose data is a single Notify.
 */
package com.zalmevio.client.bean;

/**
 * @des 系统通知bean
 */

public class ServerNotifyResponse extends Base {

    public Notify data;
}

/*
 * A server notice with an id, app and client types, a time window, a title, content, timestamps
 * and a status.
 */
package com.zalmevio.client.bean;

/**
 * @des 服务器通知Bean
 */

public class Notify {
    /**
     * id is a boxed Integer, so it can be null, unlike an int field.
     */
    public Integer id;
    public String appType;
    public String clientType;
    public String totalTime;
    public String startTime;
    public String endTime;
    public String title;
    public String content;
    public String createTime;
    public String modifyTime;
    public String status;
}

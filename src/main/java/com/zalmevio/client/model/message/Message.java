package com.zalmevio.client.model.message;

/**
 * One alarm message; warnId 1 is a fault alarm.
 */
public class Message {
    private int warnId;
    private String content;
    private String createDate;

    public int getWarnId() {
        return warnId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}

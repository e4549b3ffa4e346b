/*
 * Describes one message category: its id, name and icon, the time and content of its newest
 * message, and an unread count. All text fields are strings, including the time, so the time must
 * be parsed before it can be compared.
 */
package com.zalmevio.client.my.bean;

public class MsgType {
    private String msgTypeId;
    private String msgTypeName;
    private String msgTypeIcon;
    private String newestMsgTime;
    private String newestMsgContent;
    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    private int unreadCount;

    public String getMsgTypeId() {
        return msgTypeId;
    }

    public void setMsgTypeId(String msgTypeId) {
        this.msgTypeId = msgTypeId;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public void setMsgTypeName(String msgTypeName) {
        this.msgTypeName = msgTypeName;
    }

    public String getMsgTypeIcon() {
        return msgTypeIcon;
    }

    public void setMsgTypeIcon(String msgTypeIcon) {
        this.msgTypeIcon = msgTypeIcon;
    }

    public String getNewestMsgTime() {
        return newestMsgTime;
    }

    public void setNewestMsgTime(String newestMsgTime) {
        this.newestMsgTime = newestMsgTime;
    }

    public String getNewestMsgContent() {
        return newestMsgContent;
    }

    public void setNewestMsgContent(String newestMsgContent) {
        this.newestMsgContent = newestMsgContent;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}

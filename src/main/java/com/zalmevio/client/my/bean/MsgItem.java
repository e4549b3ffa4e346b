/*
 * Carries one message's type icon, type color, type name, content, time and links in fields that
 * can only be read. Nothing in the class assigns them, so each stays null until it is set from
 * outside the class.
 */
package com.zalmevio.client.my.bean;

import java.util.ArrayList;

/**
 * One message of a message type.
 */
public class MsgItem {
    private String msgTypeIcon;
    private String msgTypeColor;
    private String msgTypeName;
    private String msgContent;
    private String msgTime;
    private ArrayList<LinkItem> msgLinkList;

    public String getMsgTypeIcon() {
        return msgTypeIcon;
    }

    public String getMsgTypeColor() {
        return msgTypeColor;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public ArrayList<LinkItem> getMsgLinkList() {
        return msgLinkList;
    }
}

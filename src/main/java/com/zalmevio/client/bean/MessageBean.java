/*
 * A summary for each message type: icon, name, newest content and time, and unread count.
 */
package com.zalmevio.client.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean extends Base implements Serializable {
    public List<MessageItemBean> data;

    /**
     * As a non-static inner class, each item holds a reference to its MessageBean, and Java
     * serialization writes that reference along with it.
     */
    public class MessageItemBean implements Serializable {
        public long msgTypeId;
        public String msgTypeIcon;
        public String msgTypeName;
        public String newestMsgContent;
        public String newestMsgTime;
        public int unreadCount;
    }
}

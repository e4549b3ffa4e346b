/*
 * A list of messages, each with content, time and type styling, and each carrying a list of action
 * links.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class MsgListResponse extends Base {

    public List<MsgItemBean> data;

    public class MsgItemBean {
        public String msgId;
        public String msgContent;
        public String msgTime;
        public String msgTypeColor;
        public String msgTypeIcon;
        public String msgTypeName;

        /**
         * linkName : 去停车
         * linkUrl : xxx
         * linkUrlType : 2
         */

        public List<LinkItem> msgLinkList;

        /**
         * LinkItem pairs a label and a URL with an int linkUrlType; the sample has the label 去停车
         * and type 2.
         */
        public class LinkItem {
            public String linkName;
            public String linkUrl;
            public int linkUrlType;
        }
    }
}

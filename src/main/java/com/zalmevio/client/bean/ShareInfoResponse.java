/*
 * Share content: text, icon, title and URL.
 */
package com.zalmevio.client.bean;

public class ShareInfoResponse extends Base {

    /**
     * data : {"content":"分享内容","icon":"分享的图标路径","title":"分享主题","url":"分享的地址"}
     */

    public ShareInfo data;

    public class ShareInfo {
        public String content;
        public String icon;
        public String title;
        public String url;
    }
}

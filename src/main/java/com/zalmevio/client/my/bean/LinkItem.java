/*
 * Read-only pair of a link's display name and its URL, both strings.
 */
package com.zalmevio.client.my.bean;

/**
 * One link of a message.
 */
public class LinkItem {
    private String linkName;
    private String linkUrl;

    public String getLinkName() {
        return linkName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}

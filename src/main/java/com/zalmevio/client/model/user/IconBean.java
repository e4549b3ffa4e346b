package com.zalmevio.client.model.user;

/**
 * The uploaded head image: its address.
 */
public class IconBean {
    private String url;

    public String getUrl() {
        return url;
    }
}

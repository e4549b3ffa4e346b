package com.zalmevio.client.golo.bean;

/**
 * Where the box's dpusys.ini is downloaded from.
 */
public class DpusysINI {
    private String url;

    public String getUrl() {
        return url;
    }
}

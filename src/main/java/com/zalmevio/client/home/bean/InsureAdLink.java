package com.zalmevio.client.home.bean;

/**
 * One insurance ad: its image and link.
 */
public class InsureAdLink {
    private String adImg;
    private String adLink;

    public String getAdImg() {
        return adImg;
    }

    public String getAdLink() {
        return adLink;
    }
}

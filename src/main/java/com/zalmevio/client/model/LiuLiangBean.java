/*
 * Read-only flow package row whose name, content and price are all kept as strings, price
 * included.
 */
package com.zalmevio.client.model;

/**
 * One flow package row.
 */
public class LiuLiangBean {
    private String name;
    private String content;
    private String price;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }
}

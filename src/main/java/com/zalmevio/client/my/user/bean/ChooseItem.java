/*
 * Plain holder for a title string, an id string and an int color, all public and set by the
 * constructor.
 */
package com.zalmevio.client.my.user.bean;

public class ChooseItem {
    public String title;
    public String id;
    public int color;
    public ChooseItem(String title, String id, int color) {
        this.title = title;
        this.id = id;
        this.color = color;
    }

}

package com.zalmevio.client.bean;

/***
 * line item
 */
public class ChooseItem {
    public String title;
    public String id;
    public int color;
    /**
     * Every item needs a title, id and color.
     */
    public ChooseItem(String title,String id,int color){
        this.title = title;
        this.id =id;
        this.color = color;
    }

    /** An item in dark gray text. */
    public ChooseItem(String title, String id) {
        this(title, id, 0xFF333333);
    }
}

package com.zalmevio.client.bean;

/***
 * line item
 */
public class ChooseItem {
    public String title;
    public String id;
    public int color;
    /**
     * This is the only constructor, so every item needs a title, id and color.
     */
    public ChooseItem(String title,String id,int color){
        this.title = title;
        this.id =id;
        this.color = color;
    }
}

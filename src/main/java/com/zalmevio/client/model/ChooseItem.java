/*
 * Pairs a title with an id; both are public fields set by the constructor and still writable
 * afterwards.
 */
package com.zalmevio.client.model;

public class ChooseItem {
    public String title;
    public String id;

    public ChooseItem(String title, String id) {
        this.title = title;
        this.id = id;
    }
}

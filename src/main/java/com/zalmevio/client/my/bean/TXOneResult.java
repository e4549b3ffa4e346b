/*
 * Extends Base with a list of TXSZOneModel entries in data, handed out and replaced by reference.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class TXOneResult extends Base{

    private ArrayList<TXSZOneModel> data;

    public ArrayList<TXSZOneModel> getData() {
        return data;
    }

    public void setData(ArrayList<TXSZOneModel> data) {
        this.data = data;
    }
}

/*
 * Extends Base with a list of MsgItem entries in data, exposed directly through getData and
 * setData.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class MsgListResponse extends Base{
    private ArrayList<MsgItem> data;

    public ArrayList<MsgItem> getData() {
        return data;
    }

    public void setData(ArrayList<MsgItem> data) {
        this.data = data;
    }
}

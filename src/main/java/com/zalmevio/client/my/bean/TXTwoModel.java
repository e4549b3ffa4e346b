/*
 * Extends Base with a list of TXTwoResult groups in data, exposed through a plain getter and
 * setter.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class TXTwoModel extends Base {
    private ArrayList<TXTwoResult> data;


    public ArrayList<TXTwoResult> getData() {
        return data;
    }

    public void setData(ArrayList<TXTwoResult> data) {
        this.data = data;
    }

}

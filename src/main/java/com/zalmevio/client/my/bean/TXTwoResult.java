/*
 * One named group: columnTypeName labels it, and columenBase holds its TwoResultBean entries.
 */
package com.zalmevio.client.my.bean;

import java.util.ArrayList;

public class TXTwoResult {
    private String columnTypeName;
    /**
     * The list is stored and returned by reference, so changing the returned list changes this
     * object.
     */
    private ArrayList<TwoResultBean> columenBase;

    public String getColumnTypeName() {
        return columnTypeName;
    }

    public void setColumnTypeName(String columnTypeName) {
        this.columnTypeName = columnTypeName;
    }

    public ArrayList<TwoResultBean> getColumenBase() {
        return columenBase;
    }

    public void setColumenBase(ArrayList<TwoResultBean> columenBase) {
        this.columenBase = columenBase;
    }
}

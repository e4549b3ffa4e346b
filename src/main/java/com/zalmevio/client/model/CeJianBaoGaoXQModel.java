package com.zalmevio.client.model;

/**
 * One checked system of a report: its name, state (1 = fault) and fault codes.
 */
public class CeJianBaoGaoXQModel {
    private String name;
    private int state;
    private String gzCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGzCode() {
        return gzCode;
    }

    public void setGzCode(String gzCode) {
        this.gzCode = gzCode;
    }
}

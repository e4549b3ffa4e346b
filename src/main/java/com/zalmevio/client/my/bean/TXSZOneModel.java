/*
 * Holds three strings, warnName, state and warnId, each declared just before its accessors.
 * Because state is text rather than a boolean, checks against it must match its exact value.
 */
package com.zalmevio.client.my.bean;

public class TXSZOneModel {
    private String warnName;

    public String getWarnName() {
        return warnName;
    }

    public void setWarnName(String warnName) {
        this.warnName = warnName;
    }

    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String warnId;

    public String getWarnId() {
        return warnId;
    }

    public void setWarnId(String warnId) {
        this.warnId = warnId;
    }
}

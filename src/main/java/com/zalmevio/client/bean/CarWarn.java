/*
 * Plain alarm record with a name, id and state; the fields are public and also have getters.
 */
package com.zalmevio.client.bean;

/**
 * 报警
 */
public class CarWarn {
    public String warnName;
    public String id;
    public String state;

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getWarnName() {
        return warnName;
    }
}

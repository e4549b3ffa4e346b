// Stand-in for the golo box settings SDK's answer: the command it answers and the value.
package com.cnlaunch.golo.settings;

public class goloWiFiBean {
    private final int cmdCode;
    private final String value;

    goloWiFiBean(int cmdCode, String value) {
        this.cmdCode = cmdCode;
        this.value = value;
    }

    public int getCmdCode() {
        return cmdCode;
    }

    public String getValue() {
        return value;
    }
}

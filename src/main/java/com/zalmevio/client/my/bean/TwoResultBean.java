/*
 * Holds one notify setting. The id, column name and level can only be read, while state and
 * soundState have setters, so a list of these beans can switch a setting in place. A null state
 * shows as unchecked in TiXingSettingAdapter, which tests "Y".equals(state).
 */
package com.zalmevio.client.my.bean;

/**
 * One notify setting; state and soundState are "Y" or "N".
 */
public class TwoResultBean {
    private String securityId;
    private String columnName;
    private String sensLevel;
    private String state;
    private String soundState;

    public String getSecurityId() {
        return securityId;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getSensLevel() {
        return sensLevel;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSoundState() {
        return soundState;
    }

    public void setSoundState(String soundState) {
        this.soundState = soundState;
    }
}

/*
 * Read-only user profile: name, mobile, sign and icon as strings, with sex and driving years as
 * ints.
 */
package com.zalmevio.client.model.user;

/**
 * The user's profile; sex 1 is male.
 */
public class UserBean {
    private String userName;
    private int sex;
    private String mobile;
    /**
     * A whole number of years; an int field that is never set reads 0.
     */
    private int driverYear;
    private String sign;
    private String userIcon;

    public String getUserName() {
        return userName;
    }

    public int getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public int getDriverYear() {
        return driverYear;
    }

    public String getSign() {
        return sign;
    }

    public String getUserIcon() {
        return userIcon;
    }
}

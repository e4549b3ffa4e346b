/*
 * Holds the user's profile in fields that can only be read. driverYear is a double, so it can hold
 * part years. A sex that was never set reads as the int default 0, which is neither code.
 */
package com.zalmevio.client.my.user.bean;

/**
 * The user's profile; sex 1 is male, 2 female.
 */
public class FindUser {
    private String userName;
    private String mobile;
    private int sex;
    private String sign;
    private double driverYear;
    private String userIcon;

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public double getDriverYear() {
        return driverYear;
    }

    public String getUserIcon() {
        return userIcon;
    }
}

/*
 * Response with a user profile: id, name, phones, icon, sex as an int, sign, and driverYear as a
 * double.
 */
package com.zalmevio.client.bean;

public class FindUserResponse extends Base {
    public FindUser data;

    public class FindUser {
        public int id;
        public String linkmanTel;
        public String mobile;
        public String userIcon;
        public String userName;
        public int sex;
        public String sign;
        public double driverYear;
    }
}

/*
 * Login reply whose data is a LoginBean.
 */
package com.zalmevio.client.bean;

public class LoginResponse extends Base {

    public LoginBean data;

}

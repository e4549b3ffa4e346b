package com.zalmevio.client.login;

import com.zalmevio.client.bean.Base;

/**
 * Login response; data is the logged-in user's profile.
 */
public class LoginResponse extends Base {
    private LoginBean data;

    public LoginBean getData() {
        return data;
    }
}

package com.zalmevio.client.login;

/**
 * The profile a WeChat login returns; it has the same fields as a password login's LoginBean.
 */
public class WXLogin extends LoginBean {
}

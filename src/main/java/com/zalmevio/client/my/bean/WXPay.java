package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

/**
 * WeChat pay order response.
 */
public class WXPay extends Base {
}

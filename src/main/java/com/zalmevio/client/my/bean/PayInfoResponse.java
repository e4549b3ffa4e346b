/*
 * Pairs the PayInfo payload in data with whatever fields Base adds.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

/**
 * Pay info response.
 */
public class PayInfoResponse extends Base {
    private PayInfo data;

    public PayInfo getData() {
        return data;
    }
}

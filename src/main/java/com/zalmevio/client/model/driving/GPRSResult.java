/*
 * Adds to Base a single GPRS payload, kept in data with a plain getter and setter.
 */
package com.zalmevio.client.model.driving;

import com.zalmevio.client.bean.Base;

public class GPRSResult extends Base {
    private GPRS data;

    public GPRS getData() {
        return data;
    }

    public void setData(GPRS data) {
        this.data = data;
    }
}

/*
 * Response wrapper on Base whose data field carries an OBDInfo payload.
 */
package com.zalmevio.client.golo.bean;

import com.zalmevio.client.bean.Base;

public class OBDResponse extends Base{
 private OBDInfo data;

    public OBDInfo getData() {
        return data;
    }

    public void setData(OBDInfo data) {
        this.data = data;
    }
}

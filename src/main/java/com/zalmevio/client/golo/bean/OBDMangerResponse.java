/*
 * Response wrapper on Base whose data field carries one OBDManger device record.
 */
package com.zalmevio.client.golo.bean;

import com.zalmevio.client.bean.Base;

public class OBDMangerResponse extends Base{
    private OBDManger data;

    public OBDManger getData() {
        return data;
    }

    public void setData(OBDManger data) {
        this.data = data;
    }
}

/*
 * Response extending Base that carries one ChangeCarResult in its private data field, read and
 * written through getData and setData.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

public class ChangeCar extends Base {

    private ChangeCarResult data;

    public ChangeCarResult getData() {
        return data;
    }

    public void setData(ChangeCarResult data) {
        this.data = data;
    }

}

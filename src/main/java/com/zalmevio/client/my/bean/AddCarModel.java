/*
 * Extends Base with a single AddCarResult payload in data, null until set through setData.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

public class AddCarModel extends Base {
    private AddCarResult data;


    public AddCarResult getData() {
        return data;
    }

    public void setData(AddCarResult data) {
        this.data = data;
    }
}

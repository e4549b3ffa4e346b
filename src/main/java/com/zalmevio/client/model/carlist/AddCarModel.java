/*
 * Extends Base with one AddCarResult payload; the getter returns the stored reference and the
 * setter replaces it, null included.
 */
package com.zalmevio.client.model.carlist;

import com.zalmevio.client.bean.Base;

/**
 * 添加车辆成功返回的信息
 */

public class AddCarModel extends Base {
    private AddCarResult data;

    public AddCarResult getData() {
        return data;
    }

    public void setData(AddCarResult data) {
        this.data = data;
    }
}

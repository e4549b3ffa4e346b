/*
 * Extends Base with a ChangeCarResult payload; that type comes from the home.bean package, not
 * this one, so moving it means updating the import.
 */
package com.zalmevio.client.model.driving;

import com.zalmevio.client.home.bean.ChangeCarResult;

import com.zalmevio.client.bean.Base;

/**
 * 切换车辆的返回
 */

public class ChangeCar extends Base {
    private ChangeCarResult data;

    public ChangeCarResult getData() {
        return data;
    }

    public void setData(ChangeCarResult data) {
        this.data = data;
    }
}

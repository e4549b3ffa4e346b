/*
 * Response wrapper on Base whose data field carries an InitContent holding INI file text.
 */
package com.zalmevio.client.golo.bean;

import com.zalmevio.client.bean.Base;

public class IniResponse extends Base{
    private InitContent data;

    public InitContent getData() {
        return data;
    }

    public void setData(InitContent data) {
        this.data = data;
    }


}

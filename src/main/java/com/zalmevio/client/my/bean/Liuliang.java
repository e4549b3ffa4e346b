/*
 * Extends Base and keeps a LiuLiangModel in the field data, but exposes it through getModel and
 * setModel.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;

public class Liuliang extends Base {
    private LiuLiangModel data;

    public LiuLiangModel getModel() {
        return data;
    }

    public void setModel(LiuLiangModel data) {
        this.data = data;
    }
}

/*
 * Extends Base with a LiuLiangModel payload; its accessors are named getModel and setModel, while
 * the field itself is data.
 */
package com.zalmevio.client.model.liuliang;

import com.zalmevio.client.bean.Base;

/**
 * 已使用流量
 */

public class Liuliang extends Base {
    private LiuLiangModel data;

    public LiuLiangModel getModel() {
        return data;
    }

    public void setModel(LiuLiangModel data) {
        this.data = data;
    }
}

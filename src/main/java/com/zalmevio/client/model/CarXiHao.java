package com.zalmevio.client.model;

import java.util.ArrayList;

/**
 * One car type of a series.
 */
public class CarXiHao {
    private String id;
    private String typeName;

    /** The rows of the logic's car type answer. */
    public static ArrayList<CarXiHao> of(com.zalmevio.client.my.bean.CarXiHao answer) {
        ArrayList<CarXiHao> rows = new ArrayList<CarXiHao>();
        for (com.zalmevio.client.my.bean.CarXiHao.CarXiHaoItem item : answer.data) {
            CarXiHao row = new CarXiHao();
            row.id = item.getId();
            row.typeName = item.getTypeName();
            rows.add(row);
        }
        return rows;
    }

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}

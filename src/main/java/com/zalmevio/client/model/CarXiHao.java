package com.zalmevio.client.model;

/**
 * One car type of a series.
 */
public class CarXiHao {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}

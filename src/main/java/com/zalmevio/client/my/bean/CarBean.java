/*
 * Serializable, read-only car view with just icon, model name, plate and series, all strings; it
 * holds fewer fields than the CarBean in model.carlist.
 */
package com.zalmevio.client.my.bean;

import java.io.Serializable;

/**
 * One car's details.
 */
public class CarBean implements Serializable {
    private String iconUrl;
    private String modelName;
    private String plateNumber;
    private String typeSeries;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getTypeSeries() {
        return typeSeries;
    }
}

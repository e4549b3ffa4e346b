/*
 * Read-only car row of the list: id, names, plate, type fields, icon, activation flag and VIN, all
 * text, plus a selected flag.
 */
package com.zalmevio.client.model.carlist;

/**
 * One car of the car list; isActive "0" means the box is not activated.
 */
public class CarList {
    private String id;
    private String modelName;
    private String plateNumber;
    private String typeSeries;
    private String typeName;
    private String iconUrl;
    private String isActive;
    /**
     * Upper-case field name; its getter is getVINcode.
     */
    private String VINcode;
    /**
     * This class has no setter, so selected keeps the value it was filled with; Car in my.bean has
     * setSelected.
     */
    private boolean selected;

    public String getId() {
        return id;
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

    public String getTypeName() {
        return typeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getVINcode() {
        return VINcode;
    }

    public boolean isSelected() {
        return selected;
    }
}

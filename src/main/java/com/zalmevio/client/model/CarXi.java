package com.zalmevio.client.model;

/**
 * One car series of a brand; zdcd says whether it is automatic.
 */
public class CarXi {
    private String modelName;
    private boolean zdcd;

    public String getModelName() {
        return modelName;
    }

    public boolean isZdcd() {
        return zdcd;
    }
}

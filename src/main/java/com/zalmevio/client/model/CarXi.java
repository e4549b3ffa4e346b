package com.zalmevio.client.model;

import com.zalmevio.client.my.bean.CarSeries;

import java.util.ArrayList;

/**
 * One row of a brand's series list; zdcd is false for a series title row, true for a model under it.
 */
public class CarXi {
    private String modelName;
    private boolean zdcd;

    public CarXi(String modelName, boolean zdcd) {
        this.modelName = modelName;
        this.zdcd = zdcd;
    }

    /** The rows of the logic's series answer: each series as a title row, then its models. */
    public static ArrayList<CarXi> of(CarSeries answer) {
        ArrayList<CarXi> rows = new ArrayList<CarXi>();
        for (CarSeries.CarSeriesItem series : answer.data) {
            rows.add(new CarXi(series.modelSeries, false));
            for (String name : series.modelNames) {
                rows.add(new CarXi(name, true));
            }
        }
        return rows;
    }

    public String getModelName() {
        return modelName;
    }

    public boolean isZdcd() {
        return zdcd;
    }
}

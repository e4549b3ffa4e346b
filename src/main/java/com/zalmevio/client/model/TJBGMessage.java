/*
 * Read-only result of an uploaded report: score, icon, plate, clear flag, trouble codes and an int
 * report id.
 */
package com.zalmevio.client.model;

import java.util.ArrayList;

/**
 * The test result sent back after a report upload.
 */
public class TJBGMessage {
    /**
     * Score is text here, while the report list's TJBGXQBean holds it as an int.
     */
    private String score;
    private String icon;
    private String plateNumber;
    private boolean clearCode;
    private ArrayList<GZCode> troubleCodeInfo;
    /**
     * An int field that is never set reads 0.
     */
    private int carInspectionReportId;

    public String getScore() {
        return score;
    }

    public String getIcon() {
        return icon;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public boolean isClearCode() {
        return clearCode;
    }

    public ArrayList<GZCode> getTroubleCodeInfo() {
        return troubleCodeInfo;
    }

    public int getCarInspectionReportId() {
        return carInspectionReportId;
    }
}

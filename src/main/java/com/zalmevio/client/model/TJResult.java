/*
 * Holds one result: an int report id, a plate number, an icon, a score, a clearCode flag and a
 * list of GZCode entries, all with plain accessors.
 */
package com.zalmevio.client.model;

import java.util.ArrayList;

public class TJResult {
    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int carInspectionReportId; // <ID> 体检报告ID
    private String plateNumber; // <车牌号>,string
    private String icon;
    /**
     * The score is kept as a String; callers comparing or summing scores must parse it and handle
     * null.
     */
    private String score;//<得分>
    /**
     * Defaults to false until setClearCode runs.
     */
    private boolean clearCode;//<是否清码>
    /**
     * Stored and returned by reference; null until setTroubleCodeInfo runs.
     */
    private ArrayList<GZCode> troubleCodeInfo;

    public ArrayList<GZCode> getTroubleCodeInfo() {
        return troubleCodeInfo;
    }

    public void setTroubleCodeInfo(ArrayList<GZCode> troubleCodeInfo) {
        this.troubleCodeInfo = troubleCodeInfo;
    }

    public String getScore() {
        return score;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    public void setScore(String score) {
        this.score = score;
    }



    public boolean isClearCode() {
        return clearCode;
    }

    public void setClearCode(boolean clearCode) {
        this.clearCode = clearCode;
    }


    public int getCarInspectionReportId() {
        return carInspectionReportId;
    }

    public void setCarInspectionReportId(int carInspectionReportId) {
        this.carInspectionReportId = carInspectionReportId;
    }
}

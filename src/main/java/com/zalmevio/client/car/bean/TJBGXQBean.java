/*
 * Read-only report row; no code here sets its fields, and getters return them as stored.
 */
package com.zalmevio.client.car.bean;

import java.util.ArrayList;

/**
 * One row of the car report list. type 2 is a test report; typeStr names the kind.
 */
public class TJBGXQBean {
    /**
     * 2 marks a test report.
     */
    private int type;
    private String createDate;
    private String plateNumber;
    private int score;
    private boolean clearCode;
    private ArrayList<GZCode> troubleCodeInfo;
    /**
     * A number, unlike reportId, which is text.
     */
    private int examinationId;
    private String reportId;
    private String carImgUrl;
    private String typeStr;
    private String desc;

    public int getType() {
        return type;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getScore() {
        return score;
    }

    public boolean isClearCode() {
        return clearCode;
    }

    public ArrayList<GZCode> getTroubleCodeInfo() {
        // Returns the stored list, so changes to it change this bean.
        return troubleCodeInfo;
    }

    public int getExaminationId() {
        return examinationId;
    }

    public String getReportId() {
        return reportId;
    }

    public String getCarImgUrl() {
        return carImgUrl;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getDesc() {
        return desc;
    }
}

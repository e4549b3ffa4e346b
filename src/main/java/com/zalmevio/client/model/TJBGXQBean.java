/*
 * Read-only row of the report list: creation date, plate, score, icon, clear flag, trouble codes
 * and an int examination id.
 */
package com.zalmevio.client.model;

import java.util.ArrayList;

/**
 * One report of the report list.
 */
public class TJBGXQBean {
    private String createDate;
    private String plateNumber;
    /**
     * An int here, unlike the string score in TJBGMessage.
     */
    private int score;
    private String icon;
    private boolean clearCode;
    /**
     * getTroubleCodeInfo returns this list as held; a null list stays null.
     */
    private ArrayList<GZCode> troubleCodeInfo;
    private int examinationId;

    public String getCreateDate() {
        return createDate;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getScore() {
        return score;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isClearCode() {
        return clearCode;
    }

    public ArrayList<GZCode> getTroubleCodeInfo() {
        return troubleCodeInfo;
    }

    public int getExaminationId() {
        return examinationId;
    }
}

/*
 * One maintenance plan: a name, a new mileage and a next keep time as strings, plus the
 * KeepProjectItem list it contains. HandbookAdapter takes a list of these as its rows.
 */
package com.zalmevio.client.home.bean;

import java.util.ArrayList;

public class KeepPalnItem {
    private String keepPlanName;
    private String newMileage;
    private String nextKeepTime;
    /**
     * Matches the list type KeepProjectAdapter takes; it is null until setKeepProjectList runs.
     */
    private ArrayList<KeepProjectItem> keepProjectList;

    public String getKeepPlanName() {
        return keepPlanName;
    }

    public void setKeepPlanName(String keepPlanName) {
        this.keepPlanName = keepPlanName;
    }

    public String getNewMileage() {
        return newMileage;
    }

    public void setNewMileage(String newMileage) {
        this.newMileage = newMileage;
    }

    public String getNextKeepTime() {
        return nextKeepTime;
    }

    public void setNextKeepTime(String nextKeepTime) {
        this.nextKeepTime = nextKeepTime;
    }

    public ArrayList<KeepProjectItem> getKeepProjectList() {
        return keepProjectList;
    }

    public void setKeepProjectList(ArrayList<KeepProjectItem> keepProjectList) {
        this.keepProjectList = keepProjectList;
    }
}

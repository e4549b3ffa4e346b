/*
 * Holds insurance status for one user's car. It has user and car ids, a renewal month and an end
 * time as strings, three int values, and a list of InsureAdLink entries. There are only getters
 * and setters, with no checks.
 */
package com.zalmevio.client.home.bean;

import java.util.ArrayList;

public class InsureInfo {

    private String userId;
    private String carId;
    private String insureRenewMonth;
    private String insureEndTime;
    /**
     * countdownThreshold, insureSurplusDay and insureStatus are primitives, so they read as 0 when
     * never set, and a zero cannot be told apart from a missing value.
     */
    private int countdownThreshold;
    private int insureSurplusDay;
    private int insureStatus;
    /**
     * adList has no initializer and stays null until setAdList runs. The setter keeps the caller's
     * list reference.
     */
    private ArrayList<InsureAdLink> adList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getInsureRenewMonth() {
        return insureRenewMonth;
    }

    public void setInsureRenewMonth(String insureRenewMonth) {
        this.insureRenewMonth = insureRenewMonth;
    }

    public String getInsureEndTime() {
        return insureEndTime;
    }

    public void setInsureEndTime(String insureEndTime) {
        this.insureEndTime = insureEndTime;
    }

    public int getCountdownThreshold() {
        return countdownThreshold;
    }

    public void setCountdownThreshold(int countdownThreshold) {
        this.countdownThreshold = countdownThreshold;
    }

    public int getInsureSurplusDay() {
        return insureSurplusDay;
    }

    public void setInsureSurplusDay(int insureSurplusDay) {
        this.insureSurplusDay = insureSurplusDay;
    }

    public int getInsureStatus() {
        return insureStatus;
    }

    public void setInsureStatus(int insureStatus) {
        this.insureStatus = insureStatus;
    }

    public ArrayList<InsureAdLink> getAdList() {
        return adList;
    }

    public void setAdList(ArrayList<InsureAdLink> adList) {
        this.adList = adList;
    }
}

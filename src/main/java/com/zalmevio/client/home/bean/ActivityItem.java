package com.zalmevio.client.home.bean;

import java.util.ArrayList;

/**
 * One activity of a goods item, with the gifts it gives.
 */
public class ActivityItem {
    private String activityId;
    private ArrayList<Gift> giftList;

    public String getActivityId() {
        return activityId;
    }

    public ArrayList<Gift> getGiftList() {
        return giftList;
    }
}

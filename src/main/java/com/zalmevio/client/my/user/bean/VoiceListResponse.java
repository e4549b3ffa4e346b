/*
 * Response wrapper extending Base whose data list holds the VoiceInfo entries the voice settings
 * screen shows; it is null until set.
 */
package com.zalmevio.client.my.user.bean;

import com.zalmevio.client.bean.Base;

import java.util.ArrayList;

public class VoiceListResponse extends Base {
    private ArrayList<VoiceInfo> data;

    public ArrayList<VoiceInfo> getData() {
        return data;
    }

    public void setData(ArrayList<VoiceInfo> data) {
        this.data = data;
    }
}

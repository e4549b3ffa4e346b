package com.zalmevio.client.utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One Baidu location client: startLocation adds a listener and starts fixes with an address,
 * in Baidu map coordinates (bd09ll); stopLocation removes it and stops the client.
 */
public class LocationHelper {

    private final LocationClient client;

    public LocationHelper(Context context) {
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
    }

    public void startLocation(BDLocationListener listener) {
        client.registerLocationListener(listener);
        client.start();
    }

    public void stopLocation(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
        client.stop();
    }
}

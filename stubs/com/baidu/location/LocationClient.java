// Stand-in for the Baidu location SDK's client. There is no positioning service: the fix comes from the system
// property "app.location" ("lat,lng[,city[,district,street,number]]", BD09), else from the last fix the app stored
// in its settings (tmbj_config: latitude, longitude, current_city, user_detail_address); with neither it reports a
// failed fix. It is delivered on the main thread after start(), then every scanSpan ms (>= 1000) while started.
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = currentFix();
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private BDLocation currentFix() {
        String[] p = System.getProperty("app.location", "").split(",");
        SharedPreferences prefs = context.getSharedPreferences("tmbj_config", Context.MODE_PRIVATE);
        String lat = p.length >= 2 ? p[0].trim() : prefs.getString("latitude", null);
        String lng = p.length >= 2 ? p[1].trim() : prefs.getString("longitude", null);
        String city = p.length >= 3 ? p[2].trim() : prefs.getString("current_city", null);
        String district = p.length >= 4 ? p[3].trim() : null, street = p.length >= 5 ? p[4].trim() : null;
        String number = p.length >= 6 ? p[5].trim() : null;
        String addr = p.length >= 2 ? TextUtils.join("", new String[]{"中国", str(city), str(district), str(street), str(number)})
                : prefs.getString("user_detail_address", null);
        try {
            Address a = option.needAddress ? new Address(null, city, district, street, number, addr) : new Address(null, null, null, null, null, null);
            // Every fix here is reported as a cached location with a fixed radius of 30 and with
            // its coordinates exactly as found, whatever their source and whatever coorType was
            // set. The SDK instead reports the actual fix type and accuracy, and converts the
            // coordinates to the requested coordinate type.
            return new BDLocation(BDLocation.TypeCacheLocation, Double.parseDouble(lat), Double.parseDouble(lng), 30f, null, a);
        } catch (RuntimeException e) {
            return new BDLocation(BDLocation.TypeServerError, Double.MIN_VALUE, Double.MIN_VALUE, 0f, null, new Address(null, null, null, null, null, null));
        }
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }
}

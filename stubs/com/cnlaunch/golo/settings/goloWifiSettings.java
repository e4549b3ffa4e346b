// Stand-in for the golo box settings SDK. The box is a device: this one keeps each box's Wi-Fi name, password and
// sleep time in memory (a new box answers "golo" + its serial number, "12345678" and 30 minutes) and answers each
// command through the callback on the main thread: 4 password, 5 sleep time set, 6 sleep time, 8 name, 10 name and
// password set.
package com.cnlaunch.golo.settings;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class goloWifiSettings {
    private static final Map<String, String[]> BOXES = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SettingsCallBack callBack;

    public goloWifiSettings(SettingsCallBack callBack) {
        this.callBack = callBack;
    }

    public void queryWiFiSSID(String serialNo) {
        answer(8, box(serialNo)[0]);
    }

    public void queryWiFiPassword(String serialNo) {
        answer(4, box(serialNo)[1]);
    }

    public void queryWiFiSleepTime(String serialNo) {
        answer(6, box(serialNo)[2]);
    }

    public void setWiFiSSIDAndPassword(String serialNo, String ssid, String password) {
        String[] box = box(serialNo);
        box[0] = ssid;
        box[1] = password;
        answer(10, null);
    }

    public void setWiFiSleepTime(String serialNo, int minutes) {
        box(serialNo)[2] = String.valueOf(minutes);
        answer(5, null);
    }

    public void destroy() {
        callBack = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static String[] box(String serialNo) {
        synchronized (BOXES) {
            String[] box = BOXES.get(serialNo);
            if (box == null) BOXES.put(serialNo, box = new String[]{"golo" + serialNo, "12345678", "30"});
            return box;
        }
    }

    private void answer(int cmdCode, String value) {
        final goloWiFiBean bean = new goloWiFiBean(cmdCode, value);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) callBack.onSuccess(bean);
            }
        });
    }
}

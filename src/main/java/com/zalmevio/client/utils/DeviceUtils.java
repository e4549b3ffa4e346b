/*
 * Reads device and app facts (SDK level, model, brand, screen size, package versions, installed
 * packages) and builds a device identifier. getDeviceUniqueId is the stateful path. It caches its
 * result in a static field. When external storage is mounted, it also stores the id in a text file
 * there so later runs read it back. Without a stored id, it tries the telephony id first and then
 * the wlan0 MAC read by a shell command. callPhone checks the call permission and, when it is
 * missing, shows a toast and opens the permission settings instead of dialing.
 */
package com.zalmevio.client.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class DeviceUtils {

    private static final String TAG = DeviceUtils.class.getSimpleName();

    private static String cachedDeviceId;

    private DeviceUtils() {
    }

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static String getDeviceModel() {
        String model = android.os.Build.MODEL;
        return model;
    }

    public static String getDeviceBrand() {
        String brand = android.os.Build.BRAND;
        return brand;
    }

    /**
     * Runs cat on the wlan0 address file and returns the first output line, trimmed. Returns null
     * if the command prints nothing or exec throws IOException. The reader is closed before the
     * process is destroyed.
     */
    public static String getWlanMacAddress() {
        String WIFI_ADDRESS_PATH = "cat /sys/class/net/wlan0/address ";
        String macAddress = null;
        String str = "";
        Process pp = null;
        LineNumberReader input = null;
        try {
            pp = Runtime.getRuntime().exec(WIFI_ADDRESS_PATH);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            while (str != null) {
                str = input.readLine();
                if (str != null) {
                    macAddress = str.trim();// 去空格
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (pp != null) {
                pp.destroy();
            }
        }
        return macAddress;
    }

    /**
     * Returns null when READ_PHONE_STATE is not granted, instead of calling getDeviceId without
     * permission.
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String device_id = null;
        if (context.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            device_id = tm.getDeviceId();
        }

        return device_id;
    }

    public static String getSimSerialNumber(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimSerialNumber();
    }

    /**
     * The permission check and the toast use the application context from AppUtils, not the passed
     * context. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the call.
     */
    public static void callPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (ActivityCompat.checkSelfPermission(AppUtils.getAppContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(AppUtils.getAppContext(), "缺少相关权限，请设置！", Toast.LENGTH_LONG).show();
            GpsHelper.openPermissionSettings(AppUtils.getAppContext());
            return;
        }
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity; any other Context fails the cast with ClassCastException.
     */
    public static int getScreenWidth(Context context) {
        return ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Produces "width*height" in pixels, for example "1080*1920".
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
    }

    /**
     * Falls back to "1.0.0" if the package lookup fails; getVersionCode does the same with "100".
     */
    public static String getVersionName(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "1.0.0";
        }

        return version;
    }

    public static String getVersionCode(Context context) {
        String versionCode;
        try {
            versionCode = String.valueOf(context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = "100";
        }

        return versionCode;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is absent, and that is caught
     * here to return false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean ret = false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                ret = true;
            }
        } catch (Exception e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The cache check uses isEmpty, so a null or empty result is effectively not cached and the
     * lookup runs again on the next call. An existing file supplies its first line as is, which is
     * null for an empty file. A newly derived id is written only when non-empty. File errors from
     * reading or writing propagate as IOException.
     */
    public static String getDeviceUniqueId(Context context) throws IOException {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        String diviceId;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) { //判断存储卡是否可
            File sdCardDir = new File(Environment.getExternalStorageDirectory(), "baidu/pushservice/files");
            if (!sdCardDir.exists()) {
                sdCardDir.mkdirs();
            }
            //文件存储
            File file = new File(sdCardDir.getAbsolutePath(), "conf.txt");
            if (file.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                try {
                    String id = reader.readLine();
                    diviceId = id;
                } finally {
                    reader.close();
                }
            } else {
                diviceId = getDeviceId(context);
                if (TextUtils.isEmpty(diviceId)) {
                    diviceId = getWlanMacAddress();
                }
                if (!TextUtils.isEmpty(diviceId)) {
                    BufferedWriter writer = new BufferedWriter(new FileWriter(file));
                    try {
                        writer.write(diviceId);
                        writer.flush();
                    } finally {
                        writer.close();
                    }
                }
            }
        } else {
            diviceId = getDeviceId(context);
            if (TextUtils.isEmpty(diviceId)) {
                diviceId = getWlanMacAddress();
            }
        }

        cachedDeviceId = diviceId;
        return diviceId;
    }
}

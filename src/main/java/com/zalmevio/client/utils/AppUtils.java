/*
 * Static helpers shared across the app: resource and screen lookups, activity launches with one
 * slide animation, number and size formatting, a reused toast, a tracked main-thread task queue,
 * map trajectory drawing and duration text sizing. init must run first. It stores the application
 * context that the resource, toast and restart helpers read. It creates the pending-task list and
 * sets the handler that postTask, postTaskDelayed, removeTask and removeAllTasks use without null
 * checks. Every launch helper ends in startActivityWithAnim, and drawTrajectory uses getBearing to
 * rotate the last marker of a track.
 */
package com.zalmevio.client.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zalmevio.client.R;
import com.zalmevio.client.bean.CurrentTrajectory;
import com.zalmevio.client.mvp.activity.enter.SplashActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppUtils {

    /**
     * Main-thread handler behind every task helper; only init assigns it.
     */
    private static Handler mainHandler;
    private static Context appContext;
    /**
     * Runnables posted through postTask or postTaskDelayed whose cleanup has not run yet, so
     * removeAllTasks can cancel them; copy-on-write lets removeAllTasks iterate while cleanups
     * remove entries.
     */
    private static List<Runnable> pendingTasks;
    /**
     * One toast shared by both show methods, so a new message replaces the text of the toast
     * already shown instead of queueing another.
     */
    private static Toast toast;

    /**
     * Scales by the app's display density, e.g. 10 dip at density 2.0 gives 20 px; returns 0 until
     * init has stored a context.
     */
    public static float dipToPx(float dip) {
        if (getResources() != null) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dip, getResources().getDisplayMetrics());
        } else {
            return 0;
        }
    }

    /**
     * 主线程（仅限于UI线程）的Handler
     */
    public static Handler getMainHandler() {
        // 双重检查
        if (mainHandler == null) {
            synchronized (AppUtils.class) {
                if (mainHandler == null) {
                    // new Handler() binds to the looper of the calling thread, so this must run on
                    // the main thread; the handler is returned here without being stored, and init
                    // is what keeps it in mainHandler.
                    return new Handler();
                }
            }
        }
        return mainHandler;
    }

    /**
     * Calling this again replaces the context and starts a new empty pending-task list, so tasks
     * tracked before are no longer reachable by removeAllTasks.
     */
    public static void init(Context context) {
        appContext = context;
        pendingTasks = new CopyOnWriteArrayList<>();
        if (mainHandler == null) {
            mainHandler = getMainHandler();
        }
    }

    /**
     * Reads the default display through the given context's window manager, unlike getScreenWidth
     * and getScreenHeight, which use the app resources' metrics.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static void restartApp() {
        Intent mStartActivity = new Intent(appContext, SplashActivity.class);
        int mPendingIntentId = 123456;
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with this request code, so the
        // alarm fires the intent just built.
        PendingIntent mPendingIntent = PendingIntent.getActivity(appContext, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // The splash launch is scheduled about 100 ms ahead before the process is killed, so the
        // alarm outlives System.exit and starts the app fresh.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }

    /**
     * Drops the fraction only for whole values: 3.0 gives "3" and 3.5 gives "3.5"; a whole value
     * outside int range is clamped by the cast to Integer.MAX_VALUE or MIN_VALUE.
     */
    public static String formatDoubleTrimmed(double doubleData) {
        double ceil = Math.ceil(doubleData);
        if (doubleData == ceil) {
            return String.valueOf((int) doubleData);
        } else {
            return String.valueOf(doubleData);
        }
    }

    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * Finishing after the launch removes the current activity from the back stack.
     */
    public static <T extends AppCompatActivity> void startActivityAndFinish(Activity activity, Class<T> clazz) {
        startActivity(activity, clazz);
        activity.finish();
    }

    public static <T extends AppCompatActivity> void startActivityWithBundleAndFinish(Activity currActivity, Class<T> clazz, Bundle bundle) {
        startActivityWithBundle(currActivity, clazz, bundle);
        currActivity.finish();
    }

    public static <T extends AppCompatActivity> void startActivity(Activity currActivity, Class<T> clazz) {
        startActivityWithBundle(currActivity, clazz, null);
    }

    /**
     * Extras are copied only when a bundle is given; a null bundle starts the screen with a bare
     * intent.
     */
    public static <T extends AppCompatActivity> void startActivityWithBundle(Activity currActivity, Class<T> clazz, Bundle bundle) {
        Intent intent = new Intent(currActivity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityWithAnim(currActivity, intent);
    }

    public static void startActivityWithAnim(Activity currActivity, Intent intent) {
        currActivity.startActivity(intent);
        // overridePendingTransition must follow startActivity to replace the default transition
        // with the push-left animations.
        currActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Same animation as startActivityWithAnim, but the result returns to currActivity's
     * onActivityResult under requestCode.
     */
    public static <T extends AppCompatActivity> void startActivityForResultWithAnim(Activity currActivity, Class<T> clazz, int requestCode) {
        Intent intent = new Intent(currActivity, clazz);
        currActivity.startActivityForResult(intent, requestCode);
        currActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Hands the file at apkPath to the package installer through a file URI; NEW_TASK lets a
     * non-activity context start it.
     */
    public static void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Null before init; the getters below dereference it without a check and throw in that case.
     */
    public static Resources getResources() {
        return appContext != null ? appContext.getResources() : null;
    }

    public static Drawable getDrawableRes(int drawableId) {
        return getResources().getDrawable(drawableId);
    }

    public static String getStringRes(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int getColorRes(int id) {
        return getResources().getColor(id);
    }

    public static String getPackageName() {
        return getAppContext().getPackageName();
    }

    /**
     * 格式化为货币格式的金额
     */
    public static String formatAmount(double amount) {
        // The pattern groups thousands and keeps two decimals: 1234.5 gives "1,234.50", and 1234
        // gives "1,234.00", which the suffix check trims to "1,234".
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern("##,##0.00");
        String amountStr = decimalFormat.format(amount);
        if (amountStr.endsWith(".00")) {
            amountStr = amountStr.replaceAll("\\.00", "");
        }
        return amountStr;
    }

    public static String getUuid() {
        String uuid = UUID.randomUUID().toString();
        // The hyphens of the 8-4-4-4-12 UUID string sit at indexes 8, 13, 18 and 23; the
        // substrings skip them, leaving 32 hex characters.
        return uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18) + uuid.substring(19, 23) + uuid.substring(24);
    }

    public static int getScreenWidth() {
        return getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取两个点之间的角度
     */
    public static double getBearing(LatLng p1, LatLng p2) {
        // Base angle in degrees between 0 and 90 from the absolute longitude and latitude
        // differences; equal latitudes give an infinite ratio and so 90.
        double bearing = Math.atan(Math.abs(p1.longitude - p2.longitude) / Math.abs(p1.latitude - p2.latitude)) / Math.PI * 180;
        // Identical points make 0/0, which yields NaN and is reset to 0.
        if (Double.isNaN(bearing)) {
            bearing = 0;
        }
        double lon = p1.longitude - p2.longitude;
        double lat = p1.latitude - p2.latitude;
        // Shifts the base angle by quadrant: for p2 one unit north and east of p1 both differences
        // are -1, the base angle is 45 and the third branch gives 315; lon > 0 with lat < 0, or
        // any zero difference, keeps the base angle.
        if (lon > 0 && lat > 0) {
            bearing = 90 - bearing + 90;
        } else if (lon < 0 && lat > 0) {
            bearing = bearing + 180;
        } else if (lon < 0 && lat < 0) {
            bearing = 90 - bearing + 270;
        }
        return bearing;
    }

    /**
     * Adds overlays for a track: the first usable point gets the end icon and the last gets the
     * car icon rotated by offset plus the bearing of the last two points, all joined by a solid
     * line of width 12. A single point gets only the car marker at zoom 15, and no usable points
     * add nothing.
     */
    public static void drawTrajectory(BaiduMap mBaiduMap, List<CurrentTrajectory.CurrentTrajectoryBean.PointBean> points, float zoomLevel, boolean isMove, float offset) {

        List<LatLng> latLngs = new ArrayList<LatLng>();
        CoordinateConverter converter = new CoordinateConverter();
        // Track points are treated as GPS coordinates and converted to the map's coordinate system
        // before drawing.
        converter.from(CoordinateConverter.CoordType.GPS);

        if (points != null && points.size() > 0) {

            for (int i = 0; i < points.size(); i++) {
                CurrentTrajectory.CurrentTrajectoryBean.PointBean pointBean = points.get(i);
                String lat = pointBean.lat;
                String lng = pointBean.lng;
                // Points with an empty lat or lng are skipped, so indexes in latLngs can differ
                // from those in points.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {

                    // One converter is reused; each coord call sets a new input before convert.
                    converter.coord(pointBean.getLatLng());
                    LatLng tLatLng = converter.convert();
                    latLngs.add(tLatLng);
                }
            }

        }

        MapStatusUpdate mapStatusUpdate = null;
        if (latLngs.size() > 1) {

            mBaiduMap.addOverlay(new MarkerOptions().position(latLngs.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_track_navi_end)));
            double bearing = offset + getBearing(latLngs.get(latLngs.size() - 2), latLngs.get(latLngs.size() - 1));

            mBaiduMap.addOverlay(new MarkerOptions().position(latLngs.get(latLngs.size() - 1)).rotate((float) bearing).icon(BitmapDescriptorFactory.fromResource(R.mipmap.car_mark)));

            mBaiduMap.addOverlay(new PolylineOptions().width(12).color(0xFF47A0DB).points(latLngs).dottedLine(false));
            float maxLevel = mBaiduMap.getMaxZoomLevel();
            if (zoomLevel < 0) {
                // A negative zoomLevel asks for five levels below the map's maximum, e.g. a
                // maximum of 21 gives 16.
                zoomLevel = maxLevel - 5f;
            }
            mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLngs.get(latLngs.size() - 1), zoomLevel);

        } else if (latLngs.size() > 0) {
            mBaiduMap.addOverlay(new MarkerOptions().position(latLngs.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.car_mark)));
            mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLngs.get(latLngs.size() - 1), 15f);
        }

        // isMove controls only the camera move; the overlays above are added either way.
        if (isMove) mBaiduMap.setMapStatus(mapStatusUpdate);

    }

    /**
     * Values below 1024 are shown as M and values below 1048576 are divided by 1024 and shown as
     * G: 500 gives "500.00M", 2048 gives "2.00G", and 1048576 or more gives an empty string. A
     * non-numeric string throws NumberFormatException from Long.parseLong.
     */
    public static String formatFileSize(String fileSize) {
        String displaySize = "";
        DecimalFormat decimalFormat=new DecimalFormat("#.00");
        if(Long.parseLong(fileSize) < 1024){
            displaySize = decimalFormat.format(Long.parseLong(fileSize)) + "M";
        }else if(Long.parseLong(fileSize) < (1024 * 1024)){
            displaySize = decimalFormat.format(Long.parseLong(fileSize) / (double) 1024) + "G";
        }
        return displaySize;
    }

    /**
     * Posts the task, records it, then posts its cleanup with delay 0; the cleanup is queued after
     * the task at the same or a later time, so it runs after the task.
     */
    public static void postTask(Runnable runnable) {
        mainHandler.post(runnable);
        pendingTasks.add(runnable);
        postTaskCleanup(runnable, 0);
    }

    /**
     * The due time is computed after the task was posted, so for the same delay the cleanup is
     * never due before the task.
     */
    private static void postTaskCleanup(final Runnable runnable, long delay) {
        // The task is the cleanup's token, so removing the task drops its cleanup too.
        mainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                pendingTasks.remove(runnable);
            }
        }, runnable, SystemClock.uptimeMillis() + delay);
    }

    /**
     * Same tracking as postTask, with task and cleanup both due about delay milliseconds from now.
     */
    public static void postTaskDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
        pendingTasks.add(runnable);
        postTaskCleanup(runnable, delay);

    }

    public static void removeTask(Runnable runnable) {
        // removeCallbacks drops the posted task; removeCallbacksAndMessages with the task as token
        // drops its pending cleanup.
        mainHandler.removeCallbacks(runnable);
        mainHandler.removeCallbacksAndMessages(runnable);
        pendingTasks.remove(runnable);
    }

    public static void removeAllTasks() {
        // Tasks that already ran are gone from the list because their cleanup removed them, so
        // only waiting tasks and their cleanups are cancelled before the list is cleared.
        for (Runnable pendingTask : pendingTasks) {
            mainHandler.removeCallbacks(pendingTask);
            mainHandler.removeCallbacksAndMessages(pendingTask);
        }
        pendingTasks.clear();
    }

    /**
     * An existing toast only gets new text, so it keeps whichever duration, short or long, it was
     * first created with.
     */
    public static void showShortToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(getAppContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void showLongToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(getAppContext(), text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * Compares name with the class name of the top activity of the most recent task; a null
     * context, an empty name or no task info gives false.
     */
    public static boolean isTopActivity(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        return runningTaskInfos != null && runningTaskInfos.size() > 0 && name.equals(runningTaskInfos.get(0).topActivity.getClassName());
    }

    public static void setDurationText(String duration, TextView textView, int textSizeDp ) {
        // A null or empty duration leaves the TextView unchanged.
        if (!TextUtils.isEmpty(duration)) {
            int dayIndex = duration.indexOf("day");
            int hourIndex = duration.indexOf("h");
            int minIndex = duration.indexOf("min");
            SpannableString spannableString = new SpannableString(duration);
            if (duration.contains("day")) {
                // For "2day3h15min" the indexes are day 1, h 5 and min 8, giving spans over "2",
                // "3" and "15", so only the numbers take textSizeDp and the unit words keep the
                // view's size. AbsoluteSizeSpan takes pixels here, hence the dipToPx conversion.
                spannableString.setSpan(new AbsoluteSizeSpan((int)dipToPx(textSizeDp)), 0, dayIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (duration.contains("h")) {
                    spannableString.setSpan(new AbsoluteSizeSpan((int)dipToPx(textSizeDp)), dayIndex + 3, hourIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (duration.contains("min")) {
                    spannableString.setSpan(new AbsoluteSizeSpan((int)dipToPx(textSizeDp)), hourIndex + 1, minIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (duration.contains("h")) {
                spannableString.setSpan(new AbsoluteSizeSpan((int)dipToPx(textSizeDp)), 0, hourIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (duration.contains("min")) {
                    spannableString.setSpan(new AbsoluteSizeSpan((int)dipToPx(textSizeDp)), hourIndex + 1, minIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (duration.contains("min")) {
                spannableString.setSpan(new AbsoluteSizeSpan((int)dipToPx(textSizeDp)), 0, minIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }

    /**
     * Enlarges only the text before the first occurrence of prefix, e.g. "12km" with prefix "km"
     * sizes "12"; if prefix is absent the text is set without a span.
     */
    public static void setPrefixSizeText(String text, String prefix, TextView textView, int textSizeDp) {
        if (!TextUtils.isEmpty(text)) {
            int hourIndex = text.indexOf(prefix);
            SpannableString spannableString = new SpannableString(text);
            if (hourIndex >= 0) {
                spannableString.setSpan(new AbsoluteSizeSpan((int) dipToPx(textSizeDp)), 0, hourIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        }
    }
}

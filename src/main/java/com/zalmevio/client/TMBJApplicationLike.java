/*
 * Holds the process-wide start-up work that Tinker's loader hands to this delegate, plus a static
 * list of open activities. onBaseContextAttached runs first: it stores the base context and the
 * singleton, installs multidex, installs Tinker through Bugly, then starts the utility, protocol,
 * push and map SDKs. onCreate follows with crash reporting and the image loader. Screens join and
 * leave the list through addActivity and removeActivity, and finishAllActivityExceptOne, exit and
 * toLogin act on that same list. logout wipes the stored session keys.
 */
package com.zalmevio.client;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.zalmevio.client.mvp.activity.enter.LoginActivity;
import com.zalmevio.client.protocol.VinoProtocol;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的初始化内容在这里编写。
 */
public class TMBJApplicationLike extends DefaultApplicationLike {

    public static final String APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String APP_KEY = "YOUR_XIAOMI_APP_KEY";
    public static final String TAG = "com.zalmevio";

    /**
     * This is the base context, not an activity. initMiPush, shouldInit and toLogin read it, so
     * none of them may run before onBaseContextAttached.
     */
    private Context mContext;
    /**
     * Set in onBaseContextAttached and not in the constructor, so getInstance returns null until
     * the base context has been attached.
     */
    private static TMBJApplicationLike instance;

    public static TMBJApplicationLike getInstance() {
        return instance;
    }

    /**
     * Static and shared by every screen, with no locking. The callers shown reach it from activity
     * lifecycle callbacks and dialog callbacks.
     */
    private static List<Activity> activities = new ArrayList<>();

    public TMBJApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }


    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        mContext = base;
        instance = this;
        // MultiDex.install comes before the Tinker and SDK setup below, so that classes outside
        // the primary dex file can be loaded by that setup.
        MultiDex.install(base);
        // Only the patch-result listener is supplied; the other hooks are null. On success the
        // listener sends a Message with what 10013 to RxBus. BaseActivity's bus subscription maps
        // that code to onPatchApplied, which shows the restart dialog.
        Beta.installTinker(this, null, null, null, new TinkerManager.TinkerPatchResultListener() {
            @Override
            public void onPatchResult(PatchResult patchResult) {
                LogUtils.logError(TAG, "isSuccess:" + patchResult.isSuccess);
                if (patchResult.isSuccess) {
                    AppUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            Message message = Message.obtain();
                            // 补丁已应用
                            message.what = 10013;
                            RxBus.getInstance().send(message);
                        }
                    });
                }
            }
        }, null);
        //进行其他平台的SDK初始化
        AppUtils.init(base);
        VinoProtocol.init(base);
        initMiPush();
        // The map SDK gets the Application object, not the base context used above.
        SDKInitializer.initialize(getApplication());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logError("devlog", "tinker初始化。。。。。。");
        // Bugly is flagged as a non-development device before init is called, so the flag is
        // already in place when init runs.
        Bugly.setIsDevelopmentDevice(getApplication(), false);
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
        // the older screens show their pictures through Universal Image Loader
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
                com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(getApplication()));
    }

    /**
     * The registerPush call runs only in the main process. The logger is registered in every process.
     */
    private void initMiPush() {
        if (shouldInit()) {//如果多进程,只注册主进程
            LogUtils.logError("devlog", "小米推送初始化。。。。。。。。。。。。。。。");
            MiPushClient.registerPush(mContext, APP_ID, APP_KEY);
        }
        //打开Log
        LoggerInterface logger = new LoggerInterface() {
            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }
        };
        // Push SDK log lines are forwarded to Log.d under TAG, with the throwable when one is
        // given.
        Logger.setLogger(mContext, logger);
    }

    /**
     * 判断当前进程是否为主进程
     *
     * @return 是否为主进程
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = AppUtils.getPackageName();
        int myPid = android.os.Process.myPid();
        // Returns true only when an entry has this process's pid and its name equals the package
        // name. If getRunningAppProcesses returns null, or nothing matches, the result is false,
        // and push registration is skipped.
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Duplicates are ignored through contains, so the list holds each activity at most once.
     */
    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * A null activity, or one not in the list, is ignored.
     */
    public void removeActivity(Activity activity) {
        if (activity != null && activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    public int getActivityCount() {
        return activities.size();
    }

    /**
     * The live list is returned, not a copy, so a caller's changes alter what exit and toLogin
     * see.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * Finishes and drops every tracked activity that is not of class cls.
     */
    public void finishAllActivityExceptOne(Class<?> cls) {
        // The loop runs over a copy, so removing from activities inside it does not throw
        // ConcurrentModificationException. The class test is exact: a subclass of cls is finished
        // as well. Example: with [MainActivity, Detail, Login] and cls MainActivity, Detail and
        // Login are finished and dropped, and only MainActivity stays.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    public void exit() {
        // finish only asks each screen to close. The list is cleared right after, and
        // System.exit(0) ends the process without waiting for any onDestroy.
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        activities.clear();
        System.exit(0);
    }

    /**
     * sdk:sdkInt 14
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    public void toLogin() {
        // The list is emptied without finishing anything. NEW_TASK is needed because mContext is
        // not an activity. Together with CLEAR_TASK it starts LoginActivity in a fresh task, so
        // the old task's screens are cleared.
        activities.clear();
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Stored keys are cleared by writing null. xiaomi_alias is passed to unsetAlias and reset to ""
     * only when it is non-empty.
     */
    public void logout(Context context) {
        com.d.a.b_2.a();
        PreferenceUtils.saveString(context, "token", null);
        PreferenceUtils.saveString(context, "device_id", null);
        PreferenceUtils.saveString(context, "default_car_id", null);
        PreferenceUtils.saveString(context, "last_test_score", null);
        PreferenceUtils.saveString(context, "default_car_plate_number", null);
        PreferenceUtils.saveString(context, "bind_mobile", null);
        PreferenceUtils.saveString(context, "user_icon", null);
        PreferenceUtils.saveString(context, "user_name", null);
        PreferenceUtils.saveString(context, "user_sign", null);
        PreferenceUtils.saveString(context, "user_id", null);
        String ali = PreferenceUtils.getString(context, "xiaomi_alias");
        if (!TextUtils.isEmpty(ali)) {
            MiPushClient.unsetAlias(context, ali, null);
            PreferenceUtils.saveString(context, "xiaomi_alias", "");
        }
    }
}

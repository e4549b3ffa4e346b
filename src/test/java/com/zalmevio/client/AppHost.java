package com.zalmevio.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.mvp.activity.enter.LoginActivity;
import com.zalmevio.lib.tools.SPUtils;

/** Runs the app as its host would, against the backend stand-in: starts activities, follows their starts. */
public final class AppHost {
    /** The longest that a test waits for an answer it checks: CI machines are busy. */
    public static final long WAIT = 30000;
    private static int port;
    private static final Map<String, Service> SERVICES = new HashMap<>();
    private static final Map<Activity, ActivityController<? extends Activity>> SHOWN = new HashMap<>();
    private static Application tracked;

    private AppHost() {
    }

    /**
     * Starts the backend stand-in and points the app's settings at it, and gives the device a
     * location fix in Beijing; call before the app is created.
     */
    public static synchronized void startBackend() {
        if (port == 0) {
            try {
                port = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // As on a device, the runtime's handler is in place before the app's crash reporter chains to it; without
        // one, the reporter ends the test JVM when a thread stopped by the app (Thread.stop works on this JVM) dies.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (!(e instanceof ThreadDeath)) e.printStackTrace();
        });
        // Set each time: a test class run in another sandbox (e.g. native graphics) has a stand-in of its own.
        System.setProperty("backend.url", "http://127.0.0.1:" + port + "/api/");
        System.setProperty("backend.update.url", "http://127.0.0.1:" + port + "/app/");
        System.setProperty("app.location", "39.915,116.404,北京,东城区,长安街,1号");
    }

    /**
     * Starts an activity from an intent, through create, start, resume and visible; the services
     * that its onCreate asks for are created before its later messages run, as on a device.
     */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            trackTopActivity();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            startServices();
            SHOWN.put(controller.get(), controller);
            return controller.start().postCreate(null).resume().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a thread is making an HTTP call, or reading its answer. */
    private static boolean requestUnderWay() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("okhttp3.RealCall") || frame.getClassName().startsWith("retrofit2.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The system's task list shows the activity last resumed on top, as AppUtils.isTopActivity reads it. */
    private static void trackTopActivity() {
        Application app = RuntimeEnvironment.getApplication();
        if (app == tracked) {
            return;
        }
        tracked = app;
        // The previous test's app ends as its process would: the requests it still had under way are
        // answered first, and what their answers posted to the main thread is dropped, so none reaches this app.
        long start = System.currentTimeMillis();
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() - start < WAIT; sleep(50)) {
            quiet = requestUnderWay() ? 0 : quiet + 1;
        }
        com.zalmevio.client.utils.AppUtils.removeAllTasks();
        // Its activities are destroyed, as when its process ends.
        for (ActivityController<? extends Activity> controller : SHOWN.values()) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // one already finished, or one whose window went with the previous test's looper
            }
        }
        SHOWN.clear();
        // and the preferences its process kept in a static field: the new app reads its own
        org.robolectric.util.ReflectionHelpers.setStaticField(com.zalmevio.client.utils.PreferenceUtils.class, "preferences", null);
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = activity.getComponentName();
                shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                        .setTasks(Collections.singletonList(task));
            }
        });
    }

    /**
     * The user comes back from child (finished, its result set) to parent, which started it: parent
     * is paused, gets child's result (none when child is null: started without asking one) and
     * resumes, as on a device.
     */
    public static void back(Activity parent, Activity child) {
        back(parent, child, () -> true);
    }

    /**
     * As back, where parent sends child's result on and reloads its data when it resumes: parent resumes once
     * that result's answer has come (answered holds), so its reload reads what the answer saved.
     */
    public static void back(Activity parent, Activity child, BooleanSupplier answered) {
        SHOWN.get(parent).pause();
        if (child != null) shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        assertTrue("the result's answer came", until(answered));
        SHOWN.get(parent).resume();
    }

    public static Activity start(Class<? extends Activity> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Lets the app run for the given time, on its clock and on the wall clock alike (its handlers,
     * delays, services, and the network answers that come back on other threads).
     */
    public static void run(long millis) {
        trackTopActivity();
        for (long t = 0; t < millis; t += 50) {
            startServices();
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            sleep(50);
        }
    }

    /** Runs the app until done holds (an answer it waits for has come back), at most WAIT ms; whether it holds. */
    public static boolean until(BooleanSupplier done) {
        for (long t = 0; t < WAIT && !done.getAsBoolean(); t += 50) {
            run(50);
        }
        return done.getAsBoolean();
    }

    /** Runs the app until activity shows each of the texts (the answer it waits for has come), at most WAIT ms; whether it does. */
    public static boolean untilShown(Activity activity, String... texts) {
        return until(() -> texts(activity).containsAll(Arrays.asList(texts)));
    }

    /**
     * The user taps the view, as a user can: it is shown (scrolled to, where it lies in a scrolling page),
     * has a size on the screen, and shows a word or a picture.
     */
    public static void tap(View view) {
        run(50);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        run(50);
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name + " can't be seen: " + view.getWidth() + "x" + view.getHeight(),
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()));
        assertTrue(name + " shows no word or picture", shows(view));
        view.performClick();
    }

    /** The user taps the list's row at the position, as it shows (scrolled to, as a user scrolls). */
    public static void tapItem(AdapterView<?> list, int position) {
        run(50);
        if (list.getChildAt(position - list.getFirstVisiblePosition()) == null) {
            list.setSelection(position);
            run(50);
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row != null) {
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            run(50);
        }
        assertTrue("row " + position + " can't be seen", row != null && row.isShown() && row.getHeight() > 0
                && row.getGlobalVisibleRect(new Rect()) && shows(row));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Whether the view shows a word or a picture (a drawable of a size of its own), itself or in a child. */
    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (picture(view.getBackground())) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().toString().trim().length() > 0 || (text.getHint() != null && text.getHint().length() > 0)
                    || (view instanceof CompoundButton && picture(((CompoundButton) view).getButtonDrawable()))) {
                return true;
            }
            for (Drawable drawable : text.getCompoundDrawables()) {
                if (picture(drawable)) return true;
            }
        }
        if (view instanceof ImageView && picture(((ImageView) view).getDrawable())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static boolean picture(Drawable drawable) {
        return drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0;
    }

    /** Creates and starts the services that the app has asked for, as the system would. */
    private static void startServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (!SERVICES.containsKey(name)) {
                try {
                    Class<? extends Service> type = Class.forName(name).asSubclass(Service.class);
                    SERVICES.put(name, Robolectric.buildService(type, intent).create().get());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            SERVICES.get(name).onStartCommand(intent, 0, 1);
        }
    }

    /** Runs the app until it starts another activity (at most WAIT ms), then starts that one; null if none comes. */
    public static Activity next() {
        return next(WAIT);
    }

    /** Runs the app until it starts another activity, then starts that one; null if none comes. */
    public static Activity next(long maxMillis) {
        for (long t = 0; t < maxMillis; t += 50) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return start(intent);
            }
            run(50);
        }
        return null;
    }

    /**
     * Registers an account at the backend stand-in (SMS code, then register), as a user who signed
     * up earlier would have; returns false if the stand-in refused it.
     */
    public static boolean register(String mobile, String password) {
        post("system/sendVerificationCode", "mobile=" + mobile);
        String code = BackendServer.lastCode(mobile);
        return post("user/register", "userInfo.mobile=" + mobile + "&userInfo.passWord=" + password
                + "&code=" + code).contains("\"code\":0");
    }

    /** Logs in through the login screen, as a user would; returns the activity it opens (Main). */
    public static Activity logIn(String mobile, String password) {
        Activity login = start(LoginActivity.class);
        ((LoginActivity) login).cet_login_zh.setContent(mobile);
        ((LoginActivity) login).cet_login_password.setContent(password);
        tap(login.findViewById(R.id.btn_login));
        return next();
    }

    /** The user pages to the guide's last picture and taps it. */
    public static void leaveGuide(Activity guide) {
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        run(200);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
    }

    /** Makes one call of the app's HttpData (call hands it the observer) and waits for its answer. */
    @SuppressWarnings("unchecked")
    public static <T> T await(java.util.function.Consumer<rx.Observer<T>> call) {
        Object[] box = new Object[1];
        call.accept(new rx.Observer<T>() {
            public void onNext(T t) { box[0] = t; }
            public void onError(Throwable e) { box[0] = e; }
            public void onCompleted() { }
        });
        until(() -> box[0] != null);
        if (box[0] instanceof Throwable) throw new AssertionError((Throwable) box[0]);
        return (T) box[0];
    }

    /** A new account registered and logged in: the main screen. */
    public static Activity signIn(String mobile, String password) {
        register(mobile, password);
        return logIn(mobile, password);
    }

    /** A new account, signed in the way the older screens read it: the older UserLogic.login stores the user id and token. */
    public static UserLogic olderSignIn(String mobile) {
        register(mobile, "abc12345");
        UserLogic logic = new UserLogic(RuntimeEnvironment.getApplication());
        logic.login(RuntimeEnvironment.getApplication(), mobile, "abc12345");
        until(() -> !SPUtils.getString("tmbj_login_save_userid").isEmpty());
        return logic;
    }

    /** One call to the backend stand-in as the older signed-in user: the answer's data object, else the answer. */
    public static JsonObject olderApi(String path, String... pairs) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonParser().parse(post(path, form.toString())).getAsJsonObject();
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
    }

    private static String post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty("backend.url") + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("tmbj-token", SPUtils.getString("tmbj_token"));
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts that the activity's screen shows. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints what the screen shows and saves a picture of it under target/screens. */
    public static void show(Activity activity, int step) {
        String name = activity.getClass().getSimpleName();
        System.out.println("[screen " + step + "] " + activity.getClass().getName()
                + " title=\"" + activity.getTitle() + "\" texts=" + texts(activity));
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, step + "-" + name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                System.out.println("no screenshot: " + e);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Empty lifecycle callbacks, to override the one that is needed. */
    private static class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, android.os.Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

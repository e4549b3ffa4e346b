package com.zalmevio.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** Runs the app as its host would, against the backend stand-in: starts activities, follows their starts. */
public final class AppHost {
    private static int port;
    private static final Map<String, Service> SERVICES = new HashMap<>();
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
            System.setProperty("backend.url", "http://127.0.0.1:" + port + "/api/");
            System.setProperty("backend.update.url", "http://127.0.0.1:" + port + "/app/");
            System.setProperty("app.location", "39.915,116.404,北京,东城区,长安街,1号");
        }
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
            return controller.start().postCreate(null).resume().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system's task list shows the activity last resumed on top, as AppUtils.isTopActivity reads it. */
    private static void trackTopActivity() {
        Application app = RuntimeEnvironment.getApplication();
        if (app == tracked) {
            return;
        }
        tracked = app;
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

    public static Activity start(Class<? extends Activity> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Lets the app run for the given time, on its clock and on the wall clock alike (its handlers,
     * delays, services, and the network answers that come back on other threads).
     */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            startServices();
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            sleep(50);
        }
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

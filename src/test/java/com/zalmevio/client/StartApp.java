package com.zalmevio.client;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.zalmevio.client.mvp.activity.enter.GuideActivity;
import com.zalmevio.client.mvp.activity.enter.SplashActivity;

/**
 * The start command (README): starts the app from its launcher against the backend stand-in, as the
 * host would, and prints each screen it shows (screenshots in target/screens).
 * mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void start() {
        Activity activity = AppHost.start(SplashActivity.class);
        int step = 1;
        AppHost.show(activity, step);
        while (activity != null && step < 6) {
            if (activity instanceof GuideActivity) {
                AppHost.leaveGuide(activity);
            }
            activity = AppHost.next(10000);
            if (activity != null) {
                AppHost.show(activity, ++step);
            }
        }
    }
}
